package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrifen.app.AppController;
import com.torrifen.app.AppTest;
import com.torrifen.app.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DashboardEmpireFragmentTest extends AppTest {

    /** The player the dashboard shows is synced to Helpshift and kept in the "userdata" preferences. */
    @Test
    public void dashboardSyncsThePlayersData() {
        signIn();
        final SharedPreferences userData = AppController.getInstance().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        start(MainActivity.class, null);
        waitFor(() -> userData.contains("level"));
        assertEquals("player-1", userData.getString("player_id", null));
        assertEquals(120, userData.getInt("coins", 0));
        assertEquals(50000, userData.getInt("cash", 0));
        assertEquals(3, userData.getInt("level", 0));
    }
}
