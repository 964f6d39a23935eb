/*
 * Holds one contestant's ranking position and supplies two sort orders. getContestant substitutes
 * a new ContestantItem when none is set, so it never returns null.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.Comparator;

public class RankingItem {
    private ContestantItem contestant;
    private long rank;
    private long leagueRank;

    /**
     * Ascending by stored rank: ranks 3, 1, 2 sort as 1, 2, 3.
     */
    public static final Comparator<RankingItem> rankComparator = (item1, item2) -> {
        Long lhsRank = item1.getRank();
        Long rhsRank = item2.getRank();

        return lhsRank.compareTo(rhsRank);
    };

    /**
     * The operands are swapped so the higher net sorts first: nets 5 and 9 sort as 9, 5.
     */
    public static final Comparator<RankingItem> netComparator = (item1, item2) -> {
        Long lhsNet = item1.getContestant().getBalance().getNet();
        Long rhsNet = item2.getContestant().getBalance().getNet();

        return rhsNet.compareTo(lhsNet);
    };

    public long getRank() {
        return rank;
    }

    public ContestantItem getContestant() {
        return contestant != null ? contestant : new ContestantItem();
    }

    public long getLeagueRank() {
        return leagueRank;
    }

    public void setRank(final long rank) {
        this.rank = rank;
    }
}
