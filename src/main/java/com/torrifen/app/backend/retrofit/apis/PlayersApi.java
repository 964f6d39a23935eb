/*
 * Wraps the player service: profile, skills, boosts, announcements, redeem codes, video-ad status
 * and daily rewards. getCurrentPlayer copies key profile and balance fields into AppPreferences
 * before handing the model on. getDailyReward reads the PLAYER_ID stored that way, so it depends
 * on an earlier successful profile fetch. The typed boost methods choose a 7-day or 24-hour
 * endpoint and route the reply through the nested callback classes.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.DailyRewardModel;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;
import com.torrifen.app.backend.models.requests.BoostPayload;
import com.torrifen.app.backend.models.requests.DailyRewardRequest;
import com.torrifen.app.backend.retrofit.services.PlayersService;
import com.torrifen.app.enums.PrefsKeys;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayersApi extends BaseApi {
	private PlayersService service;

	PlayersApi() {
		service = restAdapter.create(PlayersService.class);
	}

	/**
	 * Unwraps the profile and caches the id, coins, referral code, cash, cash limit from the
	 * level, and photo.
	 */
	public void getCurrentPlayer(final Callback<PlayerInfoModel> callback) {
		service.getCurrentPlayer(new Callback<BaseResponse<PlayerInfoModel>>() {
			@Override
			public void success(BaseResponse<PlayerInfoModel> baseResponse, Response response) {
				PlayerInfoModel playerInfoModel = baseResponse.getResponse();
				AppPreferences.putString(PrefsKeys.PLAYER_ID, playerInfoModel.getDetails().getId());
				AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, playerInfoModel.getStatement().getCoins());
				AppPreferences.putString(PrefsKeys.PROMOTION_CODE, playerInfoModel.getDetails().getReferralCode());
				AppPreferences.putLong(PrefsKeys.CASH_BALANCE, playerInfoModel.getStatement().getCash());
                AppPreferences.putLong(PrefsKeys.CASH_LIMIT, playerInfoModel.getLevel().getMoneyLimit());
				AppPreferences.putString(PrefsKeys.PLAYER_PHOTO, playerInfoModel.getDetails().getPhoto());
				// The preferences are written before the callback runs, so code in the callback
				// that reads them sees the fresh values.
				callback.success(baseResponse.getResponse(), response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	public void buySkill(String skill, final Callback<Object> callback){
		service.buySkill(skill,callback);
	}

	public void buyBoost(final BoostPayload boostPayload, Callback<BaseResponse<JsonObject>> callback) {
		service.buyBoost(boostPayload, callback);
	}

	public void getBoostPrice(final Callback<BaseResponse<JsonObject>> callback) {
		service.getBoostPrice(callback);
	}

	public void fetchAnnouncements(long lastTimeStamp, final Callback<BaseResponse<List<Announcement>>> callback) {
		service.fetchAnnouncements(lastTimeStamp, callback);
	}

	public void redeemCode(final String redeemCode, final Callback<BaseResponse<JsonObject>> callback) {
		service.redeemCode(redeemCode, callback);
	}

	/**
	 * Gets the price for boost information.
	 *
	 * @param type the types of boost, 24 hours or 7 days.
	 * @param callback
	 */
	public void getBoostPrice(final BoostPrice.TYPE type, final Callback<BoostPrice> callback) {
		// Calling equals on the constant handles a null type. A type that is neither WEEK nor DAY
		// sends no request, and the callback is never called.
		if (BoostPrice.TYPE.WEEK.equals(type)) {
			service.getBoostPrice7d(new BoostPriceResponseCallback(type, callback));
		} // end if
		else if (BoostPrice.TYPE.DAY.equals(type)) {
			service.getBoostPrice24h(new BoostPriceResponseCallback(type, callback));
		} // end if
	}

	/**
	 * Attempts to buy the given boost.
	 *
	 * @param type the boost type 24 hours or 7 days.
	 * @param callback
	 */
	public void buyBoost(final BoostPrice.TYPE type, final Callback<BoostPrice.TYPE> callback) {
		// As with getBoostPrice, only WEEK and DAY send a request; any other type, null included,
		// leaves the callback uncalled.
		if (BoostPrice.TYPE.WEEK.equals(type)) {
			service.buyBoost7d(new BoostBuyResponseCallback(type, callback));
		} // end if
		else if (BoostPrice.TYPE.DAY.equals(type)) {
			service.buyBoost24h(new BoostBuyResponseCallback(type, callback));
		} // end if
	}

	public void getVideoAdsStatus(Callback<BaseResponse<VideoAdsStatusModel>> callback) {
		service.getVideoAdsStatus(callback);
	}

	public void getDailyReward(final Callback<DailyRewardModel> callback) {
		// Comes from the preference written by getCurrentPlayer, and is used both in the request
		// path and in the payload.
		final String playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
		// obtain the time zone
		final String timezone = Utilities.getTimezoneGmtOffset();
		// create the request object.
		DailyRewardRequest payload = new DailyRewardRequest(playerId, "trumpet", timezone);

		// The anonymous callback only forwards success and failure, so the caller receives exactly
		// what the service returns.
		service.getDailyReward(playerId, payload, new Callback<DailyRewardModel>() {
			@Override
			public void success(DailyRewardModel o, Response response) {
				callback.success(o, response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});

	}

	/**
	 * Class to account for the optional callback for the buy boost action.
	 */
	static class BoostBuyResponseCallback implements Callback<BaseResponse<JsonObject>> {

		/**
		 * A null callback is allowed. The purchase is then made and its outcome is dropped.
		 */
		private final Callback<BoostPrice.TYPE> callback;
		private final BoostPrice.TYPE           type;

		public BoostBuyResponseCallback(final BoostPrice.TYPE type, final Callback<BoostPrice.TYPE> callback) {
			this.type = type;
			this.callback = callback;
		}

		@Override
		public void success(BaseResponse<JsonObject> result, Response response) {
			// The JSON body is discarded; the caller learns only which boost type was bought.
			if (this.callback != null) {
				this.callback.success(this.type, response);
			} // end if
		}

		@Override
		public void failure(RetrofitError error) {
			if (this.callback != null) {
				this.callback.failure(error);
			} // end if
		}
	}

	static class BoostPriceResponseCallback implements Callback<BaseResponse<BoostPrice>> {

		private final Callback<BoostPrice> callback;
		private final BoostPrice.TYPE type;

		public BoostPriceResponseCallback(final BoostPrice.TYPE type, final Callback<BoostPrice> callback) {
			this.type = type;
			this.callback = callback;
		}

		@Override
		public void success(BaseResponse<BoostPrice> result, Response response) {
			// When no callback was given, the response body is not read at all.
			if (this.callback != null) {
				BoostPrice price = result.getResponse();
				// The requested type is stamped on the price, so the receiver can tell a 7-day
				// quote from a 24-hour one.
				price.setType(this.type);
				this.callback.success(price, response);
			} // end if
		}

		@Override
		public void failure(RetrofitError error) {
			if (this.callback != null) {
				this.callback.failure(error);
			} // end if
		}
	}
}
