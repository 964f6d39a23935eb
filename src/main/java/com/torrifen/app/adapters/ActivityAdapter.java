/*
 * Shows activity entries as rows built from ActivityItemView, and offers a filter that picks
 * entries by their kind string. filterItems does not touch the adapter's own list; the caller gets
 * the result back and passes it to setItems to show it. The purchases/sells filter keeps the kinds
 * buyProperty and sellProperty, and the upgrades filter keeps boughtItem.
 */
package com.torrifen.app.adapters;

import android.content.Context;

import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.customviews.ActivityItemView;
import com.torrifen.app.eventbus.EventShowActivityFilters;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends BaseRecycleAdapter<ActivityModel> {

    public static final String FILTER_BUY = "buyProperty";
    public static final String FILTER_SELL = "sellProperty";
    public static final String FILTER_UPGRADES = "boughtItem";

    private final Context context;

    public ActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * For FILTER_ALL this returns the input list itself, so changes to the result reach the
     * caller's list. The other two types fill a new list, and any other filterType returns an
     * empty list.
     */
    public List<ActivityModel> filterItems(int filterType, List<ActivityModel> models) {
        List<ActivityModel> filteredModels = new ArrayList<>();
        filteredModels.clear();
        switch (filterType) {
            case EventShowActivityFilters.FILTER_ALL:
                filteredModels = models;
                break;
            case EventShowActivityFilters.FILTER_PURCHASES_SELLS:
                filterItemsByPurchasesSells(models, filteredModels);
                break;
            case EventShowActivityFilters.FILTER_UPGRADES:
                filterItemsByUpgrades(models, filteredModels);
                break;
        }
        return filteredModels;
    }

    private void filterItemsByUpgrades(List<ActivityModel> models, List<ActivityModel> filteredModels) {
        for (ActivityModel item : models) {
            if (item.getKind().equals(FILTER_UPGRADES)) {
                filteredModels.add(item);
            }
        }
    }

    private void filterItemsByPurchasesSells(List<ActivityModel> models, List<ActivityModel> filteredModels) {
        for (ActivityModel item : models) {
            String modelType = item.getKind();
            if (modelType.equals(FILTER_BUY) || modelType.equals(FILTER_SELL)) {
                filteredModels.add(item);
            }
        }
    }

    @Override
    public BaseItemView createViewItem(int viewType) {
        // Every view type gets the same row view, built with the context given to the constructor.
        return new ActivityItemView(context);
    }

}
