/*
 * Binds each view field of a PortfolioItemView to the child carrying the matching resource id, and
 * clears those fields again on reset. For every field, inject asks the finder for the view in
 * source and then casts it to the field's declared type. It passes the field name along so that a
 * lookup or cast failure can name the field. inject must run before the card touches any of these
 * fields, and reset leaves them unusable until inject runs again.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PortfolioItemView$$ViewInjector<T extends PortfolioItemView> implements ButterKnife.Injector<T> {
  /**
   * castView is generic, so the type of the field on the left decides the cast; a layout child of
   * another class fails here, not later when it is used.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
    target.itemIcon = finder.castView((View) finder.findRequiredView(source, R.id.property_item_icon, "field 'itemIcon'"), R.id.property_item_icon, "field 'itemIcon'");
    target.hammerIndicator = finder.castView((View) finder.findRequiredView(source, R.id.hammer_indicator, "field 'hammerIndicator'"), R.id.hammer_indicator, "field 'hammerIndicator'");
    target.itemName = finder.castView((View) finder.findRequiredView(source, R.id.property_item_name, "field 'itemName'"), R.id.property_item_name, "field 'itemName'");
    target.ownedPercent = finder.castView((View) finder.findRequiredView(source, R.id.percent_of_owned, "field 'ownedPercent'"), R.id.percent_of_owned, "field 'ownedPercent'");
    target.ownedValue = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_owned_value, "field 'ownedValue'"), R.id.portfolio_item_owned_value, "field 'ownedValue'");
    target.rentValueLabel = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_last_rent_label, "field 'rentValueLabel'"), R.id.portfolio_item_last_rent_label, "field 'rentValueLabel'");
    target.costsValueLabel = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_last_costs_label, "field 'costsValueLabel'"), R.id.portfolio_item_last_costs_label, "field 'costsValueLabel'");
    target.totalEarningsLabel = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_total_earnings_label, "field 'totalEarningsLabel'"), R.id.portfolio_item_total_earnings_label, "field 'totalEarningsLabel'");
    target.rentValue = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_last_rent, "field 'rentValue'"), R.id.portfolio_item_last_rent, "field 'rentValue'");
    target.costsValue = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_last_costs, "field 'costsValue'"), R.id.portfolio_item_last_costs, "field 'costsValue'");
    // totalEarnings is declared as a TimerTextView, so the view with this id must be that class,
    // not just any TextView.
    target.totalEarnings = finder.castView((View) finder.findRequiredView(source, R.id.portfolio_item_total_earnings, "field 'totalEarnings'"), R.id.portfolio_item_total_earnings, "field 'totalEarnings'");
    // The view with this id must be a ConstructionOverlay, because the card later calls that
    // class's own methods on it.
    target.constructionOverlay = finder.castView((View) finder.findRequiredView(source, R.id.construction, "field 'constructionOverlay'"), R.id.construction, "field 'constructionOverlay'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
  }

  /**
   * Nulls the same fourteen fields that inject sets, dropping the card's references to its
   * children; any later use of these fields throws a NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.mainLayout = null;
    target.itemIcon = null;
    target.hammerIndicator = null;
    target.itemName = null;
    target.ownedPercent = null;
    target.ownedValue = null;
    target.rentValueLabel = null;
    target.costsValueLabel = null;
    target.totalEarningsLabel = null;
    target.rentValue = null;
    target.costsValue = null;
    target.totalEarnings = null;
    target.constructionOverlay = null;
    target.address = null;
  }
}
