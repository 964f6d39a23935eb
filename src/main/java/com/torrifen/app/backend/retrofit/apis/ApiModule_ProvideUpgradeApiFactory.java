/*
 * Dagger factory that calls provideUpgradeApi on its module each time get() runs.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUpgradeApiFactory implements Factory<UpgradeApi> {
  private final ApiModule module;

  public ApiModule_ProvideUpgradeApiFactory(ApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public UpgradeApi get() {  
    return Preconditions.checkNotNull(
        module.provideUpgradeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeApi> create(ApiModule module) {  
    return new ApiModule_ProvideUpgradeApiFactory(module); 
  }
}
