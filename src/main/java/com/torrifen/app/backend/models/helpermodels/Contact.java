/*
 * Email and Facebook contact fields, package-private, with no getters or setters.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Contact {

    String email;
    String facebook;

    public Contact() {

    }
}
