/*
 * Passes each get to DataModule.provideErrorsManager and throws NullPointerException with the
 * fixed message if it returns null. create is the static entry DaggerGraph uses, and the
 * DoubleCheck around the factory keeps a single ErrorsManager.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.ErrorsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideErrorsManagerFactory implements Factory<ErrorsManager> {
  private final DataModule module;

  public DataModule_ProvideErrorsManagerFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorsManager get() {  
    return Preconditions.checkNotNull(
        module.provideErrorsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorsManager> create(DataModule module) {  
    return new DataModule_ProvideErrorsManagerFactory(module);
  }
}
