package com.torrifen.app.mainviews;

import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.BankActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardViewPagerTest extends AppTest {

    private MainActivity activity;

    private static void confirm(String text) {
        dialog(text).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private String skillText(int skill) {
        return texts(activity.findViewById(skill)).toString();
    }

    @Test
    public void buyingASkillAsksThenRefreshesTheSkills() throws Exception {
        activity = startMainScreen();
        assertTrue(skillText(R.id.dashboard_skill_accountant), skillText(R.id.dashboard_skill_accountant).contains("-1%, -1%, 20"));
        activity.findViewById(R.id.dashboard_skill_accountant).findViewById(R.id.skill_buy_cost).performClick();
        playerBecomes("\"accountant\": 1", "\"accountant\": 2");
        confirm("Buy ACCOUNTANT for 20 coins?");
        request("GET", "/trumpet/players/self/skills/buy/accountant");
        waitFor(() -> skillText(R.id.dashboard_skill_accountant).contains("-2%, -1%, 20"));
    }

    @Test
    public void aSkillWithoutEnoughCoinsOffersTheBank() {
        server.on("GET", "/trumpet/players/self/skills/buy/lawyer", 400, gameError("NOT_ENOUGH_COINS", "No coins"));
        activity = startMainScreen();
        activity.findViewById(R.id.dashboard_skill_lawyer).findViewById(R.id.skill_buy_cost).performClick();
        confirm("Buy LAWYER for 25 coins?");
        confirm("You do not have enough coins.");
        assertEquals(BankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRentBoostIsBoughtThenShown() throws Exception {
        activity = startMainScreen();
        assertEquals(List.of("Revenue (24h)"), texts(activity.findViewById(R.id.income_label_center)));
        activity.findViewById(R.id.boost_50_24h).performClick();
        playerBecomes("\"showAds\": false", "\"showAds\": false, \"rentBoostExpiry\": " + (System.currentTimeMillis() + 86_400_000));
        confirm("Spend 10 coins to boost your rent by 50% for 24 hours?");
        assertEquals("", request("POST", "/trumpet/boost/buy/24h").body);
        waitFor(() -> texts(activity.findViewById(R.id.income_label_center)).equals(List.of("Revenue (24h) +50%")));
    }

    @Test
    public void aRentBoostWhileOneIsActiveIsRefused() {
        server.on("POST", "/trumpet/boost/buy/7d", 400, gameError("RENT_BOOST_ACTIVE", "Your rent is boosted already"));
        activity = startMainScreen();
        activity.findViewById(R.id.boost_50_7_days).performClick();
        confirm("Spend 50 coins to boost your rent by 50% for 7 days?");
        dialog("Your rent is boosted already");
    }

    @Test
    public void refillingTheCashStorageSpendsCoinsForCash() throws Exception {
        activity = startMainScreen();
        ViewGroup refills = activity.findViewById(R.id.refills);
        waitFor(() -> refills.getChildCount() == 2);
        assertEquals(List.of("25%", "25%", "10"), texts(refills.getChildAt(0)));
        refills.getChildAt(0).findViewById(R.id.button_title_number).performClick();
        playerBecomes("\"coins\": 120, \"overdraft\": 0, \"cash\": 50000", "\"coins\": 110, \"overdraft\": 0, \"cash\": 75000");
        confirm("Spend 10 coins to fill your cash storage with $25,000?");
        request("GET", "/trumpet/refill/25");
        waitFor(() -> texts(activity.findViewById(R.id.dashboard_cash_balance)).equals(List.of("$75,000")));
        assertEquals(List.of("110"), texts(activity.findViewById(R.id.coin_balance)));
    }

    @Test
    public void aNewLevelIsCelebrated() {
        AppPreferences.putLong(PrefsKeys.CURRENT_LEVEL, 2);
        activity = startMainScreen();
        assertTrue(texts(dialog("Level 3!").getView()).contains("You reached level 3. Bonus: 10. Your cash storage now holds up to $100,000."));
    }
}
