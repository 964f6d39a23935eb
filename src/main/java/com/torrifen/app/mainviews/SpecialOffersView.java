/*
 * Lists coin bundles for purchase under a fixed header row and starts a purchase when one is
 * tapped. The bank presenter loads prices on setup and on pull to refresh. It reports back through
 * the BankViewI callbacks, each of which keeps only bundles whose name contains "coin", sorted by
 * price. Activity results go to the presenter, and a SpecialOfferEvent from EventBus redraws the
 * list while the view is attached.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseCustomRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.customviews.BankItemView;
import com.torrifen.app.customviews.HeaderSpecialOfferItemView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.SpecialOfferEvent;
import com.torrifen.app.mainviews.abstract_views.BankViewI;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.BankPresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpecialOffersView extends BaseView implements View.OnClickListener, BankViewI {

	@InjectView(R.id.recycler)
	RecyclerView recycler;

	private SpecialOfferAdapter adapter;

	/**
	 * Only bundle rows get the click listener; the header row is not clickable.
	 */
	static final class SpecialOfferAdapter extends BaseCustomRecycleAdapter<BankPrice> {

		private final View.OnClickListener listener;

		SpecialOfferAdapter(View.OnClickListener listener) {
			this.listener = listener;
		}

		// Position 0 holds the header, so data items are shifted by one
		@Override
		public int getItemCount() {
			return super.getItemCount() + 1;
		}

		@Override
		public BankPrice getItem(int position) {
			// Position 0 is the header and has no BankPrice, so callers must handle null here.
			return position == 0 ? null : super.getItem(position - 1);
		}

		@Override
		public int getItemViewType(int position) {
			// Type 1 marks the header and type 2 a bundle row; createViewItem must handle exactly
			// these two.
			return position == 0 ? 1 : 2;
		}

		@Override
		public BaseItemView createViewItem(ViewGroup parent, int viewType) {
			BaseItemView itemView;
			switch (viewType) {
				case 1:
					itemView = new HeaderSpecialOfferItemView(parent.getContext());
					break;
				case 2:
					itemView = new BankItemView(parent.getContext());
					itemView.setOnClickListener(listener);
					break;
				default:
					throw new RuntimeException("Unsupported type");
			}
			return itemView;
		}
	}

	@Override
	protected BasePresenter onPresenterCreate() {
		return createPresenter();
	}

	public SpecialOffersView(Context context) {
		super(context);
	}

	public SpecialOffersView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpecialOffersView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int contentId() {
		return R.layout.view_special_offer;
	}

	protected BankPresenter createPresenter() {
		return new BankPresenter(this);
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		// The swipe layout and progress bar are set up before the first load so the presenter can
		// toggle them while it runs.
		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		initProgressBar();
		LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(layoutManager);
		recycler.setHasFixedSize(true);
		adapter = new SpecialOfferAdapter(this);
		recycler.setAdapter(adapter);
		((BankPresenter) presenter).getBankData();
		// Pull to refresh calls getBankData(false), unlike the initial no-argument load.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				((BankPresenter) presenter).getBankData(false);
			}
		});
	}

	public void displayData(List<BankPrice> items) {
		adapter.setItems(getNeededItems(items));
	}

	public void hideRefreshingProgressBar() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void toggleProgressBar(boolean visible) {
		if (visible)
			showProgressBar();
		else
			hideProgressBar();
	}

	@Override
	public void updateAdapter(List<BankPrice> items, List<BankPrice> refill) {
		adapter.setItems(getNeededItems(items));
	}

	@Override
	public void hideRecyclerView() {
		recycler.setVisibility(GONE);
	}

	@Override
	public void showRecyclerView() {
		recycler.setVisibility(VISIBLE);
	}

	@Override
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public List<BankPrice> getItems() {
		return adapter.getItems();
	}

	@Override
	public void hideRefreshView() {
		hideRefreshingProgressBar();
	}

	@Override
	public void updateAdapter(List<BankPrice> items) {
		adapter.setItems(getNeededItems(items));
	}

	/**
	 * Builds a new list, but the BankPrice objects are shared with input and have their special
	 * offer flag overwritten from preferences. For example, "gold_pack" at 5, "coin_big" at 10 and
	 * "coin_small" at 2 give [coin_small, coin_big], shown at adapter positions 1 and 2.
	 */
	private List<BankPrice> getNeededItems(List<BankPrice> input) {
		List<BankPrice> items = new ArrayList<>();

		for (BankPrice item : input) {
			// contains is case sensitive, so a name with "Coin" is dropped.
			if (item.getBundleName().contains("coin")) {
				item.setIsSpeccialOfert(AppPreferences.getBoolean(PrefsKeys.SHOW_SPECIAL_OFFER));
				items.add(item);
			}
		}

		// Ascending by price; equal prices return 0, so Collections.sort keeps their input order.
		Collections.sort(items, new Comparator<BankPrice>() {
			@Override
			public int compare(BankPrice lhs, BankPrice rhs) {
				if (lhs.getPrice() < rhs.getPrice())
					return -1;
				else if (lhs.getPrice() > rhs.getPrice())
					return 1;
				return 0;
			}
		});

		return items;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		((BankPresenter) presenter).handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and unregistering on detach keeps events from reaching a view that
		// is off screen.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	public void onEvent(SpecialOfferEvent event) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The tag must hold the adapter position as an Integer, or unboxing and the cast fail;
		// position 0 gives the null header item and no purchase starts.
		int pos = (int) v.getTag(R.string.position_tag);
		BankPrice item = adapter.getItem(pos);
		if (item != null) {
			((BankPresenter) presenter).makePurchase(item.getSku());
		}
	}
}
