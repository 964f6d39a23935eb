package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class AnnouncementViewTest extends AppTest {

    @Test
    public void showsNewAndStoredAnnouncementsNewestFirst() {
        MainActivity main = startMainScreen();
        server.on("GET", "/trumpet/players/self/announcements/0", 200, "{\"meta\": {\"code\": 200}, \"response\": "
                + "[{\"created\": 1766000000000, \"message\": \"Marketplace tax cut this week\"}]}");
        openFromDrawer(main, MainScreen.ANNOUNCEMENTS);
        request("GET", "/trumpet/players/self/announcements/0");
        RecyclerView recycler = main.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals(List.of("Marketplace tax cut this week", "Welcome to Trumpet!"), rowTexts(recycler, R.id.message_text_view));
        assertEquals(1766000000000L, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));
    }
}
