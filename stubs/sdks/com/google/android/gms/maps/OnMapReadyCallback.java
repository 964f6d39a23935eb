// Stand-in for Google Maps' OnMapReadyCallback (served maps are androidx-only).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
