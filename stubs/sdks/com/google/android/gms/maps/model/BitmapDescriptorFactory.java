// Stand-in for Google Maps' model.BitmapDescriptorFactory (served maps are androidx-only).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
