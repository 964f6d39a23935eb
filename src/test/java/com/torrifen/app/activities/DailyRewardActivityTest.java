package com.torrifen.app.activities;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.customviews.DayMarkerView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyRewardActivityTest extends AppTest {

    @Test
    public void dashboardCollectsTheDailyRewardAndMarksTheDay() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        assertTrue(request("POST", "/reward/composed-reward/trumpet/player-1").body.contains("\"accountId\":\"player-1\""));
        DailyRewardActivity activity = start(DailyRewardActivity.class, startedForResult(main, 32123).intent);

        activity.findViewById(R.id.daily_background_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("Daily reward", "Tomorrow you get 200")));
        ViewGroup days = (ViewGroup) activity.findViewById(R.id.container);
        assertEquals(5, days.getChildCount());
        assertEquals(Arrays.asList("Day 1", "Day 2", "Today", "150", "Day 4", "200", "+", "+"), texts(days));
        assertTrue(days.getChildAt(2) instanceof DayMarkerView);

        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());
    }
}
