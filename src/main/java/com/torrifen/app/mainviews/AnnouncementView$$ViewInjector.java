/*
 * Assigns AnnouncementView's recycler field from the required view with id recycler on inject, and
 * nulls it on reset so the view reference is released.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class AnnouncementView$$ViewInjector<T extends AnnouncementView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.recycler = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'"));
  }

  @Override
  public void reset(T target)
  {
    target.recycler = null;
  }
}
