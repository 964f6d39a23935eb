package com.torrifen.app.backend.models;

/**
 * Body of the migrate calls: the guest account (by its auth token) that the new login takes over.
 */
public class MigratePayload {

    private final String guestToken;

    public MigratePayload(String guestToken) {
        this.guestToken = guestToken;
    }
}
