/*
 * RecyclerView adapter for a list of BankPrice entries, each shown in a CashRefillItemView built
 * from the parent's context. It is declared abstract, so it is used through a subclass, which may
 * also override createViewItem to change the row. setItems replaces the whole list and notifies;
 * remove and changes through getItems do not notify.
 */
package com.torrifen.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.customviews.CashRefillItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class CashRefillsAdapter extends RecyclerView.Adapter<CashRefillsAdapter.ViewHolder> {

    private final List<BankPrice> items = new ArrayList<BankPrice>();

    public CashRefillItemView createViewItem(ViewGroup parent, int viewType) {
        return new CashRefillItemView(parent.getContext());
    }

    @Override
    public final CashRefillsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CashRefillsAdapter.ViewHolder(createViewItem(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(CashRefillsAdapter.ViewHolder holder, int position) {
        holder.setData(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; there is no null fallback
     * here.
     */
    public BankPrice getItem(int position) {
        return items.get(position);
    }

    public final void remove(int position) {
        items.remove(position);
    }

    public final List<BankPrice> getItems() {
        return items;
    }


    /**
     * Copies the entries, so later changes to the passed list do not change the adapter's list.
     */
    public final void setItems(List<BankPrice> option) {
        items.clear();
        items.addAll(option);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(CashRefillItemView itemView) {
            super(itemView);
        }

        public void setData(int position, BankPrice data) {
            ((CashRefillItemView) itemView).setData(position, data);
        }

    }
}
