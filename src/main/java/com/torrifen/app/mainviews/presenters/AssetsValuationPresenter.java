/*
 * Presenter for an asset's valuation screen that also carries out the purchase.
 * loadAssetsValuation fetches valuation data and hands it to the view for calculation. buyVenue
 * sends the buy request; on success it deducts the price from the locally stored cash balance and
 * opens the asset timer. On failure, showPurchaseError routes the server's error code to a
 * matching dialog. Callbacks return early when the view is detached.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.mainviews.AssetsValuationView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter for loading valuation data for a selected asset
 * And Asset purchase too
 *
 */
public class AssetsValuationPresenter extends BasePresenter<AssetsValuationView> {
    public AssetsValuationPresenter(@NonNull final AssetsValuationView view) {
        super(view);
    }

    /**
     * Returns false without a request when detached; true only means the request was started, and
     * the data arrives later through calculateVariables.
     */
    public boolean loadAssetsValuation(String assetId) {
        if (isDetached()) {
            return false;
        }
        view.showProgressBar();
        buyPropertiesApi.getAssetsValuation(assetId, new Callback<BaseResponse<AssetsValuationModel>>() {
            @Override
            public void success(BaseResponse<AssetsValuationModel> result, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressBar();
                view.calculateVariables(result.getResponse());
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressBar();
                handleError(error);
            }
        });
        return true;
    }

    /**
     * @param id  asset id
     * @param num venue count to buy
     */
    @SuppressWarnings("JavaDoc")
    public boolean buyVenue(String id, int num) {
        // The action is recorded before the detach check, so it is logged even when no purchase is
        // attempted.
        playerFeedback.action("venue", "buy");
        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();
        buyPropertiesApi.buyAsset(id, num, new Callback<BaseResponse<AssetTimerModel>>() {
            @Override
            public void success(BaseResponse<AssetTimerModel> result, Response response) {
                if (isDetached()) {
                    return;
                }
                AssetTimerModel assetTimer = result.getResponse();
                // The cached cash balance is reduced locally by the price the server reports
                // rather than being fetched again; for example, a stored 1000 and a price of 250
                // leave 750.
                AppPreferences.putLong(PrefsKeys.CASH_BALANCE, AppPreferences.getLong(PrefsKeys.CASH_BALANCE)
                        - assetTimer.getPrice());
                openAssetTimer(result.getResponse());
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                // Both the plain and the action progress bars are hidden, since either may be
                // showing at this point.
                view.hideProgressBar();
                view.hideActionProgressBar();
                showPurchaseError(error);
            }
        });
        return true;
    }

    /**
     * The error code is read from the parsed error body whatever the error kind. Each known code
     * gets its own dialog and then a sound; any other code goes to handleError and returns before
     * the sound is played.
     */
    final void showPurchaseError(RetrofitError error) {
        String dialogTitle = Utilities.getString(R.string.alert_title_ooops);
        String errorCode = getErrorBody(error).getMeta().getLandlordErrorCode();
        if ("NOT_ENOUGH_CASH".equals(errorCode)) {
            // While the stored tutorial status is 3 or less, a tutorial message with an empty
            // title is shown in place of the bank dialog.
            if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) <= 3) {
                String tutorialMessage = Utilities.getString(R.string.tutorial_not_enough_cash);
                view.showInformDialog("", tutorialMessage, null);
            } else {
                String message = Utilities.getString(R.string.alert_message_not_enough_cash_to_buy_prop);
                view.showOpenBankDialog(message);
            }
        } else if ("NOT_ENOUGH_COINS".equals(errorCode)) {
            String message = Utilities.getString(R.string.alert_message_not_enough_coins_to_buy_prop);
            view.showOpenBankDialog(message);
        } else if ("UC_LIMIT".equals(errorCode)) {
            // The lawyer and tycoon messages are formatted with the upgrade cost stored in
            // preferences, and those dialogs are given the players API and the errors manager.
            String message = Utilities.getString(R.string.alert_message_not_enough_lawyers, AppPreferences.getLong(PrefsKeys.LAWYER_UPGRADE_COST));
            AlertDialogActivity.showLawyerUpgradeDialog(playersApi, errorsManager, (Activity) view.getContext(), dialogTitle,
                    message);
        } else if ("PORTFOLIO_LIMIT".equals(errorCode)) {
            String message = Utilities.getString(R.string.alert_message_not_enough_property_slots, AppPreferences.getLong(PrefsKeys.TYCOON_UPGRADE_COST));
            AlertDialogActivity.showTycoonUpgradeDialog(playersApi, errorsManager, (Activity) view.getContext(), dialogTitle,
                    message);
        } else if ("PROPERTY_UC".equals(errorCode)) {
            String message = Utilities.getString(R.string.alert_message_paperwork_pending);
            view.showInformDialog(dialogTitle, message);
        } else {
            handleError(error);
            return;
        }
        FlavourManager.getInstance(view.getContext())
                .playSound(2);
    }

    /**
     * setTimeEnd is called on the timer before it is handed to the timer activity. RESULT_OK is
     * set on the hosting activity, so the activity that started this screen receives that result
     * when it finishes.
     */
    final void openAssetTimer(AssetTimerModel timer) {
        timer.setTimeEnd();
        view.hideProgressBar();
        view.hideActionProgressBar();
        ((Activity) view.getContext()).setResult(Activity.RESULT_OK);
        view.startActivityAssetTimer(timer);
    }
}
