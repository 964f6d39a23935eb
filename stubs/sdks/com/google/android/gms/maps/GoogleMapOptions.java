// Stand-in for Google Maps' GoogleMapOptions (play-services-maps is served only on androidx, which the app's
// support-library fragments cannot host): the options the app sets.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    boolean useViewLifecycleInFragment;
    boolean mapToolbarEnabled = true;

    public GoogleMapOptions useViewLifecycleInFragment(boolean enabled) {
        this.useViewLifecycleInFragment = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
        return this;
    }
}
