package com.torrifen.app.mainviews;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.AssetsValuationActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.ShareholdersActivity;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buy screen: venues near the player's location, search, the map, opening a venue; location permission and mock locations. */
public class BuyPropertiesViewTest extends PropertyScreenTest {

    @Test
    public void nearbyVenuesSearchAndOpen() {
        grantLocationPermission();
        MainActivity activity = startMainScreen();
        BuyPropertiesView view = (BuyPropertiesView) openFromDrawer(activity, MainScreen.BUY_PROPERTIES);

        deliverLocation(view.presenter, 52.52, 13.405, false);

        assertEquals("{\"location\":{\"lat\":52.52,\"lon\":13.405}}", request("POST", "/trumpet/assets/nearby").body);
        // header: properties owned (the portfolio count, asked after the player), property and paperwork limits
        waitFor(() -> texts(view).containsAll(Arrays.asList("3", "Corner Shop")));
        assertEquals(Arrays.asList("3", "50", "0", "2", "Venue data by Foursquare",
                "Blue Cafe", "Main Street 1, Berlin", "25% owned", "Corner Shop", "Side Road 7, Berlin", "100% owned"), texts(view));
        assertEquals("GET /trumpet/players/player-1/portfolio/count", request("GET", "/trumpet/players/player-1/portfolio").toString());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("cafe", true);
        waitFor(() -> !texts(view).contains("Corner Shop"));
        assertTrue(texts(view).contains("Blue Cafe"));
        search.setQuery("", false);
        waitFor(() -> texts(view).contains("Corner Shop"));
        deliverLocation(view.presenter, 52.6, 13.405, false); // 9 km on, the venues there are asked for
        waitFor(() -> server.last("POST", "/trumpet/assets/nearby").body.equals("{\"location\":{\"lat\":52.6,\"lon\":13.405}}"));
        waitFor(() -> texts(view).containsAll(Arrays.asList("Blue Cafe", "Corner Shop")));

        row(view, "Corner Shop").performClick(); // sold out: who owns it
        assertEquals(ShareholdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(view, "Blue Cafe").performClick();
        Intent valuation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AssetsValuationActivity.class.getName(), valuation.getComponent().getClassName());
        assertTrue(valuation.getStringExtra(Routing.ASSET_ID).contains("\"id\":\"v-cafe\""));
    }

    @Test
    public void mapShowsTheVenuesNearby() {
        grantLocationPermission();
        MainActivity activity = startMainScreen();
        openFromDrawer(activity, MainScreen.BUY_PROPERTIES).findViewById(R.id.map).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapType.BUY_PROPERTIES, intent.getSerializableExtra(Routing.MAP_TYPE));

        MapActivity map = start(MapActivity.class, intent);
        deliverLocation(map, 52.52, 13.405);

        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getMarkers().size() == 2);
        List<String> markers = new ArrayList<>();
        for (Marker marker : googleMap.getMarkers()) {
            markers.add(marker.getTitle() + " @ " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        Collections.sort(markers);
        assertEquals(Arrays.asList("Blue Cafe @ 52.5201,13.4051", "Corner Shop @ 52.521,13.41"), markers);
        assertEquals(1, googleMap.getCameraUpdates().size());

        Marker cafe = googleMap.getMarkers().get("Blue Cafe".equals(googleMap.getMarkers().get(0).getTitle()) ? 0 : 1);
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(cafe);
        assertEquals(AssetsValuationActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mockLocationIsRefused() {
        grantLocationPermission();
        BuyPropertiesView view = (BuyPropertiesView) openFromDrawer(startMainScreen(), MainScreen.BUY_PROPERTIES);

        deliverLocation(view.presenter, 52.52, 13.405, true);

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Mock locations are enabled. Please turn them off to play."));
        request("GET", "/trumpet/players/player-1/portfolio/count");
        assertNull(server.last("POST", "/trumpet/assets/nearby"));
    }

    @Test
    public void grantedLocationPermissionStartsTheSearch() {
        MainActivity activity = startMainScreen();
        BuyPropertiesView view = (BuyPropertiesView) openFromDrawer(activity, MainScreen.BUY_PROPERTIES);
        grantLocationPermission();

        activity.onRequestPermissionsResult(10002, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        deliverLocation(view.presenter, 52.52, 13.405, false);

        request("POST", "/trumpet/assets/nearby");
        waitFor(() -> texts(view).contains("Blue Cafe"));
    }

    @Test
    public void deniedLocationPermissionShowsThePrompt() {
        MainActivity activity = startMainScreen();
        openFromDrawer(activity, MainScreen.BUY_PROPERTIES);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(10002, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Trumpet needs your location to find venues near you."));
    }
}
