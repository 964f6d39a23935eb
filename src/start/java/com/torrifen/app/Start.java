package com.torrifen.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric plays Android. The app starts as Android starts it, from its manifest:
 * AppController, then the launcher activity, against the game server's stand-in on 127.0.0.1; the texts that the
 * first screen shows are printed.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("game server stand-in: " + server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = start(activity, launcher);
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("== " + activity.getSimpleName());
        texts(screen.getWindow().getDecorView()).forEach(System.out::println);
    }
}
