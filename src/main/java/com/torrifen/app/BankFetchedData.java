/*
 * A lazily created singleton that holds two price lists. Other code sets them, and the getters
 * return null until the matching setter has been called.
 */
package com.torrifen.app;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

public class BankFetchedData {

    private List<BankPrice> bankItems;
    private List<BankPrice> refillItems;

    private static BankFetchedData bankFetchedData;

    /**
     * The private constructor makes getInstance the only way to obtain an instance.
     */
    private BankFetchedData() { }

    public static BankFetchedData getInstance() {
        // The instance is created on the first call and the same one is returned on every later
        // call.
        if (bankFetchedData == null) {
            bankFetchedData = new BankFetchedData();
        }
        return bankFetchedData;
    }

    public void setBankItems(List<BankPrice> bankItems) {
        this.bankItems = bankItems;
    }

    public void setRefillItems(List<BankPrice> refillItems) {
        this.refillItems = refillItems;
    }

    public List<BankPrice> getBankItems() {
        return bankItems;
    }

    public List<BankPrice> getRefillItems() {
        return refillItems;
    }
}
