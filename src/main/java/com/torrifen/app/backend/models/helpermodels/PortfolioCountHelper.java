/*
 * Holds one read-only count, ownedProperties.
 */
package com.torrifen.app.backend.models.helpermodels;

public class PortfolioCountHelper extends BaseModel {
    private long ownedProperties;

    public long getOwnedProperties() {
        return ownedProperties;
    }
}
