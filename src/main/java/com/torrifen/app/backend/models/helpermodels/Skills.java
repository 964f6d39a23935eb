/*
 * Read-only set of six skill levels, one long each: accountant, lawyer, speculator, innovator,
 * tycoon and landlord. Each getter returns its field unchanged, so a field that is never assigned
 * reads as 0.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Skills extends BaseModel {
    private long accountant;
    private long lawyer;
    private long speculator;
    private long innovator;
    private long tycoon;
    private long landlord;

    public long getLandlord() {
        return landlord;
    }

    public long getAccountant() {
        return accountant;
    }

    public long getSpeculator() {
        return speculator;
    }

    public long getTycoon() {
        return tycoon;
    }

    public long getInnovator() {
        return innovator;
    }

    public long getLawyer() {
        return lawyer;
    }
}
