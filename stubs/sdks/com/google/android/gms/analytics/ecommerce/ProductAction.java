// Stand-in for Google Analytics' ecommerce.ProductAction (implementation not served).
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
