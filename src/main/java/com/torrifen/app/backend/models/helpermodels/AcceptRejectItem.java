/*
 * Data holder for one accept or reject reply: a venue id plus earned and value amounts. The id
 * passes through Utilities.safe, and the numbers are returned as they are.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class AcceptRejectItem extends BaseModel {

	private String fsVenueId;

	private long earned;

	private long value;

	public AcceptRejectItem() {
	}

	public String getFsVenueId() {
		return Utilities.safe(fsVenueId);
	}

	public long getEarned() {
		return earned;
	}

	public long getValue() {
		return value;
	}
}
