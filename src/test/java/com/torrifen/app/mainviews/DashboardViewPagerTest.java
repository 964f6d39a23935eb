package com.torrifen.app.mainviews;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.BankActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainActivityTest;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardViewPagerTest extends AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private void startDashboard() {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> texts(activity.findViewById(R.id.mainContainer)).contains("Ann Lee"));
    }

    /** The stand-in's player with one value replaced, as the server answers after a change. */
    private void playerBecomes(String from, String to) throws Exception {
        String player = new String(Files.readAllBytes(Paths.get("stubs/game-server/routes/trumpet/players/self/GET.json")), "UTF-8");
        server.on("GET", "/trumpet/players/self", 200, player.replace(from, to));
    }

    private static void confirm(String text) {
        MainActivityTest.dialog(text).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private String skillText(int skill) {
        return texts(activity.findViewById(skill)).toString();
    }

    @Test
    public void buyingASkillAsksThenRefreshesTheSkills() throws Exception {
        startDashboard();
        System.out.println(skillText(R.id.dashboard_skill_accountant));
        activity.findViewById(R.id.dashboard_skill_accountant).findViewById(R.id.skill_buy_cost).performClick();
        playerBecomes("\"accountant\": 1", "\"accountant\": 2");
        confirm("Buy ACCOUNTANT for 20 coins?");
        request("GET", "/trumpet/players/self/skills/buy/accountant");
        waitFor(() -> skillText(R.id.dashboard_skill_accountant).contains("-2%"));
    }

    @Test
    public void aSkillWithoutEnoughCoinsOffersTheBank() {
        server.on("GET", "/trumpet/players/self/skills/buy/lawyer", 400, "{\"meta\": {\"code\": 400, \"landlordErrorCode\": \"NOT_ENOUGH_COINS\", \"message\": \"Not enough coins\"}}");
        startDashboard();
        activity.findViewById(R.id.dashboard_skill_lawyer).findViewById(R.id.skill_buy_cost).performClick();
        confirm("Buy LAWYER for 25 coins?");
        confirm("You do not have enough coins.");
        assertEquals(BankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRentBoostIsBoughtAndShown() throws Exception {
        startDashboard();
        activity.findViewById(R.id.boost_50_24h).performClick();
        playerBecomes("\"showAds\": false", "\"showAds\": false, \"rentBoostExpiry\": " + (System.currentTimeMillis() + 86_400_000));
        confirm("Spend 10 coins to boost your rent by 50% for 24 hours?");
        System.out.println(request("POST", "/trumpet/boost/buy/24h"));
        waitFor(() -> texts(activity.findViewById(R.id.income_label_center)).toString().contains("50"));
        System.out.println(texts(activity.findViewById(R.id.income_label_center)));
    }

    @Test
    public void refillingTheCashStorageSpendsCoins() {
        startDashboard();
        waitFor(() -> ((android.view.ViewGroup) activity.findViewById(R.id.refills)).getChildCount() == 2);
        ((android.view.ViewGroup) activity.findViewById(R.id.refills)).getChildAt(0).findViewById(R.id.button_title_number).performClick();
        confirm("Spend 10 coins to fill your cash storage with $25,000?");
        request("GET", "/trumpet/refill/25");
        waitFor(() -> AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE) == 110);
        System.out.println(AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE) + " " + AppPreferences.getLong(PrefsKeys.CASH_BALANCE));
    }

    @Test
    public void aNewLevelIsCelebrated() {
        AppPreferences.putLong(PrefsKeys.CURRENT_LEVEL, 2);
        startDashboard();
        System.out.println(texts(((MaterialDialog) ShadowDialog.getLatestDialog()).getView()));
    }
}
