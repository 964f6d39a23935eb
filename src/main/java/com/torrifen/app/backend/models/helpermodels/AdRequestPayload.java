package com.torrifen.app.backend.models.helpermodels;

/**
 * Fields have no accessors; only the constructor writes them.
 */
public class AdRequestPayload {

	private String userId, assetId;

	public AdRequestPayload(String userId, String assetId) {
		this.userId = userId;
		this.assetId = assetId;
	}
}
