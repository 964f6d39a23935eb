/*
 * Event carrying a portfolio sort code. Codes come in pairs: the descending code is even and the
 * ascending one is that plus one. For example, PURCHASE_DATE_DESC is 4 and PURCHASE_DATE is 5, and
 * the pairs continue up to TOTAL_EARNINGS_DESC 10 and TOTAL_EARNINGS 11.
 */
package com.torrifen.app.eventbus;

public class EventShowPortfolioSort {
    public static final int PURCHASE_DATE = 0x5;
    public static final int PURCHASE_DATE_DESC = 0x4;
    public static final int CURRENT_VALUATION = 0x7;
    public static final int CURRENT_VALUATION_DESC = 0x6;
    public static final int SHAREHOLDING = 0x9;
    public static final int SHAREHOLDING_DESC = 0x8;
    public static final int TOTAL_EARNINGS = 11;
    public static final int TOTAL_EARNINGS_DESC = 10;
    private final int sortType;

    public EventShowPortfolioSort(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}
