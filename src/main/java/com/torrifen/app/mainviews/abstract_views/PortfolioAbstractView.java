/*
 * Base screen listing portfolio properties: once the layout is ready, afterViews wires
 * pull-to-refresh, a vertical list whose adapter the subclass supplies, an empty view and a
 * spinner, then asks the subclass to load. Subclasses decide how loading and refreshing reach the
 * PortfolioPresenter created here, and must supply the refresh callback itself. The public
 * updateAdapter, toggleProgressBar and toggleRefreshing are the hooks for putting results on
 * screen. Scrolling the list shows or hides the map button, whose click opens the map for the
 * user's own portfolio.
 */
package com.torrifen.app.mainviews.abstract_views;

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
import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.HidingScrollListener;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.PortfolioPresenter;
import com.torrifen.app.misc.Routing;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public abstract  class PortfolioAbstractView extends BaseView implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-private so the injector in this package can assign them.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;
    @InjectView(R.id.map)
    protected View mapView;


    /**
     * Public so createAdapter implementations in other packages can assign it; it must be set
     * before setupRecycler attaches it.
     */
    public BaseRecycleAdapter<PropertyItem> adapter;

    private LinearLayoutManager layoutManager;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public PortfolioAbstractView(Context context) {
        this(context, null);
    }

    public PortfolioAbstractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioAbstractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentId() {
        return R.layout.view_portfolio_abs;
    }

    @Override
    protected void afterViews() {
        // The swipe layout is initialised first because setupPullToRefresh configures it; the
        // spinner is shown before loadPortfolio starts the request.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setupRecycler();
        setupPullToRefresh();
        initEmptyView();
        toggleProgressBar(true);
        loadPortfolio();
    }

    private void setupPullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        // Must run before setAdapter below, since the subclass assigns the adapter field here;
        // otherwise the list would get a null adapter.
        createAdapter();

        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrolled(boolean visible) {
                // Passes the listener's visibility flag through to animateVisibility for the map
                // button.
                animateVisibility(mapView, visible);
            }
        });

        recycler.setAdapter(adapter);
    }


    public void updateAdapter(final List<PropertyItem> items) {
        adapter.setItems(items);
    }

    public void toggleRefreshing(final boolean toggle) {
        swipeRefreshLayout.setRefreshing(toggle);
    }

    @OnClick(R.id.map)
    public void mapClick(){
        Context context = getContext();
        // When the view sits in a context that is not an Activity, the click is ignored.
        if (context instanceof Activity) {
            ((Activity) context).startActivity(Routing.startMapActivity(context,
                    getString(R.string.menu_portfolio), MapType.SELF_PORTFOLIO, null));
        }
    }

    public void toggleProgressBar(final boolean toggle) {
        progressBar.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    protected abstract void createAdapter();

    protected abstract boolean loadPortfolio();

    public abstract void refreshApiData();

    protected PortfolioPresenter createPresenter() {
        return new PortfolioPresenter(this);
    }
}
