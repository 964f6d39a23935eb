/*
 * Builds a CategoryManager through DataModule.provideCategoryManager on each get and rejects a
 * null result with NullPointerException. The constructor's assert runs only when Java assertions
 * are enabled, and DaggerGraph caches the result through DoubleCheck.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.misc.CategoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCategoryManagerFactory implements Factory<CategoryManager> {
  private final DataModule module;

  public DataModule_ProvideCategoryManagerFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoryManager get() {  
    return Preconditions.checkNotNull(
        module.provideCategoryManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryManager> create(DataModule module) {  
    return new DataModule_ProvideCategoryManagerFactory(module);
  }
}
