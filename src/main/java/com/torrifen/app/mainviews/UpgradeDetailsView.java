/*
 * Shows the properties that one upgrade can be bought for, with a banner, the rent bonus
 * percentage and the player's coin balance. setData stores the upgrade, fills those headers,
 * attaches the adapter and asks the presenter for details by upgrade id. The presenter's results
 * arrive through updateAdapter. Tapping a row asks for confirmation, then passes the row's venue
 * id, the upgrade id and the price to buyUpgrade. removeVenue drops a bought property and
 * refreshes the balance.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.BannerCategoryView;
import com.torrifen.app.customviews.UpgradeDetailsItemView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.UpgradeDetailsPresenter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.text.NumberFormat;
import java.util.List;

public class UpgradeDetailsView extends BaseView {

	@InjectView(R.id.recycler)
	RecyclerView recycler;

	@InjectView(R.id.progress_bar)
	CircularProgressBar progressBar;

	private LinearLayoutManager layoutManager;
	private UpgradeItem item;

	@InjectView(R.id.banner)
	BannerCategoryView banner;

	@InjectView(R.id.rent_bonus_text)
	TextView rentBonusLabel;

	@InjectView(R.id.coin_balance_text)
	TextView coinBalanceLabel;

	/**
	 * Built when the view is constructed, before setData; the click handler reads item, so rows
	 * must not be clicked before setData has stored the upgrade.
	 */
	private BaseRecycleAdapter<UpgradeDetailsItem> adapter = new BaseRecycleAdapter<UpgradeDetailsItem>() {
		@Override
		public BaseItemView createViewItem(int viewType) {
			UpgradeDetailsItemView view = new UpgradeDetailsItemView(getContext());
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Here the position tag holds the venue id as a String and the cost tag a
					// Long; wrong tag types make these casts throw.
					final String fsVenueId = (String) v.getTag(R.string.position_tag);
					final String upgradeId = item.getId();
					final long upgradePrice = (long) v.getTag(R.string.cost_tag);

					Context context = getContext();
					new MaterialDialog.Builder(context)
							.content(Utilities.getString(R.string.alert_message_confirm_upgrade_purchase, upgradePrice))
							.positiveText(android.R.string.yes)
							.negativeText(android.R.string.no)
							.positiveColorRes(R.color.primary_blue)
							.negativeColorRes(R.color.primary_blue)
							.callback(new MaterialDialog.ButtonCallback() {
								@Override
								public void onPositive(MaterialDialog dialog) {
									super.onPositive(dialog);
									// The dialog is closed before the purchase request, so it is
									// already gone when the presenter responds.
									dialog.cancel();
									((UpgradeDetailsPresenter) presenter).buyUpgrade(fsVenueId, upgradeId, upgradePrice);
								}
							}).show();
				}
			});

			return view;
		}
	};

	/**
	 * Replaces the base hook with an empty body, so nothing runs after the presenter is created.
	 */
	@Override
	protected void afterPresenter() {

	}

	@Override
	protected BasePresenter onPresenterCreate() {
		return createPresenter();
	}

	public UpgradeDetailsView(Context context) {
		this(context, null);
	}

	public UpgradeDetailsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UpgradeDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void afterViews() {
		initProgressBar();
	}

	@Override
	protected int contentId() {
		return R.layout.view_upgrade_details;
	}

	/**
	 * item is stored first because the banner, rent bonus and fetch all read it; the progress bar
	 * is shown before fetchApiData starts the request.
	 */
	public void setData(UpgradeItem item) {
		this.item = item;
		createPresenter();
		setupBanner();
		setupRentBonus();
		setupCoinBalance();
		setupRecycler();
		toggleProgressBar(true);
		fetchApiData();
		initEmptyView();
	}

	public void fetchApiData() {
		((UpgradeDetailsPresenter) presenter).getUpgradeDetails(item.getId());
	}

	private void setupBanner() {
		banner.init(item);
	}

	private void setupRentBonus() {
		int percentage = computation.rentBonusPercent(item);
		rentBonusLabel.setText(Utilities.getPercentNumberWithSign(percentage));
	}

	private void setupCoinBalance() {
		long balanceValue = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
		// The balance is formatted in the app's locale, for example 12345 becomes "12,345" in an
		// English locale.
		NumberFormat format = NumberFormat.getNumberInstance(Utilities.getLocale());
		String out = format.format(balanceValue);
		coinBalanceLabel.setText(out);
	}

	public void toggleProgressBar(boolean isVisible) {
		progressBar.setVisibility(isVisible ? VISIBLE : GONE);
	}

	private void setupRecycler() {
		layoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(layoutManager);
		recycler.setHasFixedSize(true);

		recycler.setAdapter(adapter);
	}

	protected UpgradeDetailsPresenter createPresenter() {
		return new UpgradeDetailsPresenter(this);
	}

	public void updateAdapter(List<UpgradeDetailsItem> items) {
		adapter.setItems(items);
	}

	@Override
	public void showEmptyView() {
		showEmptyView(getString(R.string.upgrade_item_no_properties));
	}

	/**
	 * Stops at the first venue whose id matches, so one entry at most is removed per call; no
	 * match leaves the list unchanged.
	 */
	public void removeVenue(String fsVenueId) {
		List<UpgradeDetailsItem> venues = adapter.getItems();
		for (UpgradeDetailsItem venue : venues) {
			if (venue.getFsVenueId().equals(fsVenueId)) {
				adapter.remove(venue);
				adapter.notifyDataSetChanged();
				break;
			}
		}
		// Rereads the balance from preferences, so it shows the new value only if that value was
		// stored before this call.
		setupCoinBalance();
	}
}
