package com.torrifen.app.activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.BankFetchedData;
import com.torrifen.app.adapters.NavDrawerAdapter;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.BankView;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.mainviews.SpecialOffersView;
import com.torrifen.app.misc.CategoryManager;
import com.torrifen.app.navdrawer.NavDrawerItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    private static final String GAME_ERROR = "{\"meta\": {\"code\": 400, \"landlordErrorCode\": \"%s\", \"message\": \"%s\"}}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private void start(Intent intent) {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private void startOnDashboard() {
        start(null);
        waitFor(() -> texts(activity.mainContainer).contains("Ann Lee"));
    }

    /** Waits for a shown dialog holding the text. */
    public static MaterialDialog dialog(String text) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof MaterialDialog
                && texts(((MaterialDialog) d).getView()).contains(text)));
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof MaterialDialog
                && texts(((MaterialDialog) d).getView()).contains(text)).findFirst().get();
    }

    /** Scrolls the drawer to the row with the title. */
    public static View drawerRow(MainActivity activity, String title) {
        List<NavDrawerItem> items = ((NavDrawerAdapter) activity.drawerList.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(title)) {
                final int position = i;
                activity.drawerList.scrollToPosition(position);
                waitFor(() -> activity.drawerList.findViewHolderForAdapterPosition(position) != null);
                return activity.drawerList.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError(title + " not in the drawer");
    }

    @Test
    public void startupSyncsThenShowsTheDashboard() {
        AppPreferences.putString(PrefsKeys.GCM_REGISTRATION_ID, "registration-1");
        AppPreferences.putLong(PrefsKeys.UPGRADES_VERSION, 1);
        startOnDashboard();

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
        start(null);
        dialog("Please update").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImportantMessageCanCloseTheGame() {
        server.on("GET", "/trumpet/info/startup", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"serverVersion\": 2.0, \"importantMessage\": {\"title\": \"Maintenance\", \"message\": \"Back soon\", \"exit\": true}}}");
        start(null);
        dialog("Back soon").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameErrorAtStartupShowsTheErrorDialog() {
        server.on("GET", "/trumpet/info/startup", 400, String.format(GAME_ERROR, "BANNED", "You are banned"));
        start(null);
        assertTrue(texts(dialog("You are banned").getView()).contains("Ooops!"));
    }

    @Test
    public void theDrawerSwitchesScreensAndBackAsksToExit() {
        startOnDashboard();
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
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("redirect", "bank"));
        waitFor(() -> activity.mainContainer.getCurrentView() instanceof BankView);
        EventBus.getDefault().post(new ShowScreen(1));
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
    }

    @Test
    public void aSpecialOfferGetsADrawerItemWithItsCountdown() {
        server.on("GET", "/trumpet/info/specialoffers", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"amountModifier\": 2, \"expiry\": " + (System.currentTimeMillis() + 3_600_000) + "}}");
        startOnDashboard();
        waitFor(() -> activity.hamburgerNotification.getVisibility() == View.VISIBLE);
        View row = drawerRow(activity, "Special offer");
        assertEquals("Special offer", texts(row).get(0));
        assertTrue(texts(row).get(1), texts(row).get(1).matches("01:00:0\\d|59:\\d\\d"));

        row.performClick();
        assertTrue(activity.mainContainer.getCurrentView() instanceof SpecialOffersView);
        waitFor(() -> texts(activity.mainContainer).contains("$4.99"));
        assertTrue(texts(activity.mainContainer).containsAll(List.of("2x more coins", "100", "$0.99", "550")));
    }
}
