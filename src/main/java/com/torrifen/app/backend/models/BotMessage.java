package com.torrifen.app.backend.models;

import java.util.Date;

/**
 * A chat message between the player and the TrumpetBot; {@code date} (epoch ms) orders the cached chat.
 */
public class BotMessage {

    private static final String BOT = "trumpetBot";

    private String topicId;

    private String to;

    private String from;

    private String message;

    private String time;

    private long date;

    public BotMessage(String topicId, String to, String from, String message, String time) {
        this.topicId = topicId;
        this.to = to;
        this.from = from;
        this.message = message;
        this.time = time;
        this.date = System.currentTimeMillis();
    }

    public String getTopicId() {
        return topicId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFromPlayer() {
        return BOT.equals(to);
    }

    public void setDate(Date date) {
        this.date = date.getTime();
    }
}
