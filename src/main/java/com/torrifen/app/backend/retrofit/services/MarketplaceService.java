/*
 * Declares asynchronous Retrofit calls that list marketplace items and place a bid on an auction.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;

import java.math.BigInteger;
import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface MarketplaceService {

    String MARKETPLACE_ENDPOINT = "/trumpet/marketplace";

    String MAKE_A_BID_ENDPOINT = MARKETPLACE_ENDPOINT + "/bid/{id}/{auctionId}/{offerAmount}";

    @GET(MARKETPLACE_ENDPOINT)
    void getMarketplace(Callback<BaseResponse<List<MarketplaceItem>>> marketplaceCallback);

    /**
     * All three bid values go into the path, and the BigInteger amount is written as its decimal
     * digits, so asset a1, auction 7 and amount 500 give /trumpet/marketplace/bid/a1/7/500.
     */
    @GET(MAKE_A_BID_ENDPOINT)
    void makeABid(@Path("id") String assetId, @Path("auctionId") long auctionId,
                  @Path("offerAmount") BigInteger offerAmount, Callback<Object> marketplaceBidCallback);
}
