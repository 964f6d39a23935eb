/*
 * Screen listing property offers: afterViews prepares pull-to-refresh, the progress and empty
 * views and a vertical list whose rows open an offer's details for a result. Data is requested
 * through the PropertyOffersPresenter created here, via updateData or a pull-to-refresh.
 * displayProperties, clearAdapter and toggleRefreshing are the entry points for putting results on
 * screen.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.customviews.PropertyOfferItemView;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.PropertyOffersPresenter;
import com.torrifen.app.misc.Routing;

import java.util.List;

public class PropertyOffersView extends BaseView
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so the injector in this package can set it.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    private BaseRecycleAdapter<PropertyOfferItem> adapter;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public PropertyOffersView(Context context) {
        this(context, null);
    }

    public PropertyOffersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyOffersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void afterViews() {
        // The swipe layout is set up first since setupPullToRefresh configures it at the end.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();
        initEmptyView();
        setupRecycler();
        setupPullToRefresh();
    }

    @Override
    public boolean updateData() {
        // Base update first, then the presenter's fetch, whose boolean becomes this call's result.
        super.updateData();
        return ((PropertyOffersPresenter) presenter).fetchData();
    }

    @Override
    protected int contentId() {
        return R.layout.view_property_offers;
    }

    /**
     * Protected so a subclass can supply another PropertyOffersPresenter; onPresenterCreate
     * returns whatever this yields.
     */
    protected PropertyOffersPresenter createPresenter() {
        return new PropertyOffersPresenter(this);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        adapter = new BaseRecycleAdapter<PropertyOfferItem>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                PropertyOfferItemView offerItemView = new PropertyOfferItemView(getContext());
                // One listener per row view; it reads the offer from the row's tag at click time
                // rather than capturing it, so it follows whatever the tag holds when clicked.
                offerItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object item = v.getTag(R.string.position_tag);
                        // Nothing happens when the tag is absent or holds another type; otherwise
                        // the details screen is started for a result under
                        // REQ_CODE_PROPERTY_OFFERS, which returns to the hosting activity's
                        // onActivityResult.
                        if (item instanceof PropertyOfferItem) {
                            PropertyOfferItem propertyOfferItem = (PropertyOfferItem) item;
                            ((Activity) getContext())
                                    .startActivityForResult(Routing.startOfferDetailsActivity(getContext(), propertyOfferItem),
                                            MainActivity.REQ_CODE_PROPERTY_OFFERS);

                        }
                    }
                });

                return offerItemView;
            }
        };

        recycler.setAdapter(adapter);
    }

    public void displayProperties(List<PropertyOfferItem> offerItems) {
        adapter.setItems(offerItems);
    }

    public void clearAdapter() {
        // Empties the items and then notifies the list explicitly so the rows disappear at once.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    private void setupPullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
    }

    /**
     * Pull-to-refresh calls fetchData with false, whereas updateData uses the no-argument form.
     */
    @Override
    public void onRefresh() {
        ((PropertyOffersPresenter) presenter).fetchData(false);
    }

    public void toggleRefreshing(final boolean toggle) {
        swipeRefreshLayout.setRefreshing(toggle);
    }

}
