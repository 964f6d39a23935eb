/*
 * Result of buying an upgrade: the venue id and the new upgrade id, each passed through
 * Utilities.safe.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class BuyUpgrade extends BaseModel {

	private String fsVenueId;
	private String newUpgrade;

	public BuyUpgrade() {
	}

	public String getFsVenueId() {
		return Utilities.safe(fsVenueId);
	}

	public String getNewUpgrade() {
		return Utilities.safe(newUpgrade);
	}
}
