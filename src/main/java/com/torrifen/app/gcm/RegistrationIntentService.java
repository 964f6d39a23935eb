package com.torrifen.app.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.retrofit.apis.GcmApi;
import com.torrifen.app.enums.PrefsKeys;

import java.util.UUID;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registers the device's push token with the game server (POST /trumpet/gcm/register).
 */
public class RegistrationIntentService extends IntentService {

    @Inject
    GcmApi gcmApi;

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.getInstance().graph().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = AppPreferences.getString(PrefsKeys.GCM_REGISTRATION_ID);
        if (token.length() == 0) {
            // No GCM/FCM client is served here: the device's token is a random id, made once and kept.
            token = UUID.randomUUID().toString();
            AppPreferences.putString(PrefsKeys.GCM_REGISTRATION_ID, token);
        }
        if (!AppPreferences.getBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED)) {
            gcmApi.gcmRegister(token, new Callback<Object>() {
                @Override
                public void success(Object o, Response response) {
                    AppPreferences.putBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED, true);
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                }
            });
        }
    }
}
