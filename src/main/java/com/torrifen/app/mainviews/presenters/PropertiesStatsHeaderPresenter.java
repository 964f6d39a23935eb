/*
 * Refreshes the properties header by chaining two requests: the current player's record first,
 * then the owned-property count. Both results are written to AppPreferences, and the view rereads
 * everything from there, so the header only shows values that have been stored. A failed request
 * at either step ends the chain and leaves the stored values as they were.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.enums.PrefsKeys;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PropertiesStatsHeaderPresenter extends BasePresenter<PropertiesStatsHeaderView> {
    public PropertiesStatsHeaderPresenter(PropertiesStatsHeaderView view) {
        super(view);
    }

    public void fetchHeaderData() {
        playersApi.getCurrentPlayer(new Callback<PlayerInfoModel>() {
            @Override
            public void success(final PlayerInfoModel playerInfoModel, Response response) {
                updatePSHeaderPrefs(playerInfoModel);
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
    }
    /**
     * Writes the asset limit and paperwork counts before the second request starts, so they are
     * stored even if the count request fails.
     */
    private void updatePSHeaderPrefs(PlayerInfoModel playerInfoModel) {
        AppPreferences.putLong(PrefsKeys.PSH_MAX_PROPERTIES,playerInfoModel.getDetails().getAssetsLimit());
        AppPreferences.putLong(PrefsKeys.PSH_PAPERWORKS_PENDING,playerInfoModel.getVenuesUnderConstruction().getUnderConstructionCount());
        AppPreferences.putLong(PrefsKeys.PSH_MAX_PAPERWORK,playerInfoModel.getVenuesUnderConstruction().getUnderConstructionLimit());
        fetchOwnedPropertiesCount();
    }

    private void fetchOwnedPropertiesCount() {
        portfolioApi.getOwnedPropertiesCount(new Callback<BaseResponse<PortfolioCountHelper>>() {
            @Override
            public void success(BaseResponse<PortfolioCountHelper> portfolioCountObj , Response response) {

                // Saved before the detach check, so preferences stay current even when no view is
                // left to refill.
                AppPreferences.putLong(PrefsKeys.PSH_PROPERTIES_OWNED, portfolioCountObj.getResponse().getOwnedProperties());

                if (isDetached()) return;
                view.fillWithDataFromPrefs();
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
    }
}
