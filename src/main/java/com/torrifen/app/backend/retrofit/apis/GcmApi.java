/*
 * Sends a push-messaging token to the backend, wrapped in a GcmRegisterPost, and hands the
 * caller's callback straight to the generated service.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.GcmRegisterPost;
import com.torrifen.app.backend.retrofit.services.GcmService;

import retrofit.Callback;

public class GcmApi extends BaseApi {
	private GcmService service;

	GcmApi() {
		service = restAdapter.create(GcmService.class);
	}

	public void gcmRegister(final String token, final Callback<Object> callback){
		service.gcmRegister(new GcmRegisterPost(token),callback);
	}

}
