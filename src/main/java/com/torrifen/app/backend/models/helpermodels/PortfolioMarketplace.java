/*
 * Marketplace state of one portfolio entry: bid count, listing flag, shares, auction end and
 * highest bid.
 */
package com.torrifen.app.backend.models.helpermodels;

public class PortfolioMarketplace extends BaseModel {
    private long numBids;
    private boolean onMarketplace;
    private long sharesl;
    private long auctionEnds;
    private long highestBid;

    public long getNumBids() {
        return numBids;
    }

    public boolean isOnMarketplace() {
        return onMarketplace;
    }

    public long getShares() {
        // Reads the field named sharesl.
        return sharesl;
    }

    public long getAuctionEnds() {
        return auctionEnds;
    }

    public long getHighestBid() {
        return highestBid;
    }
}
