package com.torrifen.app.mainviews;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.torrifen.app.AppController;
import com.torrifen.app.Computation;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.mainviews.presenters.DashboardFragmentPresenter;
import com.talratro.common.userdatasync.UserDataSyncManager;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import javax.inject.Inject;

/**
 * A tab of the dashboard: shows the player info that the {@link DashboardViewPager}'s presenter loads,
 * refreshes it on swipe and hands its clicks to the presenter.
 */
public abstract class AbstractDashboardFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Computation computation;

    @Inject
    UserDataSyncManager userDataSyncManager;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    private DashboardFragmentPresenter presenter;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onPlayerInfoLoaded(PlayerInfoModel playerInfo);

    public AbstractDashboardFragment setPresenter(DashboardFragmentPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().graph().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        EventBus.getDefault().post(this);
        return view;
    }

    public void setContentVisible(boolean visible) {
        swipeRefreshLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(false);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Shows or stops the swipe's refresh indicator.
     */
    public void enableSwipeRefresh(boolean enabled) {
        swipeRefreshLayout.setRefreshing(enabled);
    }

    @Override
    public void onRefresh() {
        presenter.getCurrentPlayerData(false);
    }

    @Optional
    @OnClick(R.id.dashboard_button_buy_coins)
    @Override
    public void onClick(View view) {
        presenter.buttonClicked(view);
    }

    protected void showRefillDialog(BankPrice bankPrice) {
        presenter.refillStorage(bankPrice);
    }
}
