/*
 * Dagger factory that calls the module's provideCategoryApi on every get() and throws
 * NullPointerException with the given message if that returns null; create wraps a module in a new
 * factory.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCategoryApiFactory implements Factory<CategoryApi> {
  private final ApiModule module;

  public ApiModule_ProvideCategoryApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public CategoryApi get() {  
    return Preconditions.checkNotNull(
        module.provideCategoryApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryApi> create(ApiModule module) {  
    return new ApiModule_ProvideCategoryApiFactory(module); 
  }
}
