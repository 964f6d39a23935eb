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
        final MainActivity first = start(MainActivity.class, null);
        waitFor(() -> texts(first.getWindow().getDecorView()).contains("Ann Lee"));
        controller(first).close();

        server.on("GET", "/trumpet/players/self", 503, "{}");
        final MainActivity second = start(MainActivity.class, null);
        waitFor(() -> texts(second.getWindow().getDecorView()).contains("Ann Lee"));
        request("GET", "/trumpet/players/self");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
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
        final MainActivity main = start(MainActivity.class, null);
        request("GET", ANNOUNCEMENTS + "1");

        main.showScreen(MainScreen.ANNOUNCEMENTS);
        waitFor(() -> messages(main).size() == 2);
        assertEquals("[New venues, Welcome]", messages(main).toString());
        assertEquals(200, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));

        main.showScreen(MainScreen.DASHBOARD);
        main.showScreen(MainScreen.ANNOUNCEMENTS);
        waitFor(() -> messages(main).size() == 3);
        assertEquals("[Double rent, New venues, Welcome]", messages(main).toString());
        assertEquals(300, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));
        assertTrue(server.last("GET", ANNOUNCEMENTS + "200") != null);
    }

    private static List<String> messages(MainActivity activity) {
        final View recycler = activity.findViewById(R.id.recycler);
        final List<String> texts = texts(recycler);
        texts.removeIf(text -> !text.matches("[A-Za-z ]+"));
        return texts;
    }
}
