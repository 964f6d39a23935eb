package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class Address extends BaseModel {
    private String display;
    private String street;
    private String postalCode;
    private String city;
    private String country;

    public String getDisplay() {
        return Utilities.safe(display, "");
    }

    public String getStreet() {
        return Utilities.safe(street, "");
    }

    public String getPostalCode() {
        return Utilities.safe(postalCode, "");
    }

    public String getCity() {
        return Utilities.safe(city, "");
    }

    public String getCountry() {
        return Utilities.safe(country, "");
    }
}
