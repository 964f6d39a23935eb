/*
 * Dagger factory that calls provideBankApi on its module each time get() runs.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideBankApiFactory implements Factory<BankApi> {
  private final ApiModule module;

  public ApiModule_ProvideBankApiFactory(ApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override public BankApi get() {  
    return Preconditions.checkNotNull(
        module.provideBankApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankApi> create(ApiModule module) {  
    return new ApiModule_ProvideBankApiFactory(module); 
  }
}
