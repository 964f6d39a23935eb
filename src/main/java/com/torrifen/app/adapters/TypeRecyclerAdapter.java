/*
 * Can reserve position 0 for an attribution row in front of the data items. When that is enabled,
 * the item count is one higher, position 0 reports TYPE_FOURSQUARE_ATTRIBUTION, and getItem shifts
 * positions back by one. Example with three items: the count is 4, and position 2 returns item
 * index 1. Subclasses supply the view for each type.
 */
package com.torrifen.app.adapters;

import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public abstract class TypeRecyclerAdapter<T> extends BaseRecycleAdapter<T> {
    private boolean hasFoursquareAttribution;
    private int addFoursquareOffset;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOURSQUARE_ATTRIBUTION = 2;

    public TypeRecyclerAdapter(boolean addFoursquareAttribution) {
        this.hasFoursquareAttribution = addFoursquareAttribution;
        this.addFoursquareOffset = addFoursquareAttribution ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + addFoursquareOffset;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && hasFoursquareAttribution ? TYPE_FOURSQUARE_ATTRIBUTION : TYPE_NORMAL;
    }

    @Override
    public T getItem(int position) {
        // With the offset, position 0 maps to index -1, so this only suits normal rows.
        return super.getItem(position - addFoursquareOffset);
    }

    @Override
    public BaseItemView createViewItem(int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return createNormalView();
            case TYPE_FOURSQUARE_ATTRIBUTION:
                return createAttributionView();
            default:
                throw new RuntimeException("Unsupported type item");
        }
    }

    protected abstract BaseItemView createNormalView();

    protected abstract BaseItemView createAttributionView();
}
