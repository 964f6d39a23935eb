/*
 * Auction listing for a venue share: seller, reserve price, share count, id, creation and end
 * times, and an end offset. The string getters pass through Utilities.safe and the numeric getters
 * return raw values. With no setters or constructor arguments, only code that writes fields
 * directly, such as reflection-based deserialisation, can fill it.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class Auction extends BaseModel {

    private String fsVenueId;
    private String sellerPlayerId;
    private long reservePrice;
    private long shares;
    private long endDate;
    private long id;
    private long createdDate;
    private long endInMs;

    public Auction() {
    }

    public String getFsVenueId() {
        return Utilities.safe(fsVenueId);
    }

    public long getEndDate() {
        return endDate;
    }

    public String getSellerPlayerId() {
        return Utilities.safe(sellerPlayerId);
    }

    public long getId() {
        return id;
    }

    public long getReservePrice() {
        return reservePrice;
    }

    public long getShares() {
        return shares;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getEndInMs() {
        return endInMs;
    }

}
