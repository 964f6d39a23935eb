/*
 * Wraps the upgrade service. The upgrade list is kept as Gson JSON under the UPGRADES preference.
 * Every fetch from the network overwrites that JSON, and the cache-aware getUpgrades can answer
 * from it without a request. Details and purchases are forwarded unchanged.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.backend.retrofit.services.UpgradeService;
import com.torrifen.app.enums.PrefsKeys;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpgradeApi extends BaseApi {
    private UpgradeService service;

    UpgradeApi() {
        service = restAdapter.create(UpgradeService.class);
    }

    /**
     * With useCache false, or no stored list, this takes the network path and then refreshes the
     * cache.
     */
    public void getUpgrades(final Callback<List<UpgradeItem>> cb, boolean useCache) {
        String upgradesList = AppPreferences.getString(PrefsKeys.UPGRADES);
        // Both conditions must hold: a stored list is ignored when useCache is false.
        if (useCache && !Utilities.isEmpty(upgradesList)) {
            Gson gson = new Gson();
	        Type type = new TypeToken<BaseResponse<List<UpgradeItem>>>() {
	        }.getType();
	        // The stored string is the whole serialized BaseResponse, so the TypeToken must name
	        // the envelope type and not just the list.
	        BaseResponse<List<UpgradeItem>> upgradeResponse = gson.fromJson(upgradesList, type);
	        // The callback runs synchronously on the calling thread. It receives a null Response
	        // because no HTTP exchange took place.
	        cb.success(upgradeResponse.getResponse(), null);
        } else {
            service.getUpgrades(new Callback<BaseResponse<List<UpgradeItem>>>() {
                @Override
                public void success(BaseResponse<List<UpgradeItem>> baseResponse, Response response) {
                    Gson gson = new Gson();
                    // The whole envelope is serialized, matching the shape that the cache branch
                    // deserializes.
                    String upgradeList = gson.toJson(baseResponse);
                    AppPreferences.putString(PrefsKeys.UPGRADES, upgradeList);
                    cb.success(baseResponse.getResponse(), response);
                }

                @Override
                public void failure(RetrofitError error) {
                    cb.failure(error);
                }
            });
        }
    }

    /**
     * Always goes to the network. Unlike the two-argument form, it accepts a null callback, which
     * allows a cache refresh with no listener.
     */
    public void getUpgrades(final Callback<List<UpgradeItem>> cb) {
        service.getUpgrades(new Callback<BaseResponse<List<UpgradeItem>>>() {
            @Override
            public void success(BaseResponse<List<UpgradeItem>> baseResponse, Response response) {
                Gson gson = new Gson();
                String upgradeList = gson.toJson(baseResponse);
                AppPreferences.putString(PrefsKeys.UPGRADES, upgradeList);
                // The cache is written before this check, so a refresh with no listener still
                // updates the stored list.
                if (cb != null) {
                    cb.success(baseResponse.getResponse(), response);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (cb != null) {
                    cb.failure(error);
                }
            }
        });
    }

    public void getUpgradeDetails(String upgradeId, final Callback<BaseResponse<List<UpgradeDetailsItem>>> cb){
        service.getUpgradeDetails(upgradeId, cb);
    }

    public void buyUpgrade(String venueId, String upgradeId, Callback<BaseResponse<BuyUpgrade>> callback) {
        service.buyUpgrade(venueId, upgradeId,callback);
    }
}
