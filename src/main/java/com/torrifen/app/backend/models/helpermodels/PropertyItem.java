/*
 * Joins a portfolio asset, its venue and its details, and derives display values from them. Owned
 * value, total earnings and shareholding are computed by Computation.PropertyComputation from this
 * item. The text getters format those numbers, or the recent rent and costs, through
 * Utilities.getCurrencyString. Four comparators sort items in ascending order by purchase date,
 * owned value, shareholding or total earnings.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Computation;
import com.torrifen.app.Utilities;

import java.util.Comparator;

public class PropertyItem extends BaseModel {

    private PortfolioAsset asset;
    private Venue venue;
    private PortfolioDetails details;

    public PortfolioAsset getAsset() {
        return asset != null ? asset : new PortfolioAsset();
    }

    public Venue getVenue() {
        return venue != null ? venue : new Venue();
    }

    public PortfolioDetails getDetails() {
        return details != null ? details : new PortfolioDetails();
    }

    public String getOwnedValueText() {
        return Utilities.getCurrencyString(getOwnedValue());
    }

    public long getOwnedValue() {
        // Computed on every call, so currentValuationComparator recomputes both sides of each
        // comparison; sorting n items runs it about n log n times.
        return Computation.PropertyComputation.ownedValue(this);
    }

    public String getRentValue() {
        return Utilities.getCurrencyString(getDetails().getRecentRent());
    }

    public String getCosts() {
        return Utilities.getCurrencyString(getDetails().getRecentCosts());
    }

    public String getTotalEarningsText() {
        return Utilities.getCurrencyString(getTotalEarnings());
    }

    public long getTotalEarnings() {
        return Computation.PropertyComputation.totalEarnings(this);
    }

    public double getShareholding() {
        return Computation.PropertyComputation.shareHolding(this);
    }


    public long getDate() {
        // Reached through getAsset and getReceipt, which supply empty objects when a part is
        // missing, so this chain never dereferences a null asset or receipt.
        return getAsset().getReceipt().getDate();
    }

    /**
     * Sort function used to sort the properties by their purchase date
     */
    public static final Comparator<PropertyItem> purchaseDateComparator = new Comparator<PropertyItem>() {
        @Override
        public int compare(PropertyItem lhs, PropertyItem rhs) {
            // Boxing to Long and calling compareTo avoids the overflow that subtracting two long
            // dates could cause.
            return ((Long) lhs.getDate()).compareTo(rhs.getDate());
        }
    };

    /**
     * Sort function used to sort the properties by their current valuation
     */
    public static final Comparator<PropertyItem> currentValuationComparator = new Comparator<PropertyItem>() {
        @Override
        public int compare(final PropertyItem lhs, final PropertyItem rhs) {
            return ((Long) lhs.getOwnedValue()).compareTo(rhs.getOwnedValue());
        }
    };

    /**
     * Sort function used to sort the properties by their shareholding
     */
    public static final Comparator<PropertyItem> shareholdingComparator = new Comparator<PropertyItem>() {
        @Override
        public int compare(final PropertyItem lhs, final PropertyItem rhs) {
            // Double.compareTo orders NaN above every other value and -0.0 below 0.0, unlike the <
            // operator.
            return ((Double) lhs.getShareholding()).compareTo(rhs.getShareholding());
        }
    };

    /**
     * Sort function used to sort the properties by their total earnings
     */
    public static final Comparator<PropertyItem> totalEarningsComparator = new Comparator<PropertyItem>() {
        @Override
        public int compare(final PropertyItem lhs, final PropertyItem rhs) {
            return ((Long) lhs.getTotalEarnings()).compareTo(rhs.getTotalEarnings());
        }
    };

}
