/*
 * Event carrying one BankPrice, with a toString that prints BankPriceRefilled{price=...} using the
 * price's own toString for logging.
 */
package com.torrifen.app.eventbus;

import android.support.annotation.NonNull;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

public final class BankPriceRefilled {
    private final BankPrice price;

    public BankPriceRefilled(@NonNull BankPrice price) {
        this.price = price;
    }

    public BankPrice getPrice() {
        return price;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BankPriceRefilled{");
        builder.append("price=").append(price);
        return builder.append('}').toString();
    }
}
