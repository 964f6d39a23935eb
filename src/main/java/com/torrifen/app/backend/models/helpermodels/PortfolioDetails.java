/*
 * Financial and construction figures for one portfolio entry: costs, rent, ROI, valuation,
 * check-in rate, construction timing and marketplace state. Getters return stored values except
 * three: marketplace is created lazily, valuation falls back to a new Valuation, and remaining
 * construction time is passed through Math.abs.
 */
package com.torrifen.app.backend.models.helpermodels;

public class PortfolioDetails extends BaseModel {
    private long totalCosts;
    private double roi;
    private Valuation valuation;
    private long totalRent;
    private long recentRent;
    private long decreaseInterval;
    private long perCheckin;
    private long valuationDue;

    private boolean isUnderConstruction;
    private long underConstructionRemainingTime;
    private long underConstructionTotalTime;
    private long instantConstructionCoins;

    private PortfolioMarketplace marketplace;
    private long recentCosts;

    public PortfolioMarketplace getMarketplace() {
        // Unlike the other fallbacks, the new PortfolioMarketplace is stored in the field, so
        // later calls return that same instance.
        return marketplace == null ? marketplace = new PortfolioMarketplace() : marketplace;
    }

    public double getRoi() {
        return roi;
    }

    public long getRecentCosts() {
        return recentCosts;
    }

    public long getUnderConstructionRemainingTime() {
        // Math.abs turns a stored -5000 into 5000; Long.MIN_VALUE stays negative, because its
        // positive value cannot be represented.
        return Math.abs(underConstructionRemainingTime);
    }

    public long getRecentRent() {
        return recentRent;
    }

    public long getValuationDue() {
        return valuationDue;
    }

    public long getInstantConstructionCoins() {
        return instantConstructionCoins;
    }

    public long getTotalCosts() {
        return totalCosts;
    }

    public boolean isUnderConstruction() {
        return isUnderConstruction;
    }

    public Valuation getValuation() {
        return valuation != null ? valuation : new Valuation();
    }

    public long getTotalRent() {
        return totalRent;
    }

    public long getUnderConstructionTotalTime() {
        return underConstructionTotalTime;
    }

    public long getPerCheckin() {
        return perCheckin;
    }

    public long getDecreaseInterval() {
        return decreaseInterval;
    }
}
