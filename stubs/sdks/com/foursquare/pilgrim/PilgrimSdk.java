// Stand-in for the Foursquare Pilgrim SDK's PilgrimSdk (not served by any registry): a plain stand-in that keeps its
// configuration and whether it was started; it detects no places.
package com.foursquare.pilgrim;

import android.content.Context;

public class PilgrimSdk {
    public enum LogLevel { ERROR }

    private static PilgrimSdk instance;
    private static boolean started;

    private final Builder builder;

    private PilgrimSdk(Builder builder) {
        this.builder = builder;
    }

    public static PilgrimSdk with(Builder builder) {
        instance = new PilgrimSdk(builder);
        return instance;
    }

    public static void start(Context context) {
        started = instance != null;
    }

    public static void stop(Context context) {
        started = false;
    }

    public static class Builder {
        private String consumerKey;
        private String consumerSecret;
        private LogLevel logLevel;
        private PilgrimNotificationHandler notificationHandler;

        public Builder(Context context) {
        }

        public Builder consumer(String key, String secret) {
            this.consumerKey = key;
            this.consumerSecret = secret;
            return this;
        }

        public Builder logLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder notificationHandler(PilgrimNotificationHandler handler) {
            this.notificationHandler = handler;
            return this;
        }
    }
}
