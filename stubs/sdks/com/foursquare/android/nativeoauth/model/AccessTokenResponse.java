// Stand-in for Foursquare native OAuth's model.AccessTokenResponse (not served by any registry).
package com.foursquare.android.nativeoauth.model;

public class AccessTokenResponse {
    private final String accessToken;

    public AccessTokenResponse(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
