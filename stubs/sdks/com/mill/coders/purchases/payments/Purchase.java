// Stand-in for the in-app billing helper's Purchase (com.mill.coders.purchases, not served by any registry): a
// purchase of one product, with the JSON receipt the store would give.
package com.mill.coders.purchases.payments;

public class Purchase {
    private final String itemType;
    private final String sku;
    private final String originalJson;

    Purchase(String itemType, String sku, String originalJson) {
        this.itemType = itemType;
        this.sku = sku;
        this.originalJson = originalJson;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
