package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.PortfolioDetailsActivity;
import com.torrifen.app.activities.SellPropertyActivity;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.misc.Routing;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My portfolio from the main screen: the list, its sorts, finishing paperwork, opening a property and its sale. */
public class SelfPortfolioViewTest extends PropertyScreenTest {

    private MainActivity activity;
    private SelfPortfolioView view;

    @Before
    public void portfolio() {
        server.on("GET", "/trumpet/marketplace/tax", 200, "{\"meta\": {\"code\": 200}, \"response\": "
                + "{\"instantSellPercentage\": 15.0, \"marketplaceSellPercentage\": 5.0, \"offerSellTaxPercentage\": 5.0}}");
        activity = startMainScreen();
        view = (SelfPortfolioView) openFromDrawer(activity, MainScreen.PORTFOLIO);
        request("GET", "/trumpet/players/self/portfolio");
        waitFor(() -> texts(view).contains("Blue Cafe"));
    }

    @Test
    public void listSortOpenAndSell() {
        // newest purchase first
        assertEquals(Arrays.asList("Green Bar", "River Lane 3, Berlin", "Value of 20% owned", "$16,000"), texts(view).subList(0, 4));
        List<String> cafe = texts(row(view, "Blue Cafe"));
        assertEquals(Arrays.asList("Blue Cafe", "Main Street 1, Berlin", "Value of 45% owned", "$45,000", "Rent (last 24h)", "$900",
                "Costs (last 24h)", "$225", "Weekly profit", "$4,000"), cafe);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.current_valuation_desc, 0);
        waitFor(() -> texts(view).indexOf("Blue Cafe") < texts(view).indexOf("Green Bar"));

        shadowOf(activity).clearNextStartedActivities(); // the dashboard's daily reward
        row(view, "Green Bar").performClick(); // paperwork pending: not yet
        assertNull(shadowOf(activity).getNextStartedActivity());
        row(view, "Blue Cafe").performClick();
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("v-cafe", ((PropertyItem) details.getSerializableExtra(Routing.ARG_OFFER_EXTRA)).getVenue().getId());

        PortfolioDetailsActivity detailsScreen = start(PortfolioDetailsActivity.class, details);
        assertTrue(texts(detailsScreen.getWindow().getDecorView()).containsAll(cafe));
        detailsScreen.findViewById(R.id.sell).performClick();
        SellPropertyActivity sell = start(SellPropertyActivity.class, shadowOf(detailsScreen).getNextStartedActivityForResult().intent);
        // the taxes that the game server set
        assertTrue(texts(sell.getWindow().getDecorView()).containsAll(Arrays.asList("Tax: 15%", "Tax: 5%")));

        // after a sale the details close and the list reloads
        int loads = loads();
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, new Intent());
        waitFor(() -> loads() > loads);
    }

    private int loads() {
        return (int) server.requests.stream().filter(r -> r.path.equals("/trumpet/players/self/portfolio")).count();
    }

    @Test
    public void myPropertiesOnTheMap() {
        grantLocationPermission();
        view.findViewById(R.id.map).performClick();
        MapActivity map = start(MapActivity.class, shadowOf(activity).getNextStartedActivity());
        deliverLocation(map, 52.52, 13.405);

        GoogleMap googleMap = googleMap(map);
        waitFor(() -> googleMap.getMarkers().size() == 2);
        Marker cafe = googleMap.getMarkers().get("Blue Cafe".equals(googleMap.getMarkers().get(0).getTitle()) ? 0 : 1);
        assertEquals("Main Street 1, Berlin", cafe.getSnippet());
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(cafe);
        assertEquals(PortfolioDetailsActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishPaperworkNow() {
        View bar = row(view, "Green Bar");
        // half an hour left, a coin for each 300 s
        assertTrue(texts(bar).containsAll(Arrays.asList("Finish now", "6")));

        bar.findViewById(R.id.finish_now_button).performClick();

        request("GET", "/trumpet/assets/v-bar/complete");
        waitFor(() -> bar.findViewById(R.id.construction).getVisibility() == View.GONE);
    }
}
