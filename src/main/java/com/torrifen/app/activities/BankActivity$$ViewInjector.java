package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankActivity$$ViewInjector<T extends BankActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bank_view, "field 'bankView'");
    target.bankView = finder.castView(view, R.id.bank_view, "field 'bankView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.bankView = null;
  }
}
