/*
 * Record of a timed asset deal: venue, buyer, seller, asset ids, share, amount and timestamp. The
 * string getters replace empty values with a placeholder.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class AssetTimeWait {

    String fsVenueId;
    long share;
    long amount;
    long timestamp;
    String buyerId;
    String sellerId;
    String assetId;

    public AssetTimeWait() { }

    public String getFsVenueId() {
        // When Utilities.isEmpty reports the id empty, " - " is written into the field itself.
        // Later calls, and anything that reads the field, then see the placeholder instead of the
        // original value. The other id getters here work the same way.
        return Utilities.isEmpty(fsVenueId) ? fsVenueId = " - " : fsVenueId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAssetId() {
        return Utilities.isEmpty(assetId) ? assetId = " - " : assetId;
    }

    public String getBuyerId() {
        return Utilities.isEmpty(buyerId) ? buyerId = " - " : buyerId;
    }

    public long getAmount() {
        return amount;
    }

    public String getSellerId() {
        return Utilities.isEmpty(sellerId) ? sellerId = " - " : sellerId;
    }

    public long getShare() {
        return share;
    }

}
