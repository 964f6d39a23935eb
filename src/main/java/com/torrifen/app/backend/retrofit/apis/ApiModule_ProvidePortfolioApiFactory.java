/*
 * Dagger factory that calls the module's providePortfolioApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePortfolioApiFactory implements Factory<PortfolioApi> {
  private final ApiModule module;

  public ApiModule_ProvidePortfolioApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PortfolioApi get() {  
    return Preconditions.checkNotNull(
        module.providePortfolioApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PortfolioApi> create(ApiModule module) {  
    return new ApiModule_ProvidePortfolioApiFactory(module); 
  }
}
