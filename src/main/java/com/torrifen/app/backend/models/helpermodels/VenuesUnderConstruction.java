/*
 * Read-only pair of long values, the limit and the current count of venues under construction,
 * each returned as stored.
 */
package com.torrifen.app.backend.models.helpermodels;

public class VenuesUnderConstruction extends BaseModel {
    private long underConstructionLimit;
    private long underConstructionCount;

    public long getUnderConstructionLimit() {
        return underConstructionLimit;
    }

    public long getUnderConstructionCount() {
        return underConstructionCount;
    }
}
