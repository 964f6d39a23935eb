package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a purchase: the paperwork countdown (finish now with coins, shorten with a video), the certificate, the venue on the map. */
public class AssetsBuyTimerActivityTest extends PropertyScreenTest {

    private AssetsBuyTimerActivity timer;

    @Before
    public void purchase() throws IOException {
        timer = purchased(cafe(), 45f);
    }

    /** The timer screen as the valuation screen opens it with the purchase's answer, for the percent of the venue bought. */
    private AssetsBuyTimerActivity purchased(AssetItem venue, float percentBought) throws IOException {
        AssetTimerModel model = new Gson().fromJson(answer("assets/{id}/buy/{shares}/GET.json").get("response"), AssetTimerModel.class);
        model.setTimeEnd();
        return start(AssetsBuyTimerActivity.class, Routing.startAssetsTimerActivity(venue, model, percentBought, 25f, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void finishPaperworkWithCoinsAndSeeTheCertificate() {
        Intent certificate = shadowOf(timer).getNextStartedActivityForResult().intent;
        assertEquals(AssetsBuyCertificateActivity.class.getName(), certificate.getComponent().getClassName());
        // one hour of paperwork, one coin for each 300 s
        assertTrue(texts(timer.getWindow().getDecorView()).contains("Finish now ! 12"));
        assertTrue(texts(timer.getWindow().getDecorView()).contains("You pay $44,000 in costs until the paperwork is finished."));

        timer.findViewById(R.id.finishNow).performClick();

        request("GET", "/trumpet/assets/v-cafe/complete");
        waitFor(timer::isFinishing);
        assertEquals("Your lawyers finished the paperwork.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

        AssetsBuyCertificateActivity screen = start(AssetsBuyCertificateActivity.class, certificate);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Ann Lee"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("You own 45%"));
        screen.findViewById(R.id.share_screen_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void certificateCountsTheSharesOwnedBefore() throws IOException {
        // I own 20 % of the cafe, nobody else owns any, and I buy 30 % more
        JsonObject venue = answer("assets/nearby/POST.json").getAsJsonArray("response").get(0).getAsJsonObject();
        venue.add("owned", new Gson().fromJson("{\"self\": 200, \"others\": 0}", JsonObject.class));
        AssetsBuyTimerActivity bought = purchased(new Gson().fromJson(venue, AssetItem.class), 30f);

        AssetsBuyCertificateActivity screen = start(AssetsBuyCertificateActivity.class, shadowOf(bought).getNextStartedActivityForResult().intent);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("You own 50%"));
    }

    @Test
    public void tutorialFinishButtonStaysFreeWhileTheCountdownTicks() throws IOException {
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 3);
        AssetsBuyTimerActivity tutorial = purchased(cafe(), 45f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the paperwork countdown ticks
        assertTrue(texts(tutorial.getWindow().getDecorView()).contains("Finish now ! Free"));
    }

    @Test
    public void shortenPaperworkWithARewardedVideo() {
        timer.findViewById(R.id.button_shorten).performClick();
        Intent intent = shadowOf(timer).getNextStartedActivity();
        assertEquals(VideoLoadActivity.class.getName(), intent.getComponent().getClassName());

        Appodeal.testLoadRewardedVideo(5, "paperwork");
        VideoLoadActivity video = start(VideoLoadActivity.class, intent);
        // the server credits the reward to the venue named in the ad request's user id
        assertEquals("{\"userId\":\"player-1\",\"assetId\":\"v-cafe\"}", Appodeal.getUserSettings(video).getUserId());
        Appodeal.testCloseRewardedVideo(true);
        assertTrue(video.isFinishing());
    }

    @Test
    public void bannerShowsTheVenueOnTheMap() {
        timer.findViewById(R.id.banner).performClick();

        Intent intent = shadowOf(timer).getNextStartedActivity();
        assertEquals(MapType.PROPERTY, intent.getSerializableExtra(Routing.MAP_TYPE));
        assertEquals("v-cafe", ((Venue) intent.getSerializableExtra(Routing.PROPERTY_ITEM)).getId());
        grantLocationPermission();
        MapActivity map = start(MapActivity.class, intent);
        deliverLocation(map, 52.52, 13.405);
        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getMarkers().size() == 1);
        assertEquals("Blue Cafe", googleMap.getMarkers().get(0).getTitle());
    }
}
