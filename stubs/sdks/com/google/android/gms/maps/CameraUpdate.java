// Stand-in for Google Maps' CameraUpdate (served maps are androidx-only): a camera move, which the map only records.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
