/*
 * Event carrying one PropertyItem, fixed at construction and returned unchanged by getItem().
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;

public class OnSellAssetActivityStart {
private final PropertyItem item;

    public OnSellAssetActivityStart(PropertyItem item) {
        this.item = item;
    }

    public PropertyItem getItem() {
        return item;
    }
}
