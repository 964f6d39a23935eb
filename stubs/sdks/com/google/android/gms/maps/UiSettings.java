// Stand-in for Google Maps' UiSettings (served maps are androidx-only): the setting the app changes draws nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
