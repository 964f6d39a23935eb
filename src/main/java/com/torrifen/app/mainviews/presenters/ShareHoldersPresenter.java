package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.mainviews.ShareHoldersView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShareHoldersPresenter extends BasePresenter<ShareHoldersView> {

    public ShareHoldersPresenter(ShareHoldersView view) {
        super(view);
    }

    public boolean loadData(String venueId) {
        if (isDetached()) {
            return false;
        }

        buyPropertiesApi.getOwners(venueId, new Callback<BaseResponse<ShareHoldersOwners>>() {
            @Override
            public void success(BaseResponse<ShareHoldersOwners> ownersResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressBar();

                List<ShareHoldersOwners.ShareHolderUser> owners = ownersResponse.getResponse().getOwners();
                if (owners.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.setOwners(owners);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressBar();
                handleError(retrofitError);
            }
        });
        return true;
    }
}
