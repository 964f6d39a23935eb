/*
 * A bank list row that shows the stored cash balance and cash storage limit as currency strings.
 * Both values come from AppPreferences rather than from any data passed in, so setData and
 * updateData give the same result and either can refresh the row.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class BankCashFlowItem extends BaseItemView {

    @InjectView(R.id.cash_storage_limit)
    TextView cashStorageLimitTextView;

    @InjectView(R.id.cash_balance)
    TextView cashBalanceTextView;

    public BankCashFlowItem(Context context) {
        super(context);
    }

    /**
     * Call after CASH_LIMIT or CASH_BALANCE changes so the row shows the new amounts; nothing here
     * listens for changes.
     */
    public void updateData() {
        cashStorageLimitTextView.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_LIMIT)));
        cashBalanceTextView.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_cashflow;
    }

    /**
     * Both arguments are ignored; the row always reads the current preference values.
     */
    @Override
    public void setData(int position, Object data) {
        cashBalanceTextView.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
        cashStorageLimitTextView.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_LIMIT)));
    }
}
