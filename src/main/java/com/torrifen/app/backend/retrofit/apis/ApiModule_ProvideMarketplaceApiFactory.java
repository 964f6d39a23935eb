/*
 * Dagger factory that calls the module's provideMarketplaceApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMarketplaceApiFactory implements Factory<MarketplaceApi> {
  private final ApiModule module;

  public ApiModule_ProvideMarketplaceApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public MarketplaceApi get() {  
    return Preconditions.checkNotNull(
        module.provideMarketplaceApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketplaceApi> create(ApiModule module) {  
    return new ApiModule_ProvideMarketplaceApiFactory(module); 
  }
}
