/*
 * Wraps the config service created from the shared rest adapter with three pass-through fetches
 * for general, promo and tax configuration.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Config;
import com.torrifen.app.backend.models.helpermodels.PromoConfig;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;
import com.torrifen.app.backend.retrofit.services.ConfigService;

import retrofit.Callback;

public class ConfigApi extends BaseApi {

	/**
	 * Unlike the other wrappers' service fields, this one is package-visible and not final.
	 */
	ConfigService service = restAdapter.create(ConfigService.class);
	ConfigApi() {
	}

	public void getConfig(final Callback<BaseResponse<Config>> callback) {
		service.getConfig(callback);
	}

	/**
	 * The promo config arrives bare, without the response envelope the other two calls use.
	 */
	public void getPromoConfig(final Callback<PromoConfig> callback) {
		service.getPromoConfig(callback);
	}

    public void getTaxConfig(final Callback<BaseResponse<TaxConfig>> callback) {
        service.getTaxConfig(callback);
    }
}
