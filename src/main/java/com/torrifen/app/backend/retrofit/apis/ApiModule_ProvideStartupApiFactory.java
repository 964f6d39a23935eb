/*
 * Dagger factory that calls provideStartupApi on its module each time get() runs.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideStartupApiFactory implements Factory<StartupApi> {
  private final ApiModule module;

  public ApiModule_ProvideStartupApiFactory(ApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public StartupApi get() {  
    return Preconditions.checkNotNull(
        module.provideStartupApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartupApi> create(ApiModule module) {  
    return new ApiModule_ProvideStartupApiFactory(module); 
  }
}
