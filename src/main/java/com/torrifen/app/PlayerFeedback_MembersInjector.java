/*
 * Fills PlayerFeedback's tracker field from a Provider, as the object graph does when
 * PlayerFeedback's constructor injects itself. Each injection asks the provider again, so whether
 * instances share one Tracker depends on that provider.
 */
package com.torrifen.app;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFeedback_MembersInjector implements MembersInjector<PlayerFeedback> {
  private final Provider<Tracker> trackerProvider;

  public PlayerFeedback_MembersInjector(Provider<Tracker> trackerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PlayerFeedback> create(Provider<Tracker> trackerProvider) {  
      return new PlayerFeedback_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PlayerFeedback instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static variant of injectMembers without the null check.
   */
  public static void injectTracker(PlayerFeedback instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
