// Stand-in for Google Analytics' ecommerce.Product (implementation not served): part of a hit that is never sent.
package com.google.android.gms.analytics.ecommerce;

public class Product {
    public Product setName(String name) {
        return this;
    }

    public Product setPrice(double price) {
        return this;
    }
}
