/*
 * Error metadata made of a message, landlordErrorCode and a numeric code, built through Builder,
 * which writes into one Meta instance; ErrorBody.Builder drives this builder.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class Meta extends BaseModel {
    private String message;
    private String landlordErrorCode;
    private int code;

    public String getMessage() {
        return message;
    }

    public String getLandlordErrorCode() {
        // getMessage returns stored text that can be null, whereas this getter passes " - " to
        // Utilities.safe as the fallback.
        return Utilities.safe(landlordErrorCode, " - ");
    }

    public int getCode() {
        return code;
    }

    public static class Builder {
        private final Meta meta;

        public Builder() {
            this.meta = new Meta();
        }

        public Builder setMessage(String message) {
            this.meta.message = message;
            return this;
        }

        public Builder setLandlordErrorCode(String landlordErrorCode) {
            this.meta.landlordErrorCode = landlordErrorCode;
            return this;
        }

        public Builder setCode(int code) {
            this.meta.code = code;
            return this;
        }

        public Meta build() {
            // Returns the same instance each time, so later setter calls change a Meta that was
            // already returned.
            return meta;
        }
    }
}
