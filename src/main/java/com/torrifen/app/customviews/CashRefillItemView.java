/*
 * Shows one refill offer as a list item. setData writes the offer's refill type as a percentage
 * label and its coin price onto the button, and stores the position, amount and offer itself as
 * tags on that button. getItem reads the offer back from its tag, and click listeners go to the
 * button, so a handler can take the position, cost and offer from the clicked view.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class CashRefillItemView extends BaseItemView<BankPrice> {
    @InjectView(R.id.button_title_number)
    ButtonTitleNumberIcon buttonTitleNumberIcon;

    @InjectView(R.id.text)
    TextView text;

    public CashRefillItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_cash_refill;
    }

    @Override
    public void setData(int position, BankPrice bankPrice) {
        text.setText(getString(R.string.global_percentage, bankPrice.getRefillType()));
        // Only when AppController.isTrumpet() holds does the button also get the percentage text
        // as its title.
        if (AppController.isTrumpet()) {
            buttonTitleNumberIcon.setText(getString(R.string.global_percentage, bankPrice.getRefillType()));
        }
        buttonTitleNumberIcon.setNumberText(String.valueOf(bankPrice.getCoinPrice()));
        buttonTitleNumberIcon.setTag(R.string.position_tag, position);
        buttonTitleNumberIcon.setTag(R.string.cost_tag, bankPrice.getAmount());
        buttonTitleNumberIcon.setTag(R.string.item_tag, bankPrice);
    }

    public final BankPrice getItem() {
        return (BankPrice) buttonTitleNumberIcon.getTag(R.string.item_tag);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        buttonTitleNumberIcon.setOnClickListener(onClickListener);
    }
}
