/*
 * Player balance figures: cash, assets, overdraft, net, coins and an observed value.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class BalanceItem extends BaseModel {

	private long cash;

	private long assets;

	private long overdraft;

	private long net;

	private long coins;

	private long observed;

	public long getAssets() {
		return assets;
	}

	public long getNet() {
		return net;
	}

	public long getCoins() {
		return coins;
	}

	public long getOverdraft() {
		return overdraft;
	}

	public long getObserved() {
		return observed;
	}

	public long getCash() {
		return cash;
	}

	/**
	 * Formats net through Utilities.getCurrencyString. Cash and assets are not used here.
	 */
	public String getFormattedEmpireValue() {
		return Utilities.getCurrencyString(net);
	}
}
