// Stand-in for Foursquare native OAuth's model.AuthCodeResponse (not served by any registry).
package com.foursquare.android.nativeoauth.model;

public class AuthCodeResponse {
    private final String code;

    public AuthCodeResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
