/*
 * Builds the bank screen list from BankPrice entries, each tagged with a BankPrice.TYPE whose code
 * also serves as the RecyclerView view type. convertBankModel appends a cash header and the coin
 * bundles sorted by price. setCashStorageItems appends a cashflow header, the storage entries and
 * a trailing void row. createViewItem turns the view type code back into a TYPE, lets it build the
 * matching view and attaches the shared click listener. Both builders append to the current list
 * without clearing it.
 */
package com.torrifen.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomBankAdapter extends BaseCustomRecycleAdapter<BankPrice> {

    private View.OnClickListener onItemClickListener;

    public void convertBankModel(List<BankPrice> options) {
        BankPrice header = new BankPrice();
        items.add(header.setType(BankPrice.TYPE.HEADER_CASH));
        List<BankPrice> tempItems = new ArrayList<>();
        for (BankPrice item : options) {
            // Only bundles whose lower-cased name contains the coin bundle name resource are kept.
            // Each kept entry also gets the special-offer flag from preferences and is retyped in
            // place, so the caller's objects change.
            if (item.getBundleName().toLowerCase().contains(Utilities.getString(R.string.inapp_purchase_coin_bundle_name))) {
                item.setIsSpeccialOfert(AppPreferences.getBoolean(PrefsKeys.SHOW_SPECIAL_OFFER));
                tempItems.add(item.setType(BankPrice.TYPE.BANK_ITEM));
            }
        }
        Collections.sort(tempItems, new Comparator<BankPrice>() {
            @Override
            public int compare(final BankPrice o1, final BankPrice o2) {
                // The explicit comparisons give ascending price order: prices 5, 1, 2 become 1, 2,
                // 5.
                if (o1.getPrice() < o2.getPrice()) {
                    return -1;
                } else if (o1.getPrice() > o2.getPrice()) {
                    return 1;
                }
                return 0;
            }
        });
        items.addAll(tempItems);
        notifyDataSetChanged();
    }

    @Override
    public BankPrice getItem(int position) {
        return items.get(position);
    }


    @Override
    public BaseItemView createViewItem(ViewGroup parent, int viewType) {
        BankPrice.TYPE type = BankPrice.TYPE.fromCode(viewType);
        if (type == null) {
            throw new IllegalArgumentException("Unsupported code for bank price : " + viewType);
        }
        BaseItemView itemView = type.createView(parent.getContext());
        // The listener is attached only when a view is created, so setItemClickListener must be
        // called before the rows are first built.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(onItemClickListener);
        }
        return itemView;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).getCode();
    }

    public BankPrice.TYPE getItemType(int position) {
        return items.get(position).getType();
    }

    public void setItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCashStorageItems(List<BankPrice> cashStorages) {
        // For two storages four rows are appended: the header, both storages, then the void row. A
        // null or empty list appends nothing but still notifies.
        if (cashStorages != null && cashStorages.size() > 0) {
            BankPrice header = new BankPrice();
            items.add(header.setType(BankPrice.TYPE.BANK_ITEM_CASHFLOW));

            for (BankPrice bankPrice: cashStorages) {
                bankPrice.setType(BankPrice.TYPE.BANK_ITEM_FILL_STORAGE);
            }

            items.addAll(cashStorages);

            BankPrice voidPrice = new BankPrice();
            voidPrice.setType(BankPrice.TYPE.BANK_ITEM_VOID);
            items.add(voidPrice);
        }
        notifyDataSetChanged();
    }
}
