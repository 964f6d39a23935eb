/*
 * Friends leaderboard: it loads the FRIENDS board through the RankingsPresenter, tags its rows
 * under the remove_friend key, and reloads whenever a FriendEvent arrives on the default EventBus.
 * Registration is sticky, so the last FriendEvent posted before registering is delivered at once,
 * and the subscription lasts while the view is attached.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.Toast;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.customviews.UserItemView;
import com.torrifen.app.enums.PlayersBoard;
import com.torrifen.app.eventbus.FriendEvent;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;
import com.torrifen.app.mainviews.presenters.RankingsPresenter;

import de.greenrobot.event.EventBus;

public class FriendsRankingsView extends RankingsAbstractView {

    public FriendsRankingsView(Context context) {
        this(context, null);
    }

    public FriendsRankingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendsRankingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // Sticky registration with priority 1 makes the bus replay the latest FriendEvent
        // immediately; the toast shows every time the views are set up.
        EventBus.getDefault().registerSticky(this, 1);
        Toast.makeText(getContext(), R.string.leaderboard_message_android, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering a second time when afterViews has already registered, and
        // re-registers after a detach removed the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this, 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

    }

    /**
     * Called by the bus for each FriendEvent; it reloads the board via updateData rather than
     * using the event's contents.
     */
    public void onEvent(FriendEvent event) {
        updateData();
    }

    @Override
    public boolean fetchCompetitors() {
        return ((RankingsPresenter) presenter).getCompetitors(PlayersBoard.FRIENDS);
    }

    @Override
    public void setupAdapter() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        adapter = new BaseRecycleAdapter<RankingItem>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                UserItemView view = new UserItemView(getContext());
                // Rows built here carry true under the remove_friend tag, unlike the global
                // board's rows.
                view.setTag(R.id.remove_friend, true);

                return view;
            }
        };

        recycler.setAdapter(adapter);
    }

    @Override
    public void refreshApiData() {
        ((RankingsPresenter) presenter).refreshCompetitors(PlayersBoard.FRIENDS);
    }

    @Override
    public boolean updateData() {
        // Runs the base update first, then requests the FRIENDS board and returns the presenter's
        // answer.
        super.updateData();
        return fetchCompetitors();
    }
}
