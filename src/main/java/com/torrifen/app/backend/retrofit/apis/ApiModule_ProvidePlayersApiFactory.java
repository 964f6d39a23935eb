/*
 * Dagger factory that calls providePlayersApi on its module each time get() runs.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePlayersApiFactory implements Factory<PlayersApi> {
  private final ApiModule module;

  public ApiModule_ProvidePlayersApiFactory(ApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public PlayersApi get() {  
    return Preconditions.checkNotNull(
        module.providePlayersApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayersApi> create(ApiModule module) {  
    return new ApiModule_ProvidePlayersApiFactory(module); 
  }
}
