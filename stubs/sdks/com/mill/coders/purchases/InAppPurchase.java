// Stand-in for com.mill.coders.purchases.InAppPurchase (not served by any registry): the wrapper the bank uses, over
// the unpaid IabHelper stand-in (see there for the one test hook that lets a purchase go through).
package com.mill.coders.purchases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mill.coders.purchases.payments.IabHelper;
import com.mill.coders.purchases.payments.IabResult;
import com.mill.coders.purchases.payments.Purchase;

import java.util.List;

public class InAppPurchase {

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    private final String key;
    private IabHelper helper;

    public InAppPurchase(Activity activity, String key) {
        this.key = key;
    }

    public void setUp(Context context, final Callback<IabResult> callback) {
        final IabHelper newHelper = new IabHelper(context, key);
        newHelper.startSetup(context, new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    helper = newHelper;
                    callback.onSuccess(result);
                } else {
                    callback.onError(new Exception(result.getMessage()));
                }
            }
        });
    }

    public boolean isSetUp() {
        return helper != null;
    }

    public void getAllPurchases(List<String> skus, IabHelper.QueryInventoryFinishedListener listener) {
        helper.queryInventoryAsync(listener);
    }

    public boolean makePurchase(Activity activity, String sku, IabHelper.OnIabPurchaseFinishedListener listener) {
        if (helper == null) {
            return false;
        }
        helper.launchPurchaseFlow(activity, sku, listener);
        return true;
    }

    public void consumePurchase(Purchase purchase, final Callback<Boolean> callback) {
        helper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                if (result.isSuccess()) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(new Exception(result.getMessage()));
                }
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void unBindService() {
        helper = null;
    }
}
