/*
 * Sends a purchase offer for a share of an asset to one shareholder and shows the outcome. bind
 * must be called first, because makeOffer reads the bound shareholder and asset. The presenter is
 * itself the server callback: success shows a dialog whose dismissal posts
 * CloseOfferActivityEvent, and failure maps two game error codes to dedicated dialogs before
 * falling back to generic handling.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimeWait;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.eventbus.CloseOfferActivityEvent;
import com.torrifen.app.mainviews.AssetOfferView;

import de.greenrobot.event.EventBus;

import java.math.BigInteger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetOfferPresenter extends BasePresenter<AssetOfferView> implements Callback<BaseResponse<AssetTimeWait>> {

    private ShareHoldersOwners.ShareHolderUser shareHolderUser;
    private AssetItem assetItem;
    /**
     * Price given in bind; the presenter only returns it through getFullPrice.
     */
    private long fullPrice;

    public AssetOfferPresenter(AssetOfferView presentedView) {
        super(presentedView);
    }

    /**
     * An offer of zero or less shows an input error and returns false without a request. The share
     * sent to the server is the percent times ten, so 2.5 percent goes out as 25.0, and the amount
     * goes out as a BigInteger.
     */
    public boolean makeOffer(float finalPercentValue, long offer) {
        playerFeedback.action("offer", "make");
        if (isDetached()) {
            return false;
        }

        if (offer <= 0) {
            view.showEditTextError(Utilities.getString(R.string.alert_offer_empty));
            return false;
        }

        view.showActionProgressBar();
        final JsonObject data = new JsonObject();
        data.addProperty("seller", shareHolderUser.getPlayerId());
        data.addProperty("venueId", assetItem.getVenue().getId());
        data.addProperty("share", finalPercentValue * 10);
        data.addProperty("amount", BigInteger.valueOf(offer));
        buyPropertiesApi.makeOffer(data, this);
        return true;
    }

    public long getFullPrice() {
        return fullPrice;
    }

    public void bind(long fullPrice, ShareHoldersOwners.ShareHolderUser shareHolderUser, AssetItem assetItem) {
        this.fullPrice = fullPrice;
        this.shareHolderUser = shareHolderUser;
        this.assetItem = assetItem;
    }

    /**
     * The dialog's dismiss listener posts the close event even if the view has detached meanwhile,
     * so the offer screen is still told to close.
     */
    @Override
    public void success(BaseResponse<AssetTimeWait> assetTimeWaitBaseResponse, Response response) {
        if (!isDetached()) {
            view.hideActionProgressBar();
            view.hideProgressBar();
            view.showInformDialog(Utilities.getString(R.string.alert_title_success),
                    Utilities.getString(R.string.marketplace_offer_submited), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(new CloseOfferActivityEvent());
                            if (!isDetached()) {
                                view.hideProgressBar();
                            }
                        }
                    });
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (isDetached()) {
            return;
        }
        view.hideActionProgressBar();

        // Only game errors are checked for codes; any other failure, and any game error with a
        // different code, goes to handleError.
        if (isGameError(retrofitError)) {
            final ErrorBody errorBody = getErrorBody(retrofitError);

            // The server rejected the offer as already made, so a plain dialog is shown and
            // generic handling is skipped.
            if (errorBody.getMeta().getLandlordErrorCode().equals("ASSET_ERROR")) {
                view.showInformDialog(Utilities.getString(R.string.alert_title_ooops),
                        Utilities.getString(R.string.alert_offer_already_done), null);
                return;
            }

            // When the player lacks cash, the bank dialog opens so they can get more.
            if (errorBody.getMeta().getLandlordErrorCode().equals("NOT_ENOUGH_CASH")) {
                final String title = Utilities.getString(R.string.alert_title_ooops);
                final String message = Utilities.getString(R.string.alert_message_not_enough_cash_to_make_offer);

                AlertDialogActivity.openBankDialog((Activity) view.getContext(), title, message);
                return;
            }
        }

        handleError(retrofitError);
    }
}
