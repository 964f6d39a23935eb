/*
 * Result of a completed marketplace sale: only earned has a getter, and Builder writes earned into
 * a single instance that build returns each time, leaving fsVenueId null.
 */
package com.torrifen.app.backend.models.helpermodels;

public class MarketPlaceSoldResponse {
    private String fsVenueId;
    private long earned;

    public final long getEarned() {
        return earned;
    }

    public static class Builder {
        private final MarketPlaceSoldResponse response;

        public Builder() {
            response = new MarketPlaceSoldResponse();
        }

        public Builder setEarned(long earned) {
            response.earned = earned;
            return this;
        }

        public MarketPlaceSoldResponse build() {
            return response;
        }
    }
}
