/*
 * Dagger module that hands out the application Context it was built with, plus a user-data sync
 * manager and a LocationManager that each receive that Context from the graph as a method
 * argument.
 */
package com.torrifen.app.dagger;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.torrifen.app.managers.LocationManager;
import com.talratro.common.userdatasync.UserDataSyncManager;
import com.talratro.common.userdatasync.UserDataSyncManagerFactory;

import dagger.Provides;

import java.util.Collections;

import javax.inject.Singleton;

import kotlin.Unit;

@dagger.Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Singleton
    @Provides
    UserDataSyncManager provideUserDataSyncManager(Context context) {
        // Sync state is kept in a SharedPreferences file named userdata, opened in private mode so
        // only this app can read it.
        return UserDataSyncManagerFactory.createHelpshift(context.getSharedPreferences("userdata", Context.MODE_PRIVATE),
                callback -> {
                    // No user data is loaded: the callback always gets an empty map.
                    callback.invoke(Collections.emptyMap());
                    // The callback is a Kotlin function type, so the Java lambda must return
                    // Unit.INSTANCE explicitly.
                    return Unit.INSTANCE;
                }
        );
    }

    @Singleton
    @Provides
    LocationManager provideLocationManager(@NonNull Context context) {
        return new LocationManager(new FusedLocationProviderClient(context));
    }
}
