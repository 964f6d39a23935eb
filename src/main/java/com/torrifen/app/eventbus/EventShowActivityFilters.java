/*
 * Event carrying a filter code. FILTER_ALL, FILTER_PURCHASES_SELLS and FILTER_UPGRADES are 0, 1
 * and 2, and the constructor accepts any int unchecked.
 */
package com.torrifen.app.eventbus;

public class EventShowActivityFilters {
    public static final int FILTER_ALL = 0x0;
    public static final int FILTER_PURCHASES_SELLS = 0x1;
    public static final int FILTER_UPGRADES = 0x2;
    private final int filterType;

    public EventShowActivityFilters(int filterType) {
        this.filterType = filterType;
        }

        public int getFilterType() {
        return filterType;
    }
}
