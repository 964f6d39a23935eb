/*
 * Bank section header that extends BankPrice. The marker passed in picks the localised title.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class BankPriceCategory extends BankPrice {

    private String categoryTitle;

    public BankPriceCategory(int bankType){
        super();
        setCategoryMarkerNo(bankType);
        // Any marker other than BUY_COINS_MARKER (2) falls into the cash branch. For example, 7
        // gets the bank_buy_cash title.
        switch (bankType) {
            case BankPrice.BUY_CASH_MARKER:
            default:
                this.categoryTitle = Utilities.getString(R.string.bank_buy_cash);
                break;
            case BankPrice.BUY_COINS_MARKER:
                this.categoryTitle = Utilities.getString(R.string.dashboard_buy_coins);
                break;
        }
    }

    public String getCategoryTitle(){
        return categoryTitle;
    }
}
