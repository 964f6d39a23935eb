/*
 * Presenter for an asset's upgrade screen. It fetches the upgrades available for an asset, drops
 * the ones already owned and hands the rest to the view. It buys a single upgrade and then updates
 * the list. It also builds a lookup of all upgrade items keyed by id. Every callback checks
 * isDetached() first, so a view released while a request was in flight is never touched.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.AssetsUpgradeView;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsUpgradePresenter extends BasePresenter<AssetsUpgradeView> {

    public AssetsUpgradePresenter(final AssetsUpgradeView view) {
        super(view);
    }

    /**
     * Filters the server list in place against ownedUpgradeIds, where null means no filtering. It
     * then shows either the empty view or the remaining items, and passes the remaining count to
     * setTutorialView in both cases.
     */
    public void loadUpgrades(String assetId, final List<String> ownedUpgradeIds) {
        buyPropertiesApi.getUpgrades(assetId, new Callback<BaseResponse<AssetsUpgrade>>() {
            @Override
            public void success(BaseResponse<AssetsUpgrade> result, Response response) {
                if (isDetached()) {
                    return;
                }
                List<AssetsUpgrade.Upgrade> assetsUpgrades = result.getResponse().getAvailable();
                view.hideProgressBar();
                view.hideRefreshingView();
                if (ownedUpgradeIds != null) {
                    // The loop uses an index because items are removed while iterating. After a
                    // removal, i is stepped back so the element that shifted into slot i is
                    // checked. Example: with available [A, B, C] and owned [B], B is removed at
                    // i=1, i drops to 0, the loop increments it to 1, and C is checked next.
                    for (int i = 0; i < assetsUpgrades.size(); i++) {
                        for (String id: ownedUpgradeIds) {
                            if (assetsUpgrades.get(i).getUpgradeId().equals(id)) {
                                assetsUpgrades.remove(i);
                                i--;
                                // One match is enough to drop an item, so the remaining owned ids
                                // are not compared.
                                break;
                            }
                        }
                    }
                }
                if (assetsUpgrades.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.setItems(assetsUpgrades);
                }
                view.setTutorialView(assetsUpgrades.size());
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideRefreshingView();
                view.hideProgressBar();
                handleError(error);
            }
        });
    }

    /**
     * Returns false only when the view is detached; true means the request was sent, not that the
     * purchase succeeded. The feedback action is recorded before the detach check, so it is logged
     * even when nothing is bought.
     */
    public boolean buyUpgrade(final int index, String assetId, final String itemId) {
        playerFeedback.action("buyUpgrade2", itemId);
        if (isDetached()) {
            return false;
        }
        view.showActionProgressBar();
        buyPropertiesApi.buyUpgrade(assetId, itemId, new Callback<BaseResponse<JsonObject>>() {
            @Override
            public void success(BaseResponse<JsonObject> result, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                view.addBoughtItemId(itemId);
                view.showInformDialog();
                view.addAssetsId(itemId);
                // index is checked against the current item count before the coin balance is
                // updated for it. removeItem runs afterwards, so the item is still in the list at
                // this point.
                if (index < view.getUpgradesCount()) {
                    view.updateCoinBalance(index);
                }
                view.removeItem(index);
                // Once the last upgrade is bought, the list falls back to the empty view.
                if (view.getUpgradesCount() == 0) {
                    view.showEmptyView();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideActionProgressBar();
                // The short-circuit && means getErrorBody is reached only for HTTP errors. Only
                // the NOT_ENOUGH_COINS code opens the bank dialog; every other failure goes to the
                // shared handleError.
                if ((error.getKind() == RetrofitError.Kind.HTTP)
                        && "NOT_ENOUGH_COINS".equals(getErrorBody(error)
                                                             .getMeta()
                                                             .getLandlordErrorCode())) {

                    String title = Utilities.getString(R.string.alert_title_ooops);
                    String message = Utilities.getString(R.string.alert_message_not_enough_coins_to_upgrade);
                    AlertDialogActivity.openBankDialog((Activity) view.getContext(), title, message);
                } else {
                    handleError(error);
                }
            }
        });
        return true;
    }

    /**
     * Keys every upgrade item by its id; if two items share an id, the later one in the result
     * replaces the earlier.
     */
    public void initUpgradeHashMap() {
        upgradeApi.getUpgrades(new Callback<List<UpgradeItem>>() {
            @Override
            public void success(List<UpgradeItem> result, Response response) {
                if (!isDetached()) {
                    HashMap<String, UpgradeItem> upgradesHashMap = new HashMap<>();
                    for (UpgradeItem item : result) {
                        upgradesHashMap.put(item.getId(), item);
                    }
                    view.setUpgradeItemHashMap(upgradesHashMap);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    handleError(error);
                }
            }
        }, true);
    }
}
