package com.torrifen.app;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrifen.app.activities.AssetsValuationActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.Routing;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The economy maths as the buy screen and the dashboard show them. */
public class ComputationTest extends AppTest {

    private static final String VALUATION = "{\"meta\": {\"code\": 200}, \"response\": {\"venueId\": \"v1\", \"level\": 1, "
            + "\"coinsPriceForWhole\": 0, \"moneyPriceForWhole\": 1000000, \"taxRate\": 10, \"inScopeOfUserLevel\": %s, "
            + "\"valuation\": {\"valuation\": 1000000, \"rent\": 20000, \"costs\": 5000}}}";

    /** Opens the buy screen of a venue whose shares others own; the server values the whole venue at 1,000,000. */
    private AssetsValuationActivity buyScreen(long othersShares, boolean inScope) {
        server.on("GET", "/trumpet/assets/v1/valuation", 200, String.format(VALUATION, inScope));
        final AssetItem item = new Gson().fromJson("{\"owned\": {\"self\": 0, \"others\": " + othersShares + "}, "
                + "\"venue\": {\"id\": \"v1\", \"name\": \"Cafe\", \"category\": {\"categoryId\": \"food\", \"colour\": \"#E53935\","
                + " \"icon\": {}}, \"geoLocation\": {\"lat\": 1, \"lon\": 2}, \"address\": {\"display\": \"Main St 1\"}}}", AssetItem.class);
        final Intent intent = Routing.startAssetsValuationActivity(item, 0, AppController.getInstance());
        final AssetsValuationActivity activity = start(AssetsValuationActivity.class, intent);
        request("GET", "/trumpet/assets/v1/valuation");
        final SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        waitFor(() -> seekBar.getMax() > 0 || activity.findViewById(R.id.tooExpensive).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(AssetsValuationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The most the player may buy: the free shares, as far as the larger of cash and cash limit pays them with tax. */
    @Test
    public void buyScreenOffersTheSharesThePlayerCanPayOrThatAreLeft() {
        signIn();
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
        AppPreferences.putLong(PrefsKeys.CASH_BALANCE, 55000);
        AppPreferences.putLong(PrefsKeys.CASH_LIMIT, 40000);
        AssetsValuationActivity activity = buyScreen(0, true);
        // 55,000 pays 50 shares at 1,100,000 (10% tax) for the whole: 5%, in 0.1% steps
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.seek_bar)).getMax());
        assertEquals("5%", text(activity, R.id.purchase_percent));
        assertEquals(Utilities.getCurrencyString(55000), text(activity, R.id.price_properties));
        assertEquals(Utilities.getCurrencyString(750), text(activity, R.id.estimation_daily_profit));
        assertEquals("Price incl. 10% tax", text(activity, R.id.price_inc_tax));

        server.reset();
        AppPreferences.putLong(PrefsKeys.CASH_BALANCE, 10000000);
        activity = buyScreen(990, true);
        // only 10 shares are left: 1%
        assertEquals(10, ((SeekBar) activity.findViewById(R.id.seek_bar)).getMax());
        assertEquals(Utilities.getCurrencyString(11000), text(activity, R.id.price_properties));
    }

    @Test
    public void venueAboveThePlayersLevelCannotBeBought() {
        signIn();
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
        AppPreferences.putLong(PrefsKeys.CASH_BALANCE, 10000000);
        final AssetsValuationActivity activity = buyScreen(0, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tooExpensive).getVisibility());
        assertFalse(activity.findViewById(R.id.button_buy).isEnabled());
        // the prices shown are those of one share (0.1%)
        assertEquals(Utilities.getCurrencyString(1100), text(activity, R.id.price_properties));
    }

    /** At the cash limit of the player's level the cash tank is full: the dashboard says so instead of the day's rent. */
    @Test
    public void cashTankIsFullAtTheLevelsLimit() throws Exception {
        signIn();
        playerBecomes("\"cash\": 50000", "\"cash\": 100000");
        final MainActivity main = start(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.revenue_24_h) != null && ((TextView) main.findViewById(R.id.revenue_24_h)).getText().length() > 0);
        assertEquals("Cash storage full", ((TextView) main.findViewById(R.id.revenue_24_h)).getText().toString());
    }
}
