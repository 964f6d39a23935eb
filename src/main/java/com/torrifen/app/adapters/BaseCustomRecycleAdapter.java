/*
 * Generic RecyclerView adapter that keeps its rows in one list and leaves only view creation to
 * subclasses, which receive the parent group and the view type. onCreateViewHolder wraps the
 * created BaseItemView in a ViewHolder, and onBindViewHolder hands that view the position and item
 * through setData. setItems and clearItems notify the whole list. remove and direct edits through
 * getItems do not notify, so callers must notify after them.
 */
package com.torrifen.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCustomRecycleAdapter<T> extends RecyclerView.Adapter<BaseCustomRecycleAdapter.ViewHolder> {

    protected final List<T> items = new ArrayList<>();

    public abstract BaseItemView createViewItem(ViewGroup parent, int viewType);

    @Override
    public final BaseCustomRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseCustomRecycleAdapter.ViewHolder(createViewItem(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(BaseCustomRecycleAdapter.ViewHolder holder, int position) {
        holder.setData(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException here; there is no null
     * fallback.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public final void remove(int position) {
        items.remove(position);
    }

    public final List<T> getItems() {
        return items;
    }


    public void setItems(List<T> option) {
        items.clear();
        items.addAll(option);
        notifyDataSetChanged();
    }

    public static class ViewHolder<V extends BaseItemView> extends RecyclerView.ViewHolder {

        public ViewHolder(V itemView) {
            super(itemView);
        }

        /**
         * This is an unchecked cast, so the holder's view must be the BaseItemView subtype it was
         * built with.
         */
        public void setData(int position, Object data) {
            ((V) itemView).setData(position, data);
        }

    }
}
