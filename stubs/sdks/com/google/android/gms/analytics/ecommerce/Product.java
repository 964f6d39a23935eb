// Stand-in for Google Analytics' ecommerce.Product (implementation not served).
package com.google.android.gms.analytics.ecommerce;

public class Product {
    private String name;
    private double price;

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    @Override
    public String toString() {
        return name + "@" + price;
    }
}
