/*
 * Event naming the view to show by viewId, either FAIL_VIEW 0 or GAINED_COINS_VIEW 1. It can also
 * carry a CoinsGambleItem or a text.
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.helpermodels.CoinsGambleItem;

public class EventShowViewGambleActivity {

    public static final int FAIL_VIEW = 0;
    public static final int GAINED_COINS_VIEW = 1;
    private CoinsGambleItem coinsGambleItem;
    private String content;
    private int viewId;

    /**
     * Each constructor sets viewId and at most one payload. Payloads it does not set stay null, so
     * getCoinsGambleItem() or getContent() may return null, and viewId itself is not
     * range-checked.
     */
    public EventShowViewGambleActivity(int viewId){
        this.viewId = viewId;
    }

    public EventShowViewGambleActivity(CoinsGambleItem coinsGambleItem, int viewId){
        this.viewId = viewId;
        this.coinsGambleItem = coinsGambleItem;
    }

    public EventShowViewGambleActivity(int viewId, String content){
        this.viewId = viewId;
        this.content = content;
    }

    public CoinsGambleItem getCoinsGambleItem() {
        return coinsGambleItem;
    }

    public int getViewId() {
        return viewId;
    }

    public String getContent() {
        return content;
    }
}
