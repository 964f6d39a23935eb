package com.torrifen.app.mainviews;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.mill.coders.purchases.payments.IabHelper;
import com.mill.coders.purchases.payments.Inventory;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.BankService;
import com.torrifen.app.R;
import com.torrifen.app.activities.BankActivity;
import com.torrifen.app.activities.DoubleOfferActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankViewTest extends AppTest {

    private static final List<String> ROWS = List.of("[Buy coins]", "[100, $0.99]", "[550, $4.99]", "[$50,000, $100,000]",
            "[Fill cash storage by 25%, 10]", "[Fill cash storage by 100%, 40]", "[]");

    /** The bank opened as the dashboard's "buy coins" opens it, its rows shown. */
    private RecyclerView openBank() {
        MainActivity main = startMainScreen();
        main.findViewById(R.id.dashboard_button_buy_coins).performClick();
        RecyclerView list = start(BankActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == ROWS.size());
        return list;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            all.add(texts(scrollTo(list, i)).toString());
        }
        return all;
    }

    private static void buy(RecyclerView list, int position) {
        scrollTo(list, position).findViewById(R.id.button_number).performClick();
    }

    @Test
    public void theDrawersBankListsBundlesAndRefills() {
        MainActivity main = startMainScreen();
        drawerRow(main, "Bank").performClick();
        RecyclerView list = main.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == ROWS.size());
        assertEquals(ROWS, rows(list));
    }

    @Test
    public void buyCoinsOpensTheBankWhereAnUnpaidPurchaseIsRefused() {
        RecyclerView list = openBank();
        assertEquals(ROWS, rows(list));
        buy(list, 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last("POST", "/trumpet/buy-android"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidPurchaseReachesTheServerThenTheDoubleOfferIsMade() {
        RecyclerView list = openBank();
        IabHelper.testHookPayNextPurchase("com.torrifen.app.coins1");
        buy(list, 1);
        assertTrue(request("POST", "/trumpet/buy-android").body.startsWith("{\"sku\":\"com.torrifen.app.coins1\",\"receipt\":\"eyJw"));
        waitFor(() -> "Thank you for your purchase!".equals(ShadowToast.getTextOfLatestToast()));

        Intent offer = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        DoubleOfferActivity doubleOffer = start(DoubleOfferActivity.class, offer);
        assertEquals(List.of("Get 200 coins", "Only $0.99"), texts(doubleOffer.findViewById(R.id.double_offer_view)).subList(0, 2));
        IabHelper.testHookPayNextPurchase("com.torrifen.app.doubleoffer1");
        shadowOf(Looper.getMainLooper()).idle();
        doubleOffer.findViewById(R.id.acknowledge).performClick();
        waitFor(() -> server.last("POST", "/trumpet/buy-android").body.contains("\"sku\":\"com.torrifen.app.doubleoffer1\""));
        assertTrue(doubleOffer.isFinishing());
    }

    @Test
    public void refillingTheStorageSpendsCoinsForCash() {
        RecyclerView list = openBank();
        scrollTo(list, 5).findViewById(R.id.button_title_number).performClick();
        dialog("Spend 40 coins to fill your cash storage with $100,000?").getActionButton(DialogAction.POSITIVE).performClick();
        request("GET", "/trumpet/refill/100");
        waitFor(() -> texts(scrollTo(list, 3)).contains("$150,000"));
        assertEquals(80, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE));
    }

    @Test
    public void aPurchaseThatMissedTheServerIsReportedAndRetriedByTheBankService() {
        server.on("POST", "/trumpet/buy-android", 503, "");
        RecyclerView list = openBank();
        IabHelper.testHookPayNextPurchase("com.torrifen.app.coins2");
        buy(list, 2);
        dialog("Your purchase is pending. [3]");
        String post = request("POST", "/trumpet/buy-android").body;
        assertFalse(AppPreferences.getInstance(PrefsKeys.REQUESTS_MODE_BUY_ITEM).isEmpty());

        buy(list, 2);
        dialog("Your purchase is pending. [1]");
        assertEquals("{\"productId\":\"com.torrifen.app.coins2\",\"receiptHash\":\"\"}",
                request("POST", "/config/trumpet/tracking/adhoc/android/bank/consumption").body);

        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("action.START_APPLICATION"));
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BankService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BankService.class, service).create().startCommand(0, 1);
        assertEquals(post, request("POST", "/trumpet/buy-android").body);
        waitFor(() -> AppPreferences.getInstance(PrefsKeys.REQUESTS_MODE_BUY_ITEM).isEmpty());
        AtomicReference<Inventory> inventory = new AtomicReference<>();
        waitFor(() -> {
            new IabHelper(app, "").queryInventoryAsync((result, owned) -> inventory.set(owned));
            return inventory.get().getPurchase("com.torrifen.app.coins2") == null;
        });
    }
}
