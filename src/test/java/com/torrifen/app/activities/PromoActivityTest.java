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
import org.robolectric.RuntimeEnvironment;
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
        MainActivity main = start(MainActivity.class, null);
        request("GET", "/lambda/talratro/arango/key-value/promoconfig/trumpet");
        ShadowActivity.IntentForResult first = shadowOf(main).getNextStartedActivityForResult();
        for (; first == null || first.requestCode < 32123; first = shadowOf(main).getNextStartedActivityForResult()) {
            waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        }
        waitFor(() -> loads.get() > 0);
        long loaded = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() > loaded + 500);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        shadowOf(main).receiveResult(first.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult second = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(32123 + 32124 - first.requestCode, second.requestCode);
        ShadowActivity.IntentForResult promo = first.requestCode == 32124 ? first : second;
        assertEquals("https://assets.promo-host.example/promo/spring.png", promo.intent.getStringExtra("url"));

        PromoActivity promoScreen = start(PromoActivity.class, promo.intent);
        promoScreen.findViewById(R.id.promo_image).performClick();
        assertTrue(promoScreen.isFinishing());
        assertTrue(AppPreferences.getBoolean(PrefsKeys.LAST_PROMO_SHOWN));
        controller(promoScreen).close();
        controller(main).close();

        MainActivity again = start(MainActivity.class, null);
        request("GET", "/trumpet/players/self");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ShadowActivity.IntentForResult next; (next = shadowOf(again).getNextStartedActivityForResult()) != null; ) {
            assertTrue(next.requestCode != 32124);
        }
    }
}
