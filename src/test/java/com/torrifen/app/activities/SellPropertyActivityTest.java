package com.torrifen.app.activities;

import android.app.Activity;
import android.widget.SeekBar;

import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.misc.Routing;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling shares of a property: to the bank at once, or listed on the marketplace; no sale of nothing. */
public class SellPropertyActivityTest extends PropertyScreenTest {

    private SellPropertyActivity activity;

    @Before
    public void sellCafe() throws IOException {
        activity = start(SellPropertyActivity.class, Routing.startSellPropertyActivity(RuntimeEnvironment.getApplication(), property("v-cafe")));
    }

    private void slide(int permille) {
        ((SeekBar) activity.findViewById(R.id.seekb).findViewById(R.id.seek_bar)).setProgress(permille);
    }

    @Test
    public void sellHalfToTheBank() {
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("45%", "$45,000")));
        slide(500);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("22.5%", "$22,500")));

        tap(activity.findViewById(R.id.button_sell_asset));

        request("GET", "/trumpet/assets/v-cafe/sell/225");
        waitFor(activity::isFinishing);
        assertEquals("Sold for $18,000.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void listAllOnTheMarketplace() {
        tap(activity.findViewById(R.id.button_marketplace_ask));

        request("GET", "/trumpet/marketplace/ask/v-cafe/450");
        waitFor(activity::isFinishing);
        assertEquals("Your shares are listed on the marketplace for 1 hour.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void noSaleOfZeroShares() {
        slide(0);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("0%"));

        tap(activity.findViewById(R.id.button_sell_asset));
        tap(activity.findViewById(R.id.button_marketplace_ask));

        assertNull(server.last("GET", "/trumpet/assets/v-cafe/sell"));
        assertNull(server.last("GET", "/trumpet/marketplace/ask"));
        assertFalse(activity.isFinishing());
    }
}
