/*
 * Declares asynchronous Retrofit calls for upgrades: the catalogue of all upgrades, the detail
 * entries for one upgrade, and buying an upgrade for a venue.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface UpgradeService {

    String UPGRADES_ENDPOINT = "/trumpet/info/upgrades";

    String UPGRADES_DETAILS_ENDPOINT = "/trumpet/upgrades/{upgradeId}";

    String BUY_UPGRADE_ENDPOINT = "/trumpet/assets/{venueId}/upgrades/{upgradeId}/buy";

    @GET(UPGRADES_ENDPOINT)
    void getUpgrades(Callback<BaseResponse<List<UpgradeItem>>> upgradesItemBaseResponse);

    @GET(UPGRADES_DETAILS_ENDPOINT)
    void getUpgradeDetails(@Path("upgradeId") String upgradeId, Callback<BaseResponse<List<UpgradeDetailsItem>>> upgradeDetailsCallback);

    /**
     * This path matches BuyPropertiesService's upgrade purchase, but here the reply is parsed as
     * BuyUpgrade rather than a raw JsonObject; venue v1 and upgrade u2 give
     * /trumpet/assets/v1/upgrades/u2/buy.
     */
    @GET(BUY_UPGRADE_ENDPOINT)
    void buyUpgrade(@Path("venueId") String venueId, @Path("upgradeId") String upgradeId, Callback<BaseResponse<BuyUpgrade>> buyUpgradeCallback);


}
