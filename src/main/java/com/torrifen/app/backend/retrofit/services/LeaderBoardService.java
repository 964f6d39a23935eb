/*
 * Declares asynchronous Retrofit calls for competitors: listing them by type, adding or removing
 * one by id, and searching with a JSON request body.
 */
package com.torrifen.app.backend.retrofit.services;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.Details;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface LeaderBoardService {

    String COMPETITORS_ENDPOINT = "/trumpet/competitors/{type}";

    String COMPETITORS_ADD = "/trumpet/competitors/add/{id}";

    String COMPETITORS_SEARCH = "/trumpet/competitors/search";

    String REMOVE_FRIEND = "/trumpet/competitors/remove/{friendId}";

    @GET(COMPETITORS_ENDPOINT)
    void getCompetitors(@Path("type") String type, Callback<BaseResponse<CompetitionModel>> callback);

    /**
     * Adding and removing are sent as GETs with the id in the path; add returns a bare Details,
     * remove an untyped Object.
     */
    @GET(COMPETITORS_ADD)
    void addCompetitors(@Path("id") String id, Callback<Details> callback);

    @GET(REMOVE_FRIEND)
    void removeFriend(@Path("friendId") String friendId, Callback<Object> callback);

    /**
     * Search is the only POST here, and its criteria are sent as a free-form JsonObject.
     */
    @POST(COMPETITORS_SEARCH)
    void searchCompetitors(@Body JsonObject request, Callback<BaseResponse<List<Details>>> callback);
}
