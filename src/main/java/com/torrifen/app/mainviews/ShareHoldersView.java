/*
 * Shows who holds shares in one asset: a banner for the asset, its full price and a list of
 * holders. bindData stores the asset, builds the adapter and asks the presenter to load owners by
 * venue id; setOwners later fills the list. Tapping a holder who is not the current player opens
 * the offer screen with the captured prices. An optional tutorial overlay closes the hosting
 * activity when its button is pressed.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.customviews.UserShareHolderItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.ShareHoldersPresenter;
import com.torrifen.app.misc.Routing;

import java.util.List;

/**
 * Layout comes from contentId and the presenter from createPresenter; afterViews prepares the
 * empty view, recycler and progress bar before any data arrives.
 */
public class ShareHoldersView extends BaseView {

	@InjectView(R.id.recycler)
	RecyclerView recycler;

	@InjectView(R.id.full_price)
	TextView fullPriceTextView;

	@InjectView(R.id.asset_banner)
	AssetBanner bannerView;

	@InjectView(R.id.shareholders_100_value)
	TextView shareholdersValue;

	@InjectView(R.id.turorial)
	TutorialView tutorialView;

	private BaseRecycleAdapter<ShareHoldersOwners.ShareHolderUser> adapter;

	private AssetItem assetItem;

	private LinearLayoutManager layoutManager;

	@Override
	protected BasePresenter onPresenterCreate() {
		return createPresenter();
	}

	public ShareHoldersView(Context context) {
		this(context, null);
	}

	public ShareHoldersView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShareHoldersView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Runs right after super, so it relies on the views already being bound when the
		// superclass constructor returns.
		setTutorialView();
	}

	@Override
	protected void afterViews() {
		shareholdersValue.setText(getString(R.string.shareholders_100_value));
		initEmptyView();
		setEmptyText(R.string.shareholders_empty_be_first);
		setupRecycler();
		initProgressBar();
	}

	protected ShareHoldersPresenter createPresenter() {
		return new ShareHoldersPresenter(this);
	}

	@Override
	protected int contentId() {
		return R.layout.view_shareholders;
	}

	private void setTutorialView() {
		// The overlay is shown only when the stored tutorial status equals exactly 2; for any
		// other value it keeps its layout visibility.
		if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 2L) {
			tutorialView.setVisibility(VISIBLE);
			tutorialView.setTutorialText(getString(R.string.tutorial_card_sold_out));
		}
	}

	private void setupRecycler() {
		layoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(layoutManager);
		recycler.setHasFixedSize(true);
	}

	/**
	 * The adapter must exist before the load starts so setOwners has somewhere to put the result;
	 * the progress bar is shown first to cover the wait.
	 */
	public void bindData(AssetItem assetItem, final long fullPrice, final long sharePrice) {
		this.assetItem = assetItem;
		bannerView.setupBanner(assetItem);

		setUpRecycleAdapter(fullPrice, sharePrice, assetItem);

		showProgressBar();
		((ShareHoldersPresenter) presenter).loadData(assetItem.getVenue().getId());
	}

	/**
	 * Each call builds a new adapter and replaces the old one, so any owners already shown
	 * disappear until setOwners is called again; the prices and asset are captured by the click
	 * listeners.
	 */
	private void setUpRecycleAdapter(final long fullPrice, final long sharePrice, final AssetItem asset) {
		fullPriceTextView.setText(Utilities.getCurrencyString(fullPrice));

		adapter = new BaseRecycleAdapter<ShareHoldersOwners.ShareHolderUser>() {
			@Override
			public BaseItemView createViewItem(int viewType) {
				UserShareHolderItem item = new UserShareHolderItem(getContext());
				item.setFullPrice(fullPrice);
				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// getChildAdapterPosition returns a negative value while a layout is
						// pending or the row has been removed, which the check below filters out.
						int position = recycler.getChildAdapterPosition(v);
						if (position >= 0) {
							ShareHoldersOwners.ShareHolderUser item = adapter.getItem(position);
							if (item != null) {
								// Players cannot make an offer to themselves
								if (!item.getPlayerId().equals(AppPreferences.getString(PrefsKeys.PLAYER_ID))) {
									getContext().startActivity(Routing.startShareholdersOfferActivity(fullPrice, sharePrice, asset, item, getContext()));
								}
							}
						}
					}
				});

				return item;
			}
		};

		recycler.setAdapter(adapter);
	}

	/**
	 * Hides the overlay and finishes the host; the cast requires the view's context to be an
	 * Activity, otherwise it throws ClassCastException.
	 */
	@OnClick(R.id.tutorialButton)
	public void onClick() {
		tutorialView.setVisibility(GONE);
		((Activity) getContext()).finish();
	}

	/**
	 * Rebuilds the adapter with the stored assetItem, so bindData must have run first; the current
	 * owners list is not carried over.
	 */
	public void setFullPrice(long fullPrice, long sharePrice) {
		setUpRecycleAdapter(fullPrice, sharePrice, assetItem);
	}

	/**
	 * adapter is null until bindData or setFullPrice has run, so calling this earlier throws
	 * NullPointerException.
	 */
	public void setOwners(List<ShareHoldersOwners.ShareHolderUser> list) {
		adapter.setItems(list);
	}
}
