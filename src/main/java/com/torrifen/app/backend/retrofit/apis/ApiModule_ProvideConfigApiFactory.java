/*
 * Dagger factory that calls provideConfigApi on its module each time get() runs.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final ApiModule module;

  public ApiModule_ProvideConfigApiFactory(ApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public ConfigApi get() {  
    return Preconditions.checkNotNull(
        module.provideConfigApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigApi> create(ApiModule module) {  
    return new ApiModule_ProvideConfigApiFactory(module); 
  }
}
