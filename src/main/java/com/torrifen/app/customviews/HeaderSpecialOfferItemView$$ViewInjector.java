/*
 * Binds the percentage text, countdown timer and label of a HeaderSpecialOfferItemView to its
 * fields when ButterKnife.inject runs on it, and nulls them on reset. Each view is found by id
 * with findRequiredView and cast with castView to the field's type, failing if the id is missing.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class HeaderSpecialOfferItemView$$ViewInjector<T extends com.torrifen.app.customviews.HeaderSpecialOfferItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
    target.offerPercentageTextView = (TextView) finder.castView(view, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
    view = (View) finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'");
    // The layout must declare the custom TimerTextView at this id, not a plain TextView, or
    // castView fails.
    target.timerTextView = (TimerTextView) finder.castView(view, R.id.timer_text_view, "field 'timerTextView'");
    view = (View) finder.findRequiredView(source, R.id.special_offers_label, "field 'labelView'");
    target.labelView = (TextView) finder.castView(view, R.id.special_offers_label, "field 'labelView'");
  }

  /**
   * Only nulls the fields and does not stop a running countdown.
   */
  @Override public void reset(T target) {
    target.offerPercentageTextView = null;
    target.timerTextView = null;
    target.labelView = null;
  }
}
