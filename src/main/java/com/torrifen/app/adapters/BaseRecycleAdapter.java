/*
 * Generic RecyclerView adapter backed by one item list, where subclasses only build the row view
 * for a view type. Each bind calls setData on the row with its position and item, and rows of view
 * type 1 are also shown or collapsed to GONE. setItems replaces the list and can skip the change
 * notification, while sortWithComparator reorders the list in place and then notifies. remove and
 * edits through getItems leave notifying to the caller.
 */
package com.torrifen.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.ViewHolder> {

    protected final List<T> items = new ArrayList<>();

    public abstract BaseItemView createViewItem(int viewType);

    @Override
    public final BaseRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecycleAdapter.ViewHolder(createViewItem(viewType));
    }

    @Override
    public void onBindViewHolder(BaseRecycleAdapter.ViewHolder holder, int position) {
        holder.view.setData(position, getItem(position));

        // view type 1: hide the row when it has no item
        if (getItemViewType(position) == 1)  {
            holder.setVisibility(getItem(position) != null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<T> option) {
        setItems(option, true);
    }

    protected void setItems(List<T> option, boolean shouldNotify) {
        items.clear();
        items.addAll(option);
        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null rather than throwing for an out-of-range position, so setData may receive null.
     */
    public T getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public void remove(int position) {
        items.remove(position);
    }

    public final List<T> getItems() {
        return items;
    }


    public final void remove(T item) {
        items.remove(item);
    }

    /**
     * Sorting ascending and then reversing gives descending order. Collections.sort is stable, so
     * the reversal also flips the order of equal items: two items A and B tied at 5 appear as B,
     * A.
     */
    protected final void sortWithComparator(Comparator<T> comparator, boolean isReverse) {
        Collections.sort(items, comparator);
        if (isReverse) {
            Collections.reverse(items);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder<T extends BaseItemView> extends RecyclerView.ViewHolder {
        public T view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = (T) itemView;
        }

        public void setVisibility(boolean isVisible) {
            if (isVisible) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
