package com.torrifen.app;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Before;

import java.io.FileReader;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the buy and portfolio tests: a signed-in player past the tutorial, list rows and taps, and the venues and
 * properties that the game server's stand-in serves.
 */
public abstract class PropertyScreenTest extends AppTest {

    @Before
    public void player() {
        signIn();
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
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
