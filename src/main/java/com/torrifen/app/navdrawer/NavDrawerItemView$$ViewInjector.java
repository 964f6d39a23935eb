/*
 * Binds NavDrawerItemView's view fields to views looked up by id in the source through
 * ButterKnife's Finder, and clears them again in reset. findRequiredView fails when an id is
 * absent, using the quoted field name in its message, and castView checks the view type.
 */
package com.torrifen.app.navdrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class NavDrawerItemView$$ViewInjector<T extends NavDrawerItemView> implements ButterKnife.Injector<T> {
    @Override @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The title and icon fields read the ids rate_text and rate_icon, which are not named
        // after the fields.
        target.itemTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.rate_text, "field 'itemTitle'"), R.id.rate_text, "field 'itemTitle'");
        target.indicatorCount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.indicator_count, "field 'indicatorCount'"), R.id.indicator_count, "field 'indicatorCount'");
        target.itemIcon = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rate_icon, "field 'itemIcon'"), R.id.rate_icon, "field 'itemIcon'");
        target.indicatorView = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
        target.background = (View) finder.findRequiredView(source, R.id.background, "field 'background'");
    }

    /**
     * Nulls each field set in inject, so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.itemTitle = null;
        target.indicatorCount = null;
        target.itemIcon = null;
        target.indicatorView = null;
        target.background = null;
    }
}
