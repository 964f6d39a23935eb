package com.torrifen.app.backend.models;

import com.mill.coders.purchases.payments.Purchase;

public class PurchaseServerPost {

    private transient Purchase purchase;

    private String sku;

    private String receipt;

    public PurchaseServerPost(Purchase purchase, String receipt) {
        this.purchase = purchase;
        this.sku = purchase.getSku();
        this.receipt = receipt;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public String getSku() {
        return sku;
    }
}
