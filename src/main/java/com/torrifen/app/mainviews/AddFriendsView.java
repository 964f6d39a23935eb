/*
 * Shows a searchable, pull-to-refresh list of users and forwards user actions to an
 * AddFriendsPresenter. Search text goes to findFriends, a swipe goes to refresh, and a tap on a
 * row's add control goes to addFriend with the user's id and formatted full name. displayFriends,
 * hideRefreshProgressBar, showIndicatorRequired3Characters and setResultOk are public so results
 * can be pushed back into the view.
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

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.customviews.FriendItemView;
import com.torrifen.app.customviews.SearchView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.AddFriendsPresenter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public class AddFriendsView extends BaseView<AddFriendsPresenter> implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, SearchView.Searchable {

	@InjectView(R.id.recycler)
	RecyclerView recycler;

	@InjectView(R.id.progress_bar)
	CircularProgressBar progressBar;

	@InjectView(R.id.search_view)
	SearchView searchView;

	private BaseRecycleAdapter<Details> adapter;

	public AddFriendsView(Context context) {
		this(context, null);
	}

	public AddFriendsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void afterViews() {
		// In the layout editor nothing is wired, so the adapter stays null and no listeners are
		// registered.
		if (!isInEditMode()) {
			// The swipe layout is initialised first because setupPullToRefresh dereferences
			// swipeRefreshLayout.
			initSwipeRefreshLayout(R.id.swipe_refresh_layout);
			initProgressBar();
			setupRecycler();
			setupPullToRefresh();
			setupSearchView();
		}
	}

	@Override
	protected int contentId() {
		return R.layout.view_add_friend;
	}

	@Override
	protected AddFriendsPresenter onPresenterCreate() {
		return createPresenter();
	}

	/**
	 * Kept apart from onPresenterCreate so a subclass can return a different presenter.
	 */
	protected AddFriendsPresenter createPresenter() {
		return new AddFriendsPresenter(this);
	}

	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	@Override
	public void onSearch(String query) {
		presenter.findFriends(query);
	}

	private void setupSearchView() {
		searchView.registerListener(this);
		// The hint is the name label passed through firstLetterUppercase, followed by three dots.
		searchView.setFieldHint(Utilities.firstLetterUppercase(getString(R.string.global_hint_name)) + "...");
	}

	private void setupRecycler() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(linearLayoutManager);
		recycler.setHasFixedSize(true);
		// Every row is a FriendItemView whose clicks come back to this view's onClick; viewType is
		// ignored.
		adapter = new BaseRecycleAdapter<Details>() {
			@Override
			public BaseItemView createViewItem(int viewType) {
				FriendItemView itemView = new FriendItemView(getContext());
				itemView.setOnClickListener(AddFriendsView.this);
				return itemView;
			}
		};
		recycler.setAdapter(adapter);
	}

	private void setupPullToRefresh() {
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white,
				R.color.text_white);
		swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
	}

	/**
	 * Replaces the adapter's items; adapter exists only after setupRecycler has run.
	 */
	public void displayFriends(List<Details> friendList) {
		adapter.setItems(friendList);
	}

	public void hideRefreshProgressBar() {
		swipeRefreshLayout.setRefreshing(false);
	}

	public void showIndicatorRequired3Characters() {
		searchView.showError(getString(R.string.alert_search_terms_too_short));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_friend: {
				// The row position comes from the tag stored under R.string.position_tag; with no
				// tag, or no item from getItem, the click ends without contacting the presenter.
				Integer position = (Integer) v.getTag(R.string.position_tag);
				if (position != null) {
					Details user = adapter.getItem(position);
					if (user != null) {
						String fullName = getString(R.string.player_name_format, user.getFirstName(), user.getLastName());
						String userId = user.getId();
						presenter.addFriend(userId, fullName);
					}
				}
			}
			break;
		}

	}

	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public void setResultOk() {
		((Activity) getContext()).setResult(Activity.RESULT_OK);
	}

}
