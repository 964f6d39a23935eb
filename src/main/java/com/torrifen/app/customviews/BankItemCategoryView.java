package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class BankItemCategoryView extends BaseItemView<BankPrice> {

    @InjectView(R.id.bank_category_title)
    TextView title;

    public BankItemCategoryView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_category;
    }

    @Override
    public void setData(int position, BankPrice data) {
        title.setText(R.string.dashboard_buy_coins);
    }
}
