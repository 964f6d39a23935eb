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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterOfferActivityTest extends AppTest {

    @Test
    public void guestOfferedAfterAWeekFromTheLauncherMigratesOnceWithFoursquare() {
        signIn();
        AppPreferences.putBoolean(PrefsKeys.IS_GUEST_ACCOUNT, true);
        AppPreferences.putLong(PrefsKeys.FIRST_RUN_TIMESTAMP, System.currentTimeMillis() - 7 * 24 * 3600 * 1000L);
        AppPreferences.putLong(PrefsKeys.SHOWN_AFTER_DAYS, 1);
        LoginActivity splash = start(LoginActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = start(MainActivity.class, started(splash, MainActivity.class.getName()));
        RegisterOfferActivity activity = start(RegisterOfferActivity.class, started(main, RegisterOfferActivity.class.getName()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Connect your account"));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Play as guest"));
        activity.findViewById(R.id.connect_forsquare).performClick();
        ShadowActivity.IntentForResult connect = startedForResult(activity, 2);
        shadowOf(activity).receiveResult(connect.intent, Activity.RESULT_OK, new Intent().putExtra("code", "fsq-code"));
        ShadowActivity.IntentForResult exchange = startedForResult(activity, 3);
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("one token exchange", 3, next.requestCode);
        }
        shadowOf(activity).receiveResult(exchange.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fsq-token"));

        assertTrue(request("POST", "/trumpet/migrate/fs").body.contains("token-1"));
        waitFor(activity::isFinishing);
        assertEquals(1, server.requests.stream().filter(r -> r.path.equals("/trumpet/migrate/fs")).count());
        started(activity, MainActivity.class.getName());
        assertThrows(AssertionError.class, () -> started(activity, MainActivity.class.getName()));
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
