package com.torrifen.app.backend.models.helpermodels;

public class GeoLocation extends BaseModel {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
