package com.torrifen.app.backend.models;

public class RegisterGuestModel {

    private String token;

    private String playerId;

    public String getToken() {
        return token;
    }

    public String getPlayerId() {
        return playerId;
    }
}
