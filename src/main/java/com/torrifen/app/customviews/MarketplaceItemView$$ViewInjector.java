/*
 * Binds the ten child views of a MarketplaceItemView layout to its fields when ButterKnife.inject
 * runs on it, and clears them on reset. Each binding looks the view up by id with
 * findRequiredView, which fails if the id is missing from the source, then casts it with castView
 * to the field's type. The quoted field name only labels any failure.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class MarketplaceItemView$$ViewInjector<T extends com.torrifen.app.customviews.MarketplaceItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.timer, "field 'timer'");
    // The layout must declare a TimerTextView here, not just a TextView, or the cast fails.
    target.timer = (TimerTextView) finder.castView(view, R.id.timer, "field 'timer'");
    view = (View) finder.findRequiredView(source, R.id.bid_status, "field 'bidStatus'");
    target.bidStatus = (TextView) finder.castView(view, R.id.bid_status, "field 'bidStatus'");
    // FriendItemView binds this same id, which is fine because each lookup searches only the given
    // source view.
    view = (View) finder.findRequiredView(source, R.id.property_item_icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.property_item_icon, "field 'icon'");
    view = (View) finder.findRequiredView(source, R.id.property_item_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.property_item_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.market_value_of_percent, "field 'marketValuePercent'");
    target.marketValuePercent = (TextView) finder.castView(view, R.id.market_value_of_percent, "field 'marketValuePercent'");
    view = (View) finder.findRequiredView(source, R.id.market_value, "field 'marketValue'");
    target.marketValue = (TextView) finder.castView(view, R.id.market_value, "field 'marketValue'");
    view = (View) finder.findRequiredView(source, R.id.highest_bid_for_percent, "field 'highestBidPercent'");
    target.highestBidPercent = (TextView) finder.castView(view, R.id.highest_bid_for_percent, "field 'highestBidPercent'");
    view = (View) finder.findRequiredView(source, R.id.highest_bid, "field 'highestBid'");
    target.highestBid = (TextView) finder.castView(view, R.id.highest_bid, "field 'highestBid'");
    view = (View) finder.findRequiredView(source, R.id.number_of_bids, "field 'numberOfBids'");
    target.numberOfBids = (TextView) finder.castView(view, R.id.number_of_bids, "field 'numberOfBids'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
  }

  /**
   * Nulls every bound field, including the timer, without pausing the timer; the target must be
   * injected again before use.
   */
  @Override public void reset(T target) {
    target.timer = null;
    target.bidStatus = null;
    target.icon = null;
    target.name = null;
    target.marketValuePercent = null;
    target.marketValue = null;
    target.highestBidPercent = null;
    target.highestBid = null;
    target.numberOfBids = null;
    target.address = null;
  }
}
