/*
 * Loads the player's activity feed from the server and lets the view filter it. getActivitiesSince
 * fetches the entries, stores them through backupData and keeps the result in allItems.
 * filterActivities reuses that list, so filtering before the first successful load works on an
 * empty list.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.ActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    /**
     * The current list that filterActivities reads; each successful fetch replaces it.
     */
    private List<ActivityModel> allItems = new ArrayList<>();

    public ActivityPresenter(ActivityView presentedView) {
        super(presentedView);
    }

    /**
     * Fetches player activities since the stored activity time stamp
     * and backs them up with the given time stamp.
     */
    public void getActivitiesSince(final long timeStamp) {
        playerFeedback.action("activities");
        activityApi.getActivities(AppPreferences.getLong(PrefsKeys.ACTIVITY_TIME_STAMP),
                new Callback<BaseResponse<List<ActivityModel>>>() {
                    @Override
                    public void success(BaseResponse<List<ActivityModel>> activityModelListBaseResponse, Response response) {
                        final List<ActivityModel> models = activityModelListBaseResponse.getResponse();
                        // The list is replaced even when the view has already detached, so a later
                        // filterActivities call still sees the new data.
                        allItems = backupData.backupActivities(models, timeStamp);
                        if (!isDetached()) {
                            view.updateAdapter(allItems);
                            view.toggleRefreshing(false);
                            view.toggleProgressBar(false);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isDetached()) {
                            view.toggleRefreshing(false);
                            view.toggleProgressBar(false);
                            handleError(error);
                        }
                    }
                });
    }

    /**
     * Returns false and does nothing while detached; otherwise the view picks the entries of the
     * given type from allItems and shows them.
     */
    public boolean filterActivities(final int type) {
        if (isDetached()) {
            return false;
        }

        final List<ActivityModel> activities = view.getFilteredActivities(type, allItems);
        view.updateAdapter(activities);
        return true;
    }

}
