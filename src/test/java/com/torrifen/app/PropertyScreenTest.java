package com.torrifen.app;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.managers.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the buy and portfolio tests: a signed-in player past the tutorial, the screens a test starts (closed after
 * it), taps, the device's location, the map, and the venues and properties that the game server's stand-in serves.
 */
public abstract class PropertyScreenTest extends AppTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void player() {
        signIn();
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
    }

    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle(); // what the app posted last runs (ButterKnife re-enables clicks so)
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The main screen once its startup answer arrived (it shows the dashboard then). */
    protected MainActivity mainActivity() {
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> server.last("GET", "/trumpet/info/specialoffers") != null);
        return activity;
    }

    /** A tap on the screen's entry in the navigation drawer; the screen shown. */
    protected static View openFromDrawer(MainActivity activity, MainScreen screen) {
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        for (int position = 0; position < drawer.getAdapter().getItemCount(); position++) {
            drawer.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays the list out
            for (int i = 0; i < drawer.getChildCount(); i++) {
                if (drawer.getChildAt(i).getTag(R.string.item_tag) == screen) {
                    drawer.getChildAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return (View) activity.showScreen(screen);
                }
            }
        }
        throw new AssertionError(screen + " not in the drawer");
    }

    /** The list row that shows this text, null if none. */
    protected static View row(View list, String text) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger's tap (a disabled view ignores it, unlike performClick()). */
    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The location that the device hands the app: through the LocationCallback that LocationManager gave the fused client. */
    protected static void deliverLocation(Object presenter, double lat, double lon, boolean mock) throws Exception {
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

    /** The map (the maps stand-in's recording GoogleMap) of a MapActivity. */
    protected static GoogleMap googleMap(MapActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** The first venue nearby (Blue Cafe, 25 % of it owned by others). */
    protected static AssetItem cafe() throws IOException {
        return new Gson().fromJson(answer("assets/nearby/POST.json").getAsJsonArray("response").get(0), AssetItem.class);
    }

    /** A property of my portfolio (v-cafe: 45 %, WiFi bought; v-bar: 20 %, paperwork pending). */
    protected static PropertyItem property(String venueId) throws IOException {
        for (JsonElement item : answer("players/self/portfolio/GET.json").getAsJsonObject("response").getAsJsonArray("properties")) {
            PropertyItem property = new Gson().fromJson(item, PropertyItem.class);
            if (property.getVenue().getId().equals(venueId)) {
                return property;
            }
        }
        throw new AssertionError(venueId);
    }

    protected static JsonObject answer(String route) throws IOException {
        try (FileReader reader = new FileReader("stubs/game-server/routes/trumpet/" + route)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }
}
