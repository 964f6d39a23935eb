/*
 * Event carrying a venue id string, returned unchanged by getVenueId().
 */
package com.torrifen.app.eventbus;

public class RewardedVideoFinished {

    String venueId;

    public String getVenueId() {
        return venueId;
    }

    public RewardedVideoFinished(String venueId) {
        this.venueId = venueId;
    }
}
