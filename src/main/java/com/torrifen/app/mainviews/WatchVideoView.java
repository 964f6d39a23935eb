/*
 * Shows how many video ads are left and the next prize, or a countdown until more become
 * available, and lets the user reload this state. Once the layout is bound, afterViews reads a
 * one-shot requestServer flag from the hosting activity's intent, asks the presenter to load data
 * and wires pull-to-refresh. updateLayout renders text, timer and button state from adsManager.
 * Both a pull-to-refresh and the end of the countdown reload through loadData(false, true).
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.WatchVideoPresenter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class WatchVideoView extends BaseView {

    public static final String screenName = "watchVideos";

    @InjectView(R.id.watch_videos_content)
    View content;
    @InjectView(R.id.watch_video_text1)
    TextView text1;
    @InjectView(R.id.watch_video_text2)
    TextView text2;
    @InjectView(R.id.watch_video_textcounter)
    TimerTextView textCounter;
    @InjectView(R.id.watch_video_btn)
    CardView button;
    @InjectView(R.id.watch_video_btn_button)
    ButtonTitleNumberIcon buttonTitleNumberIcon;
    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    /**
     * Attached to textCounter only in the no-ads branch of updateLayout. When the countdown stops,
     * it reloads data after one second. On each tick, it rewrites the timer's text through the
     * not-available format string.
     */
    private final TimerTextView.CounterDownListener listener = new TimerTextView.CounterDownListener() {
        @Override
        public void onStop(TimerTextView timer) {
            // A Handler built with no arguments posts to the looper of the thread calling onStop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WatchVideoPresenter) presenter).loadData(false, true);
                }
            }, 1000);
        }

        @Override
        public void onTick(TimerTextView timer) {
            timer.setText(Utilities.getString(R.string.watch_videos_text2_not_available, timer.getText()));
        }
    };

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public WatchVideoView(Context context) {
        this(context, null);
    }

    public WatchVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The progress bar is set up in the constructor, before afterViews, unlike UpgradesView, which
     * does this in afterViews.
     */
    public WatchVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Log.d("WatchVideoView", "WatchVideoView");

        initProgressBar();
    }

    @Override
    protected int contentId() {
        return R.layout.view_watch_videos;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        Log.d("WatchVideoView", "afterViews");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        boolean requestServer = false;
        // The cast assumes the view was inflated with an Activity context; any other context
        // throws ClassCastException.
        Intent intent = ((Activity) getContext()).getIntent();
        if (intent != null) {
            requestServer = intent.getBooleanExtra("requestServer", false);
        }
        if (requestServer) {
            // Clearing the extra makes the flag one-shot, so a later afterViews with the same
            // intent loads without requesting the server. The intent is non-null here, because
            // requestServer can only be true when it was read from the intent.
            intent.putExtra("requestServer", false);
        }
        buttonTitleNumberIcon.setBackground(R.color.button_enabled_special);
        ((WatchVideoPresenter) presenter).loadData(true, requestServer);
        // Passing the flag makes the refresh indicator show at start only when a server request
        // was made.
        setupPullToRefresh(requestServer);
    }

    protected WatchVideoPresenter createPresenter() {
        return new WatchVideoPresenter(this);
    }

    public void toggleProgressBar(boolean visibility) {
        progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void setupPullToRefresh(final boolean refreshing) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((WatchVideoPresenter) presenter).loadData(false, true);
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white,
                R.color.text_white, R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);

        // setRefreshing is deferred to the first global layout, and the listener removes itself
        // first, so it runs once after the layout has been measured.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        swipeRefreshLayout.setRefreshing(refreshing);
                    }
                });
    }

    public void hideRefreshingProgressBar() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setContentVisibility(boolean visibility) {
        content.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With no ads left, e.g. getTimeLeft() returning 90, the timer gets 90000 ms and counts down
     * while the button is disabled. Otherwise, the counter is paused and shows the remaining ad
     * count.
     */
    public void updateLayout() {
        int videoAdsLeft = adsManager.getVideoAdsLeft();
        int delayVideoAdsSeconds = adsManager.getTimeLeft();
        int nextPrize = adsManager.getNextPrize();

        // In the no-ads branch this result is overridden by setButtonEnabled(false) further down.
        updateButtonEnabled();

        if (videoAdsLeft == 0) {
            int delayVideoAdsMilliseconds = delayVideoAdsSeconds * 1000;
            text1.setText(Utilities.getString(R.string.watch_videos_text1_not_available));
            text2.setVisibility(View.INVISIBLE);
            textCounter.setCounterDownListener(listener);
            textCounter.setTimeInMilliseconds(delayVideoAdsMilliseconds, false);
            textCounter.setText(Utilities.getString(R.string.watch_videos_text2_not_available, Utilities.millisecondsToString(delayVideoAdsMilliseconds)));
            textCounter.startCountingDown();
            textCounter.setVisibility(View.VISIBLE);
            setButtonEnabled(false);
        } else {
            text1.setText(Utilities.getString(R.string.watch_videos_text1_available));
            text2.setText(Utilities.getString(R.string.watch_videos_text2_available, nextPrize));
            text2.setVisibility(View.VISIBLE);
            float fontScale = getResources().getConfiguration().fontScale;
            // setTextSize takes sp by default, so dividing by fontScale cancels the user's font
            // scaling. With fontScale 1.25, the value is 12.8 sp, which renders at the size 16 sp
            // has at scale 1.
            text2.setTextSize(16 / fontScale);
            textCounter.pause();
            textCounter.setText(Utilities.getString(R.string.watch_videos_text2_available2, videoAdsLeft));
            updateButtonEnabled();
        }
    }

    public void updateButtonEnabled() {
        // The button is enabled only when adsManager is initialized and at least one video ad is
        // left. Any other state disables it.
        if (adsManager.isInitialized() && adsManager.getVideoAdsLeft() > 0) {
            setButtonEnabled(true);
        } else {
            setButtonEnabled(false);
        }
    }

    /**
     * Both the card and the button inside it are toggled, so they never show different enabled
     * states.
     */
    public void setButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
        buttonTitleNumberIcon.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The null check covers a detach after reset has cleared the bound fields. Cancelling
        // stops the countdown from calling the listener once the view is off screen.
        if (textCounter != null) {
            textCounter.cancel();
        }
    }

}
