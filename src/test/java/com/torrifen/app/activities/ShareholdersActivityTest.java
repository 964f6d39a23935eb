package com.torrifen.app.activities;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.PropertyScreenTest;
import com.torrifen.app.R;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who owns a venue, and an offer to another shareholder for his shares. */
public class ShareholdersActivityTest extends PropertyScreenTest {

    private ShareholdersActivity shareholders() throws IOException {
        PortfolioDetailsActivity details = start(PortfolioDetailsActivity.class,
                Routing.startPortfolioDetailsActivity(RuntimeEnvironment.getApplication(), property("v-cafe")));
        details.findViewById(R.id.shareholders).performClick();
        ShareholdersActivity activity = start(ShareholdersActivity.class, shadowOf(details).getNextStartedActivity());
        request("GET", "/trumpet/assets/v-cafe/valuation");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("$100,000") && row(activity, "Bob Stone") != null);
        return activity;
    }

    private static View row(ShareholdersActivity activity, String name) {
        return row(activity.getWindow().getDecorView(), name);
    }

    private AssetOfferActivity offerTo(ShareholdersActivity activity, String name) {
        row(activity, name).performClick();
        return start(AssetOfferActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ownersAndAnOfferForBobsShares() throws IOException {
        ShareholdersActivity activity = shareholders();
        assertEquals(Arrays.asList("45%", "Ann Lee", "$45,000"), texts(row(activity, "Ann Lee")));
        assertEquals(Arrays.asList("25%", "Bob Stone", "$25,000"), texts(row(activity, "Bob Stone")));
        row(activity, "Ann Lee").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity()); // no offer to myself

        AssetOfferActivity offer = offerTo(activity, "Bob Stone");
        ((EditText) offer.findViewById(R.id.offer_edit_text)).setText("26000");
        offer.findViewById(R.id.make_offer).performClick();

        assertEquals("{\"seller\":\"player-2\",\"venueId\":\"v-cafe\",\"share\":250.0,\"amount\":26000}",
                request("POST", "/trumpet/estateagent/offer").body);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your offer was submitted."));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void offerBelowTheSharesValueIsRefused() throws IOException {
        AssetOfferActivity offer = offerTo(shareholders(), "Bob Stone");
        ((EditText) offer.findViewById(R.id.offer_edit_text)).setText("20000");
        offer.findViewById(R.id.make_offer).performClick();

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The minimum offer is $25,000."));
        assertNull(server.last("POST", "/trumpet/estateagent/offer"));
    }
}
