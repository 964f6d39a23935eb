// Stand-in for the in-app billing helper's Inventory (com.mill.coders.purchases, not served by any registry): the
// owned purchases a query found; the stand-in store lists no product details.
package com.mill.coders.purchases.payments;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = new HashMap<>(purchases);
    }

    public boolean hasDetails(String sku) {
        return false;
    }

    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
