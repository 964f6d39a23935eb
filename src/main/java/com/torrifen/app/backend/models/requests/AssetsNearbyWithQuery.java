/*
 * Request body pairing a nested latitude and longitude with a search query that the constructor
 * URL-encodes as UTF-8 before storing it.
 */
package com.torrifen.app.backend.models.requests;

import com.torrifen.app.backend.models.helpermodels.BaseModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AssetsNearbyWithQuery extends BaseModel {

    private static final String ENCODING = "UTF-8";
    private Location location;
    private final String query;

    public AssetsNearbyWithQuery(final float lat, final float lon, final String query) {
        location = new Location();
        location.lat = lat;
        location.lon = lon;
        String encodedString;
        try {
            // URLEncoder turns spaces into "+" and escapes other reserved characters, so "old
            // mill" is stored as "old+mill"; a null query throws NullPointerException here rather
            // than reaching the catch.
            encodedString = URLEncoder.encode(query, ENCODING);
        } catch (final UnsupportedEncodingException exception) {
            // UTF-8 is a charset every JVM must support, so this empty-query fallback is not
            // expected to run.
            encodedString = "";
            exception.printStackTrace();
        }
        this.query = encodedString;
    }

    class Location {
        private float lat;
        private float lon;
    }
}
