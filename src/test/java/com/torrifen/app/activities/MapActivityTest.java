package com.torrifen.app.activities;


import com.google.android.gms.maps.GoogleMap;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Another player's portfolio on the map. */
public class MapActivityTest extends PropertyScreenTest {

    @Test
    public void anotherPlayersProperties() throws Exception {
        server.on("GET", "/trumpet/players/player-2/portfolio", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"playerId\": \"player-2\","
                + " \"properties\": [" + answer("players/self/portfolio/GET.json").getAsJsonObject("response").getAsJsonArray("properties").get(0) + "]}}");
        grantLocationPermission();
        MapActivity map = start(MapActivity.class, Routing.startMapActivity(RuntimeEnvironment.getApplication(), "Bob Stone",
                MapType.OTHER_PORTFOLIO, "player-2"));
        deliverLocation(map, 52.52, 13.405);

        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getMarkers().size() == 1);
        assertEquals("Blue Cafe", googleMap.getMarkers().get(0).getTitle());
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(googleMap.getMarkers().get(0));
        assertNull(shadowOf(map).getNextStartedActivity()); // not mine: nothing to open
    }

    @Test
    public void playerWithoutPropertiesShowsTheAreaAroundMe() {
        server.on("GET", "/trumpet/players/player-2/portfolio", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"playerId\": \"player-2\", \"properties\": []}}");
        grantLocationPermission();
        MapActivity map = start(MapActivity.class, Routing.startMapActivity(RuntimeEnvironment.getApplication(), "Bob Stone",
                MapType.OTHER_PORTFOLIO, "player-2"));
        deliverLocation(map, 52.52, 13.405);

        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getOnInfoWindowClickListener() != null); // the answer's markers were added: none
        assertEquals(0, googleMap.getMarkers().size());
        assertEquals(1, googleMap.getCameraUpdates().size());
    }
}
