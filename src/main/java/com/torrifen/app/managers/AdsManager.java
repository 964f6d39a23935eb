/*
 * Wraps the Appodeal rewarded-video SDK and holds the player's video-ad counters. initAds sets up
 * the SDK at most once and only after a player id has been stored. performRequest shows a rewarded
 * video for a placement, and setData caches the server's counters, which the video screen reads
 * back through the getters.
 */
package com.torrifen.app.managers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

public class AdsManager {

	private int videoAdsLeft;
	private int timeLeft;
	private int nextPrize;

	private boolean isInitialized = false;
	private boolean isDataSet = false;

	public AdsManager() {
		AppController.getInstance().graph().inject(this);
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	public void initAds(Activity mActivity) {
		// isInitialized stays false when the player id is missing or initialization throws
		// IllegalArgumentException, so a later call tries again.
		if(!isInitialized) {
			try {
				String playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
				if (playerId != null && playerId.length() > 0) {
					Appodeal.disableNetwork(mActivity, "vungle");
					String appKey = mActivity.getString(R.string.appodeal_app);
					Appodeal.disableLocationPermissionCheck();
					Appodeal.initialize(mActivity, appKey, 131);
					Appodeal.setTesting(false);
					isInitialized = true;
				}
			} catch (IllegalArgumentException e) {
				//do nothing
			}
		}
	}

	public void initAds(Activity mActivity, RewardedVideoCallbacks callbacks) {
		initAds(mActivity);
		// The callbacks are registered even when initialization was skipped.
		Appodeal.setRewardedVideoCallbacks(callbacks);
	}

	public boolean performRequest(Activity mActivity) {
		return performRequest(mActivity, "default");
	}

	public boolean performRequest(Activity mActivity, String placement) {
		// Returns the SDK's answer on whether a video could be shown; the single-argument overload
		// uses the placement "default".
		boolean showResult = Appodeal.show(mActivity, Appodeal.REWARDED_VIDEO, placement);
		Log.d("AdsManager", "Show ad result: " + showResult);
		return showResult;
	}

	public void showNotAvailable(Context mContext) {
		Toast.makeText(mContext, mContext.getString(R.string.watch_videos_text1_not_available),
				Toast.LENGTH_SHORT)
				.show();
	}

	public void setData(int videoAdsLeft, int timeLeft, int nextPrize) {
		this.videoAdsLeft = videoAdsLeft;
		this.timeLeft = timeLeft;
		this.nextPrize = nextPrize;

		// Only setData marks the data as set; the individual setters leave the flag unchanged.
		this.isDataSet = true;
	}

	public int getVideoAdsLeft() {
		return videoAdsLeft;
	}

	public int getTimeLeft() {
		return timeLeft;
	}

	public int getNextPrize() {
		return nextPrize;
	}

	public void setNextPrize(int nextPrize) {
		this.nextPrize = nextPrize;
	}

	public void setVideoAdsLeft(int videoAdsLeft) {
		this.videoAdsLeft = videoAdsLeft;
	}

	public boolean isDataSet() {
		return isDataSet;
	}
}
