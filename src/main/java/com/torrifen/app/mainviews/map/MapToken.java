/*
 * Identifies one map marker by a source tag and a venue id while carrying the item it was built
 * from. Each from factory fills exactly one payload. equals and hashCode use only source and id,
 * so tokens for the same venue are equal whatever they carry.
 */
package com.torrifen.app.mainviews.map;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.Venue;

/**
 * Important !!! It's object is used as key in Map
 */
public class MapToken {

    /**
     * Every factory stamps this tag, and it takes part in equality.
     */
    public static String FOURSQUARE = "fs";
    public static String GOOGLE = "g";

    private final String source;
    private final String id;

    private final PropertyItem property;
    private final AssetItem asset;
    private final MarketplaceItem place;
    private final Venue venue;

    /**
     * Takes the id from the item's venue, so both the item and its venue must be non-null.
     */
    public static MapToken from(PropertyItem item) {
        return new MapToken(FOURSQUARE, item.getVenue().getId(), item, null, null, null);
    }

    public static MapToken from(AssetItem item) {
        return new MapToken(FOURSQUARE, item.getVenue().getId(), null, item, null, null);
    }

    public static MapToken from(MarketplaceItem item) {
        return new MapToken(FOURSQUARE, item.getVenue().getId(), null, null, item, null);
    }

    public static MapToken from(Venue venue) {
        return new MapToken(FOURSQUARE, venue.getId(), null, null, null, venue);
    }

    /**
     * Private, so tokens are built only through the from factories.
     */
    private MapToken(String source, String id, PropertyItem property, AssetItem asset, MarketplaceItem place, Venue venue) {
        this.source = source;
        this.id = id;
        this.property = property;
        this.asset = asset;
        this.place = place;
        this.venue = venue;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public PropertyItem getProperty() {
        return property;
    }

    public AssetItem getAsset() {
        return asset;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MapToken mapToken = (MapToken) o;

        // Payloads are ignored here. Two PropertyItems on venue "v1" give equal tokens, so a
        // HashMap keeps one entry: the first key, holding the later marker.
        return !(source != null ? !source.equals(mapToken.source) : mapToken.source != null)
                && !(id != null ? !id.equals(mapToken.id) : mapToken.id != null);

    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        sb.append("MapToken");
        sb.append("{source='").append(source).append('\'');
        sb.append(", id='").append(id).append('\'');

        // Only non-null payloads are printed.
        if (property != null) {
            sb.append(", property=").append(property);
        }
        if (asset != null) {
            sb.append(", asset=").append(asset);
        }
        if (place != null) {
            sb.append(", place=").append(place);
        }
        if (venue != null) {
            sb.append(", venue=").append(venue);
        }
        sb.append('}');

        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only source and id, with null counted as 0.
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

}
