// Stand-in for the Foursquare Pilgrim SDK's PilgrimNotificationHandler (not served by any registry).
package com.foursquare.pilgrim;

import android.content.Context;

public abstract class PilgrimNotificationHandler {
    public abstract void handlePlaceNotification(Context context, PilgrimSdkPlaceNotification notification);
}
