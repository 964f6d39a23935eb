/*
 * Binds and clears the assetsBuyCertificateView field of AssetsBuyCertificateActivity for
 * ButterKnife. inject first lets the parent injector bind its fields, then looks up
 * R.id.view_assets_buy_certificate and fails if the view is absent. reset clears the parent's
 * fields and then nulls this one.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.AssetsBuyCertificateView;

public class AssetsBuyCertificateActivity$$ViewInjector<T extends AssetsBuyCertificateActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_assets_buy_certificate, "field 'assetsBuyCertificateView'");
    target.assetsBuyCertificateView = finder.castView(view, R.id.view_assets_buy_certificate, "field 'assetsBuyCertificateView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.assetsBuyCertificateView = null;
  }
}
