/*
 * Read-only upgrade details: venue id, category, venue name and a long price. The three string
 * getters pass their fields through Utilities.safe, and the price is returned as stored.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class UpgradeDetailsItem extends BaseModel {
    private String fsVenueId;
    private String category;
    private String venueName;
    private long price;

    public String getFsVenueId() {
        return Utilities.safe(fsVenueId);
    }

    public String getCategory() {
        return Utilities.safe(category);
    }

    public String getVenueName() {
        return Utilities.safe(venueName);
    }

    public long getPrice() {
        return price;
    }
}
