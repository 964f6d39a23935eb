/*
 * Request body holding a single public long value set by the constructor.
 */
package com.torrifen.app.backend.models.requests;

public class BoostPayload {

    public long value;

    public BoostPayload(long value) {
        this.value = value;
    }

}
