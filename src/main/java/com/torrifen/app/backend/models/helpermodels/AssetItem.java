package com.torrifen.app.backend.models.helpermodels;

/**
 * Getters never return null; missing parts become new, unstored defaults.
 */
public class AssetItem extends BaseModel {

	private Ownage owned;

	private Venue venue;

	public AssetItem() {
	}

	public Ownage getOwned() {
		return owned != null ? owned : new Ownage();
	}

	public Venue getVenue() {
		return venue != null ? venue : new Venue();
	}

	private void setVenue(final Venue venue) {
		this.venue = venue;
	}

	/**
	 * Creates a new AssetItem carrying the venue of the given item
	 *
	 * @param dashboardItem dashboard item
	 */
	public static AssetItem from(PropertyItem dashboardItem) {
		AssetItem assetItem = new AssetItem();
		assetItem.setVenue(dashboardItem.getVenue());
		return assetItem;
	}
}
