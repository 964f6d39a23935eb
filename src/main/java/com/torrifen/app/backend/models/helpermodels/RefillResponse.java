/*
 * Wraps a single BankPrice in the public field refill, with no accessors.
 */
package com.torrifen.app.backend.models.helpermodels;

public class RefillResponse {
    public BankPrice refill;
}
