/*
 * One refill offer in the bank list: it shows a title built from the BankPrice refill type and a
 * button labelled with the coin price, and tags that button with the row position and amount for
 * whoever handles its clicks.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class BankFillStorageItemView extends BaseItemView<BankPrice> {

    @InjectView(R.id.button_title_number)
    ButtonTitleNumberIcon buttonTitleNumberIcon;

    @InjectView(R.id.fill_cash_title)
    TextView titleTextView;

    public BankFillStorageItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_fill_storage;
    }

    @Override
    public void setData(int position, BankPrice data) {
        // banker_fill_cash_storage_by_x is a format string, and the refill type fills its
        // placeholder.
        titleTextView.setText(getString(R.string.banker_fill_cash_storage_by_x, data.getRefillType()));
        buttonTitleNumberIcon.setNumberText(String.valueOf(data.getCoinPrice()));
        // The tags travel with the button, so one shared listener can tell which row was tapped,
        // and at what amount, from the clicked view alone; on a reused row they are overwritten.
        buttonTitleNumberIcon.setTag(R.string.position_tag, position);
        buttonTitleNumberIcon.setTag(R.string.cost_tag, data.getAmount());
    }

    /**
     * Sends the listener to the button rather than the row, so the clicked view is always the
     * tagged button and the row itself gets no listener from this call.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        buttonTitleNumberIcon.setOnClickListener(clickListener);
    }
}
