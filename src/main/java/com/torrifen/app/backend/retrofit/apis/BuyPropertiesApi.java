/*
 * Thin wrapper over the property-buying service created from the shared rest adapter. Each method
 * forwards its arguments and callback unchanged, and results arrive asynchronously through that
 * Retrofit callback, mostly wrapped in a response envelope. The methods cover finding assets near
 * a point or by search text, valuation, buying shares, listing owners, making offers, and fetching
 * or buying upgrades.
 */
package com.torrifen.app.backend.retrofit.apis;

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
import com.torrifen.app.backend.retrofit.services.BuyPropertiesService;

import java.util.List;

import retrofit.Callback;

public class BuyPropertiesApi extends BaseApi {

    private final BuyPropertiesService service = restAdapter.create(BuyPropertiesService.class);

    BuyPropertiesApi() {
    }

    public void getAssets(AssetsNearby assetsNearby, Callback<BaseResponse<List<AssetItem>>> callback) {
        service.getAssets(assetsNearby, callback);
    }

    /**
     * The query in this request has already been URL-encoded by its constructor.
     */
    public void getAssetsWithQuery(AssetsNearbyWithQuery assetsWithQuery, Callback<BaseResponse<List<AssetItem>>> callback) {
        service.getAssetsWithQuery(assetsWithQuery, callback);
    }

    public void getAssetsValuation(final String assetId, Callback<BaseResponse<AssetsValuationModel>> callback) {
        service.getAssetsValuation(assetId, callback);
    }

    /**
     * No check on shares happens here, so zero or negative counts reach the service as given.
     */
    public void buyAsset(final String assetId, final int shares, Callback<BaseResponse<AssetTimerModel>> callback) {
        service.buyAsset(assetId, shares, callback);
    }

    public void getOwners(final String assetId, Callback<BaseResponse<ShareHoldersOwners>> callback) {
        service.getOwners(assetId, callback);
    }

    /**
     * The offer body is a raw JsonObject built by the caller, so its fields are not typed or
     * checked here.
     */
    public void makeOffer(final JsonObject object, Callback<BaseResponse<AssetTimeWait>> callback) {
        service.makeOffer(object, callback);
    }

    public void getUpgrades(final String assetId, Callback<BaseResponse<AssetsUpgrade>> callback) {
        service.getUpgrades(assetId, callback);
    }

    /**
     * Named complete here, but calls the service's getComplete with the asset id.
     */
    public void complete(String assetId, Callback<BaseResponse<JsonObject>> callback) {
        service.getComplete(assetId, callback);
    }

    /**
     * Both ids are forwarded as given; the reply is an untyped JSON object inside the envelope.
     */
    public void buyUpgrade(final String assetId, final String upgradeId, Callback<BaseResponse<JsonObject>> callback) {
        service.buyUpgrade(assetId, upgradeId, callback);
    }
}
