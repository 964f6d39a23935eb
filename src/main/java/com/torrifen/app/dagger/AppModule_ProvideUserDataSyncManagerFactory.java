/*
 * Dagger factory for the user-data sync manager. Each get asks the Context provider for a Context,
 * calls AppModule.provideUserDataSyncManager with it, and throws NullPointerException with the
 * given message if the result is null. The factory keeps no instance itself; DaggerGraph wraps it
 * in DoubleCheck, so only one manager is built per graph.
 */
package com.torrifen.app.dagger;

import android.content.Context;

import com.talratro.common.userdatasync.UserDataSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDataSyncManagerFactory implements Factory<UserDataSyncManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserDataSyncManagerFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataSyncManager get() {  
    return Preconditions.checkNotNull(
        module.provideUserDataSyncManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataSyncManager> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideUserDataSyncManagerFactory(module, contextProvider);
  }
}
