package com.torrifen.app.activities;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Boost rent: the upgrades a property can still get, and buying one. */
public class AssetsUpgradeActivityTest extends PropertyScreenTest {

    private AssetsUpgradeActivity upgrades() throws IOException {
        AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, 100);
        PortfolioDetailsActivity details = start(PortfolioDetailsActivity.class,
                Routing.startPortfolioDetailsActivity(RuntimeEnvironment.getApplication(), property("v-cafe")));
        details.findViewById(R.id.boost_rent).performClick();
        AssetsUpgradeActivity activity = start(AssetsUpgradeActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
        request("GET", "/trumpet/assets/v-cafe/upgrades");
        waitFor(() -> texts(activity.findViewById(R.id.recycler)).size() > 0);
        return activity;
    }

    private void buyFirst(AssetsUpgradeActivity activity) {
        activity.findViewById(R.id.recycler).findViewById(R.id.button_buy_upgrade).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Buy this upgrade for 60 coins?"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void buyAnUpgradeNotYetBought() throws IOException {
        AssetsUpgradeActivity activity = upgrades();
        // WiFi is bought already: only the bar is offered
        assertEquals(Arrays.asList("Bar", "+ 10%  RENT BONUS!", "60"), texts(activity.findViewById(R.id.recycler)));

        buyFirst(activity);

        assertEquals("GET /trumpet/assets/v-cafe/upgrades/bar/buy", request("GET", "/trumpet/assets/v-cafe/upgrades/").toString());
        waitFor(() -> "You have successfully bought the upgrade.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE));
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("40", "No upgrades available")));
    }

    @Test
    public void notEnoughCoinsLeadsToTheBank() throws IOException {
        server.on("GET", "/trumpet/assets/v-cafe/upgrades/bar/buy", 400, gameError("NOT_ENOUGH_COINS", "coins"));
        AssetsUpgradeActivity activity = upgrades();

        buyFirst(activity);

        request("GET", "/trumpet/assets/v-cafe/upgrades/bar/buy");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You do not have enough coins for this upgrade."));
        assertEquals(100, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE));
    }
}
