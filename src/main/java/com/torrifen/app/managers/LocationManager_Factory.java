/*
 * Dagger factory that builds a LocationManager from a provided fused location client. Each get()
 * call asks the provider for a client and returns a new manager, so sharing one instance is left
 * to the component's scoping.
 */
package com.torrifen.app.managers;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {

    private final Provider<FusedLocationProviderClient> locationClientProvider;

    public LocationManager_Factory(Provider<FusedLocationProviderClient> locationClientProvider) {
        assert locationClientProvider != null;
        this.locationClientProvider = locationClientProvider;
    }

    @Override
    public LocationManager get() {
        return new LocationManager(locationClientProvider.get());
    }

    public static Factory<LocationManager> create(Provider<FusedLocationProviderClient> locationClientProvider) {
        return new LocationManager_Factory(locationClientProvider);
    }
}
