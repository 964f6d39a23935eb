/*
 * Declares asynchronous Retrofit GET calls for startup info, the coin gamble item and special
 * offers, each parsed into a BaseResponse for its Callback.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.CoinsGambleItem;
import com.torrifen.app.backend.models.helpermodels.GambleItem;

import retrofit.Callback;
import retrofit.http.GET;

public interface StartupService {

    String INFO_STARTUP = "/trumpet/info/startup";

    String COINS_GAMBLE = "/trumpet/coins/gamble";

    String INFO_SPECIALOFFERS = "/trumpet/info/specialoffers";

    @GET(COINS_GAMBLE)
    void getCoinsGamble(Callback<BaseResponse<CoinsGambleItem>> coinsGambleItemCallback);

    @GET(INFO_SPECIALOFFERS)
    void getSpecialOffer(Callback<BaseResponse<SpecialOffer>> specialOfferCallback);

    /**
     * The startup reply is parsed as a GambleItem, distinct from the CoinsGambleItem that
     * getCoinsGamble receives.
     */
    @GET(INFO_STARTUP)
    void infoStartUp(Callback<BaseResponse<GambleItem>> gambleItemCallback);

}
