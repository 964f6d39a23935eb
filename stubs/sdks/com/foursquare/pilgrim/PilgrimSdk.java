// Stand-in for the Foursquare Pilgrim SDK's PilgrimSdk (not served by any registry): a plain stand-in that takes its
// configuration and detects no places.
package com.foursquare.pilgrim;

import android.content.Context;

public class PilgrimSdk {
    public enum LogLevel { ERROR }

    public static void with(Builder builder) {
    }

    public static void start(Context context) {
    }

    public static void stop(Context context) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder consumer(String key, String secret) {
            return this;
        }

        public Builder logLevel(LogLevel logLevel) {
            return this;
        }

        public Builder notificationHandler(PilgrimNotificationHandler handler) {
            return this;
        }
    }
}
