package com.torrifen.app.backend.models.helpermodels;

/**
 * Unlike sibling models, these getters return raw fields and may return null.
 */
public class AssetCategory extends BaseModel {

	private String categoryId;
	private String name;
	private String colour;
	private IconItem icon;

	public AssetCategory() {
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getName() {
		return name;
	}

	public String getColour() {
		return colour;
	}

	public IconItem getIcon() {
		return icon;
	}

}
