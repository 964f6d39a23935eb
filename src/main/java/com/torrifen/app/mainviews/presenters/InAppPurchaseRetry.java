package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.mill.coders.purchases.InAppPurchase;
import com.mill.coders.purchases.payments.IabHelper;
import com.mill.coders.purchases.payments.IabResult;
import com.mill.coders.purchases.payments.Inventory;
import com.mill.coders.purchases.payments.Purchase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an InAppPurchase so only one billing call runs at a time. A call that arrives while
 * another is in progress is posted again on the handler every delayMillis, up to maxAttempts
 * times. After that it is dropped and its listener is never called.
 */
public class InAppPurchaseRetry {

	//region Fields
	final private InAppPurchase delegate;

	final private Handler        handler;

	final private int delayMillis;

	final private int maxAttempts;

	/**
	 * Starts as true, so no billing call can begin until setUp succeeds. Only endBillingAttempt
	 * releases it.
	 */
	private final AtomicBoolean billingInProgress = new AtomicBoolean(true);
	//endregion

	//region ctor
	InAppPurchaseRetry(
			@NonNull InAppPurchase delegate,
			@NonNull Handler handler,
			int delayMillis,
			int maxAttempts
	) {
		this.delegate = delegate;
		this.handler = handler;
		this.delayMillis = delayMillis;
		this.maxAttempts = maxAttempts;
	}

	public InAppPurchaseRetry(
			@NonNull InAppPurchase delegate,
			int delayMillis,
			int maxAttempts
	) {
		// new Handler() binds to the calling thread's Looper, so this constructor must run on a
		// thread that has one, such as the main thread.
		this(delegate, new Handler(), delayMillis, maxAttempts);
	}
	//endregion

	//region Public API

	/**
	 * Do delegate.setUp and in callback to pass {@link IabResult} -> endBillingAttempt
	 *
	 * @param c - activity context
	 * @param callback - billing result callback
	 */
	public void setUp(@NonNull final Context c, @NonNull final InAppPurchase.Callback<IabResult> callback) {
		delegate.setUp(c, new InAppPurchase.Callback<IabResult>() {
			@Override
			public void onSuccess(final IabResult iabResult) {
				// The lock is released only on success. After a setup error the flag stays true,
				// and every later call retries until its attempts run out.
				endBillingAttempt("setup");
				callback.onSuccess(iabResult);
			}

			@Override
			public void onError(final Exception t) {
				callback.onError(t);
			}
		});
	}

	/**
	 * Async method - returns all products from the google play store
	 * @param skuList list of product codes
	 * @param listener app listener to do some with received products list
	 */
	public void getAllPurchases(
			@NonNull final List<String> skuList,
			@NonNull final IabHelper.QueryInventoryFinishedListener listener
	) {
		// Attempts count from 0, so maxAttempts = 3 gives one immediate try plus at most three
		// delayed retries.
		getAllPurchasesWithRetry(skuList, listener, 0, maxAttempts);
	}

	/**
	 * Make sure that another purchasing activity is not currently in progress
	 * @param activity activity context that implements OnActivityResult call
	 * @param purchaseId - purchase code
	 * @param listener purchase finished listener
	 *
	 */
	public boolean makePurchase(
			@NonNull final Activity activity,
			@NonNull final String purchaseId,
			@NonNull final IabHelper.OnIabPurchaseFinishedListener listener
	) {
		return makePurchaseWithRetry(activity, purchaseId, listener, 0, maxAttempts);
	}

	/**
	 * Consume purchase, call listener -> endBillingAttempt
	 * @param purchase - purchase model to consume
	 */
	public void consumePurchase(
			@NonNull final Purchase purchase,
			@NonNull final InAppPurchase.Callback<Boolean> callback) {
		consumePurchaseWithRetry(purchase, callback, 0, maxAttempts);

	}

	public boolean isSetUp() {
		return delegate.isSetUp();
	}

	/**
	 *  Destroys component when activity is destroyed
	 */
	public void unBindService() {
		// Drops queued retries so they do not reach the delegate after unbinding. Their listeners
		// are never called.
		handler.removeCallbacksAndMessages(null);
		delegate.unBindService();
	}

