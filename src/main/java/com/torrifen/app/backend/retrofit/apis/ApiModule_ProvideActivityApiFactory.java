/*
 * Dagger factory that calls the module's provideActivityApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideActivityApiFactory implements Factory<ActivityApi> {
  private final ApiModule module;

  public ApiModule_ProvideActivityApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public ActivityApi get() {  
    return Preconditions.checkNotNull(
        module.provideActivityApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityApi> create(ApiModule module) {  
    return new ApiModule_ProvideActivityApiFactory(module); 
  }
}
