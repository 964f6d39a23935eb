/*
 * Binds the views of MarketplaceView's layout into its fields, and clears them again. inject looks
 * each view up by id in source and casts it to the field's type where that type is narrower than
 * View. It then stores it on target. reset nulls exactly the same fifteen fields, so the two
 * methods must be kept in step when a field is added or removed.
 */
package com.torrifen.app.mainviews;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class MarketplaceView$$ViewInjector<T extends com.torrifen.app.mainviews.MarketplaceView> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, which in ButterKnife fails with an exception when
   * the id is absent from source. A layout missing any of these ids therefore stops injection, and
   * the quoted field name appears in the error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycler = (android.support.v7.widget.RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.cashBalance = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'");
    // The five sort containers stay plain View, so no cast is needed. MarketplaceView keeps its
    // sort state in their tags rather than in extra fields.
    target.sortCategory = finder.findRequiredView(source, R.id.marketplace_sort_category, "field 'sortCategory'");
    target.sortTime = finder.findRequiredView(source, R.id.marketplace_sort_time, "field 'sortTime'");
    target.sortCountry = finder.findRequiredView(source, R.id.marketplace_sort_country, "field 'sortCountry'");
    target.sortBids = finder.findRequiredView(source, R.id.marketplace_sort_bids, "field 'sortBids'");
    target.sortValuation = finder.findRequiredView(source, R.id.marketplace_sort_valuation, "field 'sortValuation'");
    target.imageViewCategory = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.image_view_category, "field 'imageViewCategory'"), R.id.image_view_category, "field 'imageViewCategory'");
    target.imageViewTime = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.image_view_time, "field 'imageViewTime'"), R.id.image_view_time, "field 'imageViewTime'");
    target.imageViewCountry = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.image_view_country, "field 'imageViewCountry'"), R.id.image_view_country, "field 'imageViewCountry'");
    target.imageViewBids = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.image_view_bids, "field 'imageViewBids'"), R.id.image_view_bids, "field 'imageViewBids'");
    target.imageViewValuation = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.image_view_valuation, "field 'imageViewValuation'"), R.id.image_view_valuation, "field 'imageViewValuation'");
    target.sortTimeIndicator = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_time_indicator, "field 'sortTimeIndicator'"), R.id.marketplace_sort_time_indicator, "field 'sortTimeIndicator'");
    target.sortBidsIndicator = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_bids_indicator, "field 'sortBidsIndicator'"), R.id.marketplace_sort_bids_indicator, "field 'sortBidsIndicator'");
    target.sortValuationIndicator = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_valuation_indicator, "field 'sortValuationIndicator'"), R.id.marketplace_sort_valuation_indicator, "field 'sortValuationIndicator'");
  }

  /**
   * Clearing the fields drops this class's references to the views. Any code in target that runs
   * after reset and touches these fields sees null.
   */
  @Override public void reset(T target) {
    target.recycler = null;
    target.cashBalance = null;
    target.sortCategory = null;
    target.sortTime = null;
    target.sortCountry = null;
    target.sortBids = null;
    target.sortValuation = null;
    target.imageViewCategory = null;
    target.imageViewTime = null;
    target.imageViewCountry = null;
    target.imageViewBids = null;
    target.imageViewValuation = null;
    target.sortTimeIndicator = null;
    target.sortBidsIndicator = null;
    target.sortValuationIndicator = null;
  }
}
