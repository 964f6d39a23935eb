package com.torrifen.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.adapters.NavDrawerAdapter;
import com.torrifen.app.navdrawer.NavDrawerItem;
import com.torrifen.app.AppTest;
import com.torrifen.app.BankFetchedData;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.BankView;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.mainviews.SpecialOffersView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    private ActivityController<MainActivity> controller;

    @After
    public void destroy() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start(Intent intent) {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private MainActivity startOnDashboard() {
        MainActivity activity = start(null);
        waitFor(() -> texts(activity.mainContainer).contains("Ann Lee"));
        return activity;
    }

    static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog holding the text. */
    public static MaterialDialog dialog(String text) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof MaterialDialog
                && texts(((MaterialDialog) d).getView()).contains(text)));
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof MaterialDialog
                && texts(((MaterialDialog) d).getView()).contains(text)).findFirst().get();
    }

    /** Scrolls the drawer to the row with the title and clicks it. */
    static void clickDrawer(MainActivity activity, String title) {
        List<NavDrawerItem> items = ((NavDrawerAdapter) activity.drawerList.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(title)) {
                final int position = i;
                activity.drawerList.scrollToPosition(position);
                waitFor(() -> activity.drawerList.findViewHolderForAdapterPosition(position) != null);
                activity.drawerList.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(title + " not in the drawer");
    }

    @Test
    public void startupSyncsAndShowsTheDashboard() {
        AppPreferences.putString(PrefsKeys.GCM_REGISTRATION_ID, "registration-1");
        MainActivity activity = startOnDashboard();

        assertTrue(request("POST", "/trumpet/gcm/register").body.contains("registration-1"));
        request("GET", "/trumpet/info/upgrades");
        request("GET", "/trumpet/info/categories");
        request("GET", "/trumpet/info/specialoffers");
        request("GET", "/trumpet/players/self/announcements/1");
        waitFor(() -> BankFetchedData.getInstance().getRefillItems() != null);
        assertEquals(2, BankFetchedData.getInstance().getBankItems().size());
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
        System.out.println(texts(activity.getWindow().getDecorView()));
        System.out.println(texts(activity.drawerList));
    }

    @Test
    public void aNewerServerVersionForcesAnUpgrade() {
        server.on("GET", "/trumpet/info/startup", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"serverVersion\": 2.1, \"serverUpgradeMessage\": \"Please update\"}}");
        MainActivity activity = start(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && texts(latestDialog().getView()).contains("Please update"));
        System.out.println(texts(latestDialog().getView()));
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameErrorAtStartupShowsTheErrorDialog() {
        server.on("GET", "/trumpet/info/startup", 400, "{\"meta\": {\"code\": 400, \"landlordErrorCode\": \"BANNED\", \"message\": \"You are banned\"}}");
        start(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && texts(latestDialog().getView()).contains("You are banned"));
        System.out.println(texts(latestDialog().getView()));
    }

    @Test
    public void theDrawerSwitchesScreens() {
        MainActivity activity = startOnDashboard();
        clickDrawer(activity, "Bank");
        assertTrue(activity.mainContainer.getCurrentView() instanceof BankView);
        clickDrawer(activity, "Leaderboards");
        assertTrue(activity.mainContainer.getCurrentView() instanceof LeaderBoardView);
        System.out.println(texts(activity.getWindow().getDecorView()));
        activity.onBackPressed();
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
        activity.onBackPressed();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventsAndRedirectsOpenScreens() {
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("redirect", "bank"));
        waitFor(() -> activity.mainContainer.getCurrentView() instanceof BankView);
        EventBus.getDefault().post(new ShowScreen(1));
        assertTrue(activity.mainContainer.getCurrentView() instanceof DashboardViewPager);
    }

    @Test
    public void aSpecialOfferGetsADrawerItemWithItsCountdown() {
        server.on("GET", "/trumpet/info/specialoffers", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"amountModifier\": 50, \"expiry\": " + (System.currentTimeMillis() + 3_600_000) + "}}");
        MainActivity activity = startOnDashboard();
        waitFor(() -> activity.hamburgerNotification.getVisibility() == View.VISIBLE);
        System.out.println(texts(activity.drawerList));
        clickDrawer(activity, "Special offer");
        assertTrue(activity.mainContainer.getCurrentView() instanceof SpecialOffersView);
        waitFor(() -> texts((View) activity.mainContainer.getCurrentView()).size() > 2);
        System.out.println(texts((View) activity.mainContainer.getCurrentView()));
    }
}
