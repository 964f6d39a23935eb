/*
 * Sets a dashboard fragment's three dependencies from providers. The constructor, reached through
 * create, stores one provider per dependency. injectMembers calls get() on each provider once per
 * call and writes the results into the fragment's fields, so whether instances are shared depends
 * on the providers. A null fragment is rejected with a NullPointerException. injectPlayersApi sets
 * only playersApi from the provider it is given.
 */
package com.torrifen.app.mainviews;

import com.torrifen.app.Computation;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.talratro.common.userdatasync.UserDataSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardEmpireFragment_MembersInjector implements MembersInjector<DashboardEmpireFragment> {
  private final Provider<Computation> computationProvider;

  private final Provider<UserDataSyncManager> userDataSyncManagerProvider;

  private final Provider<PlayersApi> playersApiProvider;

  public DashboardEmpireFragment_MembersInjector(
      Provider<Computation> computationProvider,
      Provider<UserDataSyncManager> userDataSyncManagerProvider,
      Provider<PlayersApi> playersApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when injectMembers calls get() on it.
    assert computationProvider != null;
    this.computationProvider = computationProvider;
    assert userDataSyncManagerProvider != null;
    this.userDataSyncManagerProvider = userDataSyncManagerProvider;
    assert playersApiProvider != null;
    this.playersApiProvider = playersApiProvider;
  }

  public static MembersInjector<DashboardEmpireFragment> create(
      Provider<Computation> computationProvider,
      Provider<UserDataSyncManager> userDataSyncManagerProvider,
      Provider<PlayersApi> playersApiProvider) {
    return new DashboardEmpireFragment_MembersInjector(
        computationProvider, userDataSyncManagerProvider, playersApiProvider);
  }

  @Override
  public void injectMembers(DashboardEmpireFragment instance) {
    // Checked explicitly so a null target fails with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in field order: computation, userDataSyncManager, then playersApi. If
    // one get() throws, the fields after it stay unset.
    instance.computation = computationProvider.get();
    instance.userDataSyncManager = userDataSyncManagerProvider.get();
    instance.playersApi = playersApiProvider.get();
  }

  /**
   * Sets playersApi alone, without the null check that injectMembers performs.
   */
  public static void injectPlayersApi(DashboardEmpireFragment instance, Provider<PlayersApi> playersApiProvider) {
    instance.playersApi = playersApiProvider.get();
  }
}
