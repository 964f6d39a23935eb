/*
 * Shows a pull-to-refresh list of assets to buy, with a stats header, a tutorial panel shown once
 * and a map shortcut that slides away while the list scrolls. BaseView's constructor inflates the
 * layout, injects the views, then calls onPresenterCreate, which also finds and shows the progress
 * bar, and then afterViews, which sets up the swipe layout, list, empty view and tutorial in that
 * order. Refreshes are sent to the presenter, and updateAdapter, clearItems, hideRefreshView and
 * hideProgressBar are the public ways to push results back into the screen. Tapping a row opens
 * either the shareholders screen or the valuation screen, depending on whether computation reports
 * the item as owned.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.adapters.TypeRecyclerAdapter;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.customviews.BuyPropertiesItemView;
import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.BuyPropertiesPresenter;
import com.torrifen.app.misc.Routing;

import java.util.List;

public final class BuyPropertiesView extends BaseView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * These four fields are filled by the view injector during BaseView's constructor and nulled
     * again by its reset.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.psh)
    PropertiesStatsHeaderView headerView;
    @InjectView(R.id.turorial)
    TutorialView tutorialView;
    @InjectView(R.id.map)
    View mapView;

    /**
     * Created in setupRecycler during afterViews, so updateAdapter, clearItems and onItemClicked
     * must not run before construction ends.
     */
    private BaseRecycleAdapter<AssetItem> adapter;

    public BuyPropertiesView(Context context) {
        this(context, null);
    }

    public BuyPropertiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyPropertiesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from BaseView's constructor after injection but before afterViews, so the progress
     * bar is found and shown here, ahead of the list setup.
     */
    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    protected int contentId() {
        return R.layout.view_buyproperties;
    }

    @Override
    protected void afterViews() {
        // initSwipeRefreshLayout throws when the layout has no swipe view, and it must run before
        // setupPullToRefresh, which uses swipeRefreshLayout without a null check.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setupRecycler();
        setupPullToRefresh();
        initEmptyView();
        setTutorialView();
    }

    /**
     * The tutorial shows only while TUTORIAL_STATUS is 1, and writing 2 afterwards keeps it from
     * showing again; any other stored value leaves the panel's visibility as inflated.
     */
    private void setTutorialView() {
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 1L) {
            tutorialView.setVisibility(View.VISIBLE);
            tutorialView.setUpTutorialText(getString(R.string.tutorial_nearby_props_value_title));
            String message =getString(R.string.tutorial_nearby_props_value_message);
            tutorialView.setTutorialText(message);
            AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 2);
        }
    }

    /**
     * presenter is declared with the base presenter type, so it is cast to reach buttonClicked,
     * which receives the tutorialButton id.
     */
    @OnClick(R.id.tutorialButton)
    public void clicked(View v) {
        ((BuyPropertiesPresenter) presenter).buttonClicked(v.getId());
    }

    /**
     * The null check covers calls made after the injector's reset has cleared tutorialView.
     */
    public void hideTutorial() {
        if (tutorialView != null) {
            tutorialView.setVisibility(GONE);
        }
    }

    /**
     * Calling initProgressBar here runs the override below, so the bar is visible from the start
     * and the list opens in a loading state.
     */
    protected BuyPropertiesPresenter createPresenter() {
        initProgressBar();
        return new BuyPropertiesPresenter(this);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        adapter = new AdapterWithAttribution();
        // The scroll listener reports whether the map shortcut should be visible, and
        // animateVisibility shows or hides mapView to match.
        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrolled(boolean visible) {
                animateVisibility(mapView, visible);
            }
        });
        recycler.setAdapter(adapter);
    }


    private void setupPullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_white,
                R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
    }

    /**
     * Runs on a pull gesture and from updateData, and both ask the presenter to reload the nearby
     * assets.
     */
    @Override
    public void onRefresh() {
        ((BuyPropertiesPresenter) presenter).getNearbyAssetsWithQuery();
    }

    public void updateAdapter(final List<AssetItem> assetItems) {
        adapter.setItems(assetItems);
    }


    /**
     * setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh is
     * called directly to start the load, and the header is told to reload too. It always returns
     * false.
     */
    @Override
    public boolean updateData() {
        super.updateData();
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
        headerView.invalidateData();
        return false;
    }

    /**
     * Guarded so it does nothing when no swipe layout has been set.
     */
    public void hideRefreshView() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((BuyPropertiesPresenter) presenter).detached();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BuyPropertiesPresenter) presenter).onResume();
    }

    /**
     * Updates are stopped before the base onStop runs.
     */
    @Override
    public void onStop() {
        ((BuyPropertiesPresenter) presenter).stopUpdates();
        super.onStop();
    }

    /**
     * The map screen starts only when the context is an Activity; any other context ignores the
     * click.
     */
    @OnClick(R.id.map)
    void mapClick() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivity(Routing.startMapActivity(context, getString(R.string.menu_buy_properties), MapType.BUY_PROPERTIES, null));
        }
    }

    /**
     * getChildAdapterPosition gives a negative value for a view that has no adapter position, and
     * such clicks are dropped.
     */
    @Override
    public void onClick(View view) {
        int position = recycler.getChildAdapterPosition(view);
        if (position >= 0) {
            onItemClicked(position);
        }
    }

    final void onItemClicked(int position) {
        AssetItem item = adapter.getItem(position);
        if (item != null) {
            openItemDetails(item);
        }

    }

    /**
     * Owned items open the shareholders screen. Other items start the valuation screen with the
     * current ownership percent and REQ_CODE_BUY_PROPERTIES, so the hosting activity gets the
     * result.
     */
    final void openItemDetails(AssetItem item) {
        boolean isOwned = computation.isOwned(item);
        Activity activity = (Activity) getContext();

        if (isOwned) {
            activity.startActivity(Routing.startShareholdersActivity(item, activity));
        } else {
            activity.startActivityForResult(Routing.startAssetsValuationActivity(item, computation.getOwnagePercent(item), getContext()), MainActivity.REQ_CODE_BUY_PROPERTIES);
        }
    }

    /**
     * Showing the bar right after finding it is what puts the view in its loading state during
     * construction.
     */
    @Override
    public void initProgressBar() {
        super.initProgressBar();
        showProgressBar();
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
    }

    /**
     * Normal rows are BuyPropertiesItemView instances that report clicks to the outer view's
     * onClick, while attribution rows get their own view type.
     */
    private class AdapterWithAttribution extends TypeRecyclerAdapter<AssetItem> {
        AdapterWithAttribution() {
            super(true);
        }

        @Override
        protected BaseItemView createNormalView() {
            BuyPropertiesItemView itemView = new BuyPropertiesItemView(getContext());
            itemView.setOnClickListener(BuyPropertiesView.this);
            return itemView;
        }

        @Override
        protected BaseItemView createAttributionView() {
            return new FoursquareAttributionView(getContext());
        }
    }
}
