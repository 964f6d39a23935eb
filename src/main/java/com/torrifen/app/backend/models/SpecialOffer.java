package com.torrifen.app.backend.models;

/**
 * The banker's special offer: coin packs give {@code amountModifier} percent more coins until {@code expiry} (epoch ms).
 * Kept in the preferences and read back later, so the time left is always computed from the absolute expiry.
 */
public class SpecialOffer {

    private int amountModifier;

    private long expiry;

    public boolean hasOffer() {
        return amountModifier > 0;
    }

    public int getAmountModifier() {
        return amountModifier;
    }

    public long getTimeRemaining() {
        return expiry - System.currentTimeMillis();
    }
}
