package com.torrifen.app.mainviews;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.InjectedPresenter;
import com.torrifen.app.R;
import com.torrifen.app.activities.AssetsValuationActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.ShareholdersActivity;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.managers.LocationManager;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.mainviews.map.MapView;
import com.torrifen.app.misc.Routing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buy screen: venues near the player's location, search, the map, opening a venue; location permission and mock locations. */
public class BuyPropertiesViewTest extends AppTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void player() {
        signIn();
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
    }

    @After
    public void close() {
        shadowOf(Looper.getMainLooper()).idle(); // runs what the app posted last (ButterKnife re-enables clicks so)
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void nearbyVenuesSearchAndOpen() throws Exception {
        grantLocation();
        MainActivity activity = mainActivity();
        BuyPropertiesView view = (BuyPropertiesView) openFromDrawer(activity, MainScreen.BUY_PROPERTIES);

        deliverLocation(view.presenter, 52.52, 13.405, false);

        assertEquals("{\"location\":{\"lat\":52.52,\"lon\":13.405}}", request("POST", "/trumpet/assets/nearby").body);
        waitFor(() -> texts(view).contains("Corner Shop"));
        assertEquals(Arrays.asList("3", "50", "0", "2", "Venue data by Foursquare",
                "Blue Cafe", "Main Street 1, Berlin", "25% owned", "Corner Shop", "Side Road 7, Berlin", "100% owned"), texts(view));
        assertEquals("GET /trumpet/players/player-1/portfolio/count", request("GET", "/trumpet/players/player-1/portfolio/count").toString());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("cafe", true);
        waitFor(() -> !texts(view).contains("Corner Shop"));
        assertTrue(texts(view).contains("Blue Cafe"));

        search.setQuery("", false);
        waitFor(() -> texts(view).contains("Corner Shop"));
        item(view, "Corner Shop").performClick();
        assertEquals(ShareholdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        item(view, "Blue Cafe").performClick();
        Intent valuation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AssetsValuationActivity.class.getName(), valuation.getComponent().getClassName());
        assertTrue(valuation.getStringExtra(Routing.ASSET_ID).contains("\"id\":\"v-cafe\""));
        assertEquals(25f, valuation.getFloatExtra(Routing.PART_BOUGHT, 0), 0f);
    }

    @Test
    public void mapShowsTheVenuesNearby() throws Exception {
        grantLocation();
        MainActivity activity = mainActivity();
        openFromDrawer(activity, MainScreen.BUY_PROPERTIES).findViewById(R.id.map).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapType.BUY_PROPERTIES, intent.getSerializableExtra(Routing.MAP_TYPE));

        ActivityController<MapActivity> map = start(MapActivity.class, intent);
        MapView mapView = (MapView) ((ViewGroup) map.get().findViewById(R.id.content)).getChildAt(0);
        deliverLocation(mapView.presenter, 52.52, 13.405, false);

        GoogleMap googleMap = googleMap(map.get());
        waitFor(() -> googleMap.getMarkers().size() == 2);
        List<String> titles = new ArrayList<>();
        for (Marker marker : googleMap.getMarkers()) {
            titles.add(marker.getTitle() + " @ " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        Collections.sort(titles);
        assertEquals(Arrays.asList("Blue Cafe @ 52.5201,13.4051", "Corner Shop @ 52.521,13.41"), titles);
        assertEquals(1, googleMap.getCameraUpdates().size());

        Marker cafe = googleMap.getMarkers().get("Blue Cafe".equals(googleMap.getMarkers().get(0).getTitle()) ? 0 : 1);
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(cafe);
        assertEquals(AssetsValuationActivity.class.getName(), shadowOf(map.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mockLocationIsRefused() throws Exception {
        grantLocation();
        BuyPropertiesView view = (BuyPropertiesView) openFromDrawer(mainActivity(), MainScreen.BUY_PROPERTIES);

        deliverLocation(view.presenter, 52.52, 13.405, true);

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Mock locations are enabled. Please turn them off to play."));
        waitFor(() -> server.last("GET", "/trumpet/players/player-1/portfolio/count") != null);
        assertNull(server.last("POST", "/trumpet/assets/nearby"));
    }

    @Test
    public void deniedLocationPermissionShowsThePrompt() {
        MainActivity activity = mainActivity();
        openFromDrawer(activity, MainScreen.BUY_PROPERTIES);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(10002, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Trumpet needs your location to find venues near you."));
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private <A extends android.app.Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    /** MainActivity once its startup answer arrived (it shows the dashboard then). */
    private MainActivity mainActivity() {
        MainActivity activity = start(MainActivity.class, null).get();
        waitFor(() -> server.last("GET", "/trumpet/info/specialoffers") != null);
        return activity;
    }

    /** A tap on the screen's entry in the navigation drawer. */
    static View openFromDrawer(MainActivity activity, MainScreen screen) {
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i).getTag(R.string.item_tag) == screen) {
                drawer.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return (View) activity.showScreen(screen);
            }
        }
        throw new AssertionError(screen + " not in the drawer");
    }

    /** The row of the list that shows this text. */
    static View item(BuyPropertiesView view, String text) {
        RecyclerView recycler = view.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** The location the device hands the app: through the LocationCallback that LocationManager gave the fused client. */
    public static void deliverLocation(Object presenter, double lat, double lon, boolean mock) throws Exception {
        Field manager = InjectedPresenter.class.getDeclaredField("locationManager");
        manager.setAccessible(true);
        Field callback = LocationManager.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setMock(mock);
        ((LocationCallback) callback.get(manager.get(presenter))).onLocationResult(LocationResult.create(Collections.singletonList(location)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static GoogleMap googleMap(MapActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }
}
