/*
 * A friend entry with public fields; the name getters pass " - " to Utilities.safe as the
 * fallback, and getPhoto returns a new IconItem when photo is null.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class Friend {
    public long id;
    public String firstName;
    public String lastName;
    public IconItem photo;

    public String getLastName() {
        return Utilities.safe(lastName, " - ");
    }

    public String getFirstName() {
        return Utilities.safe(firstName, " - ");
    }

    public IconItem getPhoto() {
        return photo == null ? new IconItem() : photo;
    }
}
