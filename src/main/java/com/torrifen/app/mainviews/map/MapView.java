/*
 * Hosts a map fragment that shows asset markers and opens a matching screen when a marker's info
 * window is tapped. afterViews adds the map fragment, and loadMap asks it for the map
 * asynchronously. onMapReady then styles the map and hands it to the presenter, which later calls
 * addMarkers to place markers and compute the camera bounds. addMarkers fills the tokens map from
 * marker id to MapToken, and the click path reads it through openTokenById and openToken. The view
 * lifecycle callbacks are forwarded to the MapPresenter.
 */
package com.torrifen.app.mainviews.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.Routing;

import java.util.HashMap;
import java.util.Map;

public class MapView extends BaseView implements GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * Decides what a tapped marker opens in openToken and is passed to the presenter when markers
     * load.
     */
    private final MapType type;
    private final Intent intent;
    /**
     * Maps each added marker's id to the MapToken it came from; addMarkers fills it and
     * openTokenById reads it on info window clicks.
     */
    private final Map<String, MapToken> tokens = new HashMap<>();
    /**
     * Stays null until afterViews runs, so loadMap must not be called before then.
     */
    private SupportMapFragment map;

    public MapView(@NonNull Context context, @NonNull MapType type, Intent intent) {
        super(context);
        this.type = type;
        this.intent = intent;
    }

    /**
     * Chains through the other deprecated constructors and ends with the SELF_PORTFOLIO type and
     * an empty Intent, so attrs and defStyleAttr are ignored.
     */
    @Deprecated
    public MapView(Context context) {
        this(context, null);
    }

    @Deprecated
    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Deprecated
    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, MapType.SELF_PORTFOLIO, new Intent());
    }

    @Override
    protected int contentId() {
        return R.layout.view_map;
    }

    protected MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    @Override
    protected void afterViews() {
        // The cast requires the view's context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        FragmentManager fragMan = ((FragmentActivity)getContext()).getSupportFragmentManager();
        GoogleMapOptions mapOptions = new GoogleMapOptions();
        mapOptions.useViewLifecycleInFragment(true);
        mapOptions.mapToolbarEnabled(false);

        // The fragment is created with the toolbar turned off and tied to the fragment's view
        // lifecycle, then placed in the R.id.map container under the tag "map".
        map = SupportMapFragment.newInstance(mapOptions);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where a plain commit would throw.
        fragMan
            .beginTransaction() //
            .add(R.id.map, map, "map") //
            .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapPresenter) presenter).onResume();
    }

    @Override
    public void onPause() {
        ((MapPresenter) presenter).onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        ((MapPresenter) presenter).onStop();
        super.onStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((MapPresenter) presenter).onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        ((MapPresenter) presenter).detached();
        super.onDetachedFromWindow();
    }

    /**
     * The request is skipped when isNotAttached() is true; otherwise the map later arrives in
     * onMapReady on this view.
     */
    final void loadMap(final AssetsNearby assetsNearby) {
        if (!isNotAttached()) {
            map.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        final UiSettings uiSettings = googleMap.getUiSettings();
        configureMap(googleMap, uiSettings);
    }

    private String TAG = "setMapStyle";

    /**
     * Turns on the my-location layer, applies a raw JSON style and then asks the presenter to load
     * markers for this view's type and intent.
     */
    final void configureMap(GoogleMap map, final UiSettings uiSettings) {
        map.setMyLocationEnabled(true);

        try {
            // Chooses which raw style resource to load based on AppController.isTrumpet().
            final int style = AppController.isTrumpet() ? R.raw.style_map_dt : R.raw.style_json;
            final MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getContext(), style);
            map.setMapStyle(mapStyleOptions);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (uiSettings != null) {
            uiSettings.setMyLocationButtonEnabled(true);
        }

        ((MapPresenter) presenter).loadMarkers(getContext(), map, type, intent);
    }

    /**
     * Padding in degrees that is added on each side of a lone point so the bounds cover an area
     * rather than a single point.
     */
    private static final double GAP = 0.03;

    /**
     * Adds every marker, records its token and gathers the bounds the camera should cover. With
     * fewer than two markers, the intent location is padded so the view does not zoom to a single
     * point. If the user's location is known, it is also included. Returns null when the view is
     * not attached.
     */
    final LatLngBounds addMarkers(GoogleMap googleMap, Map<MapToken, MarkerOptions> token2markers, LatLng intentLocation) {
        if (!isNotAttached()) {
            final LatLngBounds.Builder bounds = LatLngBounds.builder();
            boolean hasBounds = false;

            for (MapToken next : token2markers.keySet()) {
                final MarkerOptions markerOptions = token2markers.get(next);
                final LatLng position = markerOptions.getPosition();
                final com.google.android.gms.maps.model.Marker marker = googleMap.addMarker(markerOptions);
                // Keyed by the id the map assigns to the marker, because that id is all
                // onInfoWindowClick receives.
                tokens.put(marker.getId(), next);

                bounds.include(position);
                hasBounds = true;
            }

            if (token2markers.size() < 2) {
                // Example: one marker plus an intent location of (40.0, -74.0) adds the corners
                // (39.97, -74.03) and (40.03, -73.97).
                includeWithPadding(bounds, intentLocation);
                hasBounds = true;
            }

            final Location myLocation = googleMap.getMyLocation();
            if (myLocation != null) {
                final double lat = myLocation.getLatitude();
                final double lng = myLocation.getLongitude();
                final LatLng me = new LatLng(lat, lng);
                bounds.include(me);
                if (!hasBounds) {
                    includeWithPadding(bounds, me);
                }
                hasBounds = true;
            }

            // The listener is registered only after the tokens are recorded, so any click can be
            // resolved to its token.
            googleMap.setOnInfoWindowClickListener(this);

            if (hasBounds) {
                return bounds.build();
            }
        }

        return null;
    }

    /**
     * Includes the point itself and the two corners offset by GAP degrees in both latitude and
     * longitude, which makes a box about 0.06 degrees across.
     */
    final void includeWithPadding(final LatLngBounds.Builder bounds, final LatLng latLng) {
        bounds.include(latLng);
        bounds.include(new LatLng(latLng.latitude - GAP, latLng.longitude - GAP));
        bounds.include(new LatLng(latLng.latitude + GAP, latLng.longitude + GAP));
    }

    @Override
    public void onInfoWindowClick(final com.google.android.gms.maps.model.Marker marker) {
        openTokenById(marker.getId());
    }

    /**
     * An id that is not in tokens yields null, and openToken ignores null.
     */
    void openTokenById(final String id) {
        if (!isNotAttached()) {
            openToken(tokens.get(id));
        }
    }

    /**
     * Does nothing in this class, so tokens that have no property or asset lead nowhere.
     */
    void showTokenFallback(final Context context, final MapToken token) {
        // nothing to implement here
    }

    /**
     * Acts only on non-null tokens whose source equals MapToken.FOURSQUARE. SELF_PORTFOLIO opens
     * the portfolio details for the token's property. BUY_PROPERTIES opens the shareholders screen
     * for an asset the player owns, or the valuation screen with the ownership percent for an
     * asset the player does not own. Other types fall back.
     */
    void openToken(final MapToken token) {
        if (token != null && MapToken.FOURSQUARE.equals(token.getSource())) {
            final Context context = getContext();

            switch (type) {
                case SELF_PORTFOLIO:
                    final PropertyItem property = token.getProperty();
                    if (property == null) {
                        showTokenFallback(context, token);
                    } else {
                        context.startActivity(Routing.startPortfolioDetailsActivity(context, property));
                    }
                    break;
                case BUY_PROPERTIES:
                    final AssetItem asset = token.getAsset();
                    if (asset == null) {
                        showTokenFallback(context, token);
                    } else if (computation.isOwned(asset)) {
                        context.startActivity(Routing.startShareholdersActivity(asset, context));
                    } else {
                        context.startActivity(Routing.startAssetsValuationActivity(asset, computation.getOwnagePercent(asset), context));
                    }
                    break;
                default:
                    showTokenFallback(context, token);
            }
        }
    }
}
