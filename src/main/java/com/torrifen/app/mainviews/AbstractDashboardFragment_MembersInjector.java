package com.torrifen.app.mainviews;

import com.torrifen.app.Computation;
import com.talratro.common.userdatasync.UserDataSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDashboardFragment_MembersInjector implements MembersInjector<AbstractDashboardFragment> {
  private final Provider<Computation> computationProvider;

  private final Provider<UserDataSyncManager> userDataSyncManagerProvider;

  public AbstractDashboardFragment_MembersInjector(
      Provider<Computation> computationProvider,
      Provider<UserDataSyncManager> userDataSyncManagerProvider) {
    assert computationProvider != null;
    this.computationProvider = computationProvider;
    assert userDataSyncManagerProvider != null;
    this.userDataSyncManagerProvider = userDataSyncManagerProvider;
  }

  public static MembersInjector<AbstractDashboardFragment> create(
      Provider<Computation> computationProvider,
      Provider<UserDataSyncManager> userDataSyncManagerProvider) {
    return new AbstractDashboardFragment_MembersInjector(computationProvider, userDataSyncManagerProvider);
  }

  @Override
  public void injectMembers(AbstractDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.computation = computationProvider.get();
    instance.userDataSyncManager = userDataSyncManagerProvider.get();
  }
}
