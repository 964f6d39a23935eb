// Stand-in for the in-app billing helper's IabHelper (com.mill.coders.purchases, not served by any registry). A billing
// service is not rebuilt, and this one answers UNPAID: setup succeeds (reported later on the main thread, as the
// service connection is), the inventory holds no purchase and a purchase
// does not go through (its listener gets a failed IabResult, BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE). Only a
// test's own call of testHookPayNextPurchase(sku) makes the next purchase of that product go through; that purchase
// is then owned (in every helper's inventory) until it is consumed; buying an owned product again answers
// BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, as the store does. The key is never checked, and none is made.
package com.mill.coders.purchases.payments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static final Set<String> paidSkus = new HashSet<>();
    private static final Map<String, Purchase> owned = new HashMap<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String signatureBase64) {
    }

    /** Test hook, for tests only: the next purchase of {@code sku} is paid and goes through. */
    public static void testHookPayNextPurchase(String sku) {
        synchronized (owned) {
            paidSkus.add(sku);
        }
    }

    public void startSetup(Context context, final OnIabSetupFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory;
        synchronized (owned) {
            inventory = new Inventory(owned);
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener) {
        Purchase purchase = null;
        boolean alreadyOwned;
        synchronized (owned) {
            alreadyOwned = owned.containsKey(sku);
            if (!alreadyOwned && paidSkus.remove(sku)) {
                purchase = new Purchase(ITEM_TYPE_INAPP, sku, "{\"productId\":\"" + sku
                        + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0}");
                owned.put(sku, purchase);
            }
        }
        if (alreadyOwned) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned."), null);
        } else if (purchase == null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable: the purchase was not paid."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean consumed;
        synchronized (owned) {
            consumed = owned.remove(purchase.getSku()) != null;
        }
        listener.onConsumeFinished(purchase, consumed
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Item not owned: " + purchase.getSku()));
    }
}
