package com.torrifen.app.activities;

import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.RewardedVideoFinished;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WatchVideoActivityTest extends AppTest {

    private static final String STATUS = "/trumpet/video-ads/status";

    @Test
    public void videoWatchedToTheEndPaysCoinsAndRequestsTheStatusAgain() {
        signIn();
        Appodeal.testLoadRewardedVideo(5, "coins");
        server.on("GET", STATUS, 200, "{\"meta\": {\"code\": 200}, \"response\": {\"videoAdsLeft\": 1, \"timeLeft\": 2}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", "/trumpet/players/self");
        main.pause();
        ActivityController<WatchVideoActivity> controller = Robolectric.buildActivity(WatchVideoActivity.class,
                Routing.startWatchVideoActivity(RuntimeEnvironment.getApplication())).setup();
        View screen = controller.get().getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Videos left: 1"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("Watch videos", "Watch a video and earn coins")));

        server.on("GET", STATUS, 200, "{\"meta\": {\"code\": 200}, \"response\": {\"videoAdsLeft\": 0, \"timeLeft\": 3600}}");
        controller.get().findViewById(R.id.watch_video_btn).performClick();
        controller.pause(); // the video plays on top
        long coins = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
        Appodeal.testCloseRewardedVideo(true);
        controller.resume();
        assertTrue(texts(screen).contains("No videos available right now"));
        waitFor(() -> server.requests.stream().filter(r -> r.path.equals(STATUS)).count() == 2);
        controller.pause().stop().destroy();
        main.resume();
        assertEquals(Utilities.getStringNumber(coins + 5), ((TextView) main.get().findViewById(R.id.coin_balance)).getText().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void paperworkVideoReportsItsVenueWhenFinished() {
        signIn();
        Finished listener = new Finished();
        EventBus.getDefault().register(listener);
        Appodeal.testLoadRewardedVideo(5, "coins");
        ActivityController<VideoLoadActivity> controller = Robolectric.buildActivity(VideoLoadActivity.class,
                VideoLoadActivity.getIntent(RuntimeEnvironment.getApplication(), "venue-1", "paperwork")).setup();
        Appodeal.testCloseRewardedVideo(true);
        EventBus.getDefault().unregister(listener);
        assertEquals(Arrays.asList("venue-1"), listener.venues);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    public static class Finished {
        final List<String> venues = new ArrayList<>();

        public void onEvent(RewardedVideoFinished event) {
            venues.add(event.getVenueId());
        }
    }
}
