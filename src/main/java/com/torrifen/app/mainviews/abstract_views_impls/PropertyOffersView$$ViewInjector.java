/*
 * Assigns the offers view's list field from its layout's recycler view, failing if that id is
 * missing or of the wrong type, and clears it on reset.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PropertyOffersView$$ViewInjector<T extends PropertyOffersView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
    }
}
