/*
 * Event carrying one token string in a package-visible, non-final field.
 */
package com.torrifen.app.eventbus;

public class RegisterFourSquareTokenEvent {

    String token;

    public RegisterFourSquareTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
