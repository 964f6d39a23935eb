/*
 * Read-only counts of check-ins, users and tips. Each long is returned as stored, so a count that
 * is never assigned reads as 0.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Stats extends BaseModel {
    private long checkinsCount;
    private long usersCount;
    private long tipCount;

    public long getCheckinsCount() {
        return checkinsCount;
    }

    public long getUsersCount() {
        return usersCount;
    }

    public long getTipCount() {
        return tipCount;
    }
}
