package com.torrifen.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.map.MapView;
import com.torrifen.stubs.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the game server's stand-in, a signed-in player, the screens a test starts (closed after it),
 * waiting for server answers, screen texts, dialogs, the navigation drawer, the device's location and the map.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected GameServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = GameServer.get();
        server.reset();
        AppPreferences.forceInit();
    }

    /**
     * What the app posted last runs: ButterKnife disables clicks app-wide until a runnable it posts has run, and the
     * main looper is emptied between tests. Then the screens the test started close, the last started first.
     */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
    }

    /** The player as a registration leaves it. */
    protected static void signIn() {
        AppPreferences.putString(PrefsKeys.AUTH_TOKEN, "token-1");
        AppPreferences.putString(PrefsKeys.PLAYER_ID, "player-1");
    }

    /** Starts the activity as Android does (created, started, resumed, shown); it is closed after the test. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The lifecycle of an activity that start(...) started, to pause, resume or close it during the test. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> ActivityController<A> controller(A activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return (ActivityController<A>) controller;
            }
        }
        throw new AssertionError(activity + " was not started by start(...)");
    }

    /** The main screen of a signed-in player once its startup answers arrived: the dashboard shows the player. */
    protected MainActivity startMainScreen() {
        signIn();
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> server.last("GET", "/trumpet/info/specialoffers") != null
                && texts(activity.findViewById(R.id.mainContainer)).contains("Ann Lee"));
        return activity;
    }

    /** Runs the main looper and its clock until the condition holds (server answers arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in received a request whose "METHOD path" starts with the given text. */
    protected GameServer.Request request(String method, String pathPrefix) {
        waitFor(() -> server.last(method, pathPrefix) != null);
        return server.last(method, pathPrefix);
    }

    /** The game server's answer to a refused request: a game error code and its message. */
    protected static String gameError(String errorCode, String message) {
        return String.format("{\"meta\": {\"code\": 400, \"landlordErrorCode\": \"%s\", \"message\": \"%s\"}}", errorCode, message);
    }

    /** The stand-in's player with one value replaced, as the server answers after a change. */
    protected void playerBecomes(String from, String to) throws IOException {
        String player = new String(Files.readAllBytes(Paths.get("stubs/game-server/routes/trumpet/players/self/GET.json")), "UTF-8");
        server.on("GET", "/trumpet/players/self", 200, player.replace(from, to));
    }

    /** The texts of the visible TextViews under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The text of that TextView in each row that the list shows. */
    protected static List<String> rowTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    /** Scrolls the list to the position and returns its row once laid out. */
    protected static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the navigation drawer to the row of the screen (a MainScreen) or with the title, and returns the row. */
    protected static View drawerRow(MainActivity activity, Object screenOrTitle) {
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        for (int position = 0; position < drawer.getAdapter().getItemCount(); position++) {
            View row = scrollTo(drawer, position);
            if (row.getTag(R.string.item_tag) == screenOrTitle || texts(row).contains(screenOrTitle)) {
                return row;
            }
        }
        throw new AssertionError(screenOrTitle + " is not in the drawer");
    }

    /** A tap on the screen's row in the navigation drawer; the screen shown then. */
    protected static View openFromDrawer(MainActivity activity, MainScreen screen) {
        drawerRow(activity, screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (View) ((MainContainer) activity.findViewById(R.id.mainContainer)).getCurrentView();
    }

    /** Waits for a shown dialog holding the text. */
    protected static MaterialDialog dialog(String text) {
        Predicate<Dialog> holdsText = d -> d.isShowing() && d instanceof MaterialDialog && texts(((MaterialDialog) d).getView()).contains(text);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(holdsText));
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(holdsText).findFirst().get();
    }

    /** Waits until the activity started one for this request code, and returns it. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next; found[0] == null
                    && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                found[0] = next.requestCode == requestCode ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity started for the given class name (any activity without a component when null). */
    protected static Intent started(Activity activity, String className) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (className == null ? name == null : className.equals(name)) {
                return next;
            }
        }
        throw new AssertionError("not started: " + className);
    }

    protected static void grantLocationPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The location that the device hands the app: through the LocationCallback that LocationManager gave the fused client. */
    protected static void deliverLocation(Object presenter, double lat, double lon, boolean mock) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setMock(mock);
        LocationCallback callback = ReflectionHelpers.getField(ReflectionHelpers.getField(presenter, "locationManager"), "locationCallback");
        callback.onLocationResult(LocationResult.create(List.of(location)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's location handed to the map screen. */
    protected static void deliverLocation(MapActivity map, double lat, double lon) {
        deliverLocation(((MapView) ((ViewGroup) map.findViewById(R.id.content)).getChildAt(0)).presenter, lat, lon, false);
    }

    /** The map (the maps stand-in's recording GoogleMap) of a MapActivity. */
    protected static GoogleMap googleMap(MapActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }
}
