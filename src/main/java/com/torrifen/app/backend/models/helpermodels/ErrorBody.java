/*
 * Builds error payloads: ErrorBody.Builder forwards each setter to a Meta.Builder and assigns the
 * finished Meta only in build, while getMeta returns a new empty Meta when none was set.
 */
package com.torrifen.app.backend.models.helpermodels;

public class ErrorBody {

    private Meta meta;

    public Meta getMeta() {
        return meta == null ? new Meta() : meta;
    }

    public static class Builder {
        private final ErrorBody body;
        private final Meta.Builder builder;

        public Builder() {
            this.body = new ErrorBody();
            this.builder = new Meta.Builder();
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setLandlordErrorCode(String landlordErrorCode) {
            builder.setLandlordErrorCode(landlordErrorCode);
            return this;
        }

        public Builder setCode(int code) {
            builder.setCode(code);
            return this;
        }

        /**
         * The body and the Meta builder are created once per Builder, so calling build again
         * returns the same ErrorBody with the same Meta.
         */
        public ErrorBody build() {
            body.meta = builder.build();
            return body;
        }
    }
}
