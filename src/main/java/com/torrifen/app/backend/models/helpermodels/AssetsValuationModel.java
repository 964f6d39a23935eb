/*
 * Valuation snapshot of a venue: level, whole-asset prices in coins and money, balance, tax rate,
 * a user-level scope flag and a nested Valuation. There are no setters, so only code that writes
 * the fields directly can fill them.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class AssetsValuationModel {

	private String venueId;

	private long level;

	private long coinsPriceForWhole;

	private long moneyPriceForWhole;

	private long balance;

	private long taxRate;

	private boolean inScopeOfUserLevel;

	private Valuation valuation;

	public AssetsValuationModel() {
	}

	public long getMoneyPriceForWhole() {
		return moneyPriceForWhole;
	}

	public boolean isInScopeOfUserLevel() {
		return inScopeOfUserLevel;
	}

	public long getTaxRate() {
		return taxRate;
	}

	public long getBalance() {
		return balance;
	}

	public long getCoinsPriceForWhole() {
		return coinsPriceForWhole;
	}

	public long getLevel() {
		return level;
	}

	public String getVenueId() {
		return Utilities.safe(venueId);
	}

	/**
	 * A missing Valuation is created and stored on first call, so every later call returns that
	 * same object.
	 */
	public Valuation getValuation() {
		return valuation == null ? valuation = new Valuation() : valuation;
	}

}
