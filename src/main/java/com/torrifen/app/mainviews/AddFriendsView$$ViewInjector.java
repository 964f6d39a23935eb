/*
 * Assigns AddFriendsView's recycler, progress bar and search view fields from the layout on
 * inject, and nulls them on reset. Each lookup uses findRequiredView, so a layout without one of
 * these ids fails during inject with the field name in the message.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.customviews.SearchView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class AddFriendsView$$ViewInjector<T extends AddFriendsView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.recycler = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'"));
    target.progressBar = ((CircularProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'"));
    target.searchView = ((SearchView)finder.castView((View)finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'"));
  }

  @Override
  public void reset(T target)
  {
    // Clearing the fields stops the target from holding views of the old hierarchy.
    target.recycler = null;
    target.progressBar = null;
    target.searchView = null;
  }
}
