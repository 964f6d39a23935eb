/*
 * Shows the countdown while an asset's paperwork runs and offers ways to end it early. bind stores
 * the asset and timer model, sets up the banner, the finish-now button text and the purchase info,
 * and hands the remaining time to the presenter. setTimerTime loads a time into the TimerTextView
 * and starts it counting down. The tutorial step stored in AppPreferences switches between a free
 * finish and a computed cost, and decides whether the activity closes when the countdown stops.
 * Other buttons open a rewarded video, move to the portfolio through EventBus, or ask the
 * presenter to finish at once.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.VideoLoadActivity;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.ButtonCardView;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.mainviews.presenters.AssetsBuyTimerPresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetsBuyTimerView extends BaseView {

    @InjectView(R.id.asset_banner) AssetBanner assetBanner;
    @InjectView(R.id.purchase_info) TextView purchaseInfoTextView;
    @InjectView(R.id.timer_text_view) TimerTextView timerTextView;
    @InjectView(R.id.finishNow) TextView finishNowButton;
    @InjectView(R.id.turorial) TutorialView tutorialView;
    @InjectView(R.id.users_portfolio_button) ButtonCardView usersPortfolioButton;
    @InjectView(R.id.shorten_text) TextView shortenText;

    private PropertyOfferItem modelItem;
    private AssetItem assetItem;
    private AssetTimerModel assetTimerModel;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public AssetsBuyTimerView(Context context) {
        this(context, null);
    }

    public AssetsBuyTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsBuyTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModel(PropertyOfferItem model) {
        this.modelItem = model;
    }

    @Override
    protected int contentId() {
        return R.layout.view_assets_timer;
    }

    @Override
    protected void afterViews() {
        setTutorialView();
        if (AppController.isTrumpet()) {
            usersPortfolioButton.setVisibility(VISIBLE);
        }

        Pair<Integer, String> rewardParams;
        // The reward defaults to 5. Appodeal's "paperwork" reward parameters replace it only when
        // their first value is positive, and any exception while reading them keeps 5. The negated
        // amount goes into x_percent_time, so a reward of 10 passes -10.
        int amount = 5;
        try {
            rewardParams = Appodeal.getRewardParameters("paperwork");
            if (rewardParams.first > 0) {
                amount = rewardParams.first;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        shortenText.setText(Utilities.getString(R.string.x_percent_time, -amount));
    }

    private void setFreeFinishNowButtonText(String freeTime) {
        // Only the "finish now ! " prefix is drawn at 80% size, and the value after it keeps full
        // size. With a value of "3", only the "3" stays large. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge of the span from taking the smaller size.
        String finishNowText = getString(R.string.global_finish_now) + " ! ";
        int finishNowTextLength = finishNowText.length();
        String fullText = finishNowText + freeTime;

        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(fullText);

        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, finishNowTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        finishNowButton.setText(spannableStringBuilder);
    }

    private void setTutorialView() {
        // Steps 3 or lower show the free-finish tutorial and raise the stored step to 4, so it
        // shows only once. bind and the countdown listener treat steps 3 and 4 alike as the free
        // tutorial case.
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) <= 3L) {
            tutorialView.setVisibility(VISIBLE);
            tutorialView.showFreeIcon();
            tutorialView.setData(getString(R.string.tutorial_good_investment_message), String.format("%s!", getString(R.string.global_finish_now)));
            tutorialView.setUpTutorialText(getString(R.string.tutorial_good_investment_title));
            AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 4);
        }
    }

    public void bind(AssetItem assetItem, AssetTimerModel assetTimerModel) {
        this.assetItem = assetItem;
        this.assetTimerModel = assetTimerModel;
        assetBanner.setupBanner(assetItem);
        // During tutorial steps 3 and 4 the button reads as free; otherwise setFinishCost fills in
        // the cost.
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 3L &&
                AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 4L) {
            setFinishCost();
        } else {
            setFreeFinishNowButtonText(getString(R.string.global_free));
        }
        setPurchaseInfoText(assetTimerModel.getPrice());

        ((AssetsBuyTimerPresenter) presenter).startTimer(assetTimerModel.getUnderConstructionRemainingTime());

        timerTextView.setCounterDownListener(new TimerTextView.CounterDownListener() {
            @Override
            public void onTick(TimerTextView timer) {
                // Outside tutorial steps 3 and 4, the cost is recomputed on each tick from the
                // stored model's remaining time.
                if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 3L &&
                        AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 4L) {
                    setFinishCost();
                }
            }

            @Override
            public void onStop(TimerTextView timer) {
                // Requires the view's context to be the hosting Activity. RESULT_OK is set every
                // time the countdown stops, but the activity closes only outside tutorial steps 3
                // and 4, so during the tutorial the screen stays open.
                Activity activity = (Activity) getContext();
                activity.setResult(Activity.RESULT_OK, new Intent());
                Log.d("PAPERWORKFINISH", "IS FINISHED");
                if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 4L &&
                        AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 3L) {
                    activity.finish();
                }
            }
        });
    }

    private void setPurchaseInfoText(long costs) {
        purchaseInfoTextView.setText(getString(R.string.post_purchase_pay_costs_until_paperwork_finished, Utilities.getCurrencyString(costs)));
    }

    public void setTimerTime(long time) {
        timerTextView.setTimeInMilliseconds(time, false);
        timerTextView.startCountingDown();
    }

    protected AssetsBuyTimerPresenter createPresenter() {
        return new AssetsBuyTimerPresenter(this);
    }

    @OnClick(R.id.finishNow)
    public void finishNow() {
        ((AssetsBuyTimerPresenter) presenter).finishNow(assetItem.getVenue().getId());
    }

    @OnClick(R.id.button_shorten)
    public void shortenPaperwork() {
        getContext().startActivity(VideoLoadActivity.getIntent(getContext(),
                (assetItem.getVenue().getId()), "paperwork"));
    }

    @OnClick(R.id.users_portfolio_button)
    public void openPortfolio() {
        // Posts a finish request and then a switch to screen 0, in that order, on the default bus.
        EventBus.getDefault().post(new EventFinishActivity());
        EventBus.getDefault().post(new ShowScreen(0));
    }

    @OnClick(R.id.users_portfolio)
    public void openPortfolioText() {
        EventBus.getDefault().post(new EventFinishActivity());
        EventBus.getDefault().post(new ShowScreen(0));
    }

    @OnClick(R.id.tutorialButton)
    public void tutorial() {
        // Hides the overlay, then sends the same finish-now request as the button and leaves for
        // screen 0 like the portfolio buttons.
        tutorialView.setVisibility(GONE);
        finishNow();
        EventBus.getDefault().post(new EventFinishActivity());
        EventBus.getDefault().post(new ShowScreen(0));
    }

    public void startUpgradesActivity() {
        getContext().startActivity(Routing.startAssetsUpgradeActivity(assetItem, assetTimerModel, getContext()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown is paused once the view leaves the window, after the base class has
        // handled the detach.
        timerTextView.pause();
    }

    public void showSuccessDialog() {
        showToast(R.string.alert_message_lawyers_finished, BaseViewI.TOAST.LENGTH_LONG);
        EventBus.getDefault().post(new EventFinishActivity());
    }

    private void setFinishCost() {
        // Converts the remaining milliseconds to whole seconds (abs makes a negative value count
        // as positive), then ceiling-divides by the decrease interval. For example, 125000 ms
        // gives 125 s; with an interval of 60 that is 2 with remainder 5, so 3.
        long costTimer = Math.abs(assetTimerModel.getUnderConstructionRemainingTime() / 1000);
        long decreaseInterval = (assetTimerModel.getDecreaseInterval());
        if (decreaseInterval > 0L) {
            long mod = costTimer / (decreaseInterval);
            if (costTimer % (decreaseInterval) > 0) {
                mod++;
            }
            setFreeFinishNowButtonText(String.valueOf(mod));
        } else {
            setFreeFinishNowButtonText(String.valueOf(assetTimerModel.getInstantConstructionCoins()));
        }
    }
}
