/*
 * Marketplace listing that turns a relative auction countdown into an absolute deadline, and
 * offers three comparators for sorting. setTimeEnd must run before getAuctionEndsIn gives a useful
 * value: it adds auctionEndsIn, read as seconds, to the current clock.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MarketplaceItem extends BaseModel {
    private Venue venue;
    private boolean hasMadeBid;
    private Auction auction;
    private long valuation;
    private long auctionEndsIn;
    private long highestBid;
    private boolean isHighestBidder;
    private long sharesForSale;
    private long numBids;
    private long timeEnd;

    public boolean isHasMadeBid() {
        return hasMadeBid;
    }

    public void setTimeEnd() {
        // For example, auctionEndsIn 90 at clock 1,000,000 ms gives timeEnd 1,090,000; calling
        // again later moves the deadline forward.
        this.timeEnd = new Date().getTime() + TimeUnit.SECONDS.toMillis(auctionEndsIn);
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getAuctionEndsIn() {
        // Recomputed from the deadline on each call and given in milliseconds, although the field
        // is in seconds. It turns negative after the deadline, and before setTimeEnd it equals
        // minus the current time.
        return (timeEnd - new Date().getTime());
    }

    public long getNumBids() {
        return numBids;
    }

    public long getSharesForSale() {
        return sharesForSale;
    }

    public long getHighestBid() {
        return highestBid;
    }

    public boolean isHighestBidder() {
        return isHighestBidder;
    }

    public long getValuation() {
        return valuation;
    }

    public Venue getVenue() {
        return venue != null ? venue : new Venue();
    }

    public Auction getAuction() {
        return auction != null ? auction : new Auction();
    }

    /**
     * Sort function used to sort objects by whether a bid was made, then by number of bids
     */
    public static final Comparator<MarketplaceItem> bidComparator = new Comparator<MarketplaceItem>() {
        @Override
        public int compare(MarketplaceItem lhs, MarketplaceItem rhs) {
            // Boolean ordering puts false before true, so an ascending sort lists items without a
            // bid first, and ties put fewer bids first.
            final int first = ((Boolean) lhs.hasMadeBid).compareTo(rhs.hasMadeBid);
            return first == 0 ? ((Long) lhs.numBids).compareTo(rhs.numBids) : first;
        }
    };

    /**
     * Sort function used to sort objects by their auction end date
     */
    public static final Comparator<MarketplaceItem> dateComparator = new Comparator<MarketplaceItem>() {
        @Override
        public int compare(MarketplaceItem lhs, MarketplaceItem rhs) {
            // getAuction replaces a null auction with a new Auction, so entries without one still
            // compare by an end date.
            return ((Long) lhs.getAuction().getEndDate()).compareTo(rhs.getAuction().getEndDate());
        }
    };

    /**
     * Sort function used to sort the marketplace elements by their current valuation
     */
    public static final Comparator<MarketplaceItem> currentValuationComparator = new Comparator<MarketplaceItem>() {
        @Override
        public int compare(final MarketplaceItem lhs, final MarketplaceItem rhs) {
            return ((Long) lhs.valuation).compareTo(rhs.valuation);
        }
    };
}
