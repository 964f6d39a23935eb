/*
 * Dagger factory that calls the module's provideRegistrationApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
  private final ApiModule module;

  public ApiModule_ProvideRegistrationApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RegistrationApi get() {  
    return Preconditions.checkNotNull(
        module.provideRegistrationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationApi> create(ApiModule module) {  
    return new ApiModule_ProvideRegistrationApiFactory(module); 
  }
}
