package com.torrifen.app.mainviews.abstract_views_impls;

import com.google.android.gms.maps.GoogleMap;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.PlayersPortfolioActivity;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlayersPortfolioViewTest extends AppTest {

    @Test
    public void mapShowsThatPlayersProperties() {
        signIn();
        PlayersPortfolioActivity portfolio = start(PlayersPortfolioActivity.class,
                Routing.startPlayersPortfolioActivity(RuntimeEnvironment.getApplication(), "player-41", "Lou Local", false));
        portfolio.findViewById(R.id.map).performClick();
        grantLocationPermission();
        MapActivity map = start(MapActivity.class, shadowOf(portfolio).getNextStartedActivity());
        server.requests.clear();

        // the fused location provider reports where the player is
        deliverLocation(map, 40.7, -74.0);

        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getMarkers().size() == 1);
        assertEquals("Lou's Deli", googleMap.getMarkers().get(0).getTitle());
        request("GET", "/trumpet/players/player-41/portfolio");
    }
}
