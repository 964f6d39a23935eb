/*
 * Shows how much of an asset the user can buy and what that share would cost and earn per day, and
 * sends a purchase to the presenter. bind stores the asset and asks the presenter to load the
 * valuation; the presenter's result comes back through calculateVariables, which derives the money
 * figures via computation. setupData then sizes the seek bar to the largest buyable amount. Each
 * seek-bar change runs updateStats, which turns the bar position into a percentage and scales
 * every figure by it. progress, accurateMode and accurateModeMaxShares are written by setupData
 * and updateStats and read by the buy path, so bind must come before calculateVariables.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.AssetsValuationPresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.Routing;

public class AssetsValuationView extends BaseView implements SeekBar.OnSeekBarChangeListener {

    @InjectView(R.id.purchase_percent)
    TextView purchasePercentTextView;

    @InjectView(R.id.daily_rent)
    TextView dailyRentTextView;

    @InjectView(R.id.price_properties)
    TextView priceProperties;

    @InjectView(R.id.coins_properties)
    TextView coinsProperties;

    @InjectView(R.id.coins_label)
    TextView coinsLabel;

    @InjectView(R.id.price_inc_tax)
    TextView priceIncTaxTextView;

    @InjectView(R.id.daily_charge)
    TextView dailyChargeTextView;

    @InjectView(R.id.estimation_daily_profit)
    TextView expectedDailyProfitTextView;

    @InjectView(R.id.seek_bar)
    SeekBar seekBar;

    @InjectView(R.id.container_bottom)
    ViewGroup containerBottom;

    @InjectView(R.id.asset_banner)
    AssetBanner bannerView;

    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    @InjectView(R.id.button_buy)
    CardView buyButton;

    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    @InjectView(R.id.asset_valuation_scroll)
    ScrollView scrollView;

    @InjectView(R.id.textView)
    TextView label;

    @InjectView(R.id.tooExpensive)
    TextView tooExpensive;

    /**
     * Set by bind and read by setupData, updateStats and startActivityAssetTimer, so those need
     * bind to have run first.
     */
    private AssetItem assetItem;

    private AssetsValuationModel assetsValuationModel;

    /**
     * The five money values below hold figures for the whole asset, filled in by
     * calculateVariables. updateStats scales them by the selected percentage before they are
     * shown.
     */
    private long purchasePrice;

    private long coinsPrice;

    private long dailyCharge;

    private long expectedDailyRent;

    private long expectedDailyProfit;

    /**
     * Selected share as a percentage. For example, 24 on a whole-percent bar means 24 percent, and
     * 7 on a tenth-percent bar means 0.7 percent.
     */
    private float progress;

    private float partBought;

    /**
     * True when the largest buyable share is under 10 percent. The seek bar then counts in tenths
     * of a percent instead of whole percents.
     */
    private boolean accurateMode;

    /**
     * True while the bar sits on the extra last step that stands for the fractional remainder of
     * the maximum. The buy handler reads it to pick its share formula.
     */
    private boolean accurateModeMax;

    /**
     * Tenths digit of the maximum percentage when not in accurate mode, for example 5 for 12.5.
     * Zero means the maximum is a whole number and no extra step is added.
     */
    private int accurateModeMaxShares;

    /**
     * Remembered so the tutorial button knows to close the screen when the too-expensive tutorial
     * was shown.
     */
    private boolean isItTooExpensive = false;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public AssetsValuationView(Context context) {
        this(context, null);
    }

    public AssetsValuationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsValuationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentId() {
        return R.layout.view_assets_valuation_layout;
    }

    /**
     * The tutorial shows only while the stored tutorial status is at most 3. The normal path
     * writes 3 so later visits still qualify, and the too-expensive path leaves the status as it
     * was.
     */
    private void setTutorialView(boolean isItTooExpensive) {
        this.isItTooExpensive = isItTooExpensive;
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) <= 3) {
            tutorialView.setVisibility(VISIBLE);
            if (isItTooExpensive) {
                tutorialView.setTutorialText(getString(R.string.tutorial_too_expensive));
            } else {
                tutorialView.setTutorialText(getString(R.string.tutorial_card_evaluate_venue));
                AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 3);
            }
        }
    }

    /**
     * Handler for the tutorial button. In the too-expensive case nothing can be bought, so it
     * finishes the host Activity; getContext() must be an Activity for that cast.
     */
    @OnClick(R.id.tutorialButton)
    public void onClick() {
        tutorialView.setVisibility(GONE);
        if (this.isItTooExpensive) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    protected void afterViews() {
        // The buy button stays disabled and the coin rows stay hidden until calculateVariables has
        // a valuation to show.
        initProgressBar();
        seekBar.setOnSeekBarChangeListener(this);
        setBuyButtonEnabled(false);
        cashBalance.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
        coinsProperties.setVisibility(GONE);
        coinsLabel.setVisibility(GONE);
        scrollView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    /**
     * The remaining percentage is taken from ownership in thousandths. For example, others 600 and
     * self 275 leave (1000 - 875) / 10 = 12.5 percent.
     */
    private void updateStats(int progress) {
        this.progress = progress;
        float max = (1000L - assetItem.getOwned().getOthers() - assetItem.getOwned().getSelf()) / 10.0f;
        this.accurateModeMax = false;
        // Snaps the extra last step onto the fractional maximum. With accurateModeMaxShares 5 and
        // step 13: 13 + 0.5 - 1 = 12.5. In accurate mode accurateModeMaxShares is 0, so this never
        // combines with the divide by ten below.
        if (this.accurateModeMaxShares > 0 && this.progress > max) {
            this.progress += this.accurateModeMaxShares * 0.1f - 1.0f;
            this.accurateModeMax = true;
        }
        if (accurateMode) {
            // In accurate mode a bar value of 34 becomes 3.4 percent.
            this.progress = this.progress / 10.0f;
        }
        purchasePercentTextView.setText(Utilities.getPercentNumberWithSign(this.progress));
        expectedDailyProfitTextView.setText(Utilities.getCurrencyString(computation.money(expectedDailyProfit, this.progress)));
        dailyChargeTextView.setText(Utilities.getCurrencyString(computation.money(dailyCharge, this.progress)));
        dailyRentTextView.setText(Utilities.getCurrencyString(computation.money(expectedDailyRent, this.progress)));
        priceProperties.setText(Utilities.getCurrencyString(computation.money(purchasePrice, this.progress)));
        coinsProperties.setText(Utilities.getStringNumber(computation.money(coinsPrice, this.progress)));
        // A zero selection cannot be bought, so the button is enabled only for a positive share.
        this.setBuyButtonEnabled(this.progress > 0.0f);
    }

    /**
     * Besides enabling or disabling clicks, it switches the card between raised with the button
     * colour and flat with gray, so the state is visible.
     */
    final void setBuyButtonEnabled(boolean enabled) {
        buyButton.setEnabled(enabled);

        if (enabled) {
            buyButton.setCardElevation(getResources().getDimension(R.dimen.cardview_elevation));
            buyButton.setCardBackgroundColor(getResources().getColor(R.color.button));
        } else {
            buyButton.setCardElevation(0f);
            buyButton.setCardBackgroundColor(getResources().getColor(R.color.app_gray));
        }
    }

    /**
     * partBought is only stored here and later passed on to the asset timer activity. The banner
     * is filled at once, while the valuation figures wait for the presenter to call
     * calculateVariables.
     */
    public void bind(AssetItem assetItem, float partBought) {
        this.assetItem = assetItem;
        this.partBought = partBought;

        // data from venue
        bannerView.setupBanner(assetItem);
        ((AssetsValuationPresenter) presenter).loadAssetsValuation(assetItem.getVenue().getId());
    }

    /**
     * Called by the presenter with the loaded valuation. A null model skips all derivation and
     * just refreshes the labels with whatever the money fields already hold.
     */
    public void calculateVariables(AssetsValuationModel model) {
        if (model != null) {
            //calculate data from  assetValuationModel
            assetsValuationModel = model;

            // set Purchase price
            purchasePrice = computation.purchasePrice(assetsValuationModel);
            // set Purchase coins
            coinsPrice = computation.purchaseCoins(assetsValuationModel);
            // The coin row is shown only when the purchase has a coin component.
            if (coinsPrice > 0) {
                coinsProperties.setVisibility(VISIBLE);
                coinsLabel.setVisibility(VISIBLE);
            } else {
                coinsProperties.setVisibility(GONE);
                coinsLabel.setVisibility(GONE);
            }

            priceIncTaxTextView.setText(getString(R.string.card_price_with_tax, Utilities.getPercentNumber(computation.tax(assetsValuationModel))));

            // Daily rent
            expectedDailyRent = computation.dailyRent(assetsValuationModel);

            // Daily charges
            dailyCharge = computation.dailyCost(assetsValuationModel);

            // set expected daily profit
            expectedDailyProfit = computation.dailyProfit(assetsValuationModel);

            // setupData returns false when nothing is buyable. It has already filled the labels
            // for one step in that case, so the tutorial logic and updateStats are skipped.
            if (setupData(assetItem, assetsValuationModel)) {
                Log.d("updateStats", "% old " + seekBar.getMax() + " purchasePrice " + purchasePrice);
                Log.d("updateStats", " buy price " + (float) seekBar.getMax() / 1000.0 * purchasePrice);
                Log.d("updateStats", " getPercentNumber " + Utilities.getPercentNumber(computation.tax(assetsValuationModel)));
                Log.d("updateStats", " progress " + progress);
                // progress is the percentage updateStats stored last; setupData moves the bar to
                // its maximum first. For example, a maximum of 0.1 percent on a purchasePrice of
                // 60,000,000 costs 60,000 > 49999, which triggers the too-expensive tutorial.
                if (progress <= 0.1 && progress / 100.0 * purchasePrice > 49999.0) {
                    setTutorialView(true); //"too expensive" tutorial
                } else {
                    // While the tutorial is active, a maximum buy costing over 15000 is cut back
                    // to about 15000. For example, purchasePrice 100000 at progress 30 costs
                    // 30000, so percent = 0.15. The new position is 0.15 * 100 * (30 / 30) = 15,
                    // where the last factor is bar steps per percent: 1 normally, 10 in accurate
                    // mode.
                    if ((progress / 100.0 * purchasePrice > 15000) && AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) <= 3) {
                        float percent = (float) 15000 / purchasePrice;
                        seekBar.setProgress((int) (percent * 100f * (seekBar.getProgress() / progress)));
                        setTutorialView(false); // "card evaluate venue" tutorial
                    } else
                        setTutorialView(false);
                }
                // Run explicitly so the labels match the final bar position even if the listener
                // did not fire.
                updateStats(seekBar.getProgress());
            }
        } else {
            setTutorialView(false);
            updateStats(seekBar.getProgress());
        }
    }

    /**
     * The venue category colour string goes through Color.parseColor, which throws
     * IllegalArgumentException if the string is not a valid colour.
     */
    private boolean setupData(AssetItem assetItem, AssetsValuationModel assetsValuationModel) {
        boolean setupData = true;
        containerBottom.setBackgroundColor(Color.parseColor(assetItem.getVenue().getCategory().getColour()));
        // The cash limit is used when it exceeds the current balance, so the buyable maximum is
        // not limited by the balance alone.
        long maxBalance = Math.max(AppPreferences.getLong(PrefsKeys.CASH_LIMIT),
                AppPreferences.getLong(PrefsKeys.CASH_BALANCE));

        float max = computation.max(assetItem, assetsValuationModel, maxBalance);

        this.accurateMode = max < 10.0f;
        this.accurateModeMax = false;
        this.accurateModeMaxShares = 0;

        if (this.accurateMode) {
            // Accurate mode gives the bar one step per tenth of a percent. For example, a max of
            // 3.45 gives (int) 34.5 = 34 steps.
            seekBar.setMax((int) (max * 10.0f));
        } else {
            // Non-accurate mode gives one step per percent. A maximum of 12.5 gives a tenths digit
            // of 5 and a bar max of (int) 13.5 = 13; the top step is the extra one that
            // updateStats snaps back to 12.5.
            this.accurateModeMaxShares = (int) (max * 10 % 10.0f);

            if (this.accurateModeMaxShares > 0) {
                seekBar.setMax((int) (max + 1.0f));
            } else {
                seekBar.setMax((int) max);
            }
        }

        // Starting at the maximum makes the screen first show the largest affordable share.
        seekBar.setProgress(seekBar.getMax());

        // A maximum of zero or below means nothing is affordable or available, so this value
        // drives both the buy button and the return value.
        setupData = max > 0.0f;
        setBuyButtonEnabled(setupData);

        cashBalance.setText(Utilities.getCurrencyString(
                AppPreferences.getLong(PrefsKeys.CASH_BALANCE)
        ));

        if (setupData) {
            tooExpensive.setVisibility(GONE);
            label.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            purchasePercentTextView.setVisibility(VISIBLE);
        } else {

            tooExpensive.setVisibility(VISIBLE);
            label.setVisibility(INVISIBLE);
            seekBar.setVisibility(INVISIBLE);
            purchasePercentTextView.setVisibility(INVISIBLE);

            // With the bar hidden, the figures are shown for a single smallest step: 0.1 percent
            // in accurate mode, otherwise 1 percent.
            float rate = this.accurateMode ? 0.1f : 1.0f;

            expectedDailyProfitTextView.setText(Utilities.getCurrencyString(computation.money(expectedDailyProfit, rate)));
            dailyChargeTextView.setText(Utilities.getCurrencyString(computation.money(dailyCharge, rate)));
            dailyRentTextView.setText(Utilities.getCurrencyString(computation.money(expectedDailyRent, rate)));
            priceProperties.setText(Utilities.getCurrencyString(computation.money(purchasePrice, rate)));
            coinsProperties.setText(Utilities.getStringNumber(computation.money(coinsPrice, rate)));
        }

        return setupData;
    }

    protected AssetsValuationPresenter createPresenter() {
        return new AssetsValuationPresenter(this);
    }


    /**
     * Shared handler for both buttons. The tutorial button arrives here after the no-argument
     * onClick has already run.
     */
    @OnClick({R.id.button_buy, R.id.tutorialButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tutorialButton:
                tutorialView.setVisibility(GONE);
                break;
            case R.id.button_buy:
                // Does nothing until a valuation has loaded. Share counts sent to the presenter
                // are in tenths of a percent.
                if (assetsValuationModel != null) {
                    // Examples of the share count: in accurate mode, bar value 34 sends 34. In
                    // whole-percent mode, value 24 sends 240. On the extra last step with tenths
                    // digit 5, value 13 sends (13 + 0.5 - 1) * 10 = 125.
                    if (!this.accurateModeMax) {
                        ((AssetsValuationPresenter) presenter).buyVenue(assetsValuationModel.getVenueId(),
                                this.accurateMode ? seekBar.getProgress() : seekBar.getProgress() * 10);
                    } else {
                        ((AssetsValuationPresenter) presenter).buyVenue(assetsValuationModel.getVenueId(), (int) ((seekBar.getProgress() + this.accurateModeMaxShares * 0.1f - 1.0f) * 10.0f));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the selected percentage and partBought on to the timer screen. The result comes back
     * to the host Activity under REQUEST_CODE_ASSET_TIMER_VIEW.
     */
    public void startActivityAssetTimer(AssetTimerModel assetTimer) {
        Activity activity = (Activity) getContext();
        activity.startActivityForResult(
                Routing.startAssetsTimerActivity(assetItem, assetTimer, progress, partBought,
                        activity), Routing.REQUEST_CODE_ASSET_TIMER_VIEW);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both user drags and setProgress calls from code come through here, so every bar change
        // refreshes the figures.
        updateStats(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
