// Stand-in for the Appodeal ads SDK's Appodeal (not served by any registry). An ad service is not rebuilt: no ad
// network is contacted and no video plays. A rewarded video exists only when a test or run loads one through the
// test hooks below; the SDK's answers and callbacks then follow that video as the SDK would:
//   testLoadRewardedVideo(amount, currency) - a video is loaded: isLoaded(REWARDED_VIDEO) turns true, the reward
//                                             parameters become (amount, currency), onRewardedVideoLoaded() is called;
//   (the app's own show(...) of a loaded video calls onRewardedVideoShown() and uses the video up)
//   testCloseRewardedVideo(finished)        - the shown video is closed: when watched to the end
//                                             onRewardedVideoFinished(amount, currency) first, then
//                                             onRewardedVideoClosed(finished).
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

public class Appodeal {
    public static final int REWARDED_VIDEO = 128;

    private static final UserSettings userSettings = new UserSettings();
    private static RewardedVideoCallbacks callbacks;
    private static boolean loaded;
    private static boolean showing;
    private static int rewardAmount;
    private static String rewardCurrency = "";

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void disableNetwork(Context context, String network) {
    }

    public static void disableLocationPermissionCheck() {
    }

    public static void setTesting(boolean testing) {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks rewardedVideoCallbacks) {
        callbacks = rewardedVideoCallbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & REWARDED_VIDEO) != 0 && loaded;
    }

    public static boolean show(Activity activity, int adTypes, String placement) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        loaded = false;
        showing = true;
        if (callbacks != null) {
            callbacks.onRewardedVideoShown();
        }
        return true;
    }

    public static Pair<Integer, String> getRewardParameters(String placement) {
        return new Pair<>(rewardAmount, rewardCurrency);
    }

    public static UserSettings getUserSettings(Context context) {
        return userSettings;
    }

    /** Test hook: a rewarded video paying {@code amount} {@code currency} has loaded. */
    public static void testLoadRewardedVideo(int amount, String currency) {
        rewardAmount = amount;
        rewardCurrency = currency;
        loaded = true;
        if (callbacks != null) {
            callbacks.onRewardedVideoLoaded();
        }
    }

    /** Test hook: the video being shown is closed, {@code finished} when it was watched to the end. */
    public static void testCloseRewardedVideo(boolean finished) {
        if (!showing) {
            return;
        }
        showing = false;
        if (callbacks != null) {
            if (finished) {
                callbacks.onRewardedVideoFinished(rewardAmount, rewardCurrency);
            }
            callbacks.onRewardedVideoClosed(finished);
        }
    }
}
