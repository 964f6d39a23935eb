/*
 * Event pairing a Serializable payload with a map position. Latitude and longitude are read from
 * the LatLng on each call, so a null LatLng makes both getters throw NullPointerException.
 */
package com.torrifen.app.eventbus;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class MapEvent {
    private final Serializable payload;
    private final LatLng latLng;

    public MapEvent(Serializable payload, LatLng latLng) {
        this.payload = payload;
        this.latLng = latLng;
    }

    public Serializable getPayload() {
        return payload;
    }

    public double getLatitude() {
        return latLng.latitude;
    }

    public double getLongitude() {
        return latLng.longitude;
    }

    public static final class Refresh {
    }
}
