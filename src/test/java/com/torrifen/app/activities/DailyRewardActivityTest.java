package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.customviews.DayMarkerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyRewardActivityTest extends AppTest {

    @Test
    public void dashboardCollectsTheDailyRewardAndMarksTheDay() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(request("POST", "/reward/composed-reward/trumpet/player-1").body.contains("\"accountId\":\"player-1\""));
        ShadowActivity.IntentForResult reward = startedForResult(main.get(), 32123);

        ActivityController<DailyRewardActivity> controller = Robolectric.buildActivity(DailyRewardActivity.class, reward.intent).setup();
        DailyRewardActivity activity = controller.get();
        activity.findViewById(R.id.daily_background_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("Daily reward", "You get 200")));
        ViewGroup days = (ViewGroup) activity.findViewById(R.id.container);
        assertEquals(5, days.getChildCount());
        assertEquals(Arrays.asList("Day 1", "Day 2", "Today", "150", "Day 4", "200", "+", "+"), texts(days));
        assertTrue(days.getChildAt(2) instanceof DayMarkerView);

        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** Waits until the activity started one for this request code, and returns it. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next; found[0] == null
                    && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                found[0] = next.requestCode == requestCode ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity started for the given class name (any activity without a component when null). */
    public static Intent started(Activity activity, String className) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (className == null ? name == null : className.equals(name)) {
                return next;
            }
        }
        throw new AssertionError("not started: " + className);
    }
}
