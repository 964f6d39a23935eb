/*
 * Fetches the current player and shows their formatted full name and image on the certificate
 * view. A null response or a detached view leaves the view unchanged, while failures go to
 * handleError.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.mainviews.AssetsBuyCertificateView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsBuyCertificatePresenter extends BasePresenter<AssetsBuyCertificateView> {

    public AssetsBuyCertificatePresenter(AssetsBuyCertificateView presentedView) {
        super(presentedView);
    }

    public void loadData() {
        if (isDetached()) {
            return;
        }

        playersApi.getCurrentPlayer(new Callback<PlayerInfoModel>() {
            @Override
            public void success(PlayerInfoModel playerInfoModel, Response response) {
                if (!isDetached() && playerInfoModel != null) {
                    // The name is built from the player_name_format string with the first name and
                    // then the last name.
                    view.setPlayerName(Utilities.getString(R.string.player_name_format, playerInfoModel.getDetails().getFirstName(), playerInfoModel.getDetails().getLastName()));
                    view.loadPlayerImage(playerInfoModel.getDetails());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
            }
        });
    }
}
