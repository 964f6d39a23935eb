/*
 * Drives the map screen. It subscribes to device location, keeps the last accepted fix, and
 * answers a missing or mock fix with an alert; otherwise it hands the coordinates to the MapView
 * to load. loadMarkers asks a MapType for markers and passes them to the view and then to the
 * type's camera logic. onResume registers on EventBus and starts the location streams, while
 * onStop disposes them and unregisters. Entry points and async callbacks check isDetached before
 * touching the view.
 */
package com.torrifen.app.mainviews.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.CategoryManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MapPresenter extends BasePresenter<MapView> {

    private Location location;
    /**
     * Reused request object: updateNearbyAssets writes the accepted coordinates into it, and
     * loadMarkers reads them back when the map has no fix of its own.
     */
    private final AssetsNearby locationAssetsNearby = new AssetsNearby();
    /**
     * Location subscription; being null is also what lets subscribeLocation start the streams.
     */
    private Disposable disposable;
    /**
     * One-shot timer that warns when no location has arrived after two seconds.
     */
    private Disposable timedDisposable;

    public MapPresenter(@NonNull MapView view) {
        super(view);
    }


    final boolean updateNearbyAssets(@NonNull MapView mapView, @NonNull Location location) {
        if (isDetached())
            return false;

        locationAssetsNearby.setLat((float) location.getLatitude());
        locationAssetsNearby.setLon((float) location.getLongitude());
        mapView.loadMap(locationAssetsNearby);

        return true;
    }

    final boolean loadMarkers(Context context, final GoogleMap googleMap,
                              @NonNull final MapType type, Intent startIntent) {

        if (isDetached())
            return false;

        final Location googleLocation = googleMap.getMyLocation();

        final double lat;
        final double lng;
        // Prefers the map's current fix and falls back to the coordinates last stored by
        // updateNearbyAssets.
        if (googleLocation != null) {
            lat = googleLocation.getLatitude();
            lng = googleLocation.getLongitude();
        } else {
            lat = locationAssetsNearby.getLat();
            lng = locationAssetsNearby.getLon();
        }

        final LatLng latLng = new LatLng(lat, lng);

        type.fetchLocations(this, startIntent, lat, lng, new Callback<Map<MapToken, MarkerOptions>>() {
            @Override
            public void success(Map<MapToken, MarkerOptions> markers, Response response) {

                // The request may finish after the presenter detaches, so the result is dropped
                // rather than touching the view.
                if (isDetached())
                    return;

                // The view adds the markers and returns bounds; MapType.camera skips the move when
                // they are null.
                LatLngBounds bounds = view.addMarkers(googleMap, markers, latLng);
                type.camera(googleMap, bounds, markers, context);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached())
                    return;
                handleError(error);
            }
        });

        return true;
    }

    public boolean onResume() {

        if (isDetached())
            return false;

        // Guarded because onResume can run again while still registered, and EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        subscribeLocation();

        return true;
    }

    public boolean onPause() {
        EventBus.getDefault().unregister(this);
        return true;
    }

    public boolean onStop() {

        // Disposing and nulling both streams lets the next onResume subscribe again, since
        // subscribeLocation only starts when disposable is null.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (timedDisposable != null) {
            timedDisposable.dispose();
            timedDisposable = null;
        }

        return onPause();
    }

    public void onEvent(MapEvent.Refresh event) {
        validateLocation();
    }

    final void validateLocation() {

        if (isDetached())
            return;

        // A missing fix shows the settings alert and a mock fix shows the mock alert; both pass
        // runnable, which finishes a MapActivity host when it runs. Only a real fix loads nearby
        // assets.
        if (location != null) {
            boolean mockLocation = false;
            // The mock check needs API 18; below that, mockLocation stays false and the fix is
            // accepted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    mockLocation = location.isFromMockProvider();
                } catch (NoSuchMethodError e) {
                    // some devices lack isFromMockProvider(); fall back to the system setting
                    final String allowMockLocation = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                                    Settings.Secure.ALLOW_MOCK_LOCATION);

                    // A missing setting counts as not mock, and any value other than "0" counts as
                    // mock.
                    if (allowMockLocation != null && !allowMockLocation.equals("0")) {
                        mockLocation = true;
                    }

                }
            }
            if (!mockLocation) {
                updateNearbyAssets(view, location);
            } else {
                AlertDialogActivity.showSettingsMockAlert(view.getContext(), runnable);
            }
        } else {
            AlertDialogActivity.showSettingsAlert(view.getContext(), runnable);
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isDetached())
                return;
            Context context = view.getContext();
            // Finishes the host only when the view sits in a MapActivity; other contexts are left
            // open.
            if (context instanceof MapActivity) {
                ((MapActivity)context).finish();
            }
        }
    };

    @Override
    public void detached() {
        // Unregistering first stops bus events from reaching the presenter during and after
        // detach.
        onPause();
        super.detached();
    }

    final void updateLocation(Location loc) {
        // Accepts the first fix and after that only moves of 1000 m or more. For example, a fix
        // 400 m away is ignored, while one 1200 m away replaces the stored location and is
        // validated again.
        if (location == null || location.distanceTo(loc) >= 1000) {
            location =  loc;
            validateLocation();
        }
    }

    private void subscribeLocation() {
        if (disposable == null) {

            // The Consumer is raw, so each emission is cast to Location in accept.
            disposable = locationManager.location().subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            updateLocation((Location) o);
                        }
                    });

            // If two seconds pass with no accepted location, the settings alert appears with no
            // action attached. The observer disposes itself after its single emission.
            timedDisposable = Observable.just(1).delay(2, TimeUnit.SECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<Integer>() {

                                @Override
                                public void onStart() {
                                    //not in use
                                }

                                @Override
                                public void onNext(Integer integer) {
                                    if (location == null && !isDetached()) {
                                        AlertDialogActivity.showSettingsAlert(view.getContext(), null);
                                    }
                                    dispose();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {
                                    //not in use
                                }
                            });
        }
    }


    /**
     * Package-level accessors through which MapType fetches data; the fields are inherited from
     * BasePresenter.
     */
    PortfolioApi getPortfolioApi() {
        return portfolioApi;
    }

    BuyPropertiesApi getBuyPropertiesApi() {
        return buyPropertiesApi;
    }

    CategoryManager getCategoryManager() {
        return categoryManager;
    }

}
