package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;
import com.torrifen.app.eventbus.AssetSoldEvent;
import com.torrifen.app.mainviews.SellPropertyView;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SellPropertyPresenter extends BasePresenter<SellPropertyView> {

    public SellPropertyPresenter(SellPropertyView view) {
        super(view);
    }

    public TaxConfig getTaxConfig() {
        return backupData.getTaxConfig();
    }

    public boolean sellAsset(String venueId, long numShares) {
        playerFeedback.action("sell", "bank");
        if (isDetached()) {
            return false;
        }

        view.showActionProgressBar();
        portfolioApi.sellAsset(venueId, numShares, new Callback<MarketPlaceSoldResponse>() {
            @Override
            public void success(MarketPlaceSoldResponse soldResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                EventBus.getDefault().post(AssetSoldEvent.sold(soldResponse));
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                onFailure(retrofitError);
            }
        });
        return true;
    }

    public boolean askMarketplace(String venueId, long numShares) {
        playerFeedback.action("sell", "marketplace");
        if (isDetached()) {
            return false;
        }

        view.showActionProgressBar();
        portfolioApi.askMarketplace(venueId, numShares, new Callback<MarketPlaceResponse>() {
            @Override
            public void success(MarketPlaceResponse marketPlaceResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                EventBus.getDefault().post(AssetSoldEvent.marketed(marketPlaceResponse));
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                onFailure(retrofitError);
            }
        });
        return true;
    }

    private void onFailure(RetrofitError retrofitError) {
        if (isDetached()) {
            return;
        }
        view.hideActionProgressBar();
        handleError(retrofitError);
    }
}
