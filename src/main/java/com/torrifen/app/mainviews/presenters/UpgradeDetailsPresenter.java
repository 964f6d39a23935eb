/*
 * Drives the upgrade-details screen: each public method logs an analytics action, returns false
 * without doing anything else if no view is attached, and otherwise shows a progress indicator,
 * sends an asynchronous request to the upgrade API and returns true once the request is queued.
 * The callbacks check attachment again because the view may detach while the request is in flight.
 * They then hide progress and either update the view or pass the error to the inherited error
 * handling. A successful purchase also lowers the locally stored coin balance by the price.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.UpgradeDetailsView;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * UpgradeDetails Presenter
 * Communicates with API
 * - get upgrade details
 * - buy upgrade
 */
public class UpgradeDetailsPresenter extends BasePresenter<UpgradeDetailsView> {


	public UpgradeDetailsPresenter(UpgradeDetailsView view) {
		super(view);
	}

	/**
	 * Gets details list of upgrade items
	 *
	 * @param upgradeId
	 * @return boolean information about if operation was performed
	 */
	public boolean getUpgradeDetails(String upgradeId) {

		// Logged before the attachment check, so the action is recorded even when the call returns
		// false.
		analytics.action("upgradeGet", upgradeId);

		if (isDetached()) {
			return false;
		}

		view.toggleProgressBar(true);

		upgradeApi.getUpgradeDetails(upgradeId, new Callback<BaseResponse<List<UpgradeDetailsItem>>>() {
			@Override
			public void success(BaseResponse<List<UpgradeDetailsItem>> listBaseResponse,
					Response response) {

				if (isDetached()) {
					return;
				}

				List<UpgradeDetailsItem> upgradeDetailsItemList = listBaseResponse.getResponse();

				// An empty list shows the empty view instead of updating the adapter; a non-empty
				// list hides the empty view first.
				if (upgradeDetailsItemList.isEmpty()) {

					view.showEmptyView();

				} else {

					view.hideEmptyView();

					view.updateAdapter(upgradeDetailsItemList);
				}

				view.toggleProgressBar(false);
			}

			@Override
			public void failure(RetrofitError error) {

				if (isDetached()) {
					return;
				}

				view.toggleProgressBar(false);

				handleError(error);
			}
		});

		return true;
	}


	/**
	 * Sends buy request to API
	 *
	 * @param venueId
	 * @param upgradeId
	 * @return boolean information about if operation was performed
	 */
	public boolean buyUpgrade(final String venueId, String upgradeId, final long price) {

		analytics.action("upgradeBuy", upgradeId);

		if (isDetached()) {
			return false;
		}

		view.showActionProgressBar();

		upgradeApi.buyUpgrade(venueId, upgradeId, new Callback<BaseResponse<BuyUpgrade>>() {
			@Override
			public void success(BaseResponse<BuyUpgrade> buyUpgradeBaseResponse, Response response) {

				// The stored balance is lowered before the attachment check so it matches the
				// completed purchase even when no view is left to update; for example a balance of
				// 500 and a price of 120 store 380.
				long currentBalance = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
				currentBalance -= price;
				AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, currentBalance);

				if (isDetached()) {
					return;
				}

				view.hideActionProgressBar();
				view.toggleProgressBar(false);

				view.removeVenue(venueId);

				showSuccessDialog();
			}

			@Override
			public void failure(RetrofitError error) {

				if (isDetached()) {
					return;
				}

				view.hideActionProgressBar();
				view.toggleProgressBar(false);

				// Only an HTTP error whose body carries the NOT_ENOUGH_COINS code opens the bank
				// dialog; network, conversion and other HTTP errors go to the shared handler.
				if (error.getKind() == RetrofitError.Kind.HTTP
						&& "NOT_ENOUGH_COINS".equals(getErrorBody(error).getMeta().getLandlordErrorCode())) {
					AlertDialogActivity.openBankDialog((Activity)
									view.getContext(),
							Utilities.getString(R.string.alert_title_ooops),
							Utilities.getString(R.string.alert_message_not_enough_coins_to_upgrade)
					);
				} else {
					handleError(error);
				}
			}
		});

		return true;
	}

	private void showSuccessDialog() {
		view.showToast(R.string.alert_message_you_have_sucessfully_bought_upgrade, BaseViewI.TOAST.LENGTH_LONG);
	}

}
