package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankItemCategoryView$$ViewInjector<T extends BankItemCategoryView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_category_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.bank_category_title, "field 'title'");
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
