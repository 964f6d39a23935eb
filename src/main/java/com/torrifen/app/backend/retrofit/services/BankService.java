/*
 * Declares the Retrofit calls for the in-app bank: listing refill options and bank prices, posting
 * an Android purchase to the server, and reporting consumption. Each call is asynchronous and
 * hands its parsed result to the Callback passed as the last argument.
 */
package com.torrifen.app.backend.retrofit.services;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BankConsumeReport;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface BankService {

    /**
     * Unlike the other paths here, this one sits under the /config tree rather than /trumpet.
     */
    String CONSUME_REPORT = "/config/trumpet/tracking/adhoc/android/bank/consumption";

    String BANK_PRICES_ENDPOINT = "/trumpet/bank/prices";

    String BUY_ENDPOINT = "/trumpet/buy-android";

    String REFILL = "/trumpet/refill";

    @GET(REFILL)
    void getRefill(Callback<BaseResponse<List<BankPrice>>> callback);

    /**
     * Appends the id as one more path segment in decimal, so type 3 requests /trumpet/refill/3;
     * the reply is kept as a raw JsonObject.
     */
    @GET(REFILL + "/{type}")
    void refill(@Path("type") long id, Callback<JsonObject> callback);

    @GET(BANK_PRICES_ENDPOINT)
    void getBankPrices(Callback<BaseResponse<BankPrices>> bankPricesCallback);

    @POST(BUY_ENDPOINT)
    void buy(@Body PurchaseServerPost purchaseServerPost, Callback<JsonObject> callback);

    @POST(CONSUME_REPORT)
    void reportConsume(@Body BankConsumeReport consumeReport, Callback<JsonObject> callback);

}
