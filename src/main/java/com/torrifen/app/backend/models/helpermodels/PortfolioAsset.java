/*
 * One owned asset with a share count, two receipts, a valuation and a map of upgrades keyed by id.
 * The object getters fall back to new empty Receipt or Valuation instances, and the text getters
 * go through Utilities.safe.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PortfolioAsset extends BaseModel {

    private long shares;
    private String country;
    private Receipt receipt;
    private Receipt coinsReceipt;
    private String id;
    private String venueId;
    private Valuation valuation;
    private Map<String, Object> upgrades = new HashMap<>();

    public String getVenueId() {
        return Utilities.safe(venueId);
    }

    public Receipt getCoinsReceipt() {
        return coinsReceipt != null ? coinsReceipt : new Receipt();
    }

    public String getCountry() {
        return Utilities.safe(country);
    }

    public String getId() {
        return Utilities.safe(id);
    }

    public long getShares() {
        return shares;
    }

    public Valuation getValuation() {
        return valuation != null ? valuation : new Valuation();
    }

    public Receipt getReceipt() {
        return receipt != null ? receipt : new Receipt();
    }

    public Set<String> getUpgradeIds() {
        // This is the HashMap's live key view, so it changes as addUpgrade runs, and removing ids
        // from it removes those upgrades.
        return upgrades.keySet();
    }

    public void addUpgrade(String upgradeId, UpgradeItem upgradeItem) {
        // Adding the same id again replaces the earlier upgrade, so there is one entry per id.
        upgrades.put(upgradeId, upgradeItem);
    }
}
