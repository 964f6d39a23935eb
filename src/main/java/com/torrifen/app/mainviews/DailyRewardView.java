/*
 * Shows the daily reward: an image for the current day, the amount, a coin icon for coin rewards
 * and a row of markers for days 1 to MAX_DAYS. It has no presenter, since onPresenterCreate
 * returns null and BaseView skips its presenter calls when that is so. init stores the reward, and
 * under AppController.isLandlord() the view is filled right away. Under isTrumpet() it waits until
 * the background image is tapped, plays a zoom animation and fills and reveals the content when
 * that ends. The button finishes the hosting activity.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.DailyReward;
import com.torrifen.app.backend.models.helpermodels.Rewards;
import com.torrifen.app.customviews.DayMarkerView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

import java.util.List;

public class DailyRewardView extends BaseView implements Animation.AnimationListener {

    @InjectView(R.id.container)
    LinearLayout container;

    @InjectView(R.id.image)
    ImageView image;

    @InjectView(R.id.day)
    TextView dayText;

    @InjectView(R.id.reward)
    TextView rewardText;

    @InjectView(R.id.coin)
    ImageView coin;

    @InjectView(R.id.text)
    TextView nextText;


    @InjectView(R.id.daily_background_image)
    ImageView dailyBackgroundImage;

    /**
     * Set only by init under isTrumpet(), and clickedImage starts it, so init has to run before
     * the first tap.
     */
    Animation zoomInAnimation;

    private DailyReward dailyReward;
    /**
     * Makes sure the zoom and reveal run only on the first tap.
     */
    private boolean tapped = false;

    /**
     * Caps both the day used for the image and text and the number of markers shown.
     */
    private final int MAX_DAYS = 5;

    public DailyRewardView(Context context) {
        this(context, null, 0);
    }

    public DailyRewardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentId() {
        return R.layout.view_daily_reward;
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return null;
    }

    /**
     * A null reward is ignored, which leaves the layout as it was inflated.
     */
    public void init(DailyReward dailyReward) {
        if (dailyReward == null) {
            return;
        }
        this.dailyReward = dailyReward;
        if(AppController.isLandlord()){
            fillViewWithData();
        }
        if(AppController.isTrumpet()){

            zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
            // fillAfter keeps the image at its zoomed size once the animation finishes.
            zoomInAnimation.setFillAfter(true);
            zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation can end after the view has left its window, and filling is
                    // skipped in that case.
                    if(isNotAttached()){
                        return;
                    }
                    fillViewWithData();
                    findViewById(R.id.daily_container).setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @OnClick(R.id.daily_background_image)
    public void clickedImage(){
        // Acts only under isTrumpet() and only once, and it hides the tap hint as the zoom starts.
        if(AppController.isTrumpet()) {
            if (!tapped) {
                tapped = true;
                dailyBackgroundImage.startAnimation(zoomInAnimation);
                findViewById(R.id.daily_tap_info).setVisibility(GONE);
            }
        }
    }

    /**
     * These empty callbacks do not drive the reveal, since init registers its own listener on the
     * animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The day is clamped to MAX_DAYS first, so a stored day of 7 is shown as 5.
     */
    private void fillViewWithData() {
        List<Rewards> rewards = dailyReward.getRewards();
        int day = dailyReward.getDay();

        if (day > MAX_DAYS) {
            day = MAX_DAYS;
        }
        image.setImageResource(dayToImageId(day));
        dayText.setText(getString(R.string.daily_reward_daily));

        if(AppController.isTrumpet()){
            // The index shows the next day's reward except on the last day: day 3 reads
            // rewards[3], the day 4 amount, and day 5 reads rewards[4], its own amount.
            rewardText.setText(getString(R.string.to_get) + rewards.get(day == MAX_DAYS ? day - 1 : day).getAmount());
        } else {
            rewardText.setText(String.valueOf(dailyReward.getAmount()));
        }

        coin.setVisibility(dailyReward.getType().equals("coins") ? VISIBLE : GONE);
        nextText.setText(Utilities.getString(R.string.daily_reward_message_come_back_tomorrow));

        // Markers go before, at and after the current day. For day 3 this gives days 1 and 2, then
        // 3, then 4 and 5, with amounts from rewards[0] to rewards[4]. Each marker also gets the
        // current day. day must be at least 1 and rewards must hold MAX_DAYS entries, or get
        // throws.
        for (int i = 1; i < day; i++) {
            DayMarkerView view = new DayMarkerView(getContext(), i,day, rewards.get(i - 1).getAmount());
            container.addView(view);
        }
        DayMarkerView view = new DayMarkerView(getContext(), day,day, rewards.get(day - 1).getAmount());
        container.addView(view);

        for (int i = day + 1; i <= MAX_DAYS; i++) {
            DayMarkerView dayMarkerView = null;
            if(i > MAX_DAYS){
                dayMarkerView = new DayMarkerView(getContext(), i,day, rewards.get(MAX_DAYS - 1).getAmount());
            } else {
                dayMarkerView = new DayMarkerView(getContext(), i,day, rewards.get(i - 1).getAmount());
            }
            container.addView(dayMarkerView);
        }
    }

    /**
     * Days 1 to 4 have their own image, and any other value, 5 or below 1, gets reward_5.
     */
    private int dayToImageId(int day) {
        switch (day) {
            case 1:
                return R.drawable.reward_1;
            case 2:
                return R.drawable.reward_2;
            case 3:
                return R.drawable.reward_3;
            case 4:
                return R.drawable.reward_4;
            default:
                return R.drawable.reward_5;
        }
    }

    /**
     * Closes the hosting screen, and the context has to be an Activity for the cast to work.
     */
    @OnClick(R.id.button)
    public void click() {
        ((Activity) getContext()).finish();
    }

}
