/*
 * Binds the eight child views of a PropertyOfferItemView by resource id and nulls them on reset.
 * inject looks each view up in source and casts it to the field's declared type, naming the field
 * if the lookup or cast fails. The card must not use these fields before inject or after reset.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PropertyOfferItemView$$ViewInjector<T extends PropertyOfferItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Here the view with id main_layout must be a LinearLayout, because that is the declared type
    // of this card's mainLayout field.
    target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
    target.itemIcon = finder.castView((View) finder.findRequiredView(source, R.id.property_item_icon, "field 'itemIcon'"), R.id.property_item_icon, "field 'itemIcon'");
    target.itemName = finder.castView((View) finder.findRequiredView(source, R.id.property_item_name, "field 'itemName'"), R.id.property_item_name, "field 'itemName'");
    target.offerForAmount = finder.castView((View) finder.findRequiredView(source, R.id.property_offer_for_amount, "field 'offerForAmount'"), R.id.property_offer_for_amount, "field 'offerForAmount'");
    target.offerForAmountValue = finder.castView((View) finder.findRequiredView(source, R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'"), R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'");
    target.marketValueForAmount = finder.castView((View) finder.findRequiredView(source, R.id.property_item_market_value_for_amount, "field 'marketValueForAmount'"), R.id.property_item_market_value_for_amount, "field 'marketValueForAmount'");
    target.marketValue = finder.castView((View) finder.findRequiredView(source, R.id.property_item_market_value, "field 'marketValue'"), R.id.property_item_market_value, "field 'marketValue'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
  }

  /**
   * Clears the same eight fields that inject set; using any of them afterwards throws a
   * NullPointerException.
   */
  @Override public void reset(T target) {
    target.mainLayout = null;
    target.itemIcon = null;
    target.itemName = null;
    target.offerForAmount = null;
    target.offerForAmountValue = null;
    target.marketValueForAmount = null;
    target.marketValue = null;
    target.address = null;
  }
}
