/*
 * Binds each view that AssetsValuationView needs from its layout to the matching field, looking
 * each one up by resource id and casting it to the field's type. It also gives the buy button and
 * the tutorial button click listeners that call the view's onClick handlers. inject must run
 * before the view touches any of these fields. reset sets the 17 view fields back to null, but it
 * leaves the click listeners on the views.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TutorialView;

public class AssetsValuationView$$ViewInjector<T extends AssetsValuationView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup pairs findRequiredView with castView under the same id. The quoted description
   * names the field or method that needs the view, and it appears in the error raised when the id
   * is missing from source or the view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run one after another and stop at the first failure, so every field from that point
    // on stays unset.
    view = finder.findRequiredView(source, R.id.purchase_percent, "field 'purchasePercentTextView'");
    target.purchasePercentTextView = finder.castView(view, R.id.purchase_percent, "field 'purchasePercentTextView'");
    view = finder.findRequiredView(source, R.id.daily_rent, "field 'dailyRentTextView'");
    target.dailyRentTextView = finder.castView(view, R.id.daily_rent, "field 'dailyRentTextView'");
    view = finder.findRequiredView(source, R.id.price_properties, "field 'priceProperties'");
    target.priceProperties = finder.castView(view, R.id.price_properties, "field 'priceProperties'");
    view = finder.findRequiredView(source, R.id.coins_properties, "field 'coinsProperties'");
    target.coinsProperties = finder.castView(view, R.id.coins_properties, "field 'coinsProperties'");
    view = finder.findRequiredView(source, R.id.coins_label, "field 'coinsLabel'");
    target.coinsLabel = finder.castView(view, R.id.coins_label, "field 'coinsLabel'");
    view = finder.findRequiredView(source, R.id.price_inc_tax, "field 'priceIncTaxTextView'");
    target.priceIncTaxTextView = finder.castView(view, R.id.price_inc_tax, "field 'priceIncTaxTextView'");
    view = finder.findRequiredView(source, R.id.daily_charge, "field 'dailyChargeTextView'");
    target.dailyChargeTextView = finder.castView(view, R.id.daily_charge, "field 'dailyChargeTextView'");
    view = finder.findRequiredView(source, R.id.estimation_daily_profit, "field 'expectedDailyProfitTextView'");
    target.expectedDailyProfitTextView = finder.castView(view, R.id.estimation_daily_profit, "field 'expectedDailyProfitTextView'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.container_bottom, "field 'containerBottom'");
    target.containerBottom = finder.castView(view, R.id.container_bottom, "field 'containerBottom'");
    view = finder.findRequiredView(source, R.id.asset_banner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.asset_banner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    // The buy button is both stored in a field and given a click listener, so this one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.button_buy, "field 'buyButton' and method 'onClick'");
    target.buyButton = finder.castView(view, R.id.button_buy, "field 'buyButton'");
    // ButterKnife's debouncing listener ignores a click that comes right after another debounced
    // click, so a fast double tap on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'");
    target.cashBalance = finder.castView(view, R.id.cash_balance, "field 'cashBalance'");
    view = finder.findRequiredView(source, R.id.asset_valuation_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.asset_valuation_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'label'");
    target.label = finder.castView(view, R.id.textView, "field 'label'");
    view = finder.findRequiredView(source, R.id.tooExpensive, "field 'tooExpensive'");
    target.tooExpensive = finder.castView(view, R.id.tooExpensive, "field 'tooExpensive'");
    // The tutorial button has no field, only a listener that calls both onClick overloads. The
    // no-argument one runs first, hiding the tutorial and finishing the activity when the
    // too-expensive tutorial is shown. onClick(View) then hides the tutorial again.
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'onClick' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick();
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only field references are cleared here. The listeners set in inject stay on the views and keep
   * a reference to target.
   */
  @Override public void reset(T target) {
    target.purchasePercentTextView = null;
    target.dailyRentTextView = null;
    target.priceProperties = null;
    target.coinsProperties = null;
    target.coinsLabel = null;
    target.priceIncTaxTextView = null;
    target.dailyChargeTextView = null;
    target.expectedDailyProfitTextView = null;
    target.seekBar = null;
    target.containerBottom = null;
    target.bannerView = null;
    target.tutorialView = null;
    target.buyButton = null;
    target.cashBalance = null;
    target.scrollView = null;
    target.label = null;
    target.tooExpensive = null;
  }
}
