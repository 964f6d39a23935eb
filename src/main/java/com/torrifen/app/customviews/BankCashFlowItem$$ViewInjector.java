/*
 * Binds BankCashFlowItem's cash storage limit and cash balance TextViews to their ids in the
 * cash-flow layout; a missing or mistyped view fails with the field name, and reset sets both back
 * to null.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankCashFlowItem$$ViewInjector<T extends BankCashFlowItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.cashStorageLimitTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cash_storage_limit, "field 'cashStorageLimitTextView'"), R.id.cash_storage_limit, "field 'cashStorageLimitTextView'");
        target.cashBalanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalanceTextView'"), R.id.cash_balance, "field 'cashBalanceTextView'");
    }

    @Override
    public void reset(T target) {
        target.cashStorageLimitTextView = null;
        target.cashBalanceTextView = null;
    }
}
