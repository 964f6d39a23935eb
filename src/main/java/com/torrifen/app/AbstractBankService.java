/*
 * An IntentService that, for each intent, replays queued purchase posts to the bank API and then
 * consumes the store purchases whose SKUs are queued, before stopping itself. Each queue is a
 * separate preferences file keyed by a numeric index: REQUESTS_MODE_BUY_ITEM holds request JSON
 * and CONSUME_PREFS holds SKUs. A buy that succeeds, or fails with one of the three listed codes,
 * is removed from the first queue and its SKU is added to the second. The buy calls use Retrofit
 * callbacks and complete asynchronously, so SKUs they enqueue may only be consumed on a later run.
 * The consume step blocks on a latch for up to 100 seconds.
 */
package com.torrifen.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.retrofit.apis.BankApi;
import com.torrifen.app.enums.PrefsKeys;
import com.mill.coders.purchases.payments.IabHelper;
import com.mill.coders.purchases.payments.IabResult;
import com.mill.coders.purchases.payments.Inventory;
import com.mill.coders.purchases.payments.Purchase;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AbstractBankService extends IntentService {
    /**
     * Server error codes that make a failed buy final: the request is dropped and its SKU is still
     * queued for consumption.
     */
    public static final String RESPONSE_PAYMENT_ALREADY_PROCESSED = "PAYMENT_ALREADY_PROCESSED";
    public static final String RESPONSE_PRODUCT_NOT_FOUND = "PRODUCT_NOT_FOUND";
    public static final String RESPONSE_NONEXISTENT_PLAYER = "NONEXISTENT_PLAYER";

    @Inject
    BankApi bankApi;
    @Inject
    ErrorsManager errorsManager;

    public AbstractBankService() {
        super("BankService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        final Context context = getApplicationContext();
        // clearBuyItemsRequests must run first because it injects bankApi and errorsManager from
        // the application graph.
        try {
            clearBuyItemsRequests(context);
            clearConsumeQueue(context);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that latch.await cleared, so the worker thread can still
            // see the interruption.
            Thread.currentThread().interrupt();
            Log.w("LANDLORD", "Problem in Bank service", e);
        } finally {
            // Runs even when the wait was interrupted, so the service never stays running after
            // this pass.
            stopSelf();
        }
    }

    private void clearConsumeQueue(final Context context) throws InterruptedException {
        // init must come before getInstance, because the AppPreferences constructor reads the
        // static context that only init sets.
        AppPreferences.init(context);
        final AppPreferences prefs = AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS);
        if (prefs.isEmpty()) {
            return;
        }
        final Map<Long, String> all = prefs.getAll();
        final int size = all.size();
        // Each consume call counts the latch down exactly once on every path, so the count matches
        // the number of queued entries.
        final CountDownLatch latch = new CountDownLatch(size);
        final long now = System.currentTimeMillis();

        Log.w("LANDLORD", "Consuming " + size + " purchases");

        for (final Long key : all.keySet()) {
            consume(context, all.get(key), key, prefs, latch);
        }

        // Returns after 100 seconds even if some consumes have not finished; those entries stay
        // queued for the next run.
        latch.await(100, TimeUnit.SECONDS);

        // size is the number of queued entries, not the number actually consumed.
        Log.w("LANDLORD", "Consumed " + size + " purchases in " + (System.currentTimeMillis() - now) + " millis");

    }

    private void clearBuyItemsRequests(Context context) {
        ((AppController) getApplication()).graph().inject(this);
        AppPreferences.init(context);
        final AppPreferences prefs = AppPreferences.getInstance(PrefsKeys.REQUESTS_MODE_BUY_ITEM);
        if(prefs.isEmpty()){
            return;
        }
        final Map<Long, String> all = prefs.getAll();
        for (final Long id : all.keySet()) {
            String json = all.get(id);
            // Entries without a value are skipped and left in place.
            if (json == null) {
                continue;
            }

            final PurchaseServerPost purchaseRequest = new Gson().fromJson(json, PurchaseServerPost.class);
            bankApi.buy(purchaseRequest, new Callback<PurchaseServerPost>() {
                @Override
                public void success(PurchaseServerPost post, Response response) {
                    prefs.removeJsonObject(id);
                    AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(post.getSku());
                }

                @Override
                public void failure(RetrofitError error) {
                    // Errors that errorsManager does not classify as game errors, and codes
                    // outside the listed three, leave the request queued so it is retried on the
                    // next run.
                    error.printStackTrace();
                    if (errorsManager.isGameError(error)) {
                        final ErrorBody bodyAs = (ErrorBody) error.getBodyAs(ErrorBody.class);
                        final String landlordErrorCode = bodyAs.getMeta().getLandlordErrorCode();
                        switch (landlordErrorCode) {
                            case AbstractBankService.RESPONSE_PAYMENT_ALREADY_PROCESSED:
                            case AbstractBankService.RESPONSE_PRODUCT_NOT_FOUND:
                            case AbstractBankService.RESPONSE_NONEXISTENT_PLAYER:
                                prefs.removeJsonObject(id);
                                AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(purchaseRequest.getSku());
                                break;
                            default:
                                break;
                        }
                        Log.i("purchases", bodyAs.getMeta().toString());
                    }
                }
            });
        }
    }

    private void consume(final Context context, final String sku, final long key, final AppPreferences prefs, final CountDownLatch latch) {
        // A new helper is set up for each SKU. Each one runs its own chain: setup, then inventory
        // query, then consume.
        final IabHelper helper = new IabHelper(AppController.getInstance(), Utilities.getApiKey());

        helper.startSetup(context, new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult iabResult) {
                if (iabResult.isSuccess()) {
                    helper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                        @Override
                        public void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
                            Purchase purchase = null;

                            if ((inventory != null) && (sku != null)) {
                                purchase = inventory.getPurchase(sku);
                            }

                            // If the inventory loaded but holds no usable purchase for this SKU,
                            // there is nothing to consume and the entry is dropped. If the
                            // inventory is null, the query failed and the entry is kept for a
                            // retry.
                            if ((purchase == null) || (purchase.getItemType() == null)) {
                                if (inventory != null) {
                                    prefs.removeJsonObject(key);
                                }
                                latch.countDown();
                            } else {
                                helper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                                    @Override
                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                        // A failed consume keeps the entry queued and only logs
                                        // the store's response code and message.
                                        if (result.isSuccess()) {
                                            prefs.removeJsonObject(key);
                                        } else {
                                            Log.e("purchases", String.format("Result code: %d Result message: %s", result.getResponse(), result.getMessage()));
                                        }
                                        latch.countDown();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // If setup fails, the entry is kept but still counted down, so the wait in
                    // clearConsumeQueue is not held up.
                    latch.countDown();
                }
            }
        });
    }
}
