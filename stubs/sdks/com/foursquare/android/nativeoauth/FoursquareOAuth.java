// Stand-in for Foursquare's native OAuth SDK (com.foursquare.android.nativeoauth, not served by any registry). It is a
// sign-in service, so it is not rebuilt: the connect and token-exchange intents are handed to whatever activity answers
// them (the Foursquare app, or a test), and the code and the token are read from the result Intent that comes back.
// Contract: the connect intent (ACTION_CONNECT) carries "client_id"; its result carries the code in EXTRA_CODE. The
// token-exchange intent carries "client_id", "client_secret" and EXTRA_CODE; its result carries "access_token".
package com.foursquare.android.nativeoauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.foursquare.android.nativeoauth.model.AccessTokenResponse;
import com.foursquare.android.nativeoauth.model.AuthCodeResponse;

public final class FoursquareOAuth {
    public static final String ACTION_CONNECT = "com.foursquare.android.nativeoauth.CONNECT";
    public static final String EXTRA_CODE = "code";

    public static Intent getConnectIntent(Context context, String clientId) {
        return new Intent(ACTION_CONNECT).putExtra("client_id", clientId);
    }

    public static Intent getTokenExchangeIntent(Context context, String clientId, String clientSecret, String code) {
        return new Intent("com.foursquare.android.nativeoauth.TOKEN_EXCHANGE")
                .putExtra("client_id", clientId)
                .putExtra("client_secret", clientSecret)
                .putExtra(EXTRA_CODE, code);
    }

    public static AuthCodeResponse getAuthCodeFromResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return new AuthCodeResponse(data.getStringExtra(EXTRA_CODE));
    }

    public static AccessTokenResponse getTokenFromResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return new AccessTokenResponse(data.getStringExtra("access_token"));
    }
}
