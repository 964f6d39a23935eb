package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.WebViewActivity;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.FacebookLikeEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutViewTest extends AppTest {

    @Test
    public void aboutRowsOpenPagesMailRatingLikeAndLogout() {
        signIn();
        // Robolectric would connect the Facebook SDK's Google ad-id lookup to a null service
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        MainActivity main = start(MainActivity.class, null);
        AboutView about = (AboutView) main.showScreen(MainScreen.ABOUT);

        click(about, R.id.about);
        WebViewActivity web = start(WebViewActivity.class, started(main, WebViewActivity.class.getName()));
        assertEquals("https://trumpet.example/about", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        controller(web).close();

        click(about, R.id.sendFeedback);
        Intent mail = started(main, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@trumpet.example?subject=Trumpet%20feedback%20(player%20player-1)", mail.getDataString());

        click(about, R.id.rateUs);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppPreferences.getBoolean(PrefsKeys.RATED_APP));
        assertEquals("market://details?id=com.talratro.trumpet", started(main, null).getDataString());

        Likes likes = new Likes();
        EventBus.getDefault().register(likes);
        shadowOf(main).callOnActivityResult(MainActivity.FACEBOOK_LIKE, Activity.RESULT_OK, null);
        EventBus.getDefault().unregister(likes);
        assertEquals(1, likes.events.size());

        about.addLogoutRow(true); // the row that builds whose version says "dev" show
        ViewGroup rows = (ViewGroup) about.findViewById(R.id.container);
        View logout = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("[Logout]", texts(logout).toString());
        // the app targets SDK 28, where clear() calls no listener; Robolectric would call MainActivity's with a null key
        AppPreferences.removePreferencesListener(main);
        logout.performClick();
        assertEquals("", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
        LoginActivity onboarding = start(LoginActivity.class, started(main, LoginActivity.class.getName()));
        waitFor(() -> texts(onboarding.findViewById(R.id.view_pager)).contains("Trumpet"));
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again
    }

    public static class Likes {
        final List<FacebookLikeEvent> events = new ArrayList<>();

        public void onEvent(FacebookLikeEvent event) {
            events.add(event);
        }
    }
}
