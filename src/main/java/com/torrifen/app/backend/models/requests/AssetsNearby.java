/*
 * Request body carrying a latitude and longitude inside an inner location object, which every
 * constructor creates, so the setters and getters never meet a null location.
 */
package com.torrifen.app.backend.models.requests;

import com.torrifen.app.backend.models.helpermodels.BaseModel;

public class AssetsNearby extends BaseModel {

    private Location location;

    public AssetsNearby() {
        location = new Location();
    }

    public AssetsNearby(final float lat, final float lon) {
        location = new Location();
        location.lat = lat;
        location.lon = lon;
    }

    public void setLat(final float lat) {
        location.lat = lat;
    }

    public void setLon(final float lon) {
        location.lon = lon;
    }

    public float getLat() {
        return location.lat;
    }

    public float getLon() {
        return location.lon;
    }

    /**
     * Nested, so the coordinates sit one level below the request's own fields.
     */
    class Location {
        private float lat;
        private float lon;
    }

}
