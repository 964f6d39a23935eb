/*
 * Dagger factory that calls the module's provideGcmApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGcmApiFactory implements Factory<GcmApi> {
  private final ApiModule module;

  public ApiModule_ProvideGcmApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public GcmApi get() {  
    return Preconditions.checkNotNull(
        module.provideGcmApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmApi> create(ApiModule module) {  
    return new ApiModule_ProvideGcmApiFactory(module); 
  }
}
