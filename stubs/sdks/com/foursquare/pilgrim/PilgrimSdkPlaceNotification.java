// Stand-in for the Foursquare Pilgrim SDK's PilgrimSdkPlaceNotification (not served by any registry): type only.
package com.foursquare.pilgrim;

public class PilgrimSdkPlaceNotification {
}
