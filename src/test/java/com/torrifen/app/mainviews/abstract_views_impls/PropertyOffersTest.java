package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.OfferDetailsActivity;
import com.torrifen.stubs.GameServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PropertyOffersTest extends AppTest {

    private MainActivity main;

    @Test
    public void listsOffersThenAcceptsOneAndRejectsAnother() {
        main = startMainScreen();
        openFromDrawer(main, MainScreen.PROPERTY_OFFER);
        RecyclerView recycler = main.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 2);
        assertTrue(texts(recycler).containsAll(List.of("Book Shop", "Old Pub")));

        GameServer.Request accept = decide(recycler, 0, R.id.accept_offer_button, "/trumpet/estateagent/accept");
        assertEquals("{\"buyer\":\"player-21\",\"venueId\":\"venue-shop\"}", accept.body);
        GameServer.Request reject = decide(recycler, 1, R.id.reject_offer_button, "/trumpet/estateagent/reject");
        assertEquals("{\"buyer\":\"player-22\",\"venueId\":\"venue-pub\"}", reject.body);
    }

    /** Opens the offer, clicks the button; checks the screen closes and the list is fetched again. */
    private GameServer.Request decide(RecyclerView recycler, int position, int button, String path) {
        recycler.getChildAt(position).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        OfferDetailsActivity details = start(OfferDetailsActivity.class, started.intent);
        details.findViewById(button).performClick();
        GameServer.Request request = request("POST", path);
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        controller(details).close();

        server.requests.clear();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        request("GET", "/trumpet/estateagent/offers");
        return request;
    }
}
