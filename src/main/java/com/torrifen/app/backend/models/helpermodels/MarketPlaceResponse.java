/*
 * Marketplace listing response holding a timing snapshot, with a toString for logging. Builder
 * sets only endsInMs and endDate, so on built objects the venue, seller, price, shares, id and
 * creation fields keep their defaults of zero or null. Only the two timing values have getters.
 */
package com.torrifen.app.backend.models.helpermodels;

public class MarketPlaceResponse {
    private long createdDate;
    private long endDate;
    private long endsInMs;
    private String fsVenueId;
    private String id;
    private long reservePrice;
    private String sellerPlayerId;
    private long shares;

    /**
     * @return time left in milliseconds
     */
    public final long getEndsInMs() {
        return endsInMs;
    }

    public final long getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        // Null text fields appear as the word null, because StringBuilder.append prints null
        // references that way; text values are wrapped in single quotes and numbers are not.
        final StringBuilder builder = new StringBuilder();
        builder.append("MarketPlaceResponse{");
        builder.append("fsVenueId='").append(fsVenueId).append('\'');
        builder.append(", endDate=").append(endDate);
        builder.append(", endsInMs=").append(endsInMs);
        builder.append(", sellerPlayerId='").append(sellerPlayerId).append('\'');
        builder.append(", id='").append(id).append('\'');
        builder.append(", reservePrice=").append(reservePrice);
        builder.append(", shares=").append(shares);
        builder.append(", createdDate=").append(createdDate);
        builder.append('}');
        return builder.toString();
    }


    public static class Builder {
        private final MarketPlaceResponse response;

        public Builder() {
            response = new MarketPlaceResponse();
        }

        public Builder setEndInMs(long inMs) {
            response.endsInMs = inMs;
            return this;
        }

        public Builder setEndDate(long date) {
            response.endDate = date;
            return this;
        }

        /**
         * Returns the same instance each time, so a setter called after build changes results
         * already returned.
         */
        public MarketPlaceResponse build() {
            return response;
        }
    }

}
