/*
 * Construction timer for a venue asset. setTimeEnd turns the remaining time in seconds into an
 * absolute deadline, and the remaining-time getter measures from that deadline. setTimeEnd must
 * therefore run first. Price and coin fields are plain values.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AssetTimerModel {

	private long price;

	private long instantConstructionCoins;

	private long coins;

	private long underConstructionRemainingTime;

	private String fsVenueId;

	private long timeEnd;

	private long decreaseInterval;

	public AssetTimerModel() {
	}

	/**
	 * Deadline is now plus the seconds converted to milliseconds. For example, 90 gives now +
	 * 90000 ms.
	 */
	public void setTimeEnd() {
		timeEnd = new Date().getTime() + TimeUnit.SECONDS.toMillis(underConstructionRemainingTime);
	}

	public String getFsVenueId() {
		return Utilities.isEmpty(fsVenueId) ? fsVenueId = " - " : fsVenueId;
	}

	/**
	 * Returns milliseconds left until timeEnd, not seconds. If the deadline was set from 90 s, the
	 * result is 60000 thirty seconds later, and it turns negative once the deadline passes. Before
	 * setTimeEnd runs, timeEnd is 0 and the result is minus the current time.
	 */
	public long getUnderConstructionRemainingTime() {
		return (timeEnd - new Date().getTime());
	}

	public long getPrice() {
		return price;
	}

	public long getInstantConstructionCoins() {
		return instantConstructionCoins;
	}

	public long getCoins() {
		return coins;
	}

	public void setCoins(final long coins) {
		this.coins = coins;
	}

	public void setFsVenueId(final String fsVenueId) {
		this.fsVenueId = fsVenueId;
	}

	public long getDecreaseInterval() {
		return decreaseInterval;
	}
}
