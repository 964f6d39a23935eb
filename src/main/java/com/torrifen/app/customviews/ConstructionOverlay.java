/*
 * Shows a countdown overlay for a property under construction. setData copies the remaining time,
 * coin price and decrease interval from the property, and each setTimeElapsed call refreshes the
 * timer and finish cost, or hides the overlay once no time is left. The finish button hands the
 * venue id to the presenter, and the shorten button opens a rewarded video screen if one is
 * loaded.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.VideoLoadActivity;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.ConstructionOverlayPresenter;

public class ConstructionOverlay extends BaseView {

    @InjectView(R.id.timer_text_view)
    TextView timerView;
    @InjectView(R.id.finish_cost)
    TextView finishCost;
    @InjectView(R.id.shorten_text)
    TextView shortenText;
    @InjectView(R.id.container)
    View container;

    private boolean isUnderConstruction;
    /**
     * Milliseconds; setData multiplies the property's value by 1000L, which keeps the product in
     * long arithmetic.
     */
    private long underConstructionRemainingTime = 0;
    private long instantConstructionCoins;
    private long decreaseInterval;
    private long timeElapsed;
    private String venueId;
    private boolean isSelf;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public ConstructionOverlay(Context context) {
        this(context, null);
    }

    public ConstructionOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstructionOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentId() {
        return R.layout.construction_overlay_view;
    }

    @Override
    protected void afterViews() {
        // The reward comes from the ad SDK's "paperwork" reward parameters, falling back to 5 when
        // the amount is not positive or any call throws.
        int reward;
        try {
            Appodeal.getUserSettings(getContext());
            Pair<Integer, String> rewardPair = Appodeal.getRewardParameters("paperwork");
            if (rewardPair.first > 0) {
                reward = rewardPair.first;
            } else {
                reward = 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reward = 5;
        }
        // The reward is shown negated: a reward of 5 is passed as -5.
        shortenText.setText(Utilities.getString(R.string.x_percent_time, -reward));
    }

    protected ConstructionOverlayPresenter createPresenter() {
        return new ConstructionOverlayPresenter(this);
    }

    public void setData(PropertyItem property, long timeElapsed) {
        venueId = property.getVenue().getId();
        underConstructionRemainingTime = property.getDetails().getUnderConstructionRemainingTime() * 1000L;
        instantConstructionCoins = property.getDetails().getInstantConstructionCoins();
        decreaseInterval = property.getDetails().getDecreaseInterval();
        // Refreshes the timer at once, or hides the overlay if the elapsed time already covers the
        // remaining time.
        setTimeElapsed(timeElapsed);
    }

    @OnClick(R.id.finish_now_button)
    void finishNow() {
        ((ConstructionOverlayPresenter) presenter).completePaperwork(venueId);
    }

    /**
     * The video screen gets the venue id and the same "paperwork" name that afterViews reads
     * reward settings for.
     */
    @OnClick(R.id.button_shorten)
    void shortenPaperwork() {
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            adsManager.showNotAvailable(getContext());
        } else {
            getContext().startActivity(VideoLoadActivity.getIntent(getContext(),
                    venueId,
                    "paperwork"));
        }
    }

    public void hideOverlay() {
        isUnderConstruction = false;
        setVisibility(View.GONE);
    }

    public boolean isUnderConstruction() {
        return isUnderConstruction;
    }

    /**
     * Only the action container follows isSelf; the overlay's own visibility is not changed here.
     */
    public void setUnderConstruction(boolean isUnderConstruction, boolean isSelf) {
        this.isUnderConstruction = isUnderConstruction;
        this.isSelf = isSelf;
        container.setVisibility(isSelf
                ? View.VISIBLE
                : View.GONE);
    }

    private void setFinishCost() {
        // Remaining time becomes whole seconds, truncated, then made non-negative.
        long underConstructionRemainingSeconds = (underConstructionRemainingTime - timeElapsed) / DateUtils.SECOND_IN_MILLIS;
        underConstructionRemainingSeconds = Math.abs(underConstructionRemainingSeconds);
        // A zero coin price or a non-positive interval shows the coin price as is, which also
        // avoids dividing by zero.
        if (instantConstructionCoins == 0 || decreaseInterval <= 0) {
            finishCost.setText(String.valueOf(instantConstructionCoins));
        } else {
            // Otherwise the cost is seconds over interval rounded up: 125 s with interval 60 gives
            // 2 remainder 5, so 3.
            long result = underConstructionRemainingSeconds / decreaseInterval;
            if (underConstructionRemainingSeconds % decreaseInterval > 0) {
                result++;
            }
            finishCost.setText(String.valueOf(result));
        }
    }

    public void setTimeElapsed(long elapsedTime) {
        timeElapsed = elapsedTime;
        long underConstructionRemainingTime = (this.underConstructionRemainingTime - elapsedTime);
        // Zero remaining time also hides the overlay, which clears isUnderConstruction.
        if (underConstructionRemainingTime > 0) {
            timerView.setText(Utilities.millisecondsToString(underConstructionRemainingTime));
            setFinishCost();
        } else {
            //if went to negative values
            hideOverlay();
        }
    }
}
