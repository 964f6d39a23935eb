/*
 * Wraps the marketplace service. The listing call strips the BaseResponse envelope so callers
 * receive the bare item list, and bids are forwarded to the service unchanged with the caller's
 * callback.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.retrofit.services.MarketplaceService;

import java.math.BigInteger;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Class associated for calls to Marketplace API
 */
public class MarketplaceApi extends BaseApi {
    private final MarketplaceService service;

    /**
     * Initialize MarketplaceApi Service
     */
    MarketplaceApi() {
        service = restAdapter.create(MarketplaceService.class);
    }

    /**
     * The wrapper unwraps on success and passes failures through unchanged, so the caller never
     * sees the envelope.
     */
    public void getMarketplace(final Callback<List<MarketplaceItem>> callback) {
        service.getMarketplace(new Callback<BaseResponse<List<MarketplaceItem>>>() {
            @Override
            public void success(BaseResponse<List<MarketplaceItem>> baseResponse, Response raw) {
                callback.success(baseResponse.getResponse(), raw);

            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * offerAmount is a BigInteger, so the bid is not limited to the range of a long.
     */
    public void makeABid(final String propertyId, final long auctionId, final BigInteger offerAmount, final Callback<Object> callback) {
        service.makeABid(propertyId, auctionId, offerAmount, callback);
    }

}
