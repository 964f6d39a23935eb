// Stand-in for the in-app billing helper's SkuDetails (com.mill.coders.purchases, not served by any registry). The
// stand-in store lists no products, so none is ever made; the type is there for Inventory.getSkuDetails.
package com.mill.coders.purchases.payments;

public class SkuDetails {
    private String price;

    public String getPrice() {
        return price;
    }
}
