/*
 * Request body naming the buyer and venue of an offer; the public constructor copies both ids from
 * an offer item, and the fields are set only at construction.
 */
package com.torrifen.app.backend.models.requests;

import com.torrifen.app.backend.models.helpermodels.BaseModel;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;

public class AcceptRejectOffer extends BaseModel {

    private String buyer;
    private String venueId;

    public AcceptRejectOffer(final PropertyOfferItem model) {
        this(model.getBuyerId(), model.getVenueId());
    }

    private AcceptRejectOffer(final String buyerId, final String venueId) {
        this.buyer = buyerId;
        this.venueId = venueId;
    }
}
