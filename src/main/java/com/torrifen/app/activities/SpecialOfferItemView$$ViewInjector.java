/*
 * Binds the three required views of a special-offer header item (the percentage text, the timer
 * and the label) into the target's fields by id, with the finder checking that each view exists
 * and casting it to the field's type. Unlike the activity injectors, it has no parent injector to
 * call, and reset nulls all three fields.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class SpecialOfferItemView$$ViewInjector<T extends SpecialOfferItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
    target.offerPercentageTextView = finder.castView(view, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
    view = finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'");
    target.timerTextView = finder.castView(view, R.id.timer_text_view, "field 'timerTextView'");
    view = finder.findRequiredView(source, R.id.special_offers_label, "field 'labelView'");
    target.labelView = finder.castView(view, R.id.special_offers_label, "field 'labelView'");
  }

  @Override public void reset(T target) {

    target.offerPercentageTextView = null;
    target.timerTextView = null;
    target.labelView = null;
  }
}
