/*
 * Wraps the bank service created from the shared rest adapter. The price and consume-report calls
 * pass the caller's callback straight through, while buy, getRefills and refill place an adapter
 * callback in between that reshapes the result: buy answers with the purchase it sent, getRefills
 * unwraps the list from its response envelope, and refill also updates the coin and cash balances
 * stored in app preferences before reporting success. Failures in every call reach the caller's
 * callback unchanged.
 */
package com.torrifen.app.backend.retrofit.apis;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.BankConsumeReport;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;
import com.torrifen.app.backend.retrofit.services.BankService;
import com.torrifen.app.enums.PrefsKeys;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BankApi extends BaseApi {

	private final BankService service = restAdapter.create(BankService.class);

	BankApi() {
	}

	public void getBankPrices(final Callback<BaseResponse<BankPrices>> callback) {
		service.getBankPrices(callback);
	}

    public void buy(final PurchaseServerPost purchase, @NonNull final Callback<PurchaseServerPost> callback) {
        service.buy(purchase, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                // The server's JSON reply is dropped; the caller receives the same purchase object
                // it passed in, along with the raw response.
                callback.success(purchase, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
	}

    public void getRefills(final Callback<List<BankPrice>> callback) {
        service.getRefill(new Callback<BaseResponse<List<BankPrice>>>() {
            @Override
            public void success(BaseResponse<List<BankPrice>> baseResponse, Response response) {
                // The caller gets only the list inside the envelope, not the envelope itself.
                callback.success(baseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void refill(final BankPrice bankPrice, final Callback<JsonObject> callback) {
        service.refill(bankPrice.getRefillType(), new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                // The local balances are adjusted from the price item, not from the reply: with
                // 100 coins, a coin price of 30 and an amount of 500, coins become 70 and cash
                // rises by 500. Both writes happen only on success, so a failed refill leaves the
                // stored balances as they were.
                AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE) - bankPrice.getCoinPrice());
                AppPreferences.putLong(PrefsKeys.CASH_BALANCE, AppPreferences.getLong(PrefsKeys.CASH_BALANCE) + bankPrice.getAmount());
                callback.success(jsonObject, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void reportConsume(final BankConsumeReport consumeReport, final Callback<JsonObject> callback) {
        service.reportConsume(consumeReport, callback);
    }
}
