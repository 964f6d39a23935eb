package com.torrifen.app.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromoActivityTest extends AppTest {

    private Field singleton;
    private Object previous;
    private final AtomicInteger loads = new AtomicInteger();

    /** The promo image host (a fixed address in the code) answered in-process by a Picasso request handler. */
    @Before
    public void answerPromoImages() throws Exception {
        singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        previous = singleton.get(null);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return "assets.promo-host.example".equals(data.uri.getHost());
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                loads.incrementAndGet();
                return new Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build());
    }

    @After
    public void restorePicasso() throws Exception {
        singleton.set(null, previous);
    }

    @Test
    public void promoWaitsForTheDailyRewardAndShowsOnce() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", "/lambda/talratro/arango/key-value/promoconfig/trumpet");
        ShadowActivity.IntentForResult first = shadowOf(main.get()).getNextStartedActivityForResult();
        for (; first == null || first.requestCode < 32123; first = shadowOf(main.get()).getNextStartedActivityForResult()) {
            waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null);
        }
        waitFor(() -> loads.get() > 0);
        long loaded = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() > loaded + 500);
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
        shadowOf(main.get()).receiveResult(first.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult second = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(32123 + 32124 - first.requestCode, second.requestCode);
        ShadowActivity.IntentForResult promo = first.requestCode == 32124 ? first : second;
        assertEquals("https://assets.promo-host.example/promo/spring.png", promo.intent.getStringExtra("url"));

        ActivityController<PromoActivity> controller = Robolectric.buildActivity(PromoActivity.class, promo.intent).setup();
        controller.get().findViewById(R.id.promo_image).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again
        assertTrue(controller.get().isFinishing());
        assertTrue(AppPreferences.getBoolean(PrefsKeys.LAST_PROMO_SHOWN));
        controller.pause().stop().destroy();
        main.pause().stop().destroy();

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", "/trumpet/players/self");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ShadowActivity.IntentForResult next; (next = shadowOf(again.get()).getNextStartedActivityForResult()) != null; ) {
            assertTrue(next.requestCode != 32124);
        }
        again.pause().stop().destroy();
    }
}
