/*
 * Declares the Retrofit calls for finding and trading nearby assets: a nearby search, lookups for
 * valuation, owners and upgrades, share and upgrade purchases, completion, and estate-agent
 * offers. Every call is asynchronous. Asset ids fill the {id} or {venue_id} segment, and the
 * parsed BaseResponse or model arrives through the last Callback argument.
 */
package com.torrifen.app.backend.retrofit.services;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimeWait;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.backend.models.requests.AssetsNearbyWithQuery;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface BuyPropertiesService {

    String ASSETS_ENDPOINT = "/trumpet/assets/nearby";

    String ASSETS_ID_VALUATION = "/trumpet/assets/{id}/valuation";

    String ASSETS_ID_COMPLETE = "/trumpet/assets/{id}/complete";

    /**
     * Same path shape as UpgradeService's buy endpoint, with differently named placeholders.
     */
    String ASSETS_VENUE_ID_UPGRADES_UPGRADE_ID_BUY = "/trumpet/assets/{venue_id}/upgrades/{upgrade_id}/buy";

    String ASSETS_ID_BUY_SHARES = "/trumpet/assets/{id}/buy/{shares}";

    String ASSETS_ID_UPGRADES = "/trumpet/assets/{id}/upgrades";

    String ASSETS_ID_OWNERS = "/trumpet/assets/{id}/owners";

    String ESTATEAGENT_OFFER = "/trumpet/estateagent/offer";

    /**
     * The nearby search is a POST so its parameters travel in the JSON body; getAssetsWithQuery
     * hits the same path and differs only in the body type it serializes.
     */
    @POST(ASSETS_ENDPOINT)
    void getAssets(@Body AssetsNearby assetsNearby, Callback<BaseResponse<List<AssetItem>>> callback);

    @POST(ASSETS_ENDPOINT)
    void getAssetsWithQuery(@Body AssetsNearbyWithQuery assetsNearby, Callback<BaseResponse<List<AssetItem>>> callback);

    @GET(ASSETS_ID_VALUATION)
    void getAssetsValuation(@Path("id") String id, Callback<BaseResponse<AssetsValuationModel>> callback);

    @GET(ASSETS_ID_COMPLETE)
    void getComplete(@Path("id") String id, Callback<BaseResponse<JsonObject>> callback);

    @GET(ASSETS_VENUE_ID_UPGRADES_UPGRADE_ID_BUY)
    void buyUpgrade(@Path("venue_id") String venueId, @Path("upgrade_id") String upgradeId, Callback<BaseResponse<JsonObject>> callback);

    /**
     * Purchases go out as a GET, with the share count written in decimal, so 10 shares of asset
     * abc gives /trumpet/assets/abc/buy/10.
     */
    @GET(ASSETS_ID_BUY_SHARES)
    void buyAsset(@Path("id") String id, @Path("shares") int buyShares, Callback<BaseResponse<AssetTimerModel>> callback);

    @GET(ASSETS_ID_UPGRADES)
    void getUpgrades(@Path("id") String id, Callback<BaseResponse<AssetsUpgrade>> callback);

    @GET(ASSETS_ID_OWNERS)
    void getOwners(@Path("id") String id, Callback<BaseResponse<ShareHoldersOwners>> callback);

    /**
     * The offer is sent as a free-form JsonObject body, so its field names are not checked at
     * compile time.
     */
    @POST(ESTATEAGENT_OFFER)
    void makeOffer(@Body JsonObject jsonObject, Callback<BaseResponse<AssetTimeWait>> callback);
}
