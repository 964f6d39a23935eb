/*
 * Displays the portfolio that the PortfolioPresenter loads through getSelfPortfolio, in a
 * SelfPortfolioAdapter. EventBus events drive local search filtering, sorting and reloads. The
 * view registers on the bus in its constructor and unregisters when it is detached from the
 * window, which is also where it stops the adapter's timer.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.adapters.SelfPortfolioAdapter;
import com.torrifen.app.adapters.TimedTypeRecyclerAdapter;
import com.torrifen.app.eventbus.EventShowPortfolioSort;
import com.torrifen.app.eventbus.SearchEvent;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;
import com.torrifen.app.mainviews.presenters.PortfolioPresenter;

import de.greenrobot.event.EventBus;

public class SelfPortfolioView extends PortfolioAbstractView  {

    public SelfPortfolioView(Context context) {
        this(context, null);
    }

    public SelfPortfolioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here with null attrs and style 0, so bus registration and
     * view injection run once per instance.
     */
    public SelfPortfolioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        setEmptyText(R.string.message_portfolio_self_no_venues);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in the constructor. The cast assumes that the adapter built
        // by createAdapter is a TimedTypeRecyclerAdapter.
        EventBus.getDefault().unregister(this);
        ((TimedTypeRecyclerAdapter) adapter).stopTimer();
    }

    @Override
    protected void createAdapter() {
        adapter = new SelfPortfolioAdapter(getContext());
    }


    @Override
    protected boolean loadPortfolio() {
        return ((PortfolioPresenter) presenter).getSelfPortfolio();
    }

    @Override
    public void refreshApiData() {
        ((PortfolioPresenter) presenter).refreshSelfPortfolio();
    }

    public void onEvent(SearchEvent event) {
        // Only greedy searches filter the list locally; other SearchEvents are ignored here.
        if (event.isGreedy()) {
            onGreedySearch(event.getQuery());
        }
    }

    public void onEvent(SearchEvent.Close event) {
        // Closing the search triggers refreshApiData to reload through the presenter.
        refreshApiData();
    }

    private void onGreedySearch(String query) {
        // Filtering starts at three characters: "caf" filters the presenter's list, while "ca" or
        // an empty query shows the full list again. The query must be non-null.
        if (query.length() >= 3) {
           updateAdapter(((SelfPortfolioAdapter)adapter).filterItems(query, ((PortfolioPresenter) presenter).getPropertyItemList()));
        } else {
            updateAdapter(((PortfolioPresenter) presenter).getPropertyItemList());
        }
    }

    @Override
    public void onRefresh() {
       refreshApiData();
    }

    public void onEvent(EventShowPortfolioSort event) {
        ((SelfPortfolioAdapter)adapter).sortItems(event.getSortType());
    }

    @Override
    public boolean updateData() {
        super.updateData();
        // The returned flag comes from loadPortfolio; the superclass result is not used.
        return  loadPortfolio();
    }
}
