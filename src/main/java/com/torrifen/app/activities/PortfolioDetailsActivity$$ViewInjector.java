package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PortfolioDetailsActivity$$ViewInjector<T extends PortfolioDetailsActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'view'");
    target.view = finder.castView(view, R.id.content_view, "field 'view'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.view = null;
  }
}
