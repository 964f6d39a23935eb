/*
 * Leaderboard for a board chosen by the caller: nothing loads during setup because
 * fetchCompetitors makes no request, and loadData both remembers the board and asks the
 * RankingsPresenter for it, so later refreshes reuse it.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.torrifen.app.AppController;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.customviews.UserItemView;
import com.torrifen.app.enums.PlayersBoard;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;
import com.torrifen.app.mainviews.presenters.RankingsPresenter;

public class GlobalRankingsView extends RankingsAbstractView {
    /**
     * Set only by loadData; null until its first call, and then what refreshApiData passes.
     */
    private PlayersBoard type;

    public GlobalRankingsView(Context context) {
        this(context, null);
    }

    public GlobalRankingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalRankingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fetchCompetitors() {
        // Returns false without any request, so setup and updateData never load here; loading goes
        // through loadData.
        return false;
    }

    public void loadData(PlayersBoard type) {
        this.type = type;
        ((RankingsPresenter)presenter).loadData(type);
    }

    @Override
    public void setupAdapter() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        adapter = new BaseRecycleAdapter<RankingItem>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                // Plain rows with no remove_friend tag.
                return new UserItemView(getContext());
            }
        };

        recycler.setAdapter(adapter);
    }

    /**
     * Refreshes whichever board loadData last stored.
     */
    @Override
    public void refreshApiData() {
        ((RankingsPresenter) presenter).refreshCompetitors(type);
    }

    @Override
    public boolean updateData() {
        super.updateData();
        return fetchCompetitors();
    }
}
