// Stand-in for Google Maps' model.BitmapDescriptor (served maps are androidx-only): a default marker of a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
