/*
 * Read-only summary of a venue holding: its id, share count and category. The two string getters
 * pass their fields through Utilities.safe before returning them.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class SimpleVenue extends BaseModel {
    private String fsVenueId;
    private long shares;
    private String category;

    public String getFsVenueId() {
        return Utilities.safe(fsVenueId);
    }

    public long getShares() {
        return shares;
    }

    public String getCategory() {
        return Utilities.safe(category);
    }
}
