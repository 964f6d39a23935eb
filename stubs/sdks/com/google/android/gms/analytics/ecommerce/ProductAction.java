// Stand-in for Google Analytics' ecommerce.ProductAction (implementation not served): part of a hit that is never sent.
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    public ProductAction(String action) {
    }
}
