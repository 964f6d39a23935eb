package com.torrifen.app.adapters;

import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public abstract class TypeRecyclerAdapter<T> extends BaseRecycleAdapter<T> {
    private boolean hasForsquareAttribution;
    private int addForsquareOffset;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOURSQUARE_ATTRIBUTION = 2;

    public TypeRecyclerAdapter(boolean addForsquareAttribution) {
        this.hasForsquareAttribution = addForsquareAttribution;
        this.addForsquareOffset = addForsquareAttribution ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + addForsquareOffset;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && hasForsquareAttribution ? TYPE_FOURSQUARE_ATTRIBUTION : TYPE_NORMAL;
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position - addForsquareOffset);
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
