package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.SpecialOffer;

public final class SpecialOfferEvent {
    private final SpecialOffer offer;

    public SpecialOfferEvent(SpecialOffer offer) {
        this.offer = offer;
    }
}
