/*
 * Read-only model that carries a single valuation figure as a long.
 */
package com.torrifen.app.backend.models.helpermodels;

public class SimpleValuation extends BaseModel {
    private long valuation;

    public long getValuation() {
        return valuation;
    }
}
