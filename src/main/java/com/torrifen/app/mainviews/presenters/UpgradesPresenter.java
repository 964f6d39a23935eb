/*
 * Loads the upgrade list from the API and pushes it to the view. Both public methods share
 * ResponseCallback. On success it translates each item's name, sorts the list in place by the
 * translated name, passes it through selectItems and hands the result to the adapter. getUpgrades
 * keeps every item, while getFilteredUpgrades overrides selectItems to keep only items whose id is
 * in the given set.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.LocalStringController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.UpgradesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Upgrades Presenter
 * Communicates with API
 * - get upgrades
 */
public class UpgradesPresenter extends BasePresenter<UpgradesView> {

	public UpgradesPresenter(UpgradesView view) {
		super(view);
	}

	/**
	 * Gets list of upgrades
	 *
	 * @return boolean information about if operation was performed
	 */
	public boolean getUpgrades() {

		analytics.action("upgrades", "view");

		if (isDetached()) {
			return false;
		}

		view.showProgressBar();

		upgradeApi.getUpgrades(new ResponseCallback());

		return true;
	}

	/**
	 * Always sorts, in place, and returns the same list instance.
	 */
	private List<UpgradeItem> sortIfNeeded(List<UpgradeItem> items) {
		Collections.sort(items, sorter);
		return items;
	}

	public boolean getFilteredUpgrades(final Set<String> ids) {
		if (isDetached()) {
			return false;
		}
		view.showProgressBar();
		upgradeApi.getUpgrades(new ResponseCallback() {
			@Override
			List<UpgradeItem> selectItems(List<UpgradeItem> items) {
				List<UpgradeItem> selected = new ArrayList<>(items.size());
				for (UpgradeItem upgrade : items) {
					if (ids.contains(upgrade.getId())) {
						selected.add(upgrade);
					}
				}
				return selected;
			}
		});
		return true;
	}

	private void translateTitles(List<UpgradeItem> items) {
		for (UpgradeItem item : items) {
			String itemName = item.getName();
			itemName = LocalStringController.getInstance().getTranslation(itemName);
			item.setName(itemName);
		}
	}

	private static final Comparator<UpgradeItem> sorter = new UpgradeItemComparator();

	static class UpgradeItemComparator implements Comparator<UpgradeItem> {
		private UpgradeItemComparator() {
		}

		@Override
		public int compare(UpgradeItem lhs, UpgradeItem rhs) {
			return lhs.getName().compareTo(rhs.getName());
		}
	}

	class ResponseCallback implements Callback<List<UpgradeItem>> {

		@Override
		public void success(List<UpgradeItem> upgradeItems, Response response) {
			if (isDetached()) {
				return;
			}
			// Translation runs before sorting so the order follows the names the user will see.
			translateTitles(upgradeItems);
			List<UpgradeItem> selected = selectItems(sortIfNeeded(upgradeItems));
			view.updateAdapter(selected);
			view.hideProgressBar();
		}

		@Override
		public void failure(RetrofitError error) {
			if (isDetached()) {
				return;
			}
			view.hideProgressBar();
			handleError(error);
		}

		/**
		 * Hook for subclasses; the default passes every item through unchanged.
		 */
		List<UpgradeItem> selectItems(List<UpgradeItem> items) {
			return items;
		}
	}
}
