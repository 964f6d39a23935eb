package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.adapters.ActivityAdapter;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.eventbus.EventShowActivityFilters;
import com.torrifen.app.mainviews.presenters.ActivityPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ActivityView extends BaseView<ActivityPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    private ActivityAdapter adapter;

    public ActivityView(Context context) {
        super(context);
    }

    @Override
    protected int contentId() {
        return R.layout.view_activity;
    }

    @Override
    protected ActivityPresenter onPresenterCreate() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void afterViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();
        swipeRefreshLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(AppController.getInstance()));
        adapter = new ActivityAdapter(getContext());
        recycler.setAdapter(adapter);

        toggleProgressBar(true);
        presenter.getActivitiesSince(System.currentTimeMillis());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void onEvent(EventShowActivityFilters event) {
        presenter.filterActivities(event.getFilterType());
    }

    @Override
    public void onRefresh() {
        presenter.getActivitiesSince(System.currentTimeMillis());
    }

    public void updateAdapter(List<ActivityModel> items) {
        adapter.setItems(items);
    }

    public List<ActivityModel> getFilteredActivities(int type, List<ActivityModel> items) {
        return adapter.filterItems(type, items);
    }

    public void toggleRefreshing(boolean toggle) {
        swipeRefreshLayout.setRefreshing(toggle);
    }

    public void toggleProgressBar(boolean toggle) {
        if (toggle) {
            showProgressBar();
        } else {
            hideProgressBar();
        }
    }
}
