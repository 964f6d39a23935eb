// Stand-in for Google Maps' model.MapStyleOptions (served maps are androidx-only): a style for the blank map, which
// draws none.
package com.google.android.gms.maps.model;

import android.content.Context;

public final class MapStyleOptions {
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions();
    }
}
