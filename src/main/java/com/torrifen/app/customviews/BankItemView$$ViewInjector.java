package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankItemView$$ViewInjector<T extends BankItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_number, "field 'removeAddsButton'");
    target.removeAddsButton = view;
    view = finder.findRequiredView(source, R.id.button_number_label, "field 'removeAddsButtonLabel'");
    target.removeAddsButtonLabel = finder.castView(view, R.id.button_number_label, "field 'removeAddsButtonLabel'");
    view = finder.findRequiredView(source, R.id.bank_item_reward, "field 'reward'");
    target.reward = finder.castView(view, R.id.bank_item_reward, "field 'reward'");
  }

  @Override public void reset(T target) {
    target.removeAddsButton = null;
    target.removeAddsButtonLabel = null;
    target.reward = null;
  }
}
