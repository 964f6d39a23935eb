/*
 * Wraps the activity service created from the shared rest adapter, forwarding a since-time in
 * milliseconds and the caller's callback unchanged; the package-private constructor means
 * instances come from the module in this package.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.backend.retrofit.services.ActivityService;

import java.util.List;

import retrofit.Callback;

public class ActivityApi extends BaseApi {

    private final ActivityService service = restAdapter.create(ActivityService.class);
    ActivityApi() {
    }

    public void getActivities(final long sinceMillis, Callback<BaseResponse<List<ActivityModel>>> callback) {
        service.getActivities(sinceMillis, callback);
    }

    /**
     * Unlike getActivities, the filtered call delivers a single ActivityModel rather than a list
     * inside a response envelope.
     */
    public void getActivitiesFiltered(final long sinceMillis, final String filter, Callback<ActivityModel> callback) {
        service.getFilteredActivities(sinceMillis, filter, callback);
    }

}
