package com.torrifen.app.mainviews;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.UpgradeDetailsActivity;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade catalogue: an upgrade, the properties of mine that can take it, buying it for one of them. */
public class UpgradesViewTest extends PropertyScreenTest {

    @Test
    public void buyAnUpgradeForOneOfMyVenues() {
        MainActivity activity = startMainScreen();
        UpgradesView catalogue = (UpgradesView) openFromDrawer(activity, MainScreen.UPGRADES);
        waitFor(() -> row(catalogue, "WiFi") != null);

        row(catalogue, "WiFi").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UpgradeDetailsActivity details = start(UpgradeDetailsActivity.class, intent);
        request("GET", "/trumpet/upgrades/wifi");
        waitFor(() -> row(details.getWindow().getDecorView(), "Green Bar") != null);
        assertEquals(Arrays.asList("Blue Cafe", "30"), texts(row(details.getWindow().getDecorView(), "Blue Cafe")));

        AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, 100); // after the main screen's answers about the player
        row(details.getWindow().getDecorView(), "Blue Cafe").findViewById(R.id.buy_button).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        // the venue's id, then the upgrade's: /trumpet/assets/{venueId}/upgrades/{upgradeId}/buy
        assertEquals("GET /trumpet/assets/v-cafe/upgrades/wifi/buy", request("GET", "/trumpet/assets/").toString());
        waitFor(() -> row(details.getWindow().getDecorView(), "Blue Cafe") == null);
        assertEquals("You have successfully bought the upgrade.", ShadowToast.getTextOfLatestToast());
        assertEquals(70, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE));
    }
}
