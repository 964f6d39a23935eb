/*
 * Event carrying a marketplace sort code plus an optional argument. The codes run from 0 (NO_SORT)
 * to 8 (COUNTRY). The constructors do not validate the code, so receivers must handle values
 * outside that range.
 */
package com.torrifen.app.eventbus;

public class EventShowMarketPlaceSort {
    public static final int NO_SORT = 0x0;
    public static final int HAVE_ALREADY_BID_YES_FIRST = 0x1;
    public static final int HAVE_ALREADY_BID_NO_FIRST = 0x2;
    public static final int CURRENT_VALUATION_HIGH_TO_LOW = 0x3;
    public static final int CURRENT_VALUATION_LOW_TO_HIGH = 0x4;
    public static final int END_DATE = 0x5;
    public static final int END_DATE_DESC = 0x6;
    public static final int CATEGORY = 0x7;
    public static final int COUNTRY = 0x8;
    private final int sortType;
    /**
     * Untyped extra value that receivers must cast. It is null when the one-argument constructor
     * is used.
     */
    private final Object sortArgument;

    public EventShowMarketPlaceSort(int sortType) {
        this.sortType = sortType;
        this.sortArgument = null;
    }

    public EventShowMarketPlaceSort(int sortType, Object sortArgument) {
        this.sortType = sortType;
        this.sortArgument = sortArgument;
    }

    public int getSortType() {
        return sortType;
    }

    public Object getSortArgument() {
        return sortArgument;
    }
}
