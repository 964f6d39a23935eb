/*
 * Event carrying one token string, fixed at construction and read through getToken().
 */
package com.torrifen.app.eventbus;

public class RegistrationGoogleEvent {

    private final String token;

    public RegistrationGoogleEvent( String token){
        this.token = token;

    }

    public String getToken() {
        return token;
    }
}
