/*
 * Binds and clears the assetsBuyTimerView field of AssetsBuyTimerActivity for ButterKnife. inject
 * runs the parent's binding first, then requires R.id.view_assets_buy_timer. reset runs the
 * parent's reset and then nulls the field.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.AssetsBuyTimerView;

public class AssetsBuyTimerActivity$$ViewInjector<T extends AssetsBuyTimerActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_assets_buy_timer, "field 'assetsBuyTimerView'");
    target.assetsBuyTimerView = finder.castView(view, R.id.view_assets_buy_timer, "field 'assetsBuyTimerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.assetsBuyTimerView = null;
  }
}
