/*
 * Draws one day of a daily reward streak. The four-argument constructor compares the day's place
 * in the sequence with the current day. It labels the marker with a day number, "today", or "+"
 * for the last day, and shows the reward count on upcoming days. It then picks box and reward
 * icons for past, current and future days, using one image set when isLandlord holds and another,
 * with a zoom animation on today's marker, otherwise.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class DayMarkerView extends BaseView {
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.textInside)
    TextView textInside;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.imageInside)
    ImageView imageInside;

    /**
     * Index of the last marker in the streak; that day is labelled "+" instead of a number.
     */
    private final int MAX_DAYS = 5;

    public DayMarkerView(Context context) {
        this(context, null);
    }

    public DayMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DayMarkerView(Context context, int dayCountSequence, int dayOfTheWeek, int rewardCount) {
        this(context);
        int idReward = R.drawable.ic_act_reward;
        Log.d("DayMarkerView", "DayMarkerView");
        // Example: day 3 with dayOfTheWeek 3 reads today; day 2 reads the day string plus " 2";
        // day 5 reads "+" unless it is today.
        if (dayCountSequence != dayOfTheWeek) {
            text.setText(getString(R.string.daily_reward_day) + " " + dayCountSequence);
            if (dayCountSequence == MAX_DAYS) {
                text.setText("+");
            }
        } else {
            text.setText(getString(R.string.daily_reward_today));
        }
        // Future days show the reward count, or "+" on day 5, in the inner text, and hide the
        // inner icon.
        if (dayCountSequence > dayOfTheWeek) {
            if (AppController.isLandlord()) {
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
            }
            if (dayCountSequence != MAX_DAYS) {
                textInside.setText(String.valueOf(rewardCount));
            } else {
                textInside.setText("+");
            }
            imageInside.setVisibility(GONE);
        }
        // Picks left, middle or right box images by position, filled for days up to and including
        // today.
        if (AppController.isLandlord()) {
            if (dayCountSequence == 1) {
                if (dayCountSequence <= dayOfTheWeek) {
                    image.setImageResource(R.drawable.box_act_left);
                } else {
                    image.setImageResource(R.drawable.box_non_act_left);
                }
            } else if (dayCountSequence == MAX_DAYS) {
                if (dayCountSequence <= dayOfTheWeek) {
                    image.setImageResource(R.drawable.box_act_right);
                } else {
                    image.setImageResource(R.drawable.box_non_act_right);
                }
            } else {
                if (dayCountSequence <= dayOfTheWeek) {
                    image.setImageResource(R.drawable.box_act_mid);
                } else {
                    image.setImageResource(R.drawable.box_non_act_mid);
                }
            }
            // The inner reward icon is the active one for past and current days.
            if (dayCountSequence <= dayOfTheWeek) {
                imageInside.setImageResource(R.drawable.ic_act_reward);
            } else {
                imageInside.setImageResource(R.drawable.ic_reward);
            }
        } else {
            // Past days get the collected background and the rest the unfilled one, which today's
            // marker replaces just below.
            if (dayCountSequence < dayOfTheWeek) {
                image.setImageResource(R.drawable.daily_reward_collected);
            } else {
                image.setImageResource(R.drawable.daily_back_notfilled);
            }
            // Today's marker shows its count, hides the inner icon, uses the active background and
            // zooms the whole marker; setFillAfter keeps the zoomed state after the animation
            // ends.
            if (dayCountSequence == dayOfTheWeek) {
                textInside.setText(String.valueOf(rewardCount));
                imageInside.setVisibility(GONE);
                image.setImageResource(R.drawable.daily_reward_active);
                FrameLayout frameLayoutDailyReward = (FrameLayout) findViewById(R.id.whole_marker);
                Animation zoom = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_daily);
                zoom.setFillAfter(true);
                frameLayoutDailyReward.startAnimation(zoom);
            } else {
                // Past days keep the active reward icon from idReward's initial value; future days
                // get the plain one.
                if (dayCountSequence > dayOfTheWeek) {
                    idReward = R.drawable.ic_reward;
                }
                imageInside.setImageResource(idReward);
            }
        }
    }

    @Override
    protected int contentId() {
        Log.d("DayMarkerView", "content id");
        return R.layout.view_day_marker;
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return null;
    }
}
