/*
 * Passes property-offer requests straight to the generated service: listing offers, and accepting
 * or rejecting one with the same AcceptRejectOffer payload. Each caller's callback goes through
 * unchanged and receives the service's own response types.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;
import com.torrifen.app.backend.retrofit.services.PropertyOffersService;

import java.util.List;

import retrofit.Callback;

public class PropertyOffersApi extends BaseApi {
	private PropertyOffersService service;

	PropertyOffersApi() {
		service = restAdapter.create(PropertyOffersService.class);
	}

	public void getPropertyOffers(Callback<BaseResponse<List<PropertyOfferItem>>> callback){
		service.getPropertyOffers(callback);
	}

	public void acceptOffer(AcceptRejectOffer acceptRejectOffer, Callback<AcceptRejectResponse> callback){
		service.acceptOffer(acceptRejectOffer,callback);
	}

	public void rejectOffer(AcceptRejectOffer acceptRejectOffer, Callback<AcceptRejectResponse> callback){
		service.rejectOffer(acceptRejectOffer,callback);
	}
}
