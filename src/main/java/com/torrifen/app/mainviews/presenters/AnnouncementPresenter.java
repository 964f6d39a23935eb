/*
 * Loads announcements since the stored last-announcement date, saves them through backupData and
 * shows either the list or an empty message. On success it also resets the announcement counter on
 * MainActivity, so the view's context must be a MainActivity.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.AnnouncementView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AnnouncementPresenter extends BasePresenter<AnnouncementView> {

    public AnnouncementPresenter(AnnouncementView presentedView) {
        super(presentedView);
    }

    /**
     * Hides the list until the response arrives and returns false without a request when detached.
     */
    public boolean loadData() {
        if (isDetached()) {
            return false;
        }
        view.hideRecyclerView();

        playersApi.fetchAnnouncements(AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE), new Callback<BaseResponse<List<Announcement>>>() {

            @Override
            public void success(BaseResponse<List<Announcement>> responseModel, Response response) {
                // The backup runs before the detach check, so announcements are saved even if the
                // screen has closed.
                final List<Announcement> backup = backupData.backupAnnouncements(responseModel.getResponse(), true);

                if (!isDetached()) {
                    ((MainActivity) view.getContext()).resetAnnouncementStat();

                    if (backup.isEmpty()) {
                        view.showEmptyView(Utilities.getString(R.string.message_announcements_empty));
                    } else {
                        view.displayAnnouncements(backup);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    // Errors go to errorsManager with the view's context, so no other message is
                    // shown here.
                    errorsManager.handleError(view.getContext(), error);
                }
            }
        });

        return true;
    }

}
