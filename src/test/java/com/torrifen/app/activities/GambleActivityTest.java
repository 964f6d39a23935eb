package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GambleActivityTest extends AppTest {

    @Test
    public void startupLotteryWonReturnsWinAndAsksToRate() {
        signIn();
        server.on("GET", "/trumpet/info/startup", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"tutorialComplete\": true,"
                + " \"serverVersion\": 2.0, \"upgradesVersion\": 1, \"categoriesVersion\": 1, \"lotteryResult\": {}}}");
        MainActivity main = start(MainActivity.class, null);
        ShadowActivity.IntentForResult lottery = startedForResult(main, MainActivity.REQ_CODE_LOTTERY);

        Intent result = play(lottery.intent, "You won 500 coins!");
        assertTrue(result.getBooleanExtra("isWin", false));
        AppPreferences.putLong(PrefsKeys.CURRENT_LEVEL, 7);
        shadowOf(main).receiveResult(lottery.intent, Activity.RESULT_OK, result);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Enjoying Trumpet?"));
    }

    @Test
    public void lotteryLostReturnsNoWin() {
        signIn();
        server.on("GET", "/trumpet/coins/gamble", 200, "{\"meta\": {\"code\": 200}, \"response\": {\"amount\": 0}}");
        Intent result = play(new Intent(RuntimeEnvironment.getApplication(), GambleActivity.class).putExtra("lotteryId", "{}"),
                "No coins this time. Try again tomorrow!");
        assertFalse(result.getBooleanExtra("isWin", true));
    }

    /** Plays the lottery on the gamble screen, checks the result screen's text and returns the result given back. */
    private Intent play(Intent intent, String shown) {
        GambleActivity activity = start(GambleActivity.class, intent);
        activity.findViewById(R.id.gamble_button).performClick();
        request("GET", "/trumpet/coins/gamble");
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains(shown));
        activity.findViewById(R.id.acknowledge).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        controller(activity).close();
        return shadowOf(activity).getResultIntent();
    }
}
