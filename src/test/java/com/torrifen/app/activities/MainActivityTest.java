package com.torrifen.app.activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.BankFetchedData;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.BankView;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.mainviews.SpecialOffersView;
import com.torrifen.app.misc.CategoryManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void startupSyncsThenShowsTheDashboard() {
        AppPreferences.putString(PrefsKeys.GCM_REGISTRATION_ID, "registration-1");
        AppPreferences.putLong(PrefsKeys.UPGRADES_VERSION, 1);
        MainActivity activity = startMainScreen();

        assertTrue(request("POST", "/trumpet/gcm/register").body.contains("registration-1"));
        waitFor(() -> BankFetchedData.getInstance().getRefillItems() != null);
        assertEquals(2, BankFetchedData.getInstance().getBankItems().size());
        request("GET", "/trumpet/info/specialoffers");
        assertNull(server.last("GET", "/trumpet/info/upgrades"));
        waitFor(() -> "Food".equals(new CategoryManager().getCategory("food").getName()));
        assertTrue(texts(activity.mainContainer).containsAll(List.of("Ann Lee", "$50,000", "$250,000", "120")));
        waitFor(() -> new BackupData().getTaxConfig() != null);
        assertEquals(20f, new BackupData().getTaxConfig().getInstantSellPercentage(), 0);

        request("GET", "/trumpet/players/self/announcements/1");
        waitFor(() -> texts(drawerRow(activity, "Announcements")).contains("1"));
        assertEquals(1, new BackupData().backupAnnouncements(List.of()).size());
    }

    @Test
    public void aNewerServerVersionForcesAnUpgrade() {
        server.on("GET", "/trumpet/info/startup", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"serverVersion\": 2.1, \"serverUpgradeMessage\": \"Please update\"}}");
        signIn();
        MainActivity activity = start(MainActivity.class, null);
        dialog("Please update").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImportantMessageCanCloseTheGame() {
        server.on("GET", "/trumpet/info/startup", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"serverVersion\": 2.0, \"importantMessage\": {\"title\": \"Maintenance\", \"message\": \"Back soon\", \"exit\": true}}}");
        signIn();
        MainActivity activity = start(MainActivity.class, null);
        dialog("Back soon").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameErrorAtStartupShowsTheErrorDialog() {
        server.on("GET", "/trumpet/info/startup", 400, gameError("BANNED", "You are banned"));
        signIn();
        start(MainActivity.class, null);
        assertTrue(texts(dialog("You are banned").getView()).contains("Ooops!"));
    }

    @Test
    public void theDrawerSwitchesScreensAndBackAsksToExit() {
        MainActivity activity = startMainScreen();
        drawerRow(activity, "Bank").performClick();
        assertTrue(activity.mainContainer.getCurrentView() instanceof BankView);
        drawerRow(activity, "Leaderboards").performClick();
        assertTrue(activity.mainContainer.getCurrentView() instanceof LeaderBoardView);
        assertEquals("Leaderboards", activity.toolbarTitle.getText().toString());

        activity.onBackPressed();
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
        activity.onBackPressed();
        dialog("Do you want to quit the game?").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventsAndRedirectsOpenScreens() {
        signIn();
        MainActivity activity = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("redirect", "bank"));
        waitFor(() -> activity.mainContainer.getCurrentView() instanceof BankView);
        EventBus.getDefault().post(new ShowScreen(1));
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
    }

    @Test
    public void aSpecialOfferGetsADrawerItemWithItsCountdown() {
        server.on("GET", "/trumpet/info/specialoffers", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"amountModifier\": 2, \"expiry\": " + (System.currentTimeMillis() + 3_600_000) + "}}");
        MainActivity activity = startMainScreen();
        waitFor(() -> activity.hamburgerNotification.getVisibility() == View.VISIBLE);
        View row = drawerRow(activity, "Special offer");
        assertEquals("Special offer", texts(row).get(0));
        assertTrue(texts(row).get(1), texts(row).get(1).matches("01:00:0\\d|59:\\d\\d"));

        row.performClick();
        assertTrue(activity.mainContainer.getCurrentView() instanceof SpecialOffersView);
        waitFor(() -> texts(activity.mainContainer).contains("$4.99"));
        assertTrue(texts(activity.mainContainer).containsAll(List.of("2x more coins", "100", "$0.99", "550")));

        activity.onBackPressed(); // the dashboard again: the offer still has its row
        drawerRow(activity, "Special offer");
    }
}
