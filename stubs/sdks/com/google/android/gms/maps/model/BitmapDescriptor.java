// Stand-in for Google Maps' model.BitmapDescriptor (served maps are androidx-only): a marker's icon, never drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
