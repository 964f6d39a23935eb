/*
 * Dagger factory that calls the module's provideLeaderBoardApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLeaderBoardApiFactory implements Factory<LeaderBoardApi> {
  private final ApiModule module;

  public ApiModule_ProvideLeaderBoardApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public LeaderBoardApi get() {  
    return Preconditions.checkNotNull(
        module.provideLeaderBoardApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaderBoardApi> create(ApiModule module) {  
    return new ApiModule_ProvideLeaderBoardApiFactory(module); 
  }
}
