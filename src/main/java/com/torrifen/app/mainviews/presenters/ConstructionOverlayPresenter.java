/*
 * Completes a paperwork item from the construction overlay: it records a feedback action, shows a
 * progress bar and calls the portfolio API. On success it hides the overlay; on failure it hides
 * the progress bar and passes the error to handleError.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.customviews.ConstructionOverlay;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ConstructionOverlayPresenter extends BasePresenter<ConstructionOverlay> {

    public ConstructionOverlayPresenter(ConstructionOverlay view) {
        super(view);
    }

    /**
     * Returns false without calling the API when the view is detached; true means only that the
     * request was sent, not that it succeeded.
     */
    public boolean completePaperwork(String paperworkId) {
        playerFeedback.action("paperwork", "complete");
        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();

        portfolioApi.completePaperwork(paperworkId, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    view.hideOverlay();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    handleError(error);
                }
            }
        });
        return true;
    }
}
