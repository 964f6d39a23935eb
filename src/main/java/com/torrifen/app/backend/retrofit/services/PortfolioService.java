/*
 * Declares asynchronous Retrofit calls for property portfolios: fetching the player's own or
 * another player's holdings and their count, selling shares, listing shares on the marketplace,
 * and completing paperwork. Asset and player ids fill path segments, and results arrive through
 * the final Callback.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.backend.models.helpermodels.Properties;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface PortfolioService {

    String SELF_PORTFOLIO_ENDPOINT = "/trumpet/players/self/portfolio";

    String PLAYERS_PORTFOLIO_ENDPOINT = "/trumpet/players/{playerId}/portfolio";

    String PORTFOLIO_COUNT_ENDPOINT = "/trumpet/players/{playerId}/portfolio/count";

    String SELL_PROPERTY_ENDPOINT = "/trumpet/assets/{id}/sell/{numshares}";

    String ASK_MARKETPLACE_ENDPOINT = "/trumpet/marketplace/ask/{id}/{numshares}";

    /**
     * Resolves to the same path pattern as BuyPropertiesService's complete endpoint, but here the
     * reply is parsed as a plain Object.
     */
    String COMPLETE_PAPERWORK_ENDPOINT = "/trumpet/assets/{assetId}/complete";


    @GET(SELF_PORTFOLIO_ENDPOINT)
    void getSelfPortfolio(Callback<BaseResponse<Properties>> propertiesCallback);

    @GET(PLAYERS_PORTFOLIO_ENDPOINT)
    void getPlayersPortfolio(@Path("playerId") String playerId, Callback<BaseResponse<Properties>> portfolioCallback);

    @GET(PORTFOLIO_COUNT_ENDPOINT)
    void getOwnedPropertiesCount(@Path("playerId") String playerId, Callback<BaseResponse<PortfolioCountHelper>> portfolioCallback);

    /**
     * Both sale calls are GETs carrying the share count as a decimal path segment, so 25 shares of
     * asset x gives /trumpet/assets/x/sell/25, while asking on the marketplace uses
     * /trumpet/marketplace/ask/x/25.
     */
    @GET(SELL_PROPERTY_ENDPOINT)
    void sellProperty(@Path("id") String id, @Path("numshares") long numshares, Callback<BaseResponse<MarketPlaceSoldResponse>> soldCallback);

    @GET(ASK_MARKETPLACE_ENDPOINT)
    void askMarketplace(@Path("id") String id, @Path("numshares") long numshares, Callback<BaseResponse<MarketPlaceResponse>> marketplaceCallback);

    @GET(COMPLETE_PAPERWORK_ENDPOINT)
    void completePaperwork(@Path("assetId") String assetId, Callback<Object> callback);

}
