package com.torrifen.app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.stubs.GameServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the game server's stand-in, a signed-in player, waiting for server answers, screen texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected GameServer server;

    @Before
    public void startServer() throws IOException {
        server = GameServer.get();
        server.reset();
        AppPreferences.forceInit();
    }

    /** The player as a registration leaves it. */
    protected static void signIn() {
        AppPreferences.putString(PrefsKeys.AUTH_TOKEN, "token-1");
        AppPreferences.putString(PrefsKeys.PLAYER_ID, "player-1");
    }

    /** Runs the main looper and its clock until the condition holds (server answers arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in received a request whose "METHOD path" starts with the given text. */
    protected GameServer.Request request(String method, String pathPrefix) {
        waitFor(() -> server.last(method, pathPrefix) != null);
        return server.last(method, pathPrefix);
    }

    /** The texts of the visible TextViews under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
