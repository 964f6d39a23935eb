/*
 * Refreshes the watch-video screen by loading the remaining video-ad status into the shared ads
 * manager and then asking the view to redraw. Content is hidden at the start of each load. It is
 * shown again only when the data arrives, or when the ads SDK is not initialized, in which case
 * the view is redrawn from whatever the manager already holds without a request.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;
import com.torrifen.app.mainviews.WatchVideoView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WatchVideoPresenter extends BasePresenter<WatchVideoView> {


	public WatchVideoPresenter(WatchVideoView view) {
		super(view);
	}

	public boolean loadData(boolean showProgress, boolean isRefreshing) {

		if (isDetached()) {
			return false;
		}

		if (showProgress) {
			view.toggleProgressBar(true);
		}

		view.setContentVisibility(false);

		if (adsManager.isInitialized()) {
			playersApi.getVideoAdsStatus(new Callback<BaseResponse<VideoAdsStatusModel>>() {
				@Override
				public void success(BaseResponse<VideoAdsStatusModel> videoAdsStatusModelBaseResponse,
						Response response) {

					if (isDetached()) {
						return;
					}

					adsManager.setData(videoAdsStatusModelBaseResponse.getResponse().getVideoAdsLeft(),
							videoAdsStatusModelBaseResponse.getResponse().getTimeLeft(),
							videoAdsStatusModelBaseResponse.getResponse().getVideoAdsNextPrize());

					view.updateLayout();

					view.toggleProgressBar(false);

					view.setContentVisibility(true);

					view.hideRefreshingProgressBar();
				}

				@Override
				public void failure(RetrofitError error) {

					if (isDetached()) {
						return;
					}

					// On failure the content stays hidden; only the progress indicators are
					// cleared.
					errorsManager.handleError(view.getContext(), error);

					view.toggleProgressBar(false);

					view.hideRefreshingProgressBar();
				}
			});
		}else {
			view.updateLayout();

			view.toggleProgressBar(false);
			view.setContentVisibility(true);
			view.hideRefreshingProgressBar();
		}

		return true;
	}

}
