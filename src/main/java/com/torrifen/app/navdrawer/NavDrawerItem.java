/*
 * Holds one navigation drawer entry: the screen it opens, a title, an icon resource and two fixed
 * flags, plus an indicator state (a shown flag and a count) that callers may change after
 * construction. Every shorter constructor passes its values on to the five-argument one, and that
 * constructor alone assigns the final fields.
 */
package com.torrifen.app.navdrawer;

import android.support.annotation.NonNull;

import com.torrifen.app.activities.MainScreen;

public class NavDrawerItem {

    private final String title;
    private final boolean isSpecialOffer;
    private final boolean extra;
    private final int iconRes;

    /**
     * Only these two fields are mutable, so a list can update indicators without rebuilding items.
     */
    private boolean showIndicator;
    private int indicatorCount;

    @NonNull
    private final MainScreen screen;

    public NavDrawerItem(@NonNull MainScreen screen, String title, int iconRes) {
        // Leaves extra false, and through the next constructor isSpecialOffer is also false.
        this(screen, title, iconRes, false);
    }

    public NavDrawerItem(@NonNull MainScreen screen, String title, int iconRes, boolean extra) {
        this(screen, title, iconRes, false, extra);
    }

    /**
     * A special-offer item gets an icon resource of 0 and extra set to false, so getIconRes
     * returns 0 for it.
     */
    public NavDrawerItem(@NonNull MainScreen screen, String title, boolean isSpecialOffer) {
        this(screen, title, 0, isSpecialOffer, false);
    }

    public NavDrawerItem(@NonNull MainScreen screen, String title, int iconRes, boolean isSpecialOffer, boolean extra) {
        this.screen = screen;
        this.title = title;
        this.iconRes = iconRes;
        this.isSpecialOffer = isSpecialOffer;
        this.extra = extra;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public boolean isSpecialOffer() {
        return isSpecialOffer;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
    }

    public int getIndicatorCount() {
        return indicatorCount;
    }

    public boolean isExtra() {
        return extra;
    }

    @NonNull
    public MainScreen getScreen() {
        return screen;
    }
}
