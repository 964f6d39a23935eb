/*
 * A message with a title and an exit flag, created through Builder, whose setters write straight
 * into one ImportantMessage instance; the getters return stored values, which may be null.
 */
package com.torrifen.app.backend.models.helpermodels;

public class ImportantMessage {
    private String message;
    private String title;
    private boolean exit;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExit() {
        return exit;
    }

    public static class Builder {
        private final ImportantMessage message;

        public Builder() {
            this.message = new ImportantMessage();
        }

        public Builder setMessage(String message) {
            this.message.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.message.title = title;
            return this;
        }

        public Builder setExit(boolean exit) {
            this.message.exit = exit;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build still change a
         * message that was already handed out.
         */
        public final ImportantMessage build() {
            return message;
        }

    }
}
