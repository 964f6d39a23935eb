/*
 * Wraps a list of PropertyOfferItem for posting as one event. count() returns its size and throws
 * NullPointerException for a null list.
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;

import java.util.List;

public class PropertyOffers {
    private List<PropertyOfferItem> offers;

    public int count() {
        return offers.size();
    }

    public PropertyOffers(List<PropertyOfferItem> offers) {
        this.offers = offers;
    }
}
