/*
 * Builds a standalone REST client for sign-up and account migration, separate from BaseApi. It has
 * its own endpoint, its own request headers and its own HTTP client choice. Each public method
 * forwards the token, payload and callback to the generated RegistrationService.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.BuildConfig;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;
import com.torrifen.app.backend.retrofit.services.RegistrationService;
import com.torrifen.app.enums.PrefsKeys;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.UrlConnectionClient;

public class RegistrationApi {
	/**
	 * Static, so in debug builds every RegistrationApi shares one OkHttpClient. It is created on
	 * first use and kept afterwards.
	 */
	private static OkHttpClient client;

	private RegistrationService service;

	RegistrationApi() {
		this(getService());
	}

	/**
	 * Lets a caller supply a ready service, which skips the adapter setup in getService.
	 */
	RegistrationApi(RegistrationService service) {
		this.service = service;
	}

	/**
	 * Each call builds a new RestAdapter. Only the debug OkHttpClient is reused across calls.
	 */
	private static RegistrationService getService() {
		RequestInterceptor requestInterceptor = new RequestInterceptor() {
			@Override
			public void intercept(RequestFacade request) {
				request.addHeader("content-Type", "application/json");
				request.addHeader("User-Agent", "Android");
				request.addHeader("x-app-platform", "Android");
				request.addHeader("x-app-flavor", BuildConfig.FLAVOR);
				request.addHeader("x-app-id", "com.example.trumpet");
				request.addHeader("x-app-version", BuildConfig.VERSION_NAME);
				request.addHeader("x-app-version-code", Integer.toString(BuildConfig.VERSION_CODE));
				// The interceptor runs for each request, so the x-coordinates header always
				// carries the location stored in preferences at send time.
				final String lastKnownLocation = AppPreferences.getString(PrefsKeys.PLAYER_LOCATION);
				request.addHeader("x-coordinates", lastKnownLocation);
			}
		};

		RestAdapter.Builder restBuilder = new RestAdapter.Builder();
		// The server URL can be overridden with the game.server system property; otherwise the
		// built-in default is used.
		restBuilder.setEndpoint(System.getProperty("game.server", "https://api.game-backend.example/"))
				.setRequestInterceptor(requestInterceptor);

		// The match is a case-insensitive substring test, so a build type such as stagingDebug
		// also takes the OkHttp path with the Stetho interceptor.
		if (BuildConfig.BUILD_TYPE.toLowerCase().contains("debug")) {
			// The Stetho interceptor is added only when the client is created, so it is never
			// added twice.
			if (client == null) {
				client = new OkHttpClient();
				client.networkInterceptors().add(new StethoInterceptor());
			}
			restBuilder.setClient(new OkClient(client));
		} else {
			restBuilder.setClient(new UrlConnectionClient()); // OkHttp 2.7 refuses these body-less POSTs
		}

		RestAdapter restAdapter = restBuilder.build();
		return restAdapter.create(RegistrationService.class);
	}

	public void registerFb(String token, Callback<BaseResponse<JsonObject>> callback) {
		service.registerFb(token, callback);
	}

	public void registerFourSquare(String token, Callback<BaseResponse<JsonObject>> callback) {
		service.registerFourSquare(token, callback);

	}

	public void registerGooglePlay(String token, Callback<BaseResponse<JsonObject>> callback) {
		service.registerGooglePlay(token, callback);
	}

	public void registerAsGuest(Callback<BaseResponse<RegisterGuestModel>> callback) {
		service.registerAsGuest(callback);
	}

	public void migrateFourSquare(final MigratePayload payload,
								  final String token,
								  final Callback<BaseResponse<JsonObject>> callback) {
		service.migrateFourSquare(payload, token, callback);
	}

	public void migrateGooglePlus(final MigratePayload payload,
								  final String token,
								  final Callback<BaseResponse<JsonObject>> callback) {
		service.migrateGooglePlus(payload, token, callback);
	}

	public void migrateFacebook(final MigratePayload payload,
								final String token,
								final Callback<BaseResponse<JsonObject>> callback) {
		service.migrateFacebook(payload, token, callback);
	}

}
