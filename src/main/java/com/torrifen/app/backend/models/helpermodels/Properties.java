/*
 * A player's property list with the player id; a null list gives a new empty ArrayList on each
 * call, so additions to it are not kept.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class Properties extends BaseModel {

    private List<PropertyItem> properties;
    private String playerId;

    public String getPlayerId() {
        return Utilities.safe(playerId);
    }

    public List<PropertyItem> getProperties() {
        return properties != null ? properties : new ArrayList<PropertyItem>();
    }
}
