/*
 * Shows a full-screen loading spinner while it requests a rewarded video ad for one venue, and
 * closes itself on every outcome. onCreate reads the venue and placement from the intent, sets up
 * the ad SDK, and sends a JSON user id built from the player and venue. It registers itself for
 * rewarded-video callbacks, requests the ad, and may start a ten-second timeout. A finished video
 * posts a RewardedVideoFinished event for the venue. A failure, a close, a touch or the timeout
 * each call finish.
 */
package com.torrifen.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.UserSettings;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AdRequestPayload;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.RewardedVideoFinished;

import de.greenrobot.event.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VideoLoadActivity extends AbstractLandlordActivity implements RewardedVideoCallbacks {
    /**
     * Extra keys that getIntent writes and onCreate reads back; placement falls back to "default"
     * when its extra is absent.
     */
    public static final String venueIdArg = "venueId";
    public static final String placementArg = "placement";
    public static final String defaultPlacement = "default";

    /**
     * Returns null when venueId is null or empty, so callers must check the result before starting
     * it. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
     */
    public static final Intent getIntent(final Context context, final String venueId, final String placement) {
        if (venueId == null || venueId.length() == 0) {
            return null;
        }
        Intent intent = new Intent(context, VideoLoadActivity.class);
        intent.putExtra(venueIdArg, venueId);
        if (placement != null) {
            intent.putExtra(placementArg, placement);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public int layout() {
        return R.layout.activity_video_load;
    }

    @Override
    protected String getFeedbackName() {
        return "WatchVideoActivity";
    }

    private String venueId;
    private String placementStr;
    /**
     * Set to true only by onRewardedVideoLoaded. The timeout reads it to decide whether to close
     * the screen.
     */
    private boolean loaded;
    /**
     * Holds the timeout subscription. It stays null when no timer was started, which is why
     * onDestroy checks it.
     */
    private Disposable disposable;
    @InjectView(R.id.progress_bar) ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        venueId = getIntent().getStringExtra(venueIdArg);
        placementStr = getIntent().getStringExtra(placementArg);

        if (placementStr == null) {
            placementStr = defaultPlacement;
        }

        setContentView(layout());
        ButterKnife.inject(this);

        adsManager.initAds(this, this);

        // The Appodeal user id carries a JSON payload of the player id and the venue id, not a
        // bare id, so the ad network sees both values with the request.
        final String userId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
        final UserSettings settings = Appodeal.getUserSettings(this);
        final AdRequestPayload payload = new AdRequestPayload(userId, venueId);
        final String json = AppPreferences.serializeToJson(payload);
        Log.d("AdsManager", "JSON: " + json);
        settings.setUserId(json);

        progressBar.setVisibility(View.VISIBLE);
        // Callbacks are registered before the request so that load, fail and finish events for it
        // reach this activity.
        Appodeal.setRewardedVideoCallbacks(VideoLoadActivity.this);
        adsManager.performRequest(this, placementStr);

        // Only the return value of this second request call, together with whether a rewarded
        // video is already loaded, decides whether the timeout starts.
        final boolean wasRequested = adsManager.performRequest(this);
        loaded = false;
        // Close the screen if no video has loaded within 10 seconds
        if (!wasRequested || !Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            disposable = Single.timer(10, TimeUnit.SECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       // A load reported in the meantime keeps the screen open.
                                       // Otherwise the subscription is disposed and the activity
                                       // finishes.
                                       if (!loaded) {
                                           disposable.dispose();
                                           finish();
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
        finish();
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(final int amount, final String name) {
        Log.d("AdsManager", "onRewardedVideoFinished " + amount + ", name " + name);
        // The event carries this screen's venueId so that subscribers know which venue's video
        // completed before the screen closes.
        EventBus.getDefault().post(new RewardedVideoFinished(venueId));
        finish();
    }

    @Override
    public void onRewardedVideoClosed(final boolean finished) {
        Log.d("AdsManager", "onRewardedVideoClosed -> video finished " + finished);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere ends the screen, and the event is still passed on to the normal
        // dispatch.
        finish();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }
}
