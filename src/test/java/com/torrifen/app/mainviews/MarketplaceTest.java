package com.torrifen.app.mainviews;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MarketplaceDetailsActivity;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class MarketplaceTest extends AppTest {

    private MainActivity main;
    private MarketplaceDetailsActivity details;

    @Test
    public void listsSortsFiltersAndBids() {
        RecyclerView recycler = openMarketplace();
        assertEquals(List.of("Corner Cafe", "City Gym", "Harbour Bar"), names(recycler));
        recycler.getRootView().findViewById(R.id.marketplace_sort_valuation).performClick();
        assertEquals(List.of("Harbour Bar", "Corner Cafe", "City Gym"), names(recycler));
        recycler.getRootView().findViewById(R.id.marketplace_sort_time).performClick();
        assertEquals(List.of("City Gym", "Corner Cafe", "Harbour Bar"), names(recycler));

        recycler.getRootView().findViewById(R.id.marketplace_sort_category).performClick();
        Dialog categoryDialog = ShadowDialog.getLatestDialog();
        RecyclerView categories = categoryDialog.findViewById(R.id.md_contentRecyclerView);
        waitFor(() -> categories.getChildCount() == 2);
        assertEquals(List.of("Food", "Sport"), texts(categories));
        categories.getChildAt(1).performClick();
        assertEquals(List.of("City Gym"), names(recycler));

        EditText amount = openDetails(recycler);
        AppPreferences.putLong(PrefsKeys.CASH_BALANCE, 100000);
        MaterialDialog done = bid(amount, "70000");
        assertEquals("/trumpet/marketplace/bid/venue-gym/12/70000", request("GET", "/trumpet/marketplace/bid/").path);
        assertEquals(30000, AppPreferences.getLong(PrefsKeys.CASH_BALANCE));
        done.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void anItemWithoutAuctionDataSortsByTimeFirst() throws IOException {
        String items = new String(Files.readAllBytes(Paths.get("stubs/game-server/routes/trumpet/marketplace/GET.json")), "UTF-8");
        server.on("GET", "/trumpet/marketplace", 200, items.replaceFirst("\"auction\": \\{\"id\": 13[^}]*},", ""));
        RecyclerView recycler = openMarketplace();
        recycler.getRootView().findViewById(R.id.marketplace_sort_time).performClick();
        assertEquals(List.of("Harbour Bar", "City Gym", "Corner Cafe"), names(recycler));
    }

    @Test
    public void zeroBidIsRefusedByTheApp() {
        EditText amount = openDetails(openMarketplace());
        amount.setText("0");
        details.findViewById(R.id.button_bid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(R.string.alert_message_enter_bid), amount.getError().toString());
        assertNull(server.last("GET", "/trumpet/marketplace/bid/"));
    }

    @Test
    public void bidRefusedByTheServerKeepsTheAuctionOpen() {
        EditText amount = openDetails(openMarketplace());
        server.on("GET", "/trumpet/marketplace/bid/venue-cafe/11/61000", 400, gameError("AUCTION_EXCEPTION", "Auction closed"));
        server.on("GET", "/trumpet/marketplace/bid/venue-cafe/11/62000", 400, gameError("NOT_ENOUGH_CASH", ""));
        assertEquals("Auction closed", bid(amount, "61000").getContentView().getText().toString());
        assertEquals(details.getString(R.string.alert_message_not_enough_cash_to_bid),
                bid(amount, "62000").getContentView().getText().toString());
        assertFalse(details.isFinishing());
    }

    private RecyclerView openMarketplace() {
        main = startMainScreen();
        openFromDrawer(main, MainScreen.MARKETPLACE);
        RecyclerView recycler = main.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 3);
        return recycler;
    }

    /** Opens the first auction shown; returns the bid field. */
    private EditText openDetails(RecyclerView recycler) {
        recycler.getChildAt(0).performClick();
        details = start(MarketplaceDetailsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        return details.findViewById(R.id.offer_edit_text);
    }

    /** Bids the amount; returns the dialog that answers. */
    private MaterialDialog bid(EditText amount, String value) {
        Dialog before = ShadowDialog.getLatestDialog();
        amount.setText(value);
        details.findViewById(R.id.button_bid).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> names(RecyclerView recycler) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rowTexts(recycler, R.id.property_item_name);
    }
}
