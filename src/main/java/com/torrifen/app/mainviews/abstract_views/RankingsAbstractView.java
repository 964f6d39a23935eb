/*
 * Base screen for leaderboards: afterViews sets up pull-to-refresh, asks the subclass to fetch
 * competitors and to build the adapter and layout manager, and broadcasts every scroll of the list
 * on the default EventBus. Subclasses cast presenter to the RankingsPresenter created here;
 * rankings reach the list through updateAdapter, and pull-to-refresh is forwarded to the
 * subclass's refreshApiData.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.eventbus.ScrollEvent;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.RankingsPresenter;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract  class RankingsAbstractView extends BaseView implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Public, along with adapter and layoutManager, because subclasses in the impls package assign
     * them; progressBar stays package-private for the injector in this package.
     */
    @InjectView(R.id.recycler)
    public RecyclerView recycler;
    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;


    public BaseRecycleAdapter<RankingItem> adapter;

    public LinearLayoutManager layoutManager;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public RankingsAbstractView(Context context) {
        this(context, null);
    }

    public RankingsAbstractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingsAbstractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentId() {
        return R.layout.view_rankings_abs;
    }

    @Override
    public void afterViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        fetchCompetitors();
        setupAdapter();
        setupPullToRefresh();

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll callback posts a fresh ScrollEvent carrying the list and its dx, dy
                // deltas to any subscriber of the default bus.
                EventBus.getDefault().post(new ScrollEvent(recyclerView, dx, dy));
            }
        });
    }

    /**
     * Empty override, so nothing runs at this hook for rankings screens.
     */
    @Override
    protected void afterPresenter() {}

    protected RankingsPresenter createPresenter() {
        return new RankingsPresenter(this);
    }

    private void setupPullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
    }

    public void updateAdapter(final CompetitionModel data ) {
        // Only the ranking list from the model is shown; a null model would throw here.
        adapter.setItems(data.getRanking());
    }

    public void toggleProgressBar(final boolean toggle) {
        progressBar.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to the subclass, which picks the board to reload.
        refreshApiData();
    }

    public void toggleRefreshing(final boolean toggle) {
        swipeRefreshLayout.setRefreshing(toggle);
    }

    public abstract boolean fetchCompetitors();

    public abstract void setupAdapter();

    public abstract void refreshApiData();
}
