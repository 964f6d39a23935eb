package com.torrifen.app.mainviews;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class ActivityViewTest extends AppTest {

    private static final String SOLD = "Sold 5% of Old Pub";
    private static final String UPGRADED = "Put a neon sign on Corner Cafe";
    private static final String BOUGHT = "Bought 10% of Corner Cafe";

    private MainActivity main;
    private RecyclerView recycler;

    @Test
    public void feedIsFilteredByKind() {
        openFeed();
        assertEquals(List.of(SOLD, UPGRADED, BOUGHT), messages(3));
        shadowOf(main).clickMenuItem(R.id.filter_purchases_sales);
        assertEquals(List.of(SOLD, BOUGHT), messages(2));
        shadowOf(main).clickMenuItem(R.id.filter_upgrades);
        assertEquals(List.of(UPGRADED), messages(1));
        shadowOf(main).clickMenuItem(R.id.filter_all);
        assertEquals(List.of(SOLD, UPGRADED, BOUGHT), messages(3));
    }

    @Test
    public void refreshFetchesOnlyWhatCameSinceTheStoredTimeAndKeepsTheRest() {
        long before = System.currentTimeMillis();
        openFeed();
        messages(3);
        long since = AppPreferences.getLong(PrefsKeys.ACTIVITY_TIME_STAMP);
        assertTrue(since >= before);
        server.on("GET", "/trumpet/activities/since/" + since, 200, "{\"meta\": {\"code\": 200}, \"response\": [{\"id\": \"activity-4\", "
                + "\"kind\": \"buyProperty\", \"message\": \"bought 20% of City Gym\", \"observed\": 1765000400000}]}");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        request("GET", "/trumpet/activities/since/" + since);
        assertEquals(List.of("Bought 20% of City Gym", SOLD, UPGRADED, BOUGHT), messages(4));
    }

    private void openFeed() {
        main = startMainScreen();
        openFromDrawer(main, MainScreen.ACTIVITY);
        assertEquals("/trumpet/activities/since/0", request("GET", "/trumpet/activities/since/").path);
        recycler = main.findViewById(R.id.recycler);
    }

    /** Waits until the feed shows that many rows; returns their messages. */
    private List<String> messages(int count) {
        waitFor(() -> recycler.getChildCount() == count);
        return rowTexts(recycler, R.id.activity_item_message);
    }
}
