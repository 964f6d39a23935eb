package com.torrifen.app.backend.models;

public class GcmRegisterPost {

    private final String token;

    public GcmRegisterPost(String token) {
        this.token = token;
    }
}
