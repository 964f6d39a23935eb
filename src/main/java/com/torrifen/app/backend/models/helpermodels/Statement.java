/*
 * Read-only statement of long figures: observed, assets, recent cost and rent, net, coins,
 * overdraft and cash. Every getter returns its field as stored.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Statement extends BaseModel {
    private long observed;
    private long assets;

    /**
     * The plain and 7d variants are separate stored fields, and no getter derives one from the
     * other.
     */
    private long recentCost;
    private long recentCost7d;

    private long recentRent;
    private long recentRent7d;

    private long net;
    private long coins;
    private long overdraft;
    private long cash;

    public long getAssets() {
        return assets;
    }

    public long getRecentCost() {
        return recentCost;
    }

    public long getRecentCost7d() {
        return recentCost7d;
    }

    public long getRecentRent() {
        return recentRent;
    }

    public long getRecentRent7d() {
        return recentRent7d;
    }

    public long getNet() {
        return net;
    }

    public long getCoins() {
        return coins;
    }

    public long getOverdraft() {
        return overdraft;
    }

    public long getObserved() {
        return observed;
    }

    public long getCash() {
        return cash;
    }
}
