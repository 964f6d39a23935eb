/*
 * Sends auction bids to the marketplace API. On success it subtracts the bid from the locally
 * stored cash balance and shows a dialog. Dismissing that dialog posts a BidMadeEvent on the
 * default EventBus. On failure it turns known game error codes into dialogs and sends all other
 * errors to the generic error handler.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.content.DialogInterface;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.BidMadeEvent;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.mainviews.MarketplaceDetailsView;

import de.greenrobot.event.EventBus;

import java.math.BigInteger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Marketplace Auction Details details presenter
 */
public class MarketplaceDetailsPresenter extends BasePresenter<MarketplaceDetailsView> {

	public MarketplaceDetailsPresenter(final MarketplaceDetailsView view) {
		super(view);
	}

	/**
	 * Bids for the property
	 *
	 * @param propertyID    ID of the property at auction
	 * @param auctionID     ID of the auction
	 * @param bidAmount     new bid amount
	 */
	public boolean makeABid(
			final String propertyID,
			final long auctionID,
			final BigInteger bidAmount) {
		// Detached means nothing is sent and false is returned. Every other path, including the
		// zero-bid alert, returns true.
		if (isDetached()) {
			return false;
		}

		// Compares the decimal string, so only exactly zero shows the alert.
		if (bidAmount.toString()
		                 .equals("0")) {
			view.showAlert();
		} else {
			marketplaceApi.makeABid(
					propertyID,
					auctionID,
					bidAmount,
					new Callback<Object>() {
						@Override
						public void success(final Object o, final Response response) {
							// Checked again because the view can detach while the request is in
							// flight.
							if (!isDetached()) {
								long bidDecrease = bidAmount.longValue();
								// The update is local only: a stored balance of 1000 and a bid of
								// 250 leave 750.
								long cashBalance = AppPreferences.getLong(PrefsKeys.CASH_BALANCE); // subtract the make a bid value
								AppPreferences.putLong(PrefsKeys.CASH_BALANCE, cashBalance - bidDecrease);
								view.showInformDialog(
										Utilities.getString(R.string.alert_title_success),
										Utilities.getString(R.string.alert_message_highest_bid),
										new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(final DialogInterface dialog) {
												// Posted on dismissal, not when the request
												// succeeds.
												EventBus.getDefault()
												        .post(new BidMadeEvent());
											}
										});
							}
						}

						@Override
						public void failure(final RetrofitError error) {
							if (!isDetached()) {
								handleBidError(error);
							}
						}
					});
		}

		return true;
	}

	/**
	 * Properly handles bid error (not enough cash / not enough coins or any error which is returned from server)
	 *
	 * @param error error to display
	 */
	final void handleBidError(final RetrofitError error) {
		// Errors that are not game errors go straight to the generic handler.
		if (isGameError(error)) {
			final ErrorBody errorBody = getErrorBody(error);
			final String gameErrorCode = errorBody.getMeta()
			                                      .getLandlordErrorCode();
			// The server's own message is shown for auction errors.
			if ("AUCTION_EXCEPTION".equals(gameErrorCode)) {
				view.showInformDialog(
						Utilities.getString(R.string.alert_title_ooops),
						errorBody.getMeta()
						         .getMessage(),
						null);
			} else if ("NOT_ENOUGH_CASH".equals(gameErrorCode)) {
				// Needs the view's context to be an Activity.
				AlertDialogActivity.openBankDialog(
						(Activity) view.getContext(),
						Utilities.getString(R.string.alert_title_ooops),
						Utilities.getString(R.string.alert_message_not_enough_cash_to_bid));
			} else if ("NOT_ENOUGH_COINS".equals(gameErrorCode)) {
				AlertDialogActivity.openBankDialog(
						(Activity) view.getContext(),
						Utilities.getString(R.string.alert_title_ooops),
						Utilities.getString(R.string.alert_message_not_enough_coins_to_bid));
			} else {
				// Unknown codes return here, so no sound plays for them.
				handleError(error);
				return;
			}

			// Reached only after one of the three recognised codes has opened its dialog.
			FlavourManager.getInstance(view.getContext())
			              .playSound(2);
		} else {
			handleError(error);
		}
	}
}
