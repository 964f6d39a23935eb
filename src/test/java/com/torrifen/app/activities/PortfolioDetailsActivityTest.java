package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One of my properties: boost rent (upgrades), sell, shareholders; the tutorial step that leads to the upgrades. */
public class PortfolioDetailsActivityTest extends PropertyScreenTest {

    private PortfolioDetailsActivity details(String venueId) throws IOException {
        return start(PortfolioDetailsActivity.class, Routing.startPortfolioDetailsActivity(RuntimeEnvironment.getApplication(), property(venueId)));
    }

    @Test
    public void boostRentSellAndShareholders() throws IOException {
        PortfolioDetailsActivity details = details("v-cafe");

        details.findViewById(R.id.boost_rent).performClick();
        Intent upgrades = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(AssetsUpgradeActivity.class.getName(), upgrades.getComponent().getClassName());
        assertEquals(Collections.singletonList("wifi"), upgrades.getStringArrayListExtra(Routing.UPGRADES_IDS));
        shadowOf(Looper.getMainLooper()).idle();

        details.findViewById(R.id.shareholders).performClick();
        assertEquals(ShareholdersActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        details.findViewById(R.id.sell).performClick();
        Intent sell = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(SellPropertyActivity.class.getName(), sell.getComponent().getClassName());
        // a sale closes the details too, so that the portfolio reloads
        shadowOf(details).receiveResult(sell, Activity.RESULT_OK, new Intent());
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void noBoostWhilePaperworkIsPending() throws IOException {
        PortfolioDetailsActivity details = details("v-bar");
        tap(details.findViewById(R.id.boost_rent));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void tutorialLeadsFromThePurchaseToTheUpgrades() throws IOException {
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 4); // left so by the paperwork screen
        PortfolioDetailsActivity details = details("v-cafe");
        View tutorial = details.findViewById(R.id.turorial);
        assertTrue(texts(tutorial).contains("Upgrades boost the rent of your venue. Tap Boost rent to see what you can buy."));
        details.findViewById(R.id.tutorialButton).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        details.findViewById(R.id.boost_rent).performClick();
        AssetsUpgradeActivity upgrades = start(AssetsUpgradeActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
        request("GET", "/trumpet/assets/v-cafe/upgrades");
        waitFor(() -> AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 7);
        assertEquals(View.VISIBLE, upgrades.findViewById(R.id.turorial).getVisibility());
    }
}
