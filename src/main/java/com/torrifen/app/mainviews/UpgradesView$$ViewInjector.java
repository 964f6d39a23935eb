/*
 * Binds the recycler field of an UpgradesView to the RecyclerView with id recycler during
 * injection, and nulls it on reset so the target stops holding that view.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UpgradesView$$ViewInjector<T extends com.torrifen.app.mainviews.UpgradesView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
  }
}
