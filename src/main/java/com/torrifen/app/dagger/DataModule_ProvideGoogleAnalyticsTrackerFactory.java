/*
 * Supplies a Google Analytics Tracker to the Dagger graph. Each get() calls
 * DataModule.provideGoogleAnalyticsTracker() again and rejects a null result.
 */
package com.torrifen.app.dagger;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideGoogleAnalyticsTrackerFactory implements Factory<Tracker> {
  private final DataModule module;

  public DataModule_ProvideGoogleAnalyticsTrackerFactory(DataModule module) {
    // The null check runs only when assertions are enabled. Otherwise a null module fails later,
    // at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Tracker get() {  
    // Keeps no instance of its own. A null from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideGoogleAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(DataModule module) {  
    return new DataModule_ProvideGoogleAnalyticsTrackerFactory(module);
  }
}
