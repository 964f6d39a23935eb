package com.torrifen.app.backend.models;

public class Announcement {

    private long created;

    private String message;

    public long getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }
}
