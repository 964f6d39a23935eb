/*
 * Shows the marketplace list with a cash balance, pull to refresh and five sort buttons. Loading,
 * sorting and filtering are handed to MarketplacePresenter, and the view casts its inherited
 * presenter to that type throughout. The active sort lives in the tags of the five sort views:
 * setButtonColor resets every tag and stores the chosen direction on one, and afterRefresh reads
 * the tags to apply that sort again to fresh data. The view registers with EventBus when
 * constructed and unregisters when detached, and receives search and sort events in between. A
 * custom layout manager absorbs index errors and applies a scroll position deferred by the
 * recycler listener.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.MarketplaceAdapter;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.EventShowMarketPlaceSort;
import com.torrifen.app.eventbus.SearchEvent;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.MarketplacePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MarketplaceView extends BaseView implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    @InjectView(R.id.marketplace_sort_category)
    View sortCategory;

    @InjectView(R.id.marketplace_sort_time)
    View sortTime;

    @InjectView(R.id.marketplace_sort_country)
    View sortCountry;
    @InjectView(R.id.marketplace_sort_bids)
    View sortBids;
    @InjectView(R.id.marketplace_sort_valuation)
    View sortValuation;

    @InjectView(R.id.image_view_category)
    ImageView imageViewCategory;
    @InjectView(R.id.image_view_time)
    ImageView imageViewTime;
    @InjectView(R.id.image_view_country)
    ImageView imageViewCountry;
    @InjectView(R.id.image_view_bids)
    ImageView imageViewBids;
    @InjectView(R.id.image_view_valuation)
    ImageView imageViewValuation;
    @InjectView(R.id.marketplace_sort_time_indicator)
    ImageView sortTimeIndicator;
    @InjectView(R.id.marketplace_sort_bids_indicator)
    ImageView sortBidsIndicator;
    @InjectView(R.id.marketplace_sort_valuation_indicator)
    ImageView sortValuationIndicator;

    /**
     * Created in setupRecycler, so every method that uses it relies on afterViews having run
     * first.
     */
    private MarketplaceAdapter adapter;
    /**
     * Pending scroll target, where -1 means none. The recycler listener sets it while layout is in
     * progress, and WrapContentLinearLayoutManager.onLayoutChildren consumes it and resets it.
     */
    private int scrollRecyclerToPos;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public MarketplaceView(Context context) {
        this(context, null);
    }

    public MarketplaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketplaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The matching unregister is in onDetachedFromWindow. Between the two calls, the onEvent
        // methods below receive posted events.
        EventBus.getDefault().register(this);
        scrollRecyclerToPos = -1;
    }

    @Override
    protected int contentId() {
        return R.layout.view_marketplace;
    }

    /**
     * The swipe layout, progress bar and empty view are set up first, because setupPullToRefresh
     * and the empty-view text below use swipeRefreshLayout and emptyView.
     */
    @Override
    protected void afterViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();
        initEmptyView();

        setupRecycler();
        setupPullToRefresh();
        ((MarketplacePresenter) presenter).getMarketplace();
        // The balance is a long read from preferences and formatted as currency. onResume repeats
        // this so the figure is current whenever the view resumes.
        cashBalance.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));

        sortCategory.setOnClickListener(this);
        sortTime.setOnClickListener(this);
        sortCountry.setOnClickListener(this);
        sortBids.setOnClickListener(this);
        sortValuation.setOnClickListener(this);
        emptyView.setText(Utilities.getString(R.string.marketplace_no_results));
    }

    private void fetchApiData() {
        ((MarketplacePresenter) presenter).getMarketplace();
    }

    /**
     * onPresenterCreate returns this. Every cast of presenter in this class requires the result to
     * be a MarketplacePresenter.
     */
    protected MarketplacePresenter createPresenter() {
        return new MarketplacePresenter(this);
    }

    private void setupPullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_white,
                R.color.text_white,
                R.color.text_white,
                R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
    }

    private void setupRecycler() {
        // The layout manager is an inner class, so it can read and reset scrollRecyclerToPos on
        // this view.
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(AppController.getInstance(), LinearLayoutManager
                .VERTICAL, false));
        recycler.setHasFixedSize(true);
        adapter = new MarketplaceAdapter(getContext());
        recycler.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Acts only on a holder whose item view is GONE and that no longer has an adapter
                // position. During layout, scrolling is deferred by storing the position. Example:
                // a holder at layout position 7 recycled mid-layout sets scrollRecyclerToPos to 7,
                // and the next onLayoutChildren scrolls to 7 and resets it to -1. Outside layout,
                // the scroll happens at once.
                if (holder.itemView.getVisibility() == View.GONE && holder.getAdapterPosition() < 0) {
                    if (recycler.isComputingLayout()) {
                        scrollRecyclerToPos = holder.getLayoutPosition();
                    } else {
                        recycler.scrollToPosition(holder.getLayoutPosition());
                        scrollRecyclerToPos = -1;
                    }

                }
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ((MarketplacePresenter) presenter).getMarketplace(false);
    }

    /**
     * Called after data arrives. It toggles the empty view, then applies the active sort again.
     * Tags are checked in the order category, time, country, bids, valuation, and the first tag
     * above zero wins. If no tag is above zero, only the search filter is applied.
     */
    public void afterRefresh() {
        if (adapter.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        // Each sort view's tag must be set and must parse as an integer, because
        // getTag().toString() is parsed here.
        if (Integer.valueOf(sortCategory.getTag().toString()) > 0) {
            // Category and country sorts are applied again only through an
            // EventShowMarketPlaceSort carrying the presenter's sort argument. If that argument is
            // null, nothing is sorted or filtered on this pass.
            if (Integer.valueOf(sortCategory.getTag().toString()) > 0
                    && ((MarketplacePresenter) presenter).getSortArgument() != null) {
                EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.CATEGORY, ((MarketplacePresenter) presenter)
                        .getSortArgument()));
            }
        } else if (Integer.valueOf(sortTime.getTag().toString()) > 0) {
            // Tag values are the sort direction, shifted down by one for the presenter. Example:
            // tag 2 on the time button calls sortMarketplace with the time id and 1.
            if (Integer.valueOf(sortTime.getTag().toString()) > 0) {
                ((MarketplacePresenter) presenter).sortMarketplace(sortTime.getId(),
                        Integer.valueOf(sortTime.getTag().toString()) - 1);
            }
        } else if (Integer.valueOf(sortCountry.getTag().toString()) > 0) {
            if (Integer.valueOf(sortCountry.getTag().toString()) > 0
                    && ((MarketplacePresenter) presenter).getSortArgument() != null) {
                EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.COUNTRY, ((MarketplacePresenter) presenter)
                        .getSortArgument()));
            }
        } else if (Integer.valueOf(sortBids.getTag().toString()) > 0) {
            if (Integer.valueOf(sortBids.getTag().toString()) > 0) {
                ((MarketplacePresenter) presenter).sortMarketplace(sortBids.getId(),
                        Integer.valueOf(sortBids.getTag().toString()) - 1);
            }
        } else if (Integer.valueOf(sortValuation.getTag().toString()) > 0) {
            if (Integer.valueOf(sortValuation.getTag().toString()) > 0) {
                ((MarketplacePresenter) presenter).sortMarketplace(sortValuation.getId(),
                        Integer.valueOf(sortValuation.getTag().toString()) - 1);
            }
        } else {
            ((MarketplacePresenter) presenter).applySearchFilter();
        }
    }

    /**
     * The one-argument form passes true for isNotLoadMore.
     */
    public void displayMarketplaceItems(List<MarketplaceItem> models) {
        adapter.setItems(models, true);
    }

    public void displayMarketplaceItems(List<MarketplaceItem> models, boolean isNotLoadMore) {
        adapter.setItems(models, isNotLoadMore);
    }

    public void toggleRefreshing(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    /**
     * Only greedy search events change the list here; any other SearchEvent is ignored.
     */
    public void onEvent(SearchEvent event) {
        if (event.isGreedy()) {
            onGreedySearch(event.getQuery());
        }
    }

    /**
     * Closing search asks the adapter to reload its filtered items, then shows or hides the empty
     * view to match the result.
     */
    public void onEvent(SearchEvent.Close event) {
        adapter.reloadFilteredItems();
        if (adapter.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * super runs first, and its text is then replaced. An empty marketplace gets one message,
     * while data that matches nothing gets the no-results message.
     */
    @Override
    public void showEmptyView() {
        super.showEmptyView();
        if (((MarketplacePresenter) presenter).isMarketplaceEmpty()) {
            emptyView.setText(Utilities.getString(R.string.marketplace_empty));
        } else {
            emptyView.setText(Utilities.getString(R.string.marketplace_no_results));
        }
    }

    /**
     * query must not be null. Queries under three characters restore the adapter's filtered items,
     * so "ab" reloads and "abc" filters by text. A filter that matches nothing clears the
     * adapter's items. Otherwise setItemsDontOverrideFiltered shows the matches while leaving the
     * stored filtered list intact for a later reload.
     */
    private void onGreedySearch(String query) {
        if (query.length() >= 3) {
            List<MarketplaceItem> filtered = adapter.filterItemsByString(query);
            if (filtered.isEmpty()) {
                adapter.clearItems();
                showEmptyView();
            } else {
                adapter.setItemsDontOverrideFiltered(filtered);
                hideEmptyView();
            }
        } else {
            adapter.reloadFilteredItems();
            if (adapter.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the adapter to the presenter's full item list with isNotLoadMore false, sorts it
     * using computation, the event's sort type and its possibly null argument, and then applies
     * the search filter on top.
     */
    public void onEvent(EventShowMarketPlaceSort event) {
        Object sortArgument = null;
        if (event.getSortArgument() != null) {
            sortArgument = event.getSortArgument();
        }
        displayMarketplaceItems(((MarketplacePresenter) presenter).getMarketPlaceItemList(), false);
        adapter.sortItems(computation, event.getSortType(), sortArgument);
        ((MarketplacePresenter) presenter).applySearchFilter();
    }

    /**
     * The result is whatever the presenter's getMarketplace returns, after the base class has
     * updated its own data.
     */
    @Override
    public boolean updateData() {
        super.updateData();
        return ((MarketplacePresenter) presenter).getMarketplace();
    }

    /**
     * All five sort containers use this listener, and the presenter decides from the clicked view
     * what to do.
     */
    @Override
    public void onClick(View v) {
        ((MarketplacePresenter) presenter).filterButtonClicked(v);
    }

    /**
     * Turns every icon off, hides the three arrow indicators and resets every sort tag, then
     * highlights the button with buttonId. sort 0 highlights the icon but leaves the arrow hidden,
     * and afterRefresh then treats that button as inactive.
     */
    public void setButtonColor(int buttonId, int sort) {

        imageViewCategory.setImageResource(R.drawable.ic_cat_off);
        imageViewTime.setImageResource(R.drawable.ic_time_off);
        imageViewCountry.setImageResource(R.drawable.ic_country_off);
        imageViewBids.setImageResource(R.drawable.ic_bids_off);
        imageViewValuation.setImageResource(R.drawable.ic_val_off);

        sortTimeIndicator.setVisibility(View.INVISIBLE);
        sortBidsIndicator.setVisibility(View.INVISIBLE);
        sortValuationIndicator.setVisibility(View.INVISIBLE);

        // The same text resource goes into all five tags, and afterRefresh parses it as an
        // integer.
        String zero = Utilities.getString(R.string.zero);
        sortCategory.setTag(zero);
        sortTime.setTag(zero);
        sortCountry.setTag(zero);
        sortBids.setTag(zero);
        sortValuation.setTag(zero);

        View filterSource = null;

        switch (buttonId) {
            case R.id.marketplace_sort_category:
                filterSource = sortCategory;
                imageViewCategory.setImageResource(R.drawable.ic_cat_on);
                break;
            case R.id.marketplace_sort_time:
                filterSource = sortTime;
                // On the time button, sort 1 shows the up arrow. On the bids and valuation
                // buttons, sort 1 shows the down arrow.
                if(sort > 0) {
                    sortTimeIndicator.setVisibility(View.VISIBLE);
                    if (sort == 1) {
                        sortTimeIndicator.setImageResource(R.drawable.sort_up);
                    } else {
                        sortTimeIndicator.setImageResource(R.drawable.sort_down);
                    }
                }
                imageViewTime.setImageResource(R.drawable.ic_time_on);
                break;
            case R.id.marketplace_sort_country:
                filterSource = sortCountry;
                imageViewCountry.setImageResource(R.drawable.ic_country_on);
                break;
            case R.id.marketplace_sort_bids:
                filterSource = sortBids;
                if(sort > 0) {
                    sortBidsIndicator.setVisibility(View.VISIBLE);
                    if(sort == 1) {
                        sortBidsIndicator.setImageResource(R.drawable.sort_down);
                    } else {
                        sortBidsIndicator.setImageResource(R.drawable.sort_up);
                    }
                }
                imageViewBids.setImageResource(R.drawable.ic_bids_on);
                break;
            case R.id.marketplace_sort_valuation:
                filterSource = sortValuation;
                if(sort > 0) {
                    sortValuationIndicator.setVisibility(View.VISIBLE);
                    if(sort == 1) {
                        sortValuationIndicator.setImageResource(R.drawable.sort_down);
                    } else {
                        sortValuationIndicator.setImageResource(R.drawable.sort_up);
                    }
                }
                imageViewValuation.setImageResource(R.drawable.ic_val_on);
                break;
        }

        // filterSource is null only when buttonId matched no case. In that case every button stays
        // off, every tag keeps the reset text and the list does not scroll.
        if (filterSource != null) {
            // Stored as an Integer, whereas the reset tags are Strings. afterRefresh reads both
            // forms through toString.
            filterSource.setTag(sort);
            recycler.scrollToPosition(0);
        }

    }

    @Override
    public void onResume() {
        cashBalance.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
    }

    /**
     * LinearLayoutManager that swallows IndexOutOfBoundsException thrown during layout and scrolling,
     * and applies a pending scroll position after layout.
     */
    class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * The pending position is applied after layout, including when layout threw and was
         * swallowed.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // The exception is logged and layout ends without rethrowing.
                Log.e("recycler", "IOOBE in RecyclerView");
            }
            if (scrollRecyclerToPos >= 0) {
                // The parameter named recycler hides the field, so the view's own RecyclerView is
                // reached through MarketplaceView.this.
                MarketplaceView.this.recycler.scrollToPosition(scrollRecyclerToPos);
                scrollRecyclerToPos = -1;
            }
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int res = 0;
            try {
                res = super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // ignored: report no scroll
            }
            // Stays 0 when super throws, which reports to RecyclerView that nothing scrolled.
            return res;
        }
    }
}
