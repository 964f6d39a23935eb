package com.torrifen.app.customviews;

import android.content.Context;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class BankVoidItem extends BaseItemView<BankPrice> {

    public BankVoidItem(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_void;
    }

    @Override
    public void setData(int position, BankPrice data) {
    }
}
