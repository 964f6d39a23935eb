package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.mainviews.abstract_views_impls.PropertyOffersView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PropertyOffersPresenter extends BasePresenter<PropertyOffersView> implements Callback<BaseResponse<List<PropertyOfferItem>>> {

    public PropertyOffersPresenter(PropertyOffersView view) {
        super(view);
    }

    public boolean fetchData() {
        return fetchData(true);
    }

    public boolean fetchData(boolean showProgress) {
        if (isDetached()) {
            return false;
        }
        if (showProgress) {
            view.showProgressBar();
        }

        propertyOffersApi.getPropertyOffers(this);
        return true;
    }

    @Override
    public void success(BaseResponse<List<PropertyOfferItem>> offersResponse, Response response) {
        if (isDetached()) {
            return;
        }
        view.hideProgressBar();
        view.toggleRefreshing(false);

        List<PropertyOfferItem> offers = offersResponse.getResponse();
        if (offers.isEmpty()) {
            view.clearAdapter();
            view.showEmptyView();
        } else {
            view.hideEmptyView();
            view.displayProperties(offers);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (isDetached()) {
            return;
        }
        view.hideProgressBar();
        view.toggleRefreshing(false);
        handleError(retrofitError);
    }
}
