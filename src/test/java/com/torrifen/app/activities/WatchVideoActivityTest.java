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
import org.robolectric.RuntimeEnvironment;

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
        server.on("GET", STATUS, 200, "{\"meta\": {\"code\": 200}, \"response\": {\"videoAdsLeft\": 1, \"videoAdsNextPrize\": 7, \"timeLeft\": 2}}");
        MainActivity main = start(MainActivity.class, null);
        request("GET", "/trumpet/players/self");
        controller(main).pause();
        WatchVideoActivity video = start(WatchVideoActivity.class, Routing.startWatchVideoActivity(RuntimeEnvironment.getApplication()));
        View screen = video.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Videos left: 1"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("Watch videos", "Watch a video and earn coins", "Next prize: 7 coins")));

        server.on("GET", STATUS, 200, "{\"meta\": {\"code\": 200}, \"response\": {\"videoAdsLeft\": 0, \"timeLeft\": 3600}}");
        video.findViewById(R.id.watch_video_btn).performClick();
        controller(video).pause(); // the video plays on top
        long coins = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
        Appodeal.testCloseRewardedVideo(true);
        controller(video).resume();
        assertTrue(texts(screen).contains("No videos available right now"));
        waitFor(() -> server.requests.stream().filter(r -> r.path.equals(STATUS)).count() == 2);
        controller(video).close();
        controller(main).resume();
        assertEquals(Utilities.getStringNumber(coins + 5), ((TextView) main.findViewById(R.id.coin_balance)).getText().toString());
    }

    @Test
    public void paperworkVideoReportsItsVenueWhenFinished() {
        signIn();
        Finished listener = new Finished();
        EventBus.getDefault().register(listener);
        Appodeal.testLoadRewardedVideo(5, "coins");
        VideoLoadActivity video = start(VideoLoadActivity.class, VideoLoadActivity.getIntent(RuntimeEnvironment.getApplication(), "venue-1", "paperwork"));
        Appodeal.testCloseRewardedVideo(true);
        EventBus.getDefault().unregister(listener);
        assertEquals(Arrays.asList("venue-1"), listener.venues);
        assertTrue(video.isFinishing());
    }

    public static class Finished {
        final List<String> venues = new ArrayList<>();

        public void onEvent(RewardedVideoFinished event) {
            venues.add(event.getVenueId());
        }
    }
}
