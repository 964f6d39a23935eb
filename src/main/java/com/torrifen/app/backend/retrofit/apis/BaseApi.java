/*
 * Gives every API subclass one shared rest adapter, fetched at class load.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.AppController;

import retrofit.RestAdapter;

public abstract class BaseApi {
	protected static final RestAdapter restAdapter = AppController.getRestAdapter();
}
