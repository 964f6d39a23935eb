/*
 * Connects a MarketplaceDetailsView to its layout: inject finds each required view by id in the
 * given source, casts it to the type of the matching field on the target, and sets the bid
 * button's click to call the target's onBidClicked. reset later nulls those same fields, so inject
 * must run before the target uses any of them.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.customviews.BannerView;

public class MarketplaceDetailsView$$ViewInjector<T extends MarketplaceDetailsView> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the quoted field or method
   * description when the id is absent, and then castView converts it to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.percentage_to_bid_value, "field 'percentageToBid'");
    target.percentageToBid = finder.castView(view, R.id.percentage_to_bid_value, "field 'percentageToBid'");
    view = finder.findRequiredView(source, R.id.highest_bid_value, "field 'highestBidValue'");
    target.highestBidValue = finder.castView(view, R.id.highest_bid_value, "field 'highestBidValue'");
    view = finder.findRequiredView(source, R.id.bid_amount_for_percent, "field 'bidAmountForPercent'");
    target.bidAmountForPercent = finder.castView(view, R.id.bid_amount_for_percent, "field 'bidAmountForPercent'");
    view = finder.findRequiredView(source, R.id.offer_edit_text, "field 'offerEditText'");
    target.offerEditText = finder.castView(view, R.id.offer_edit_text, "field 'offerEditText'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'");
    target.cashBalance = finder.castView(view, R.id.cash_balance, "field 'cashBalance'");
    // The bid button is not kept in a field; it is only located so a listener can be attached to
    // it.
    view = finder.findRequiredView(source, R.id.button_bid, "method 'onBidClicked'");
    // A debouncing listener ignores further clicks until the first one has been handled, so a fast
    // double tap calls onBidClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onBidClicked();
        }
      });
  }

  /**
   * Clears exactly the seven fields that inject assigned, so the target stops holding references
   * to the views.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.percentageToBid = null;
    target.highestBidValue = null;
    target.bidAmountForPercent = null;
    target.offerEditText = null;
    target.scrollView = null;
    target.cashBalance = null;
  }
}
