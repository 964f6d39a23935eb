/*
 * Binds six OfferDetailsView fields to views in source and attaches click listeners to three
 * buttons. The listeners call the target's portfolio, accept and reject methods. Lookups are
 * required, so a missing id stops injection with an error naming the field or method. reset clears
 * only the six fields; the listeners stay on the buttons.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class OfferDetailsView$$ViewInjector<T extends com.torrifen.app.mainviews.OfferDetailsView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each button lookup, since the buttons are not kept in fields.
    View view;
    target.bannerView = (com.torrifen.app.customviews.BannerView) finder.castView(finder.findRequiredView(source, R.id.banner, "field 'bannerView'"), R.id.banner, "field 'bannerView'");
    target.userIcon = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
    target.userName = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.offerForAmount = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.property_offer_for_amount, "field 'offerForAmount'"), R.id.property_offer_for_amount, "field 'offerForAmount'");
    target.offerForAmountValue = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'"), R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'");
    target.tax = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.property_offer_tax, "field 'tax'"), R.id.property_offer_tax, "field 'tax'");
    view = finder.findRequiredView(source, R.id.users_portfolio_button, "method 'onViewUserPortfolio'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being debounced, so rapid taps lead to a single doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewUserPortfolio();
        }
      });
    view = finder.findRequiredView(source, R.id.accept_offer_button, "method 'onAcceptOfferClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAcceptOfferClick();
        }
      });
    view = finder.findRequiredView(source, R.id.reject_offer_button, "method 'onRejectOfferClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onRejectOfferClick();
        }
      });
  }

  /**
   * The button listeners are not removed here and still hold target.
   */
  @Override public void reset(T target) {
    target.bannerView = null;
    target.userIcon = null;
    target.userName = null;
    target.offerForAmount = null;
    target.offerForAmountValue = null;
    target.tax = null;
  }
}
