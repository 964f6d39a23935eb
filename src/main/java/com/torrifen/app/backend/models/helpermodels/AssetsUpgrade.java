/*
 * Upgrades on offer for one venue, each with an id and a price.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AssetsUpgrade {

	private String fsVenueId;

	private List<Upgrade> available;

	public AssetsUpgrade() {
	}

	public String getFsVenueId() {
		return Utilities.isEmpty(fsVenueId) ? fsVenueId = " - " : fsVenueId;
	}

	/**
	 * A missing list is replaced by an empty one that is stored in the field, so items a caller
	 * adds to the returned list are kept.
	 */
	public List<Upgrade> getAvailable() {
		return available == null ? available = new ArrayList<>() : available;
	}

	/**
	 * Non-static inner class, so every Upgrade instance is bound to an enclosing AssetsUpgrade.
	 */
	public class Upgrade {

		private String upgradeId;

		private long price;

		public Upgrade() {
		}

		public String getUpgradeId() {
			return Utilities.isEmpty(upgradeId) ? upgradeId = " - " : upgradeId;
		}

		public long getPrice() {
			return price;
		}
	}
}