	/**
	 * pass activity result to the delegate
	 * @param requestCode requestCode from the public api
	 * @param resultCode resultCode from the activity.onActivityResult
	 * @param data data from the activity.onActivityResult
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return delegate.handleActivityResult(requestCode, resultCode, data);
	}
	//endregion


	//region Business logic

	/**
	 * Marks billing as in progress while the delegate is not set up
	 * @return true if billing is blocked because the delegate is not set up
	 */
	boolean updateBillingInProgress() {
		boolean allowBilling = true;
		if (!isSetUp()) {
			allowBilling = false;
		}
		// Sets the flag from the set-up state alone, so a call made while a request is in flight
		// clears the lock.
		billingInProgress.set(!allowBilling);
		return !allowBilling;
	}

	/**
	 * end some billing attempt so that another one can start
	 * @param message name of the finished step (unused)
	 */
	void endBillingAttempt(String message) {
		billingInProgress.set(false);
	}

	/**
	 * Base realization of some inventory getting
	 */
	void getAllPurchasesWithRetry(
			@NonNull final List<String> skuList,
			@NonNull final IabHelper.QueryInventoryFinishedListener listener,
			final int attempt,
			final int maxAttempts) {
		// compareAndSet checks and claims the flag in one step, so two callers cannot both start a
		// request.
		if (billingInProgress.compareAndSet(false, true)) {
			delegate.getAllPurchases(skuList, new IabHelper.QueryInventoryFinishedListener() {
				@Override
				public void onQueryInventoryFinished(
						final IabResult iabResult,
						final Inventory inventory) {
					endBillingAttempt("get");
					listener.onQueryInventoryFinished(iabResult, inventory);
				}
			});
		} else {
			if (attempt < maxAttempts) {
				handler.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								getAllPurchasesWithRetry(skuList, listener, attempt + 1, maxAttempts);
							}
						},
						delayMillis
				);
			}
		}
	}

	/**
	 * Base realization of some makePurchase
	 */
	boolean makePurchaseWithRetry(
			@NonNull final Activity activity,
			@NonNull final String purchaseId,
			@NonNull final IabHelper.OnIabPurchaseFinishedListener listener,
			final int attempt,
			final int maxAttempts) {
		boolean result = false;
		if (billingInProgress.compareAndSet(false, true)) {
			result = delegate.makePurchase(activity, purchaseId, new IabHelper.OnIabPurchaseFinishedListener() {
				@Override
				public void onIabPurchaseFinished(
						final IabResult result,
						final Purchase info) {
					endBillingAttempt("make");
					listener.onIabPurchaseFinished(result, info);
				}
			});
		} else {
			// While not set up, nothing will release the lock, so this returns at once instead of
			// retrying.
			if (!delegate.isSetUp()) {
				return false;
			}
			if (attempt < maxAttempts) {
				handler.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								makePurchaseWithRetry(activity, purchaseId, listener,
										attempt + 1, maxAttempts);
							}
						},
						delayMillis
				);
			}
			// True means the request is queued for a retry, not that the purchase started. It is
			// also true when attempts are exhausted and nothing is queued. The result of a delayed
			// retry is discarded.
			result = true;
		}
		return result;
	}

	/**
	 * Base realization of some consumePurchase
	 */
	void consumePurchaseWithRetry(
			@NonNull final Purchase purchase,
			@NonNull final InAppPurchase.Callback<Boolean> callback,
			final int attempt,
			final int maxAttempts) {
		if (billingInProgress.compareAndSet(false, true)) {
			delegate.consumePurchase(purchase, new InAppPurchase.Callback<Boolean>() {
				@Override
				public void onSuccess(final Boolean bool) {
					endBillingAttempt("consumed");
					callback.onSuccess(bool);
				}

				@Override
				public void onError(final Exception t) {
					// The error path also releases the lock, unlike the error path in setUp.
					endBillingAttempt("error");
					callback.onError(t);
				}
			});
		} else {
			if (attempt < maxAttempts) {
				handler.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								consumePurchaseWithRetry(purchase, callback, attempt + 1, maxAttempts);
							}
						},
						delayMillis
				);
			}
		}
	}

	//endregion
}
