/*
 * Runs the bank screen. It loads bank prices and refill items from the backend, caches both lists
 * in the BankFetchedData singleton, asks the billing helper for inventory to attach store prices,
 * and then hands the lists to the view. A purchase goes through purchasesHelper, and its receipt
 * is Base64-encoded and posted by buyItemServer. On success that post leads to consuming the
 * purchase; on failure the post or the SKU is stored in preferences. Refills are confirmed in a
 * dialog, sent to the API and followed by a reload, and every asynchronous callback checks
 * isDetached before using view, because detaching nulls it.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.BankFetchedData;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.DoubleOfferActivity;
import com.torrifen.app.backend.models.BankConsumeReport;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BankViewI;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.misc.Routing;
import com.mill.coders.purchases.InAppPurchase;
import com.mill.coders.purchases.payments.Base64;
import com.mill.coders.purchases.payments.IabHelper;
import com.mill.coders.purchases.payments.IabResult;
import com.mill.coders.purchases.payments.Inventory;
import com.mill.coders.purchases.payments.Purchase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BankPresenter extends BasePresenter<BankViewI> {

    /**
     * Billing helper behind setup, inventory queries, purchases, consumption and activity results;
     * every billing call in the presenter goes through it.
     */
    @NonNull
    private final InAppPurchaseRetry purchasesHelper;

    /**
     * Set once a price load or inventory query has been started, so that a later setup success
     * callback returns without loading a second time.
     */
    private boolean isSetUp;

    public BankPresenter(BankViewI view) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        this(view, new InAppPurchase((Activity) view.getContext(), Utilities.getApiKey()));
    }

    BankPresenter(BankViewI view, @NonNull InAppPurchase purchase) {
        // Wraps the purchase object in InAppPurchaseRetry, passing 200 and 5.
        this(view, new InAppPurchaseRetry(purchase, 200, 5));
    }

    BankPresenter(BankViewI view, @NonNull InAppPurchaseRetry purchasesHelper) {
        super(view);
        this.purchasesHelper = purchasesHelper;
        // Setup starts in the constructor. On success the callback fetches prices when the cache
        // lacks either list, or goes straight to the inventory query when both are cached. Setup
        // errors are ignored, so the view keeps whatever progress state getBankData set.
        this.purchasesHelper.setUp(view.getContext(), new InAppPurchase.Callback<IabResult>() {
            @Override
            public void onSuccess(IabResult result) {
                // Returns here when getBankData or an earlier callback already started loading.
                if (isSetUp) {
                    return;
                }
                BankFetchedData bankData = BankFetchedData.getInstance();
                if (null == bankData.getBankItems() || null == bankData.getRefillItems()) {
                    getBankPrices();
                    return;
                }
                isSetUp = true;
                queryPurchases(bankData.getBankItems(), bankData.getRefillItems());
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Loads with the blocking progress bar and drops the boolean result.
     */
    public void getBankData() {
        getBankData(true);
    }

    private void getBankPrices() {
        // Set before the request, so a setup callback arriving while prices are loading does not
        // start a second fetch.
        isSetUp = true;
        bankApi.getBankPrices(new Callback<BaseResponse<BankPrices>>() {
            @Override
            public void success(final BaseResponse<BankPrices> bankPrices, Response response1) {
                if (isDetached()) {
                    return;
                }
                // Refills are requested only after prices succeed, so both lists arrive in order
                // and are cached together.
                bankApi.getRefills(new Callback<List<BankPrice>>() {
                    @Override
                    public void success(List<BankPrice> refills, Response response) {
                        // The cache is filled before the detach check, so the lists are kept even
                        // when this view has already gone.
                        BankFetchedData bankData = BankFetchedData.getInstance();
                        bankData.setBankItems(bankPrices.getResponse().getPrices());
                        bankData.setRefillItems(refills);

                        if (isDetached()) {
                            return;
                        }
                        queryPurchases(bankPrices.getResponse().getPrices(), refills);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (isDetached()) {
                            return;
                        }
                        view.hideRefreshView();
                        view.toggleProgressBar(false);
                        handleError(error);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }

                view.hideRefreshView();
                view.showRecyclerView();
                view.toggleProgressBar(false);
                handleError(error);
            }
        });
    }

    /**
     * Returns false only when detached; true means loading was started or deferred. While billing
     * setup is incomplete, it shows the progress state and leaves loading to the setup callback.
     * Otherwise it fetches prices when either cached list is null, or queries inventory for the
     * cached lists.
     */
    public boolean getBankData(boolean showBlockingProgress) {
        if (isDetached()) {
            return false;
        }
        view.hideRecyclerView();
        if (showBlockingProgress) {
            view.toggleProgressBar(true);
        }

        if (!purchasesHelper.isSetUp()) {
            return true;
        }
        BankFetchedData bankData = BankFetchedData.getInstance();
        if (null == bankData.getBankItems() || null == bankData.getRefillItems()) {
            getBankPrices();
        } else {
            isSetUp = true;
            view.hideRecyclerView();
            if (showBlockingProgress) {
                view.toggleProgressBar(true);
            }
            queryPurchases(bankData.getBankItems(), bankData.getRefillItems());
        }

        return true;
    }

    /**
     * Does nothing when billing is not set up or prices is null. Only SKUs from prices are
     * queried; refills pass through to the view unchanged. For example, prices with SKUs "a" and
     * "b" make the query ask for ["a", "b"].
     */
    final void queryPurchases(final List<BankPrice> prices, final List<BankPrice> refills) {
        if (!purchasesHelper.isSetUp() || null == prices) {
            return;
        }

        List<String> skus = new ArrayList<>();
        for (BankPrice purchase : prices) {
            skus.add(purchase.getSku());
        }

        purchasesHelper.getAllPurchases(skus, new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                if (isDetached()) {
                    return;
                }
                updateBankViews(result, inv, prices, refills);
            }

        });
    }

    /**
     * On success the store prices are written into the BankPrice objects in prices before the
     * adapter receives them; on failure an error dialog is shown instead. Either way the list is
     * shown again and every progress indicator is hidden. result must not be null.
     */
    final void updateBankViews(IabResult result, Inventory inv, List<BankPrice> prices, List<BankPrice> refills) {
        if (result.isSuccess()) {
            fillPricesGooglePlay(inv, prices);
            view.updateAdapter(prices, refills);
        } else {
            view.showInformDialog(Utilities.getString(R.string.alert_title_ooops),
                    Utilities.getString(R.string.alert_message_error_unexpected));
        }
        view.showRecyclerView();
        view.toggleProgressBar(false);
        view.hideProgressBar();
        view.hideRefreshView();
    }

    /**
     * A null inventory leaves all prices untouched, and a SKU without details keeps its previous
     * store price.
     */
    private void fillPricesGooglePlay(Inventory inventory, List<BankPrice> prices) {
        if (inventory != null) {
            for (BankPrice purchase : prices) {
                String sku = purchase.getSku();
                if (inventory.hasDetails(sku)) {
                    purchase.setGooglePrice(inventory.getSkuDetails(sku).getPrice());
                }
            }
        }
    }

    /**
     * Returns false only when detached. It returns true even when the helper refuses to start the
     * purchase, in which case the unavailable dialog is shown.
     */
    public final boolean makePurchase(final String sku) {
        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();
        boolean makePurchase = purchasesHelper.makePurchase((Activity) view.getContext(), sku, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                // A success without a Purchase object is only logged; nothing is posted or
                // consumed.
                if (result.isSuccess()) {
                    Log.i(getClass().getSimpleName(), result.getMessage());
                    if (purchase == null) {
                        Log.e("LANDLORD", "inconsistent data when purchasing " + result.getMessage() + " code: " + result.getResponse());
                    } else {
                        try {
                            // The receipt is the purchase's original JSON as UTF-8 bytes,
                            // Base64-encoded and sent alongside the Purchase.
                            String encodedReceipt = Base64.encode(purchase.getOriginalJson().getBytes("UTF-8"));
                            PurchaseServerPost purchaseServerPost = new PurchaseServerPost(purchase, encodedReceipt);
                            buyItemServer(purchaseServerPost);
                            // After a double-offer bundle purchase the double-offer screen closes,
                            // but only when it is the current activity.
                            if (sku.contains(Utilities.getString(R.string.inapp_purchase_double_offer_bundle_name))) {
                                Activity activity = (Activity) view.getContext();
                                if (activity instanceof DoubleOfferActivity) {
                                    activity.finish();
                                }
                            }


                        } catch (UnsupportedEncodingException ex) {
                            Log.e("LANDLORD", "unable to decode raw receipt", ex);
                            playerFeedback.error(new RuntimeException(ex.getMessage(), ex));
                        }

                    }


                } else if (result.getResponse() == 7) {
                    // Response code 7 shows the pending message. The " [1]" suffix, like [2] to
                    // [4] elsewhere, tells which path produced it.
                    view.showInformDialog(Utilities.getString(R.string.alert_title_ooops), Utilities.getString(R.string.purchase_pending) + " [1]");
                    if (purchase != null) {
                        // Declared outside the try so the catch can report whatever was encoded,
                        // or an empty string if encoding itself failed.
                        String encodedReceipt = "";
                        try {
                            encodedReceipt = Base64.encode(purchase.getOriginalJson().getBytes("UTF-8"));
                            PurchaseServerPost purchaseServerPost = new PurchaseServerPost(purchase, encodedReceipt);
                            buyItemServer(purchaseServerPost);
                        } catch (Exception ignored) {
                            // Any failure while encoding or posting falls back to reporting the
                            // SKU with the receipt encoded so far.
                            consumeAndReport(purchase.getSku(), encodedReceipt);
                        }
                    } else {
                        // Without a Purchase only the SKU is reported, with an empty receipt hash.
                        consumeAndReport(sku);
                    }
                } else if (result.getResponse() != -1005) {
                    // Reached for every failure code other than 7 and -1005. Code -1005 produces
                    // no log and no dialog.
                    Exception ex = new Exception(result.getMessage());
                    Log.e("LANDLORD", result.getMessage(), ex);
                }
            }
        });
        // Logged whether or not the helper accepted the request, so refused attempts are logged
        // too.
        playerFeedback.action("purchase", sku);
        if (!makePurchase) {
            playerFeedback.action("purchaseUnavailable", sku);
            view.showInformDialog(Utilities.getString(R.string.alert_title_ooops), Utilities.getString(R.string.purchase_service_unavailable));
        }
        return true;
    }

    /**
     * Same flow as makePurchase(String) for the price's SKU, with one addition on success: a
     * purchase that is neither a double-offer bundle nor a special offer opens DoubleOfferActivity
     * for that price.
     */
    public final boolean makePurchase(final BankPrice bankPrice) {
        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();
        boolean makePurchase = purchasesHelper.makePurchase((Activity) view.getContext(), bankPrice.getSku(), new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                if (result.isSuccess()) {
                    Log.i(getClass().getSimpleName(), result.getMessage());
                    if (purchase == null) {
                        Log.e("LANDLORD", "inconsistent data when purchasing " + result.getMessage() + " code: " + result.getResponse());
                    } else {
                        try {
                            String encodedReceipt = Base64.encode(purchase.getOriginalJson().getBytes("UTF-8"));
                            PurchaseServerPost purchaseServerPost = new PurchaseServerPost(purchase, encodedReceipt);
                            buyItemServer(purchaseServerPost);
                            if (bankPrice.getSku().contains(Utilities.getString(R.string.inapp_purchase_double_offer_bundle_name))) {
                                Activity activity = (Activity) view.getContext();
                                if (activity instanceof DoubleOfferActivity) {
                                    activity.finish();
                                }
                            } else if (!bankPrice.isSpeccialOfert()) {
                                Context context = view.getContext();
                                context.startActivity(Routing.startDoubleOfferActivity(context, bankPrice));
                            }

                        } catch (UnsupportedEncodingException ex) {
                            Log.e("LANDLORD", "unable to decode raw receipt", ex);
                            playerFeedback.error(new RuntimeException(ex.getMessage(), ex));
                        }

                    }


                } else if (result.getResponse() == 7) {
                    view.showInformDialog(Utilities.getString(R.string.alert_title_ooops), Utilities.getString(R.string.purchase_pending) + " [1]");
                    if (purchase != null) {
                        String encodedReceipt = "";
                        try {
                            encodedReceipt = Base64.encode(purchase.getOriginalJson().getBytes("UTF-8"));
                            PurchaseServerPost purchaseServerPost = new PurchaseServerPost(purchase, encodedReceipt);
                            buyItemServer(purchaseServerPost);
                        } catch (Exception ignored) {
                            consumeAndReport(purchase.getSku(), encodedReceipt);
                        }
                    } else {
                        consumeAndReport(bankPrice.getSku());
                    }
                } else if (result.getResponse() != -1005) {
                    Exception ex = new Exception(result.getMessage());
                    Log.e("LANDLORD", result.getMessage(), ex);
                }
            }
        });
        playerFeedback.action("purchase", bankPrice.getSku());
        if (!makePurchase) {
            playerFeedback.action("purchaseUnavailable", bankPrice.getSku());
            view.showInformDialog(Utilities.getString(R.string.alert_title_ooops), Utilities.getString(R.string.purchase_service_unavailable));
        }
        return true;
    }

    /**
     * Reports with an empty receipt hash.
     */
    private void consumeAndReport(final String productId) {
        consumeAndReport(productId, "");
    }

    /**
     * Reports a purchase that was not posted normally. The SKU is recorded in CONSUME_PREFS on
     * success and on any failure except a network one, so a network failure leaves no record.
     */
    private void consumeAndReport(final String productId, final String receiptHash) {
        BankConsumeReport report = new BankConsumeReport(productId, receiptHash);
        bankApi.reportConsume(report, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(productId);
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getKind() != RetrofitError.Kind.NETWORK) {
                    AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(productId);
                }
            }
        });
    }


    /**
     * A RuntimeException from the helper goes to playerFeedback instead of reaching the caller.
     */
    public final void unBindService() {
        try {
            purchasesHelper.unBindService();
        } catch (RuntimeException e) {
            playerFeedback.error(e);
        }
    }

    /**
     * Always forwards to the helper first and returns its answer, except that request 10010 with
     * result code 7 returns false when detached. With that pair and an attached view, pending
     * dialog [2] is shown; RESULT_OK is only logged.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("BANKAPI", "handleActivityResult");
        boolean handleActivityResult = purchasesHelper.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            Log.d("BANKAPI", "resultOk");
        } else if (requestCode == 10010 && resultCode == 7) {
            if (isDetached()) {
                return false;
            }

            view.showInformDialog(Utilities.getString(R.string.alert_title_ooops), Utilities.getString(R.string.purchase_pending) + " [2]");
        }
        return handleActivityResult;
    }


    /**
     * Returns false and posts nothing when detached; otherwise it returns true as soon as the
     * request is sent, whatever its outcome.
     */
    private boolean buyItemServer(final PurchaseServerPost purchaseServerPost) {
        if (isDetached()) {
            return false;
        }

        Log.d("BANKAPI", "buyItemServer");
        view.showProgressBar();
        bankApi.buy(purchaseServerPost, new Callback<PurchaseServerPost>() {
            @Override
            public void success(PurchaseServerPost purchaseServerPost, Response response) {
                // Consumes the purchase carried in the server's response body, not the one passed
                // in.
                Purchase purchase = purchaseServerPost.getPurchase();
                consumePurchase(purchase);
                // The consume step above runs even when detached; only the view update is skipped.
                if (!isDetached()) {
                    view.hideActionProgressBar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                boolean needToAddToQueueForLaterExecution = true;
                // Called on every failure, before any error parsing.
                purchasesHelper.updateBillingInProgress();
                if (errorsManager.isGameError(error)) {
                    ErrorBody errorBody = (ErrorBody) error.getBodyAs(ErrorBody.class);
                    // These three codes are treated as final: the SKU goes to CONSUME_PREFS and
                    // the post is not stored for a later send. Any other code, or an error that is
                    // not a game error, keeps the flag true.
                    switch (errorBody.getMeta().getLandlordErrorCode()) {
                        case "PRODUCT_NOT_FOUND":
                        case "PAYMENT_ALREADY_PROCESSED":
                        case "NONEXISTENT_PLAYER":
                            AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(purchaseServerPost.getSku());
                            needToAddToQueueForLaterExecution = false;
                            break;
                        default:
                            needToAddToQueueForLaterExecution = true;
                    }

                    Log.i("purchases", errorBody.getMeta().toString());
                }
                if (needToAddToQueueForLaterExecution) {
                    // The whole post is stored as JSON under REQUESTS_MODE_BUY_ITEM, even when the
                    // view has detached.
                    AppPreferences.getInstance(PrefsKeys.REQUESTS_MODE_BUY_ITEM).putJson(new Gson().toJson(purchaseServerPost, PurchaseServerPost.class));
                }
                if (!isDetached()) {
                    view.hideProgressBar();
                    // Stored posts report as pending [3]; the final codes report a purchase error.
                    if (needToAddToQueueForLaterExecution) {
                        view.showInformDialog(Utilities.getString(R.string.purchase_item),
                                Utilities.getString(R.string.purchase_pending) + " [3]");
                    } else {
                        view.showInformDialog(Utilities.getString(R.string.purchase_item),
                                Utilities.getString(R.string.alert_message_purchase_error));
                    }
                }
            }
        });
        return true;
    }

    /**
     * On success it fetches the current player and then shows a toast. On failure it records the
     * SKU in CONSUME_PREFS and shows pending [4]. The fetch and the preference write run even when
     * detached.
     */
    final void consumePurchase(final Purchase purchase) {
        Log.d("BANKAPI", "consumePurchase");
        purchasesHelper.consumePurchase(purchase, new InAppPurchase.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                getCurrentPlayerData();
                if (!isDetached()) {
                    view.hideProgressBar();
                    view.showToast(R.string.purchase_item_bought_, BaseViewI.TOAST.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Exception e) {
                AppPreferences.getInstance(PrefsKeys.CONSUME_PREFS).putJson(purchase.getSku());
                if (!isDetached()) {
                    view.hideProgressBar();
                    view.showInformDialog(Utilities.getString(R.string.purchase_item),
                            Utilities.getString(R.string.purchase_pending) + " [4]");
                }
            }
        });
    }

    /**
     * The PlayerInfoModel result is not stored here; success only tells the view to redraw its
     * data.
     */
    private void getCurrentPlayerData() {
        playersApi.getCurrentPlayer(new Callback<PlayerInfoModel>() {
            @Override
            public void success(PlayerInfoModel playerInfoModel, Response response) {
                if (!isDetached()) {
                    view.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    handleError(error);
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Returns false only when detached, but the confirmRefillStorage action is logged first, so it
     * is logged even then. It shows a non-cancelable yes/no dialog with the coin price and
     * formatted amount, and only the positive button calls refill.
     */
    public final boolean refillStorage(final BankPrice refillInfo) {
        Log.d("BANKAPI", "refillStorage");
        playerFeedback.action("confirmRefillStorage", Long.valueOf(refillInfo.getRefillType()).toString());
        if (isDetached()) {
            return false;
        }
        Context context = view.getContext();
        new MaterialDialog.Builder(context).content(Utilities.getString(R.string.alert_refill_confirmation, refillInfo
                .getCoinPrice(), Utilities.getCurrencyString(refillInfo.getAmount()))).cancelable(false).positiveText(android.R.string.yes).negativeText(android.R.string.no).positiveColorRes
                (R.color.primary_blue).negativeColorRes(R.color.primary_blue).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                refill(refillInfo);
                dialog.cancel();
            }
        }).show();

        return true;
    }

    /**
     * On success it reloads all bank data with the blocking progress bar, so the list is fetched
     * again after the refill.
     */
    final void refill(final BankPrice bankPrice) {
        playerFeedback.action("refillStorage", Long.valueOf(bankPrice.getRefillType()).toString());
        if (!isDetached()) {
            view.showActionProgressBar();
        }
        bankApi.refill(bankPrice, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    getBankData(true);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    handleError(error);
                }
            }
        });
    }

}
