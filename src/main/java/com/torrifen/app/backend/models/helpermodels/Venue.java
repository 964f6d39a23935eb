/*
 * Describes a venue by id, name, category, geolocation and address. The category, geolocation and
 * address getters return a new empty object when the field is unset and do not store it, so
 * changes made to that object are lost. getId returns its field as is and may return null.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class Venue extends BaseModel {
    private String id;
    private String name;
    private AssetCategory category;
    private GeoLocation geoLocation;
    private Address address;

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return Utilities.safe(name);
    }

    public String getId() {
        return id;
    }

    public AssetCategory getCategory() {
        return category != null ? category : new AssetCategory();
    }

    private void setId(String id) {
        this.id = id;
    }

    private Venue setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;

        return this;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation != null ? geoLocation : new GeoLocation();
    }

    private Venue setAddress(Address address) {
        this.address = address;

        return this;
    }

    public Address getAddress() {
        return address != null ? address : new Address();
    }
}
