/*
 * Two read-only counts, self and others, exposed through getters only.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Ownage extends BaseModel {
    private long self;
    private long others;

    public long getSelf() {
        return self;
    }

    public long getOthers() {
        return others;
    }
}
