/*
 * Dagger module of no-argument singletons, each made by calling new, except the analytics Tracker,
 * which comes from Google Analytics. The methods themselves return a new object on every call;
 * @Singleton holds only because DaggerGraph wraps their factories in DoubleCheck. This module does
 * not inject members into the objects it makes.
 */
package com.torrifen.app.dagger;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.torrifen.app.AppController;
import com.torrifen.app.Computation;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.R;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {
    @Singleton
    @Provides
    ErrorsManager provideErrorsManager() {
        return new ErrorsManager();
    }

    @Singleton
    @Provides
    Tracker provideGoogleAnalyticsTracker() {
        // Uses the global AppController instance instead of an injected Context, so the
        // application object must be available before the first Tracker is requested. Tracker
        // settings come from the global_tracker XML resource.
        Tracker googleTracker = GoogleAnalytics.getInstance(AppController.getInstance())
                .newTracker(R.xml.global_tracker);

        // Enables advertising id collection.
        googleTracker.enableAdvertisingIdCollection(true);

        return googleTracker;
    }

    @Singleton
    @Provides
    PlayerFeedback providePlayerFeedback() {
        return new PlayerFeedback();
    }

    @Singleton
    @Provides
    BackupData provideBackupData() {
        return new BackupData();
    }

    @Singleton
    @Provides
    CategoryManager provideCategoryManager() {
        return new CategoryManager();
    }

    @Singleton
    @Provides
    Computation provideEconomyComputation() {
        return new Computation();
    }

    @Provides
    @Singleton
    RegistrationIntentService provideRegistrationIntentService() {
        return new RegistrationIntentService();
    }

    @Singleton
    @Provides
    HoneytracksManager provideHoneytracksManager() {
        return new HoneytracksManager();
    }

    @Provides
    @Singleton
    AdsManager provideAdsManager() {
        return new AdsManager();
    }
}
