/*
 * Read-only valuation record: total and average check-ins, observed, rent, costs, and the current
 * and previous valuation. A caller can compare previousValuation with valuation, for example 1200
 * against 1000 gives +200, but the class computes nothing itself.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Valuation extends BaseModel {
    private long totalCheckins;
    private long valuation;
    private float averageCheckins;
    private long observed;
    private long rent;
    private long previousValuation;
    private long costs;

    public long getTotalCheckins() {
        return totalCheckins;
    }

    public long getValuation() {
        return valuation;
    }

    public float getAverageCheckins() {
        return averageCheckins;
    }

    public long getObserved() {
        return observed;
    }

    public long getRent() {
        return rent;
    }

    public long getPreviousValuation() {
        return previousValuation;
    }

    public long getCosts() {
        return costs;
    }
}
