/*
 * A screen that lists the upgrades for one asset, lets the player buy one after a confirmation
 * dialog, and drives a step of the in-app tutorial. After afterViews sets up the refresh, progress
 * and empty views, bind stores the asset data and asks the presenter to build the upgrade map. The
 * presenter hands that map back through setUpgradeItemHashMap, which creates the adapter and
 * starts loading, and the loaded upgrades then arrive through setItems. Purchases go through the
 * presenter, and the view updates the coin balance kept in AppPreferences and moves the tutorial
 * status on from 6 to 7 to 8.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.CategoryBanner;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.customviews.UpgradeViewItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.mainviews.presenters.AssetsUpgradePresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetsUpgradeView extends BaseView implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener {

	/**
	 * Delegates to createPresenter, which is protected and can be overridden to supply a different
	 * presenter.
	 */
	@Override
	protected BasePresenter onPresenterCreate() {
		return createPresenter();
	}

	@InjectView(R.id.asset_banner)
	CategoryBanner assetBanner;
	@InjectView(R.id.recycler)
	RecyclerView recycler;
	@InjectView(R.id.coins_count)
	TextView coinsCountTextView;
	@InjectView(R.id.turorial)
	TutorialView tutorialView;
	/**
	 * Stays null until setUpgradeItemHashMap runs, and setItems, onClick, updateCoinBalance,
	 * removeItem and getUpgradesCount all dereference it, so none of them may be called before
	 * that.
	 */
	private BaseRecycleAdapter<AssetsUpgrade.Upgrade> adapter;
	private AssetItem assetItem;
	private AssetTimerModel assetTimerModel;
	private ArrayList<String> assetsIds;
	/**
	 * Keyed by upgrade id and read when a row is bound and when a bought id is recorded.
	 */
	private HashMap<String, UpgradeItem> upgradeItemHashMap;
	/**
	 * Created in afterViews; an id missing from upgradeItemHashMap is stored with a null value.
	 */
	private HashMap<String, UpgradeItem> boughtItemsId;
	private int upgradesSize = 0;
	/**
	 * Only ever set to true, never reset, so one cheap upgrade in any earlier setItems call keeps
	 * it true.
	 */
	private boolean thereIsAnUpgradeThatPlayerCanBuy = false;

	public AssetsUpgradeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AssetsUpgradeView(Context context) {
		this(context, null);
	}

	public AssetsUpgradeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	@Override
	protected int contentId() {
		return R.layout.view_assets_upgrade;
	}

	@Override
	protected void afterViews() {
		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		initProgressBar();
		initEmptyView();
		setEmptyTextAndHide(getString(R.string.property_no_upgrades));
		// Created here rather than at declaration, so addBoughtItemId and getBoughtItemsId rely on
		// afterViews having run.
		boughtItemsId = new HashMap<>();
		setupPullToRefresh();
	}

	private void setupRecycler() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(linearLayoutManager);
		recycler.setHasFixedSize(true);
		adapter = new BaseRecycleAdapter<AssetsUpgrade.Upgrade>() {
			@Override
			public BaseItemView createViewItem(int viewType) {
				BaseItemView<AssetsUpgrade.Upgrade> upgradeViewItem = new UpgradeViewItem(getContext()) {
					@Override
					public void setData(int pos, AssetsUpgrade.Upgrade item) {
						Log.d("upgrade.getPrice", item.getPrice() + "");
						super.setData(pos, item);
						// Passes null to bindUpgradeItem when the upgrade id is not in the map.
						bindUpgradeItem(upgradeItemHashMap.get(item.getUpgradeId()));
					}
				};
				// Clicks reach onClick, which only acts when the clicked view's id is
				// button_buy_upgrade.
				upgradeViewItem.setOnClickListener(AssetsUpgradeView.this);
				return upgradeViewItem;
			}

		};
		recycler.setAdapter(adapter);
	}

	private void setupPullToRefresh() {
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
		swipeRefreshLayout.setProgressBackgroundColor(R.color.primary_blue);
	}

	/**
	 * Needs the injected views and the presenter in place; the presenter is expected to answer
	 * with setUpgradeItemHashMap.
	 */
	public void bind(AssetItem assetItem, AssetTimerModel assetTimerModel, ArrayList<String> assetsIds) {
		this.assetItem = assetItem;
		this.assetTimerModel = assetTimerModel;
		this.assetsIds = assetsIds;
		assetBanner.setupBanner(assetItem);
		setCoinsBalanceText();
		showProgressBar();
		((AssetsUpgradePresenter) presenter).initUpgradeHashMap();
	}

	public void setCoinsBalanceText() {
		long playerCoinBalance = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
		coinsCountTextView.setText(String.valueOf(playerCoinBalance));
	}

	/**
	 * Acts only while the stored tutorial status is 6 and then sets it to 7, so the hint appears
	 * once. For example, with 3 upgrades all above 40 coins, the too-expensive text is shown. In
	 * the branch where an upgrade can be bought, the button text is left as it was.
	 */
	public void setTutorialView(int upgradesSize) {
		this.upgradesSize = upgradesSize;
		if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 6) {
			tutorialView.setVisibility(VISIBLE);
			if (this.upgradesSize == 0) {
				tutorialView.setTutorialText(Utilities.getString(R.string.tutroial_no_upgrades));
				tutorialView.setTutorialButtonText(Utilities.getString(R.string.tutorial_ok_got_it));
			} else {
				if (thereIsAnUpgradeThatPlayerCanBuy) {
					tutorialView.setTutorialText(Utilities.getString(R.string.tutroial_upgrades));
				} else {
					tutorialView.setTutorialText(Utilities.getString(R.string.tutorial_upgrades_too_expensive));
					tutorialView.setTutorialButtonText(Utilities.getString(R.string.tutorial_ok_got_it));
				}

			}
			AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 7);
		}
	}

	@OnClick(R.id.tutorialButton)
	public void tutorial() {
		tutorialView.setVisibility(GONE);
		// Nothing to buy in the tutorial: return to the caller
		if (upgradesSize == 0 || !thereIsAnUpgradeThatPlayerCanBuy) {
			Intent intent = new Intent();
			intent.putExtra(Routing.TUTORIAL_STATUS, 1);
			((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
			((Activity) getContext()).finish();
		}
	}

	protected AssetsUpgradePresenter createPresenter() {
		return new AssetsUpgradePresenter(this);
	}

	@Override
	public void onRefresh() {
		((AssetsUpgradePresenter) presenter).loadUpgrades(assetItem.getVenue().getId(), assetsIds);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_buy_upgrade:
				// The row position is stored as a tag under the position_tag key; a missing tag
				// would fail when the null result is unboxed.
				final int position = (int) v.getTag(R.string.position_tag);
				final AssetsUpgrade.Upgrade upgrade = adapter.getItem(position);
				if (upgrade != null) {
					Context context = getContext();
					new MaterialDialog.Builder(context)
							.content(Utilities.getString(R.string.alert_message_confirm_upgrade_purchase, upgrade.getPrice()))
							.positiveText(android.R.string.yes)
							.negativeText(android.R.string.no)
							.positiveColorRes(R.color.primary_blue)
							.negativeColorRes(R.color.primary_blue)

							.callback(new MaterialDialog.ButtonCallback() {
								@Override
								public void onPositive(MaterialDialog dialog) {
									super.onPositive(dialog);
									// The position is passed on so the presenter can later refer
									// back to the same adapter row.
									dialog.cancel();
									((AssetsUpgradePresenter) presenter).buyUpgrade(position,
											assetItem.getVenue().getId(),
											upgrade.getUpgradeId());
								}
							})
							.show();
				}
				break;

		}
	}

	public void hideRefreshingView() {
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Scans for the first price of at most 40, e.g. prices [60, 35] set the flag at index 1. An
	 * empty list leaves the flag unchanged and the adapter empty.
	 */
	public void setItems(List<AssetsUpgrade.Upgrade> upgradeObjects) {
		// The tutorial checks whether any upgrade costs at most 40 coins
		for (int i = 0; i < upgradeObjects.size(); i++) {
			if (upgradeObjects.get(i).getPrice() <= 40) {
				thereIsAnUpgradeThatPlayerCanBuy = true;
				break;
			}
		}

		adapter.setItems(upgradeObjects);
	}

	public void showInformDialog() {
		// A status of 7 means the tutorial hint was just shown. In that case the status advances
		// to 8 and a dialog is shown whose dismissal posts EventFinishActivity; every other status
		// gets a toast.
		if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) != 7) {
			showToast(R.string.alert_message_you_have_sucessfully_bought_upgrade, BaseViewI.TOAST.LENGTH_LONG);
		} else {
			AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 8);
			showInformDialog(getString(R.string.alert_title_success),
					getString(R.string.alert_message_you_have_sucessfully_bought_upgrade),
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							EventBus.getDefault().post(new EventFinishActivity());
						}
					});
		}
	}

	/**
	 * Subtracts the price from the stored balance without a lower bound, e.g. 100 − 40 = 60, and
	 * 30 − 40 = −10. It reads the row by position, so it must run before removeItem shifts the
	 * rows.
	 */
	public void updateCoinBalance(int position) {
		AssetsUpgrade.Upgrade upgrade = adapter.getItem(position);

		if (upgrade != null) {
			long upgradePrice = upgrade.getPrice();
			AppPreferences.putLong(PrefsKeys.PLAYER_COIN_BALANCE, AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE) - upgradePrice);
			setCoinsBalanceText();
		}
	}

	/**
	 * This is the presenter's callback from bind. The recycler is built here because the row
	 * binding needs this map.
	 */
	public void setUpgradeItemHashMap(HashMap<String, UpgradeItem> upgradeItemHashMap) {
		this.upgradeItemHashMap = upgradeItemHashMap;
		setupRecycler();
		((AssetsUpgradePresenter) presenter).loadUpgrades(assetTimerModel.getFsVenueId(), assetsIds);
	}


	public void addBoughtItemId(String boughtItemId) {
		boughtItemsId.put(boughtItemId, upgradeItemHashMap.get(boughtItemId));
	}

	/**
	 * Returns the live map itself, so callers see later additions.
	 */
	public HashMap<String, UpgradeItem> getBoughtItemsId() {
		return boughtItemsId;
	}

	public void addAssetsId(String assetId) {
		// Does nothing until bind has supplied the list, and adds directly to the list the caller
		// passed in.
		if (assetsIds != null) {
			assetsIds.add(assetId);
		}
	}

	public void removeItem(int position) {
		if (adapter.getItem(position) != null) {
			adapter.remove(position);
			// Refreshes the whole list rather than only the removed row.
			adapter.notifyDataSetChanged();
		}
	}

	public int getUpgradesCount() {
		return adapter.getItemCount();
	}


}
