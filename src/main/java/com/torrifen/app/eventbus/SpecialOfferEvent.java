package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.SpecialOffer;

public final class SpecialOfferEvent {

    public SpecialOfferEvent(SpecialOffer offer) {
    }
}
