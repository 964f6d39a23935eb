/*
 * Looks up the buy button, its label and the reward text inside a BankItemView's layout through
 * ButterKnife's Finder and stores them in the target's fields, and reset nulls the same three
 * fields. Every lookup uses findRequiredView, so a layout missing any of these ids makes injection
 * fail rather than leave a field null.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankItemView$$ViewInjector<T extends BankItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_number, "field 'buyButton'");
    // buyButton is stored as a plain View, so no cast is made.
    target.buyButton = view;
    view = finder.findRequiredView(source, R.id.button_number_label, "field 'buyButtonLabel'");
    target.buyButtonLabel = finder.castView(view, R.id.button_number_label, "field 'buyButtonLabel'");
    view = finder.findRequiredView(source, R.id.bank_item_reward, "field 'reward'");
    target.reward = finder.castView(view, R.id.bank_item_reward, "field 'reward'");
  }

  @Override public void reset(T target) {
    target.buyButton = null;
    target.buyButtonLabel = null;
    target.reward = null;
  }
}
