/*
 * Binds the category item view's image and name fields to the views with ids image and name
 * through ButterKnife's Finder, and reset clears both again. inject needs a source whose layout
 * already holds both ids, since each is looked up as a required view and then cast to ImageView or
 * TextView.
 */
package com.torrifen.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class MarketplaceCategoryAdapter$MarketplaceCategoryItemView$$ViewInjector<T extends MarketplaceCategoryAdapter.MarketplaceCategoryItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    }

    /**
     * Nulling both fields drops the target's hold on the views it was bound to.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.name = null;
    }
}
