/*
 * Shows the shareholders of one asset that arrives in the launching intent as JSON, with its money
 * and coin prices taken from intent extras or, when either price extra is absent, fetched from the
 * valuation API. While the screen is resumed it listens on the default EventBus and opens a
 * property map for each MapEvent it receives.
 */
package com.torrifen.app.activities;

import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.ShareHoldersView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShareholdersActivity extends BaseActivity {

	@InjectView(R.id.shareHoldersView)
	ShareHoldersView shareHoldersView;
	private AssetItem assetItem;
	private long fullPrice;
	private long coinsPrice;

	@Override
	protected int layout() {
		return R.layout.activity_shareholders;
	}

	@Override
	protected String toolbarTitle() {
		return Utilities.getString(R.string.shareholders_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The asset is read from a JSON string stored under the "assetItem" extra.
			assetItem = new Gson().fromJson(extras.getString("assetItem"), AssetItem.class);

			// Both keys must be present; if only one is passed, its value is ignored and the
			// prices are fetched from the server instead.
			if (extras.containsKey("fullPrice") && extras.containsKey("coinPrice")) {
				fullPrice = extras.getLong("fullPrice");
				coinsPrice = extras.getLong("coinPrice");
			} else {
				// Prices were not passed in, so fetch the valuation from the server
				buyPropertiesApi.getAssetsValuation(assetItem.getVenue().getId(), new Callback<BaseResponse<AssetsValuationModel>>() {
					@Override
					public void success(BaseResponse<AssetsValuationModel> assetValuationBaseResponse, Response response) {
						// The response can arrive after the user has left, so a finishing activity
						// neither rebinds its view nor reports errors.
						if (!isFinishing()) {
							shareHoldersView.bindData(assetItem, assetValuationBaseResponse.getResponse().getMoneyPriceForWhole(), assetValuationBaseResponse.getResponse().getCoinsPriceForWhole());
						}
					}

					@Override
					public void failure(RetrofitError error) {
						if (!isFinishing()) {
							errorsManager.handleError(ShareholdersActivity.this, error);
						}
					}
				});
			}

			// Runs in both branches: when the prices are fetched, this first binds with fullPrice
			// and coinsPrice still at their default 0, and the success callback later rebinds with
			// the server's whole-asset prices.
			shareHoldersView.bindData(assetItem, fullPrice, coinsPrice);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering in onResume and unregistering in onPause means map events only open a map
		// while this screen is in the foreground.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	public void onEvent(MapEvent event) {
		// Opens the map with an empty title and the PROPERTY type, passing the event's payload
		// straight through.
		startActivity(Routing.startMapActivity(this, "",MapType.PROPERTY,event.getPayload()));
	}

	@Override
	protected String getFeedbackName() {
		return "ShareHolders";
	}
}
