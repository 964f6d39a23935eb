package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.AssetsValuationView;

public class AssetsValuationActivity$$ViewInjector<T extends AssetsValuationActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_assets_valuation, "field 'assetsValuationView'");
    target.assetsValuationView = finder.castView(view, R.id.view_assets_valuation, "field 'assetsValuationView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.assetsValuationView = null;
  }
}
