package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.Routing;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Valuing a venue and buying a share of it. */
public class AssetsValuationActivityTest extends PropertyScreenTest {

    @Before
    public void cash() {
        AppPreferences.putLong(PrefsKeys.CASH_BALANCE, 50000);
    }

    private AssetsValuationActivity valuation() throws IOException {
        AssetsValuationActivity activity = start(AssetsValuationActivity.class,
                Routing.startAssetsValuationActivity(cafe(), 25f, RuntimeEnvironment.getApplication()));
        request("GET", "/trumpet/assets/v-cafe/valuation");
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void buyTheLargestAffordableShare() throws IOException {
        AssetsValuationActivity activity = valuation();

        // 100 000 for the whole venue plus 10 % tax: 50 000 cash pays 45 %, the seek bar's top; rent, costs, profit a day
        assertEquals(Arrays.asList("Blue Cafe", "Blue Cafe", "Main Street 1, Berlin", "$50,000", "45%", "$900", "$225", "$675",
                "Price incl. 10% tax", "$49,500", "Buy"), texts(activity.getWindow().getDecorView()));
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        seekBar.setProgress(10);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("10%", "$200", "$11,000")));
        seekBar.setProgress(seekBar.getMax());

        activity.findViewById(R.id.button_buy).performClick();

        assertEquals("GET /trumpet/assets/v-cafe/buy/450", request("GET", "/trumpet/assets/v-cafe/buy/").toString());
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent timer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AssetsBuyTimerActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals(45f, timer.getFloatExtra(Routing.ASSET_ITEM_BOUGHT_PERCENT, 0), 0f);
        assertTrue(timer.getStringExtra(Routing.ASSET_TIMER_MODEL).contains("\"price\":44000"));
        assertEquals(50000 - 44000, AppPreferences.getLong(PrefsKeys.CASH_BALANCE));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void notEnoughCashOffersTheBank() throws IOException {
        server.on("GET", "/trumpet/assets/v-cafe/buy/450", 400, gameError("NOT_ENOUGH_CASH", "cash"));
        AssetsValuationActivity activity = valuation();

        activity.findViewById(R.id.button_buy).performClick();

        request("GET", "/trumpet/assets/v-cafe/buy/450");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You do not have enough cash to buy this property."));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void lostConnectionDuringAPurchaseIsShown() throws IOException {
        server.on("GET", "/trumpet/assets/v-cafe/buy/450", 0, "");
        AssetsValuationActivity activity = valuation();

        activity.findViewById(R.id.button_buy).performClick();

        dialog(activity.getString(R.string.alert_message_no_connection));
    }

    @Test
    public void noShareOfAVenueBeyondThePlayersLevel() throws IOException {
        server.on("GET", "/trumpet/assets/v-cafe/valuation", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"venueId\": \"v-cafe\","
                + " \"moneyPriceForWhole\": 100000, \"taxRate\": 10, \"inScopeOfUserLevel\": false, \"valuation\": {\"rent\": 2000, \"costs\": 500}}}");
        AssetsValuationActivity activity = valuation();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tooExpensive).getVisibility());
        tap(activity.findViewById(R.id.button_buy));
        assertNull(server.last("GET", "/trumpet/assets/v-cafe/buy"));
    }
}
