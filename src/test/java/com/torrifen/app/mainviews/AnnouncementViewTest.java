package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.MainScreens;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AnnouncementViewTest extends AppTest {

    @Test
    public void showsNewAndStoredAnnouncementsNewestFirst() {
        ActivityController<MainActivity> main = MainScreens.start(server);
        server.on("GET", "/trumpet/players/self/announcements/0", 200, "{\"meta\": {\"code\": 200}, \"response\": "
                + "[{\"created\": 1766000000000, \"message\": \"Marketplace tax cut this week\"}]}");
        MainScreens.open(main.get(), MainScreen.ANNOUNCEMENTS);
        request("GET", "/trumpet/players/self/announcements/0");
        RecyclerView recycler = main.get().findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 2);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            messages.add(((TextView) recycler.getChildAt(i).findViewById(R.id.message_text_view)).getText().toString());
        }
        assertEquals(List.of("Marketplace tax cut this week", "Welcome to Trumpet!"), messages);
        assertEquals(1766000000000L, AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE));
        main.pause().stop().destroy();
    }
}
