/*
 * Shows a screen where the player watches rewarded video ads to earn coins. onCreate sets up the
 * ad SDK and reads the reward amount for the default placement. It stores that amount both as the
 * ad manager's next prize and as the local reward. Either button checks that a video is loaded,
 * requests it and shows a progress indicator. A ten-second timeout starts only when the request
 * was not made. The ad callbacks hide the progress indicator. A close after the whole video
 * decrements the remaining video count and adds the reward to the stored coin balance.
 */
package com.torrifen.app.activities;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.UserSettings;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AdRequestPayload;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.WatchVideoView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WatchVideoActivity extends BaseActivity implements RewardedVideoCallbacks {

    public static final String intentExtra = "requestServer";

    private Disposable disposable;
    /**
     * Set to true by onRewardedVideoLoaded and read by the timeout in buttonWatchVideoClicked.
     */
    private boolean loaded;

    @InjectView(R.id.watchVideoView)
    WatchVideoView view;

    /**
     * This starting value of 2 is replaced in onCreate by the amount configured for the default
     * placement.
     */
    private int rewardForThisVideo = 2;

    @Override
    public int layout() {
        return R.layout.activity_watch_videos;
    }

    @Override
    protected String getFeedbackName() {
        return "WatchVideoActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("WatchVideoActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setTitle(Utilities.getString(R.string.watch_videos_title));
        ButterKnife.inject(this);

        adsManager.initAds(this, this);

        final String userId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
        final UserSettings settings = Appodeal.getUserSettings(this);
        // Uses the same default placement name as VideoLoadActivity, so both screens read one
        // reward configuration.
        final Pair<Integer, String> rewardParams = Appodeal.getRewardParameters(VideoLoadActivity.defaultPlacement);
        // Unlike VideoLoadActivity, no venue id is passed in this payload.
        final AdRequestPayload payload = new AdRequestPayload(userId, "");
        final String json = AppPreferences.serializeToJson(payload);
        settings.setUserId(json);

        final int amount = rewardParams.first.intValue();
        final String name = rewardParams.second;

        adsManager.setNextPrize(amount);
        // The same amount is kept locally because onRewardedVideoClosed adds this field, not the
        // callback's amount, to the coin balance.
        rewardForThisVideo = amount;
        Log.d("WatchVideoActivity", "reward is " + amount + ", name " + name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is refreshed on every resume, including the return from a video.
        view.updateLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected String toolbarTitle() {
        // Null when the launching intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }

    @OnClick(R.id.watch_video_btn)
    public void clicked(View button) {
        buttonWatchVideoClicked();
    }

    /**
     * Both buttons share one handler, so they behave identically.
     */
    @OnClick(R.id.watch_video_btn_button)
    public void clickedButton(View button) {
        buttonWatchVideoClicked();
    }

    private void buttonWatchVideoClicked() {
        // When no rewarded video is loaded, the player is told none is available, and no request
        // or progress indicator follows.
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            adsManager.showNotAvailable(this);
            return;
        }

        final boolean wasRequested = adsManager.performRequest(this);
        loaded = false;
        view.toggleProgressBar(true);
        // Example: when performRequest returns false and no load callback arrives within 10 s, the
        // timer shows the not-available message, hides the progress indicator and disposes itself.
        if (!wasRequested) {
            disposable = Single.timer(10, TimeUnit.SECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       if (!loaded) {
                                           adsManager.showNotAvailable(WatchVideoActivity.this);
                                           view.toggleProgressBar(false);
                                           disposable.dispose();
                                       }
                                   }
                               });
        }
    }

    @Override
    public void onRewardedVideoLoaded() {
        Log.d("AdsManager", "onRewardedVideoLoaded");
        loaded = true;
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        Log.d("AdsManager", "onRewardedVideoFailedToLoad");
        view.toggleProgressBar(false);
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(final int amount, final String name) {
        Log.d("AdsManager", "onRewardedVideoFinished " + amount + ", name " + name);
        view.toggleProgressBar(false);
    }

    @Override
    public void onRewardedVideoClosed(final boolean finished) {
        Log.d("AdsManager", "onRewardedVideoClosed -> video finished " + finished);
        if (finished) {
            // Example: 3 videos left becomes 2, while 0 would become -1 and is clamped to 0, so
            // the count never goes negative.
            int left = adsManager.getVideoAdsLeft() - 1;
            if (left < 0) {
                left = 0;
            }
            adsManager.setVideoAdsLeft(left);
            long coinBalance = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
            // Example: a stored balance of 10 plus a reward of 2 is saved as 12.
            coinBalance += rewardForThisVideo;
            AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, coinBalance);
        } else {
            Toast.makeText(WatchVideoActivity.this, getString(R.string.alert_message_register_foursquare), Toast.LENGTH_SHORT).show();
        }
        // The progress indicator is hidden whether or not the video was watched to the end.
        view.toggleProgressBar(false);
    }

    @Override
    protected void onDestroy() {
        // Null when the timer was never started, because the request went through or no button was
        // pressed.
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }
}
