/*
 * Lets the user choose how much of a property to sell. setData stores the PropertyItem, fills the
 * banner and starts the seek bar at the full sellable percentage. Each slider move recomputes the
 * share count, then the percentage label, the pre-tax sale value and whether the two action
 * buttons are enabled. The buttons send the venue id and the current share count to the presenter,
 * either as an instant sale or as a marketplace ask. setData must run before any slider change or
 * button click, since those read item.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.mainviews.presenters.SellPropertyPresenter;

public class SellPropertyView extends BaseView implements SeekBar.OnSeekBarChangeListener {

    private PropertyItem item;

    @InjectView(R.id.banner)
    BannerView banner;

    @InjectView(R.id.seekb)
    CustomSeekBar seekBar;

    @InjectView(R.id.percentage_to_sell_value)
    TextView percentageToSell;

    @InjectView(R.id.sales_pre_tax_value)
    TextView salesPreTax;

    @InjectView(R.id.sell_venue_to_bank)
    TextView sellVenueToBank;

    @InjectView(R.id.sell_bank_tax)
    TextView sellBankTax;

    @InjectView(R.id.sell_marketplace_tax)
    TextView sellMarketplaceTax;

    @InjectView(R.id.button_sell_asset)
    View sellAsset;

    @InjectView(R.id.button_marketplace_ask)
    View listToMarketplace;

    /**
     * Shares currently selected: set by fillViews, replaced on every slider change, and sent with
     * both sell actions.
     */
    private long numshares;

    public SellPropertyView(Context context) {
        this(context, null);
    }

    public SellPropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void afterViews() {
        String replace = getString(R.string.sell_venue_to_bank);
        int firstPos = replace.indexOf('(');
        // Strips the first parenthesised part of the label. For "Sell to bank (now)", firstPos is
        // 13 and lastPos 19, so "(now)" is removed and the trimmed "Sell to bank" remains. Without
        // a '(' firstPos is -1 and substring throws, which the empty catch absorbs, leaving the
        // text as it was.
        int lastPos = replace.indexOf(')')+1;
        try {
            String substr = replace.substring(firstPos, lastPos);
            if(null != substr && substr.length()>1) {
                replace = replace.replace(substr, "").trim();
            }
        } catch (Exception ignore) {}

        sellVenueToBank.setText(replace);

        TaxConfig taxConfig = ((SellPropertyPresenter) presenter).getTaxConfig();
        // Without a tax config the labels fall back to 20 percent for the instant sale and 10
        // percent for the marketplace.
        final float instantSellPercentage = (null == taxConfig ? 20 : taxConfig.getInstantSellPercentage().floatValue());
        final float marketPlacePercentage = (null == taxConfig ? 10 : taxConfig.getMarketplaceSellPercentage().floatValue());

        sellBankTax.setText(Utilities.getString(R.string.global_tax, Utilities.getPercentNumber(instantSellPercentage)));
        sellMarketplaceTax.setText(Utilities.getString(R.string.global_tax, Utilities.getPercentNumber(marketPlacePercentage)));
    }

    @Override
    protected int contentId() {
        return R.layout.view_sell_property;
    }

    @Override
    protected SellPropertyPresenter onPresenterCreate() {
        return new SellPropertyPresenter(this);
    }

    public void setData(PropertyItem item) {
        this.item = item;
        setupBanner();
        fillViews();
    }

    private void fillViews() {
        // The seek bar's maximum is the sellable percentage, and progress starts there, so the
        // full sellable amount is selected first and the initial labels use sharesNumber and
        // valuation directly.
        numshares = computation.sharesNumber(item);
        seekBar.setMax(computation.percentToSell(item));
        seekBar.setProgress(seekBar.getMax());
        String percentage = getString(R.string.global_percentage, Utilities.getPercentNumber(computation.percentToSell(item)));
        percentageToSell.setText(percentage);
        salesPreTax.setText(Utilities.getCurrencyString(computation.valuation(item)));
        // The listener is attached last, after max and progress are already in place.
        seekBar.setSeekBarListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float percentage = computation.percentToSell(item);
        // Uses the field seekBar rather than the parameter to turn progress into a share count
        // scaled against the sellable percentage.
        numshares = this.seekBar.calculateShares(percentage, progress);
        updatePercentageLabels(numshares);
        calculateNewPrice(numshares);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    private void calculateNewPrice(long numShares) {
        salesPreTax.setText(Utilities.getCurrencyString(computation.salesPreTax(item, numShares)));
        // Both actions are disabled at zero shares, so no sale or ask can be sent for nothing.
        sellAsset.setEnabled(numShares > 0);
        listToMarketplace.setEnabled(numShares > 0);
    }

    private void updatePercentageLabels(long numShares) {
        String percentage = getString(R.string.global_percentage, Utilities.getPercentNumber(computation.percentage(numShares)));
        percentageToSell.setText(percentage);
    }

    private void setupBanner() {
        banner.init(item.getVenue());
    }

    @OnClick(R.id.button_sell_asset)
    void onSellAssetClicked() {
        ((SellPropertyPresenter) presenter).sellAsset(item.getVenue().getId(), numshares);
    }

    @OnClick(R.id.button_marketplace_ask)
    void onAskMarketplaceClicked() {
        ((SellPropertyPresenter) presenter).askMarketplace(item.getVenue().getId(), numshares);
    }

}
