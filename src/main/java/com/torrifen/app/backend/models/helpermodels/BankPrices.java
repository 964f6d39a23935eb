/*
 * Container for the list of bank offers.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.ArrayList;
import java.util.List;

public class BankPrices extends BaseModel {

	private List<BankPrice> prices;

	public BankPrices() {
	}

	/**
	 * A missing list yields a new empty list each call that is not stored, so additions to it are
	 * lost.
	 */
	public List<BankPrice> getPrices() {
		return prices != null ? prices : new ArrayList<>();
	}

    /**
     * Copies the given list, so later changes to the caller's list do not reach this object. A
     * null argument makes the ArrayList constructor throw NullPointerException.
     */
    public void setPrices(List<BankPrice> list) {
        prices = new ArrayList<>(list);
    }
}
