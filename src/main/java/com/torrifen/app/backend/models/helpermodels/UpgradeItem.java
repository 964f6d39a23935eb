/*
 * Describes one upgrade option: id, name, price factor and bonus, plus icon and colour fields for
 * display. Most string getters go through Utilities.safe. The two colour getters instead fall back
 * to "#000000" when the value is null or empty.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class UpgradeItem extends BaseModel {
    private String id;
    private String name;
    private float priceFactor;
    private long bonus;

    //FOR UI COLOUR REPRESENTATION
    private String icon;
    private String colour;
    private String normal;
    private String textColour;

    public String getName() {
        return Utilities.safe(name);
    }

    public long getBonus() {
        return bonus;
    }

    public String getIcon() {
        return Utilities.safe(icon);
    }

    public float getPriceFactor() {
        return priceFactor;
    }

    public String getId() {
        return Utilities.safe(id);
    }

    public String getColour() {
        return !Utilities.isEmpty(colour) && colour != null ? colour : "#000000";
    }

    public String getNormal() {
        return Utilities.safe(normal);
    }

    public String getTextColour() {
        return !Utilities.isEmpty(textColour) && textColour != null ? textColour : "#000000";
    }

    /**
     * This is the only setter, so name is the one field callers can change after creation.
     */
    public void setName(String name) {
        this.name = name;
    }
}
