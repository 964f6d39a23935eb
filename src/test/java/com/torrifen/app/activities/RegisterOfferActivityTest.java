package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterOfferActivityTest extends AppTest {

    @Test
    public void guestOfferedOnDayOneMigratesWithFoursquare() {
        signIn();
        AppPreferences.putBoolean(PrefsKeys.IS_GUEST_ACCOUNT, true);
        AppPreferences.putLong(PrefsKeys.FIRST_RUN_TIMESTAMP, System.currentTimeMillis() - 25 * 3600 * 1000L);
        MainActivity main = start(MainActivity.class, null);
        RegisterOfferActivity activity = start(RegisterOfferActivity.class, started(main, RegisterOfferActivity.class.getName()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Connect your account"));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Play as guest"));
        activity.findViewById(R.id.connect_forsquare).performClick();
        ShadowActivity.IntentForResult connect = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(connect.intent, Activity.RESULT_OK, new Intent().putExtra("code", "fsq-code"));
        ShadowActivity.IntentForResult exchange = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(exchange.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fsq-token"));

        assertTrue(request("POST", "/trumpet/migrate/fs").body.contains("token-1"));
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("player-token", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
        assertFalse(AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT));
        assertFalse(AppPreferences.getBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT));
    }

    @Test
    public void guestWhoLeavesTheOfferStartsAsUsualNextTime() {
        signIn();
        AppPreferences.putBoolean(PrefsKeys.IS_GUEST_ACCOUNT, true);
        controller(start(RegisterOfferActivity.class, null)).pause().stop(); // home: the app goes to the background
        LoginActivity login = start(LoginActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
