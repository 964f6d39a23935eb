/*
 * Request body with account id, universe and timezone strings, all set by the single constructor
 * and exposed through no accessors.
 */
package com.torrifen.app.backend.models.requests;

import com.torrifen.app.backend.models.helpermodels.BaseModel;

public class DailyRewardRequest extends BaseModel {
	private String accountId;
	private String universe;
	private String timezone;

	public DailyRewardRequest(String accountId, String universe, String timezone) {
		this.accountId = accountId;
		this.universe = universe;
		this.timezone = timezone;
	}
}
