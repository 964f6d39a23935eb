// Stand-in for Google Maps' GoogleMap (served maps are androidx-only). Nothing is drawn and there is no my-location
// layer fix (getMyLocation() is null); the map records what the app does to it - markers, camera moves and the
// info-window click listener - and a test reads them back through the getters marked below.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private OnInfoWindowClickListener onInfoWindowClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapStyle(MapStyleOptions style) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options);
        markers.add(marker);
        return marker;
    }

    @Deprecated
    public Location getMyLocation() {
        return null;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cameraUpdates.add(update);
    }

    /** Read-back for tests: the markers added so far, in order. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Read-back for tests: the camera moves so far, in order. */
    public List<CameraUpdate> getCameraUpdates() {
        return cameraUpdates;
    }

    /** Read-back for tests: the listener a click on a marker's info window reaches. */
    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }
}
