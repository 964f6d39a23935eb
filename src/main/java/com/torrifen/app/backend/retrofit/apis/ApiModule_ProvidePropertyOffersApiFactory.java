/*
 * Dagger factory that calls the module's providePropertyOffersApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePropertyOffersApiFactory implements Factory<PropertyOffersApi> {
  private final ApiModule module;

  public ApiModule_ProvidePropertyOffersApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PropertyOffersApi get() {  
    return Preconditions.checkNotNull(
        module.providePropertyOffersApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertyOffersApi> create(ApiModule module) {  
    return new ApiModule_ProvidePropertyOffersApiFactory(module); 
  }
}
