package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void guestSignsUpFromOnboarding() {
        LoginActivity activity = start(LoginActivity.class, null);
        registerPage(activity).findViewById(R.id.sign_up_guest).performClick();
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.getWindow().getDecorView()).contains("Guest account"));
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog tos = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) tos.getCustomView().findViewById(R.id.accept_tos)).performClick();
        tos.getActionButton(DialogAction.POSITIVE).performClick();

        request("POST", "/trumpet/register_anonymous");
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("guest-token", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
        assertEquals("guest-1", AppPreferences.getString(PrefsKeys.PLAYER_ID));
        assertTrue(AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT));
    }

    @Test
    public void signedInPlayerSeesSplashThenMain() {
        signIn();
        LoginActivity activity = start(LoginActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splashScreen).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foursquareSignInFromItsResultIntents() {
        LoginActivity activity = start(LoginActivity.class, null);
        registerPage(activity).findViewById(R.id.connect_forsquare).performClick();

        ShadowActivity.IntentForResult connect = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FoursquareOAuth.ACTION_CONNECT, connect.intent.getAction());
        assertEquals(2, connect.requestCode);
        shadowOf(activity).receiveResult(connect.intent, Activity.RESULT_OK, new Intent().putExtra("code", "fsq-code"));
        ShadowActivity.IntentForResult exchange = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, exchange.requestCode);
        assertEquals("fsq-code", exchange.intent.getStringExtra(FoursquareOAuth.EXTRA_CODE));
        shadowOf(activity).receiveResult(exchange.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fsq-token"));

        request("POST", "/trumpet/register");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("player-token", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
        assertFalse(AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT));
    }

    @Test
    public void failedOrEmptyRegistrationShowsErrorDialog() {
        LoginActivity activity = start(LoginActivity.class, null);
        View register = registerPage(activity);

        server.on("POST", "/trumpet/register_anonymous", 500, "{}");
        signUpAsGuest(register);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ooops!"));

        server.on("POST", "/trumpet/register_anonymous", 200, "{\"meta\": {\"code\": 200}, \"response\": {}}");
        signUpAsGuest(register);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Authentication error"));
        assertFalse(activity.isFinishing());
        assertEquals("", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
    }

    private static void signUpAsGuest(View register) {
        register.findViewById(R.id.sign_up_guest).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog tos = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) tos.getCustomView().findViewById(R.id.accept_tos)).performClick();
        tos.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Taps through the onboarding pager as a user does and returns its last page, the register view. */
    static View registerPage(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertTrue(texts(pager).toString(), texts(pager).contains("Trumpet"));
        for (int page = 0; page < 3; page++) {
            currentPage(pager).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(3, pager.getCurrentItem());
        assertTrue(texts(currentPage(pager)).contains("Play as guest"));
        return currentPage(pager);
    }

    /** The pager's page of the current item (pages lie side by side, one pager width each). */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }
}
