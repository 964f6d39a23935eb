// Stand-in for Google Maps' GoogleMapOptions (play-services-maps is served only on androidx, which the app's
// support-library fragments cannot host): the options the app sets change nothing on the blank map.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    public GoogleMapOptions useViewLifecycleInFragment(boolean enabled) {
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }
}
