package com.torrifen.app.mainviews.abstract_views_impls;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.ViewGroup;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.torrifen.app.AppTest;
import com.torrifen.app.MainScreens;
import com.torrifen.app.R;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.PlayersPortfolioActivity;
import com.torrifen.app.mainviews.map.MapView;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlayersPortfolioViewTest extends AppTest {

    @Test
    public void mapShowsThatPlayersProperties() {
        signIn();
        MainScreens.allowClicks();
        ActivityController<PlayersPortfolioActivity> portfolio = Robolectric.buildActivity(PlayersPortfolioActivity.class,
                Routing.startPlayersPortfolioActivity(RuntimeEnvironment.getApplication(), "player-41", "Lou Local", false)).setup();
        portfolio.get().findViewById(R.id.map).performClick();
        Intent intent = shadowOf(portfolio.get()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, intent).setup();
        server.requests.clear();

        // the fused location provider reports where the player is
        MapView view = (MapView) ((ViewGroup) map.get().findViewById(R.id.content)).getChildAt(0);
        Location here = new Location("fused");
        here.setLatitude(40.7);
        here.setLongitude(-74.0);
        LocationCallback provider = ReflectionHelpers.getField(ReflectionHelpers.getField(view.presenter, "locationManager"), "locationCallback");
        provider.onLocationResult(LocationResult.create(List.of(here)));

        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.get().getSupportFragmentManager().findFragmentByTag("map")).getMapAsync(m -> googleMap[0] = m);
        waitFor(() -> googleMap[0] != null && googleMap[0].getMarkers().size() == 1);
        assertEquals("Lou's Deli", googleMap[0].getMarkers().get(0).getTitle());
        request("GET", "/trumpet/players/player-41/portfolio");
        map.pause().stop().destroy();
        portfolio.pause().stop().destroy();
    }
}
