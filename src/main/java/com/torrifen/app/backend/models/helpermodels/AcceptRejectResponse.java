/*
 * Wraps a meta block and an AcceptRejectItem. Each getter returns a new default object when its
 * field is null, without storing it.
 */
package com.torrifen.app.backend.models.helpermodels;

public class AcceptRejectResponse extends BaseModel {

	private Meta meta;

	private AcceptRejectItem response;

	public AcceptRejectResponse() {
	}

	public Meta getMeta() {
		return meta != null ? meta : new Meta();
	}

	public AcceptRejectItem getResponse() {
		return response != null ? response : new AcceptRejectItem();
	}

}
