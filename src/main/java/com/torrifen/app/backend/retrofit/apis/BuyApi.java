/*
 * Wraps the buy service; buy sends a call with no arguments and no callback.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.retrofit.services.BuyService;

public class BuyApi extends BaseApi {

	private final BuyService service = restAdapter.create(BuyService.class);
	BuyApi() {
	}

	public void buy() {
		service.buy();
	}
}
