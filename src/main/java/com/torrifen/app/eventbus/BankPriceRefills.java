/*
 * Event carrying a list of BankPrice entries. The list is kept by reference, so later changes by
 * the sender are visible through getPrices() and in toString.
 */
package com.torrifen.app.eventbus;

import android.support.annotation.NonNull;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

public final class BankPriceRefills {
    private final List<BankPrice> prices;

    public BankPriceRefills(@NonNull List<BankPrice> prices) {
        this.prices = prices;
    }

    public List<BankPrice> getPrices() {
        return prices;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BankPriceRefills{");
        builder.append("prices=").append(prices);
        return builder.append('}').toString();
    }
}
