/*
 * Declares a bodiless POST to the same buy-android path that BankService uses.
 */
package com.torrifen.app.backend.retrofit.services;

import retrofit.http.POST;

public interface BuyService {

    String BUY_ENDPOINT = "/trumpet/buy-android";

    @POST(BUY_ENDPOINT)
    void buy();
}
