/*
 * Wraps the portfolio service: property counts, your own and other players' portfolios, selling,
 * marketplace asks and paperwork. Most calls strip the BaseResponse envelope in an anonymous
 * callback and forward failures unchanged. The count request takes its player id from
 * AppPreferences instead of from the caller.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.retrofit.services.PortfolioService;
import com.torrifen.app.enums.PrefsKeys;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PortfolioApi extends BaseApi {
	private PortfolioService service;

	PortfolioApi() {
		service = restAdapter.create(PortfolioService.class);
	}

	/**
	 * The player id is read from the PLAYER_ID preference, so this reports on the player last
	 * stored by the profile fetch.
	 */
	public void getOwnedPropertiesCount(final Callback<BaseResponse<PortfolioCountHelper>> cb){
		String playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
		service.getOwnedPropertiesCount(playerId,cb);
	}

	/**
	 * This and the next three methods share one pattern: on success they pass getResponse() to the
	 * caller, and on failure they hand on the RetrofitError as it came.
	 */
	public void getSelfPortfolio(final Callback<Properties> callback){
		service.getSelfPortfolio(new Callback<BaseResponse<Properties>>() {
			@Override
			public void success(BaseResponse<Properties> baseResponse, Response response) {
				callback.success(baseResponse.getResponse(), response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	public void getPlayersPortfolio(String playerId, final Callback<Properties> callback) {
		service.getPlayersPortfolio(playerId, new Callback<BaseResponse<Properties>>() {
			@Override
			public void success(BaseResponse<Properties> baseResponse, Response response) {
				callback.success(baseResponse.getResponse(), response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	/**
	 * Delegates to the service's sellProperty, passing the share count as given.
	 */
	public void sellAsset(String propertyId, long numShares, final Callback<MarketPlaceSoldResponse> callback) {
		service.sellProperty(propertyId, numShares, new Callback<BaseResponse<MarketPlaceSoldResponse>>() {
			@Override
			public void success(BaseResponse<MarketPlaceSoldResponse> baseResponse, Response response) {
				callback.success(baseResponse.getResponse(), response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	public void askMarketplace(String propertyId, long numShares, final Callback<MarketPlaceResponse> callback) {
		service.askMarketplace(propertyId, numShares, new Callback<BaseResponse<MarketPlaceResponse>>() {
			@Override
			public void success(BaseResponse<MarketPlaceResponse> baseResponse, Response response) {
				callback.success(baseResponse.getResponse(), response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	/**
	 * Passes the caller's callback straight through, so the raw service result reaches it.
	 */
	public void completePaperwork(String assetId,Callback<Object> callback){
		service.completePaperwork(assetId,callback);
	}

}
