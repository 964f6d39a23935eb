/*
 * Event carrying one BankPrice, read through getBankPrice(). The field is package-visible and can
 * be reassigned.
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

public class EventPurchaseItem {

    BankPrice price;

    public EventPurchaseItem(BankPrice price) {
        this.price = price;
    }

    public BankPrice getBankPrice() {
        return price;
    }
}
