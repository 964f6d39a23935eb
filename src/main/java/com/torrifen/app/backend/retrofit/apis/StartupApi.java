/*
 * Wraps the startup service for startup info, the coins gamble and the special offer. Each method
 * passes the caller's callback straight through, with its BaseResponse envelope intact.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.CoinsGambleItem;
import com.torrifen.app.backend.models.helpermodels.GambleItem;
import com.torrifen.app.backend.retrofit.services.StartupService;

import retrofit.Callback;

public class StartupApi extends BaseApi {
	/**
	 * This initializer runs after the BaseApi constructor has finished, which is why the
	 * constructor body can be empty.
	 */
	StartupService service = restAdapter.create(StartupService.class);

	StartupApi() {

	}

	public void infoStartup(Callback<BaseResponse<GambleItem>> callback){
		service.infoStartUp(callback);
	}

	public void getCoinsGamble(Callback<BaseResponse<CoinsGambleItem>> callback){
		service.getCoinsGamble(callback);
	}

	public void getSpecialOffer(Callback<BaseResponse<SpecialOffer>> callback){
		service.getSpecialOffer(callback);
	}

}
