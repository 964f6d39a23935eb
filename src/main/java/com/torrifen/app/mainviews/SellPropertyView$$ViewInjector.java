/*
 * Binds SellPropertyView's layout: inject looks up nine required views by id in source, casts
 * seven into typed fields, stores the two action buttons as plain Views, and gives each button a
 * debouncing listener that calls the matching target method. reset nulls all nine fields and
 * leaves the listeners on the views.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.customviews.CustomSeekBar;

public class SellPropertyView$$ViewInjector<T extends SellPropertyView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws with its field description if the id is missing; castView then
    // enforces the field's declared type, for example BannerView for banner and CustomSeekBar for
    // seekBar.
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.seekBar = finder.castView(finder.findRequiredView(source, R.id.seekb, "field 'seekBar'"), R.id.seekb, "field 'seekBar'");
    target.percentageToSell = finder.castView(finder.findRequiredView(source, R.id.percentage_to_sell_value, "field 'percentageToSell'"), R.id.percentage_to_sell_value, "field 'percentageToSell'");
    target.salesPreTax = finder.castView(finder.findRequiredView(source, R.id.sales_pre_tax_value, "field 'salesPreTax'"), R.id.sales_pre_tax_value, "field 'salesPreTax'");
    target.sellVenueToBank = finder.castView(finder.findRequiredView(source, R.id.sell_venue_to_bank, "field 'sellVenueToBank'"), R.id.sell_venue_to_bank, "field 'sellVenueToBank'");
    target.sellBankTax = finder.castView(finder.findRequiredView(source, R.id.sell_bank_tax, "field 'sellBankTax'"), R.id.sell_bank_tax, "field 'sellBankTax'");
    target.sellMarketplaceTax = finder.castView(finder.findRequiredView(source, R.id.sell_marketplace_tax, "field 'sellMarketplaceTax'"), R.id.sell_marketplace_tax, "field 'sellMarketplaceTax'");
    View sellAsset = finder.findRequiredView(source, R.id.button_sell_asset, "field 'sellAsset' and method 'onSellAssetClicked'");
    // The field is typed View, so no cast is needed and any widget type with this id is accepted.
    target.sellAsset = sellAsset;
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled,
    // so a fast double tap sends one sell request.
    sellAsset.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSellAssetClicked();
      }
    });
    View listToMarketplace = finder.findRequiredView(source, R.id.button_marketplace_ask, "field 'listToMarketplace' and method 'onAskMarketplaceClicked'");
    target.listToMarketplace = listToMarketplace;
    listToMarketplace.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAskMarketplaceClicked();
      }
    });
  }

  @Override public void reset(T target) {
    // Nulling every bound field here lets the target drop its references to the layout's views.
    target.banner = null;
    target.seekBar = null;
    target.percentageToSell = null;
    target.salesPreTax = null;
    target.sellVenueToBank = null;
    target.sellBankTax = null;
    target.sellMarketplaceTax = null;
    target.sellAsset = null;
    target.listToMarketplace = null;
  }
}
