/*
 * Declares asynchronous Retrofit calls for estate-agent offers: listing incoming offers and
 * accepting or rejecting one.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface PropertyOffersService {

    String PROPERTY_OFFERS_ENDPOINT = "/trumpet/estateagent/offers";

    String PROPERTY_OFFER_ACCEPT_ENDPOINT = "/trumpet/estateagent/accept";

    String PROPERTY_OFFER_REJECT_ENDPOINT = "/trumpet/estateagent/reject";

    @GET(PROPERTY_OFFERS_ENDPOINT)
    void getPropertyOffers(Callback<BaseResponse<List<PropertyOfferItem>>> callback);

    /**
     * Accept and reject post the same AcceptRejectOffer body and receive the same bare
     * AcceptRejectResponse, differing only in endpoint, so calling the wrong method cannot be
     * caught by the types.
     */
    @POST(PROPERTY_OFFER_ACCEPT_ENDPOINT)
    void acceptOffer(@Body AcceptRejectOffer acceptRejectOffer, Callback<AcceptRejectResponse> callback);

    @POST(PROPERTY_OFFER_REJECT_ENDPOINT)
    void rejectOffer(@Body AcceptRejectOffer acceptRejectOffer, Callback<AcceptRejectResponse> callback);
}
