/*
 * Searches for other players by name and adds them as friends. findFriends stores the query so
 * refresh can repeat the same search with the refresh indicator instead of the main progress bar.
 * addFriend sends the request and reports success back to the caller screen. Each method returns
 * false when the view is detached, and each callback touches the view only while it is still
 * attached.
 */
package com.torrifen.app.mainviews.presenters;

import android.widget.Toast;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.mainviews.AddFriendsView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddFriendsPresenter extends BasePresenter<AddFriendsView> {

    /**
     * Last name passed to findFriends, kept even when it is too short; refresh checks it again.
     */
    private String query;

    public AddFriendsPresenter(AddFriendsView presentedView) {
        super(presentedView);
    }

    /**
     * Names shorter than three characters are rejected: "ab" shows the three-character hint and
     * returns false without a request. An empty name is rejected the same way, while a null name
     * throws on length().
     */
    public boolean findFriends(String name) {
        if (isDetached()) {
            return false;
        }

        query = name;

        if (name.length() < 3) {
            view.showIndicatorRequired3Characters();
            return false;
        }

        view.showProgressBar();
        leaderBoardApi.searchCompetitors(name, new Callback<BaseResponse<List<Details>>>() {
            @Override
            public void success(BaseResponse<List<Details>> model, Response response) {
                if (!isDetached()) {
                    view.displayFriends(model.getResponse());
                    view.hideProgressBar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    error.printStackTrace();
                    view.hideProgressBar();
                    handleError(error);
                }
            }
        });

        return true;
    }

    /**
     * Works only after findFriends has stored a query of at least three characters; a null or
     * short query shows the hint and stops the refresh indicator so it does not keep spinning.
     */
    public boolean refresh() {
        if (isDetached()) {
            return false;
        }

        String name = query;

        if (name == null || name.length() < 3) {
            view.showIndicatorRequired3Characters();
            view.hideRefreshProgressBar();
            return false;
        }

        leaderBoardApi.searchCompetitors(name, new Callback<BaseResponse<List<Details>>>() {
            @Override
            public void success(BaseResponse<List<Details>> model, Response response) {
                if (!isDetached()) {
                    view.displayFriends(model.getResponse());
                    view.hideRefreshProgressBar();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    error.printStackTrace();
                    view.hideRefreshProgressBar();
                    handleError(error);
                }
            }
        });

        return true;
    }

    /**
     * The action is logged before the detach check, so it is recorded even when nothing is sent.
     */
    public boolean addFriend(final String playerId, String fullName) {
        playerFeedback.action("friend", "add");

        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();

        leaderBoardApi.addCompetitors(playerId, new Callback<Details>() {
            @Override
            public void success(Details details, Response response) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    // Marks the screen's result as OK so the screen that opened it can tell a
                    // friend was added.
                    view.setResultOk();
                    Toast.makeText(view.getContext(), R.string.alert_message_friend_added, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideActionProgressBar();
                    handleError(error);
                }
            }
        });

        return true;
    }
}
