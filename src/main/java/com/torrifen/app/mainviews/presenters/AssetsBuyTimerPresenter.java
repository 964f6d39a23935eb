/*
 * Drives the waiting period after a purchase. finishNow asks the server to complete the purchase
 * with the given id at once and shows a success dialog. A NOT_ENOUGH_COINS error opens the bank
 * dialog instead of generic error handling. boostRent and startTimer pass straight through to the
 * view.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.mainviews.AssetsBuyTimerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsBuyTimerPresenter extends BasePresenter<AssetsBuyTimerView> {

    public AssetsBuyTimerPresenter(AssetsBuyTimerView presentedView) {
        super(presentedView);
    }

    /**
     * Returns false without a request when detached, and true once the request is sent.
     */
    public boolean finishNow(String id) {
        playerFeedback.action("finishNow");
        if (isDetached()) {
            return false;
        }

        view.showActionProgressBar();
        buyPropertiesApi.complete(id, new Callback<BaseResponse<JsonObject>>() {
            @Override
            public void success(BaseResponse<JsonObject> jsonObject, Response response) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    view.showSuccessDialog();
                    view.hideProgressBar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }

                view.hideActionProgressBar();
                view.hideProgressBar();

                ErrorBody body = getErrorBody(error);
                // The constant is the receiver of equals, so a null error code does not throw here
                // and falls to handleError.
                if ("NOT_ENOUGH_COINS".equals(body.getMeta().getLandlordErrorCode())) {
                    String title = "Ooops";
                    String message = Utilities.getString(R.string.post_purchase_not_enough_coins_to_end_paperwork);

                    AlertDialogActivity.openBankDialog((Activity) view.getContext(), title, message);
                    return;
                }

                handleError(error);
            }
        });

        return true;
    }

    public void boostRent() {
        view.startUpgradesActivity();
    }

    /**
     * The value is in seconds, as the parameter name says, and is passed on unchanged.
     */
    public void startTimer(long timeSec) {
        view.setTimerTime(timeSec);
    }
}
