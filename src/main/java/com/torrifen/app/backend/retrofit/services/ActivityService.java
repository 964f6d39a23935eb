/*
 * Declares the asynchronous Retrofit calls that fetch activities newer than a millisecond
 * timestamp, either all of them or narrowed by a filter path segment.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ActivityService {

    String ACTIVITY_ENDPOINT = "/trumpet/activities/since/{millis}";

    String ACTIVITY_FILTER_ENDPOINT = "/trumpet/activities/since/{millis}/filter/{filter}";

    @GET(ACTIVITY_ENDPOINT)
    void getActivities(@Path("millis") long millis, Callback<BaseResponse<List<ActivityModel>>> callback);

    /**
     * Unlike getActivities, the callback here receives a single ActivityModel rather than a
     * BaseResponse-wrapped list, so the reply must parse as that shape.
     */
    @GET(ACTIVITY_FILTER_ENDPOINT)
    void getFilteredActivities(@Path("millis") long millis, @Path("filter") String filter, Callback<ActivityModel> callback);

}
