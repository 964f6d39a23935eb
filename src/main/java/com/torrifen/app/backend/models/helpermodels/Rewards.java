/*
 * Read-only reward model that pairs a type string with an int amount.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Rewards extends BaseModel {
    private String type;
    private int amount;

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
