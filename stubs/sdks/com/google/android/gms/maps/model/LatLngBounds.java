// Stand-in for Google Maps' model.LatLngBounds (served maps are androidx-only): the box a camera move is to show, which
// the blank map never draws.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
