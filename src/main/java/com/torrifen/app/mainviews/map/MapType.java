/*
 * Defines each kind of map screen: where its markers come from and how the camera settles on them.
 * Each constant's fetchLocations pulls data from a portfolio request, a nearby-assets request or a
 * serialized item in the start Intent. It converts every item into a MarkerOptions keyed by a
 * MapToken via fillLocation and hands the map to MapPresenter's callback. camera then animates to
 * the bounds the view computed, padded by the constant's padding, over move milliseconds. PROPERTY
 * instead zooms onto its first marker.
 */
package com.torrifen.app.mainviews.map;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Address;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.GeoLocation;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.misc.CategoryManager;
import com.torrifen.app.misc.Routing;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public enum MapType {

    /**
     * Bounds are padded by 50 px and animated over 2000 ms.
     */
    SELF_PORTFOLIO(50, 2000, "Self Portfolio") {

        @Override
        public void fetchLocations(MapPresenter mapPresenter, Intent startIntent,
                                   double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            fetchSelfPortfolio(mapPresenter.getPortfolioApi(), mapPresenter.getCategoryManager(), callback);
        }
    },

    OTHER_PORTFOLIO(50, 1400, "Other Player Portfolio") {

        @Override
        public void fetchLocations(MapPresenter mapPresenter, Intent startIntent,
                                   double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            // The player id comes from the start Intent and is null if that extra is absent.
            String playerId = startIntent.getStringExtra(Routing.ARG_PLAYER_ID);
            fetchPlayerPortfolio(playerId, mapPresenter.getPortfolioApi(), mapPresenter.getCategoryManager(), callback);
        }
    },

    BUY_PROPERTIES(50, 1700, "Buy Properties") {

        @Override
        public void fetchLocations(MapPresenter mapPresenter, Intent startIntent,
                                   double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            // Uses the lat and lng that MapPresenter resolved, so results are assets near the
            // map's current or last stored position.
            fetchBuyProperties(mapPresenter.getBuyPropertiesApi(), mapPresenter.getCategoryManager(), lat, lng, callback);
        }
    },

    /**
     * Padding 15 also serves as the zoom level in newZoomUpdate, and the 4000 ms duration applies
     * to that zoom.
     */
    PROPERTY(15, 4000, "Property") {

        @Override
        public void fetchLocations(MapPresenter mapPresenter, Intent startIntent,
                                   double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            fetchSerializedItem(mapPresenter.getCategoryManager(), startIntent, callback);
        }

        @Override
        public void camera(GoogleMap map, LatLngBounds bounds, Map<MapToken, MarkerOptions> markers, Context context) {
            // Markers from fetchSerializedItem hold at most one entry, so the first key is the
            // only one. An empty map leaves the camera untouched.
            if (!markers.isEmpty()) {
                MarkerOptions marker = markers.get(markers.keySet().iterator().next());
                map.animateCamera(newZoomUpdate(marker.getPosition(), context), getMove(context), null);
            }
        }
    };

    public abstract void fetchLocations(MapPresenter mapPresenter, Intent startIntent,
                                        double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback);

    final void fetchSelfPortfolio(PortfolioApi portfolioApi, final CategoryManager categoryManager,
                                  final Callback<Map<MapToken, MarkerOptions>> callback) {
        // Failures pass straight to the caller's callback. On success, the map is presized to the
        // list length, though shared venue ids can leave it smaller.
        portfolioApi.getSelfPortfolio(new Callback<Properties>() {
            @Override
            public void success(Properties properties, Response response) {
                List<PropertyItem> propertyItems = properties.getProperties();
                HashMap<MapToken, MarkerOptions> markers = new HashMap<>(propertyItems.size());
                for (PropertyItem item : propertyItems) {
                    fillLocation(categoryManager, markers, item);
                }
                callback.success(markers, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    final void fetchPlayerPortfolio(String playerId, PortfolioApi portfolioApi, final CategoryManager categoryManager,
                                    final Callback<Map<MapToken, MarkerOptions>> callback) {
        // Same conversion as fetchSelfPortfolio, applied to the given player's portfolio.
        portfolioApi.getPlayersPortfolio(playerId, new Callback<Properties>() {
            @Override
            public void success(Properties properties, Response response) {
                List<PropertyItem> propertyItems = properties.getProperties();
                HashMap<MapToken, MarkerOptions> markers = new HashMap<>(propertyItems.size());
                for (PropertyItem item : propertyItems) {
                    fillLocation(categoryManager, markers, item);
                }
                callback.success(markers, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Builds at most one marker from the start Intent's PROPERTY_ITEM extra; an absent or
     * unmatched extra gives an empty map. The callback runs synchronously with a null Response.
     */
    final void fetchSerializedItem(final CategoryManager categoryManager, Intent startIntent,
                                   final Callback<Map<MapToken, MarkerOptions>> callback) {
        Serializable serializableExtra = startIntent.getSerializableExtra(Routing.PROPERTY_ITEM);
        HashMap<MapToken, MarkerOptions> markers = new HashMap<>(1);
        if (serializableExtra instanceof PropertyItem) {
            fillLocation(categoryManager, markers, (PropertyItem) serializableExtra);
        }
        if (serializableExtra instanceof MarketplaceItem) {
            fillLocation(categoryManager, markers, (MarketplaceItem) serializableExtra);
        }
        if (serializableExtra instanceof AssetItem) {
            fillLocation(categoryManager, markers, (AssetItem) serializableExtra);
        }
        if (serializableExtra instanceof Venue) {
            fillLocation(categoryManager, markers, (Venue) serializableExtra);
        }
        callback.success(markers, null);
    }

    final void fetchBuyProperties(BuyPropertiesApi buyPropertiesApi, final CategoryManager categoryManager, double lat, double lng,
                                  final Callback<Map<MapToken, MarkerOptions>> callback) {
        // Coordinates are narrowed to float for the AssetsNearby request.
        buyPropertiesApi.getAssets(new AssetsNearby((float) lat, (float) lng), new Callback<BaseResponse<List<AssetItem>>>() {
            @Override
            public void success(BaseResponse<List<AssetItem>> listBaseResponse, Response response) {
                List<AssetItem> assetItems = listBaseResponse.getResponse();
                HashMap<MapToken, MarkerOptions> markers = new HashMap<>(assetItems.size());
                for (AssetItem item : assetItems) {
                    fillLocation(categoryManager, markers, item);
                }
                callback.success(markers, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Scratch array handed to CategoryManager.adjustColor; each constant keeps one and reuses it
     * for every marker it colors.
     */
    private final float[] hsv = new float[3];

    /**
     * Each fillLocation overload reads the venue's position, address and name, then colors the
     * marker by venue category. The overloads differ only in which MapToken factory keys the
     * entry. A duplicate venue id overwrites the earlier marker.
     */
    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, AssetItem item) {

        Venue venue = item.getVenue();
        MarkerOptions options = createMarkerOptions(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        adjustColor(categoryManager, venue.getCategory(), options);
        markers.put(MapToken.from(item), options);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, PropertyItem item) {

        Venue venue = item.getVenue();
        MarkerOptions options = createMarkerOptions(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        adjustColor(categoryManager, venue.getCategory(), options);
        markers.put(MapToken.from(item), options);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, MarketplaceItem item) {
        Venue venue = item.getVenue();
        MarkerOptions options = createMarkerOptions(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        adjustColor(categoryManager, item.getVenue().getCategory(), options);
        markers.put(MapToken.from(item), options);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, Venue venue) {
        MarkerOptions options = createMarkerOptions(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        adjustColor(categoryManager, venue.getCategory(), options);
        markers.put(MapToken.from(venue), options);
    }

    @NonNull
    MarkerOptions createMarkerOptions(GeoLocation geoLocation, Address address, String venueName) {
        MarkerOptions options = new MarkerOptions()
                .title(venueName)
                .position(new LatLng(geoLocation.getLat(), geoLocation.getLon()));

        options.snippet(address.getDisplay().toString());

        return options;
    }

    private void adjustColor(CategoryManager categoryManager, AssetCategory category, MarkerOptions options) {
        categoryManager.adjustColor(category, options, hsv);
    }

    /**
     * Pixel padding for bounds updates; newZoomUpdate also uses it as the zoom level.
     */
    private final int padding;

    /**
     * Camera animation duration in milliseconds.
     */
    private final int move;

    private final String viewName;

    MapType(int padding, int move, String viewName) {
        this.padding = padding;
        this.move = move;
        this.viewName = viewName;
    }

    /**
     * The context is not consulted; the constructor value is returned as is.
     */
    public int getPadding(Context context) {
        return padding;
    }

    public int getMove(Context context) {
        return move;
    }

    public String getViewName() {
        return viewName;
    }

    /**
     * Default camera behavior: animate to the bounds over move ms. Null bounds from the view mean
     * no camera change.
     */
    public void camera(GoogleMap map, LatLngBounds bounds, Map<MapToken, MarkerOptions> markers, Context context) {
        if (null != bounds) {
            CameraUpdate boundsUpdate = newBoundsUpdate(bounds);
            map.animateCamera(boundsUpdate, move, null);
        }
    }

    CameraUpdate newBoundsUpdate(LatLngBounds bounds) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Zooms to latLng at a level equal to getPadding, for example 15 for PROPERTY.
     */
    CameraUpdate newZoomUpdate(LatLng latLng, Context context) {
        return CameraUpdateFactory.newLatLngZoom(latLng, getPadding(context));
    }

}
