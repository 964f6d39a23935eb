/*
 * Dagger factory that calls the module's provideBuyPropertiesApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideBuyPropertiesApiFactory implements Factory<BuyPropertiesApi> {
  private final ApiModule module;

  public ApiModule_ProvideBuyPropertiesApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public BuyPropertiesApi get() {  
    return Preconditions.checkNotNull(
        module.provideBuyPropertiesApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyPropertiesApi> create(ApiModule module) {  
    return new ApiModule_ProvideBuyPropertiesApiFactory(module); 
  }
}
