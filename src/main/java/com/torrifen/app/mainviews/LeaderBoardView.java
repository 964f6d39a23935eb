package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.R;
import com.torrifen.app.activities.AddFriendsActivity;
import com.torrifen.app.adapters.LeaderBoardPagerAdapter;
import com.torrifen.app.enums.PlayersBoard;
import com.torrifen.app.eventbus.EventShowAddFriendsActivity;
import com.torrifen.app.eventbus.FriendEvent;
import com.torrifen.app.eventbus.ScrollEvent;
import com.torrifen.app.eventbus.SeeFriendsPortfolioEvent;
import com.torrifen.app.mainviews.abstract_views_impls.FriendsRankingsView;
import com.torrifen.app.mainviews.abstract_views_impls.GlobalRankingsView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.LeaderboardPresenter;
import com.torrifen.app.misc.SlidingTabLayout;

import de.greenrobot.event.EventBus;

public class LeaderBoardView extends BaseView {

	private LeaderBoardPagerAdapter adapter;

	@InjectView(R.id.category_view_pager)
	ViewPager viewPager;

	@InjectView(R.id.sliding_tab_layout)
	SlidingTabLayout tabLayout;

	@InjectView(R.id.add_friend)
	View addFriendButton;

	private HidingScrollListener listener = new HidingScrollListener() {
		@Override
		public void onScrolled(boolean visible) {
			animateVisibility(addFriendButton, visible);
		}
	};

	@Override
	protected BasePresenter onPresenterCreate() {
		return createPresenter();
	}

	public LeaderBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LeaderBoardView(Context context) {
		this(context, null);
	}

	public LeaderBoardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void afterViews() {
		initProgressBar();
		Context ctx = getContext();
		adapter = new LeaderBoardPagerAdapter(ctx);
		setupViewPager(ctx);
	}

	@Override
	protected int contentId() {
		return R.layout.view_leaderboard;
	}

	private void setupViewPager(Context ctx) {

		adapter.addItem(new FriendsRankingsView(ctx));

		GlobalRankingsView local = new GlobalRankingsView(ctx);
		local.loadData(PlayersBoard.LOCAL);
		adapter.addItem(local);

		GlobalRankingsView national = new GlobalRankingsView(ctx);
		national.loadData(PlayersBoard.NATIONAL);
		adapter.addItem(national);

		GlobalRankingsView world = new GlobalRankingsView(ctx);
		world.loadData(PlayersBoard.WORLD);
		adapter.addItem(world);

		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				listener.onScrolled(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		setupTabLayout();
		EventBus.getDefault().register(this);
	}

	private void setupTabLayout() {
		tabLayout.setDistributeEvenly(true);
		tabLayout.setViewPager(viewPager);
	}

	protected LeaderboardPresenter createPresenter() {
		return new LeaderboardPresenter(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	public void onEvent(EventShowAddFriendsActivity event) {
		AddFriendsActivity.startActivity((Activity) getContext());
	}

	public void onEvent(FriendEvent event) {
		refreshFriends(PlayersBoard.FRIENDS);
	}

	public void onEvent(SeeFriendsPortfolioEvent event) {
		((LeaderboardPresenter) presenter).seeFriendsPortfolio(
				event.getPlayerId(), event.getPlayerName(), event.isFriend());
	}

	private boolean refreshFriends(PlayersBoard type) {
		return updateData();
	}

	public void onEvent(ScrollEvent event){
		listener.onScrolled(event.getView(), event.getDx(), event.getDy());
	}

	@Override
	public boolean updateData() {
		super.updateData();
		return adapter.getCurrentItem(0).updateData();
	}

	@OnClick(R.id.add_friend)
	void onFriendAddClicked() {
		AddFriendsActivity.startActivity((Activity) getContext());
	}
}
