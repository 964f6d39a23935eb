/*
 * Read-only receipt model holding an amount and a date, both stored as long values.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Receipt extends BaseModel {
    private long amount;
    private long date;

    public long getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }
}
