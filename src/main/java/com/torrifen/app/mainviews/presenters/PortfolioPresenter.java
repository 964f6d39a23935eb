/*
 * Loads property lists for the current player or for another player through portfolioApi, and adds
 * or removes friends through leaderBoardApi, reporting progress, results and errors to the
 * attached view. Each public entry except the refresh methods returns false when detached and
 * otherwise starts an async request; callbacks check attachment again before touching the view.
 * Only the current player's list is kept in propertyItems, while another player's list goes
 * straight to the adapter. Friend changes are also announced as sticky FriendEvents.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.eventbus.FriendEvent;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PortfolioPresenter extends BasePresenter<PortfolioAbstractView> {

    /**
     * Set only by a successful self-portfolio load; null until then, and replaced by reference on
     * each load.
     */
    List<PropertyItem> propertyItems;
    public PortfolioPresenter(PortfolioAbstractView view) {
        super(view);
    }

    public List<PropertyItem> getPropertyItemList() {
        return propertyItems;
    }

    /**
     * Shows the progress bar before fetching; refreshSelfPortfolio skips both this and the detach
     * check.
     */
    public boolean getSelfPortfolio() {
        if(isDetached()) return false;
        view.toggleProgressBar(true);
        fetchSelfPortfolio();
        return true;
    }

    public boolean getPlayersPortfolio(final String playerId) {

        if(isDetached()) return false;

        view.toggleProgressBar(true);
        fetchPlayerPortfolio(playerId);
        return true;
    }

    private void fetchPlayerPortfolio(String playerId) {
        portfolioApi.getPlayersPortfolio(playerId, new Callback<Properties>() {
            @Override
            public void success(Properties properties,Response response) {
                if(isDetached()) return;

                // A local list, so loading another player leaves the stored self list unchanged.
                List<PropertyItem> propertyItems = properties.getProperties();

                view.toggleRefreshing(false);
                view.toggleProgressBar(false);

                // A null list stops after the spinners are hidden, leaving the empty view as it
                // was.
                if (propertyItems == null) return;
                if (propertyItems.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.updateAdapter(propertyItems);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached()) return;

                view.toggleRefreshing(false);
                view.toggleProgressBar(false);

                handleError(retrofitError);
            }
        });
    }

    /**
     * Fetches without showing the progress bar or checking attachment first; the callbacks still
     * check before touching the view.
     */
    public void refreshSelfPortfolio() {
        fetchSelfPortfolio();
    }

    private void fetchSelfPortfolio() {
        portfolioApi.getSelfPortfolio(new Callback<Properties>() {
            @Override
            public void success(Properties properties,Response response) {
                if(isDetached()) return;

                propertyItems = properties.getProperties();

                if (propertyItems.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.updateAdapter(propertyItems);
                }

                view.toggleRefreshing(false);
                view.toggleProgressBar(false);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached()) return;

                view.toggleRefreshing(false);
                view.toggleProgressBar(false);

                handleError(retrofitError);
            }
        });
    }

    public void refreshPlayerPortfolio(String playerId) {
        fetchPlayerPortfolio(playerId);
    }

    public boolean removeFriend(final String friendId, String friendName) {
        // Recorded before the detach check, so the action is logged even when false is returned
        // and no request is made.
        playerFeedback.action("friend", "remove");
        if(isDetached()) return false;

        view.showActionProgressBar();
        leaderBoardApi.removeFriend(friendId, new Callback<Object>() {
            @Override
            public void success(Object result, Response response) {
                // Posted sticky and before the detach check, so subscribers, including ones that
                // register later, learn of the change even after this view is gone.
                EventBus.getDefault().postSticky(new FriendEvent(friendId, false));

                if(isDetached()) return;
                view.hideActionProgressBar();
                view.showToast(R.string.alert_message_friend_removed, BaseViewI.TOAST.LENGTH_SHORT);

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached()) return;

                view.hideActionProgressBar();
                handleError(retrofitError);

            }
        });
        return true;
    }

    public boolean addFriend(final String friendId, String friendName) {
        playerFeedback.action("friend", "add");
        if(isDetached()) return false;

        view.showActionProgressBar();
        // Adding a friend goes through addCompetitors; the returned details are not read here.
        leaderBoardApi.addCompetitors(friendId, new Callback<Details>() {
            @Override
            public void success(final Details details, Response response) {

                EventBus.getDefault().postSticky(new FriendEvent(friendId,true));

                if(isDetached()) return;
                view.hideActionProgressBar();
                view.showToast(R.string.alert_message_friend_added, BaseViewI.TOAST.LENGTH_SHORT);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(isDetached()) return;
                view.hideActionProgressBar();
                handleError(retrofitError);
            }
        }) ;
        return true;
    }
}
