/*
 * Declares asynchronous Retrofit calls for the signed-in player: profile, video-ad status,
 * announcements, skill purchase, code redemption, daily rewards, and boost pricing and purchase.
 * Boost paths are built by appending a duration suffix to a shared base, so the 24h and 7d
 * variants differ only by that final segment.
 */
package com.torrifen.app.backend.retrofit.services;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.DailyRewardModel;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;
import com.torrifen.app.backend.models.requests.BoostPayload;
import com.torrifen.app.backend.models.requests.DailyRewardRequest;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PlayersService {

    String PLAYER_ENDPOINT = "/trumpet/players/self";

    String WEEK = "/7d";

    String DAY = "/24h";

    String BOOST_PRICE = "/trumpet/boost/price";

    /**
     * Concatenation gives /trumpet/boost/price/24h here and /trumpet/boost/price/7d below;
     * changing DAY or WEEK changes both the price and the buy paths.
     */
    String BOOST_PRICE_24H = BOOST_PRICE + DAY;

    String BOOST_PRICE_7D = BOOST_PRICE + WEEK;

    String BOOST_BUY = "/trumpet/boost/buy";

    String BUY_SKILL_ENDPOINT = "/trumpet/players/self/skills/buy/{skillName}";

    String BOOST_BUY_24H = BOOST_BUY + DAY;

    String BOOST_BUY_7D = BOOST_BUY + WEEK;

    String PLAYERS_SELF_ANNOUNCEMENTS_ID = "/trumpet/players/self/announcements/{id}";

    String DAILY_REWARD_ENDPOINT = "/reward/composed-reward/trumpet/{id}";

    String REDEEM_CODE = "/trumpet/redeem/{code}";

    String VIDEO_ADS_STATUS = "/trumpet/video-ads/status";

    @GET(VIDEO_ADS_STATUS)
    void getVideoAdsStatus(Callback<BaseResponse<VideoAdsStatusModel>> videoAdsStatusModelCallback);

    @GET(PLAYER_ENDPOINT)
    void getCurrentPlayer(Callback<BaseResponse<PlayerInfoModel>> playerInfoModelCallback);

    @GET(BOOST_PRICE)
    void getBoostPrice(Callback<BaseResponse<JsonObject>> boostPriceCallback);

    @GET(BOOST_PRICE_24H)
    void getBoostPrice24h(Callback<BaseResponse<BoostPrice>> boostPriceCallback);

    @GET(BOOST_PRICE_7D)
    void getBoostPrice7d(Callback<BaseResponse<BoostPrice>> boostPriceCallback);

    /**
     * The generic boost purchase carries its choice in a BoostPayload body, while the 24h and 7d
     * variants post with no body and rely on the path alone.
     */
    @POST(BOOST_BUY)
    void buyBoost(@Body BoostPayload boostPayload, Callback<BaseResponse<JsonObject>> boostBuyCallback);

    @POST(BOOST_BUY_24H)
    void buyBoost24h(Callback<BaseResponse<JsonObject>> callback);

    @POST(BOOST_BUY_7D)
    void buyBoost7d(Callback<BaseResponse<JsonObject>> callback);

    /**
     * The long passed as lastTimeStamp fills the {id} placeholder as decimal digits.
     */
    @GET(PLAYERS_SELF_ANNOUNCEMENTS_ID)
    void fetchAnnouncements(@Path("id") long lastTimeStamp, Callback<BaseResponse<List<Announcement>>> callback);

    @GET(BUY_SKILL_ENDPOINT)
    void buySkill(@Path("skillName") String skillName, Callback<Object> buySkillCallback);

    /**
     * A POST that combines a path id with a DailyRewardRequest body; the reply is a bare
     * DailyRewardModel, not wrapped in BaseResponse.
     */
    @POST(DAILY_REWARD_ENDPOINT)
    void getDailyReward(@Path("id") String id, @Body DailyRewardRequest dailyRewardRequest, Callback<DailyRewardModel> callback);

    /**
     * The promo code is placed in the path as a single URL-encoded segment.
     */
    @GET(REDEEM_CODE)
    void redeemCode(@Path("code") String promoCode, Callback<BaseResponse<JsonObject>> callback);
}
