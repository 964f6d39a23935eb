package com.torrifen.app.backend;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The offline cache, as the app fills it from the server's answers and reads it back. */
public class BackupDataTest extends AppTest {

    private static final String ANNOUNCEMENTS = "/trumpet/players/self/announcements/";

    private static String announcements(String... createdAndMessage) {
        final StringBuilder json = new StringBuilder("{\"meta\": {\"code\": 200}, \"response\": [");
        for (int i = 0; i < createdAndMessage.length; i += 2) {
            json.append(i == 0 ? "" : ", ").append("{\"created\": ").append(createdAndMessage[i])
                    .append(", \"message\": \"").append(createdAndMessage[i + 1]).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** The player the dashboard showed last is shown again when the server can't be reached for it. */
    @Test
    public void dashboardShowsTheBackedUpPlayerWhenTheServerFails() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final ActivityController<MainActivity> first = main;
        waitFor(() -> texts(first.get().getWindow().getDecorView()).contains("Ann Lee"));
        main.pause().stop().destroy();

        server.on("GET", "/trumpet/players/self", 503, "{}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        final ActivityController<MainActivity> second = main;
        waitFor(() -> texts(second.get().getWindow().getDecorView()).contains("Ann Lee"));
        request("GET", "/trumpet/players/self");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        main.pause().stop().destroy();
    }

    /**
     * Announcements are kept once each, newest first; once seen, the next fetch starts from the newest one's date.
     */
    @Test
    public void announcementsAreKeptOnceAndFetchedFromTheLastSeen() {
        signIn();
        server.on("GET", ANNOUNCEMENTS + "1", 200, announcements("100", "Welcome"));
        server.on("GET", ANNOUNCEMENTS + "0", 200, announcements("100", "Welcome", "200", "New venues"));
        server.on("GET", ANNOUNCEMENTS + "200", 200, announcements("300", "Double rent"));
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", ANNOUNCEMENTS + "1");

        main.get().showScreen(MainScreen.ANNOUNCEMENTS);
        waitFor(() -> messages(main.get()).size() == 2);
        assertEquals("[New venues, Welcome]", messages(main.get()).toString());
        assertEquals(200, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));

        main.get().showScreen(MainScreen.DASHBOARD);
        main.get().showScreen(MainScreen.ANNOUNCEMENTS);
        waitFor(() -> messages(main.get()).size() == 3);
        assertEquals("[Double rent, New venues, Welcome]", messages(main.get()).toString());
        assertEquals(300, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));
        assertTrue(server.last("GET", ANNOUNCEMENTS + "200") != null);
        main.pause().stop().destroy();
    }

    private static List<String> messages(MainActivity activity) {
        final View recycler = activity.findViewById(R.id.recycler);
        final List<String> texts = texts(recycler);
        texts.removeIf(text -> !text.matches("[A-Za-z ]+"));
        return texts;
    }
}
