/*
 * Sends accept or reject requests for a property offer, showing an action progress bar while the
 * request runs. Both methods log the action, return false without a request when detached, and on
 * success post EventAcceptRejectOffer through EventBus.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;
import com.torrifen.app.eventbus.EventAcceptRejectOffer;
import com.torrifen.app.mainviews.OfferDetailsView;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PropertyOfferPresenter extends BasePresenter<OfferDetailsView> {
    public PropertyOfferPresenter(OfferDetailsView view) {
        super(view);
    }

    /**
     * Shared by both success paths; the event carries no data, so subscribers cannot tell
     * acceptance from rejection by it.
     */
    private void postDoneEvent(){
        EventBus.getDefault().post(new EventAcceptRejectOffer());
    }

    public boolean acceptOffer(AcceptRejectOffer acceptRejectOffer) {
        playerFeedback.action("offer", "accept");
        if(isDetached()) return false;

        view.showActionProgressBar();
        propertyOffersApi.acceptOffer(acceptRejectOffer, new Callback<AcceptRejectResponse>() {
            @Override
            public void success(AcceptRejectResponse acceptRejectResponse, Response response) {
                // Posted before the detach check, so the event goes out even after the view has
                // detached; the progress bar is hidden only while attached.
                postDoneEvent();
                if(isDetached())return;
                view.hideActionProgressBar();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached())return;
                view.hideActionProgressBar();

                handleError(retrofitError);
            }
        });
        return true;
    }

    public boolean rejectOffer (AcceptRejectOffer acceptRejectOffer) {
        // As in acceptOffer, the action is logged even when the presenter is detached and false is
        // returned.
        playerFeedback.action("offer", "reject");
        if(isDetached()) return false;

        view.showActionProgressBar();

        propertyOffersApi.rejectOffer(acceptRejectOffer, new Callback<AcceptRejectResponse>() {
            @Override
            public void success(AcceptRejectResponse acceptRejectResponse, Response response) {
                postDoneEvent();
                if(isDetached())return;
                view.hideActionProgressBar();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached())return;
                view.hideActionProgressBar();

                handleError(retrofitError);
            }
        });
        return true;
    }
}
