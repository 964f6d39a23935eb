// Stand-in for Foursquare's native OAuth SDK (com.foursquare.android.nativeoauth, not served by any registry). It is a
// sign-in service, so it is not rebuilt: the connect and token-exchange intents are handed to whatever activity answers
// them (the Foursquare app, or a test), and the code and the token are read from the result Intent that comes back.
// Contract: the connect intent (ACTION_CONNECT) carries EXTRA_CLIENT_ID; its result carries the code in EXTRA_CODE.
// The token-exchange intent (ACTION_TOKEN_EXCHANGE) carries EXTRA_CLIENT_ID, EXTRA_CLIENT_SECRET and EXTRA_CODE; its
// result carries the token in EXTRA_ACCESS_TOKEN.
package com.foursquare.android.nativeoauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.foursquare.android.nativeoauth.model.AccessTokenResponse;
import com.foursquare.android.nativeoauth.model.AuthCodeResponse;

public final class FoursquareOAuth {
    public static final String ACTION_CONNECT = "com.foursquare.android.nativeoauth.CONNECT";
    public static final String ACTION_TOKEN_EXCHANGE = "com.foursquare.android.nativeoauth.TOKEN_EXCHANGE";
    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_CLIENT_SECRET = "client_secret";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private FoursquareOAuth() {
    }

    public static Intent getConnectIntent(Context context, String clientId) {
        return new Intent(ACTION_CONNECT).putExtra(EXTRA_CLIENT_ID, clientId);
    }

    public static Intent getTokenExchangeIntent(Context context, String clientId, String clientSecret, String code) {
        return new Intent(ACTION_TOKEN_EXCHANGE)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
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
        return new AccessTokenResponse(data.getStringExtra(EXTRA_ACCESS_TOKEN));
    }
}
