/*
 * Shares device location updates and location-permission results through RxJava subjects.
 * Subscriptions to location() are reference-counted: the first subscription starts high-accuracy
 * updates from the fused location client, and the last disposal stops them. Each fix is saved to
 * preferences as "latitude,longitude" and emitted to all subscribers. Static helpers check,
 * request and read back the fine-location permission, and setPermissionGranted broadcasts a result
 * to whoever is subscribed to locationPermission().
 */
package com.torrifen.app.managers;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.enums.PrefsKeys;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

@Singleton
public final class LocationManager {

    private static final String TAG = LocationManager.class.getSimpleName();

    /**
     * A PublishSubject keeps no value, so only observers subscribed when setPermissionGranted runs
     * receive the result.
     */
    private final PublishSubject<Boolean> permissionSubject = PublishSubject.create();
    /**
     * A BehaviorSubject replays the latest fix to each new subscriber, so a late subscriber gets a
     * location at once if one has already arrived.
     */
    private final Subject<Location> subject = BehaviorSubject.create();
    /**
     * Counts live location subscriptions so updates start once and stop only when none remain.
     */
    private final AtomicInteger numberOfSubscribers = new AtomicInteger(0);

    private final FusedLocationProviderClient locationClient;
    private final LocationCallback locationCallback;

    public static boolean permissionGranted(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }

    public static void requestPermission(@NonNull Activity activity, int requestCode) {
        String[] permissions = new String[1];
        permissions[0] = permission.ACCESS_FINE_LOCATION;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Reads back a permission result array. It finds the fine-location entry and returns whether
     * the matching grant result is granted, giving false when the entry is absent or the results
     * array is too short; for example permissions [ACCESS_FINE_LOCATION] with results [] yields
     * false.
     */
    public static boolean permissionGranted(@NonNull String[] permissions, int[] grantResults) {
        boolean result = false;
        for (int i = 0; i < permissions.length; ++i) {
            if (permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                result = i >= 0 && i < grantResults.length && grantResults[i] == PERMISSION_GRANTED;
                break;
            }
        }
        return result;
    }

    @Inject
    public LocationManager(@NonNull FusedLocationProviderClient locationClient) {
        this.locationClient = locationClient;
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                // The preference holds the fix as text; for example latitude 52.1 and longitude
                // 21.0 store "52.1,21.0".
                AppPreferences.putString(
                        PrefsKeys.PLAYER_LOCATION,
                        String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude())
                );
                LocationManager.this.onLocationResult(location);
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                LocationManager.this.onLocationAvailability(locationAvailability);
            }
        };
    }

    @RequiresPermission(permission.ACCESS_FINE_LOCATION)
    public Observable<Location> location() {
        // The hooks run for each subscriber, driving the count that starts and stops the location
        // client.
        return subject
                .doOnSubscribe(this::onLocationSubscribe)
                .doOnDispose(this::onLocationDispose);
    }

    public Observable<Boolean> locationPermission() {
        return permissionSubject;
    }

    public void setPermissionGranted(boolean granted) {
        permissionSubject.onNext(granted);
    }

    final void onLocationSubscribe(Disposable disposable) {
        Log.d(TAG, "onLocationSubscribe() called with: disposable = [" + disposable + "]"
                + Thread.currentThread().toString());
        // getAndIncrement returns the old count, so only the change from zero to one issues the
        // request.
        if (numberOfSubscribers.getAndIncrement() == 0) {
            LocationRequest locationRequest = new LocationRequest();
            // Intervals are in milliseconds: 300000 for the normal rate and 60000 as the fastest
            // accepted rate.
            locationRequest.setInterval(5 * 60 * 1000); //five minutes
            locationRequest.setFastestInterval(60 * 1000); //one minute
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            Log.d(TAG, "onLocationSubscribe: requesting location updates");
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    final void onLocationDispose() {
        Log.d(TAG, "onLocationDispose() called");
        // decrementAndGet returns the new count, so updates are removed only when the last
        // subscriber leaves.
        if (numberOfSubscribers.decrementAndGet() == 0) {
            Log.d(TAG, "onLocationDispose: removing location updates");
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void onLocationResult(Location location) {
        Log.d(TAG, "onLocationResult() called with: location = [" + location + "]");
        // Null fixes are dropped because RxJava subjects reject null values.
        if (location == null) {
            Log.d(TAG, "onLocationResult: location == null");
        } else {
            subject.onNext(location);
        }
    }

    private void onLocationAvailability(LocationAvailability locationAvailability) {
        Log.d(TAG, "onLocationAvailability() called with: locationAvailability = " +
                "[" + locationAvailability + "]");
    }
}
