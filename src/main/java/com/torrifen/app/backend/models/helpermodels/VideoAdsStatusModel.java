/*
 * Read-only video ad status: ads left, the next-prize value and a time-left value, all int fields
 * returned as stored.
 */
package com.torrifen.app.backend.models.helpermodels;

public class VideoAdsStatusModel extends BaseModel {
    private int videoAdsLeft;
    private int videoAdsNextPrize;
    private int timeLeft;

    public int getVideoAdsNextPrize() {
        return videoAdsNextPrize;
    }

    public int getVideoAdsLeft() {
        return videoAdsLeft;
    }

    public int getTimeLeft() {
        return timeLeft;
    }
}
