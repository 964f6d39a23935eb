/*
 * Declares asynchronous Retrofit calls that load configuration: the navigation config, the promo
 * config and the marketplace tax settings.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Config;
import com.torrifen.app.backend.models.helpermodels.PromoConfig;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;

import retrofit.Callback;
import retrofit.http.GET;

public interface ConfigService {

    String ENDPOINT = "/config/trumpet/android/navigation.json";

    /**
     * This path sits outside the /trumpet tree, and getPromoConfig receives a bare PromoConfig
     * rather than one wrapped in BaseResponse.
     */
    String PROMO_CONFIG = "/lambda/talratro/arango/key-value/promoconfig/trumpet";

    String TAX_CONFIG = "/trumpet/marketplace/tax";

    @GET(ENDPOINT)
    void getConfig(Callback<BaseResponse<Config>> callback);

    @GET(PROMO_CONFIG)
    void getPromoConfig(Callback<PromoConfig> callback);

    @GET(TAX_CONFIG)
    void getTaxConfig(Callback<BaseResponse<TaxConfig>> callback);

}
