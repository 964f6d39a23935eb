/*
 * Supplies a RegistrationIntentService to the Dagger graph by calling
 * DataModule.provideRegistrationIntentService() each time get() runs.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.gcm.RegistrationIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRegistrationIntentServiceFactory implements Factory<RegistrationIntentService> {
  private final DataModule module;

  public DataModule_ProvideRegistrationIntentServiceFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegistrationIntentService get() {  
    // No caching happens here. Every get() calls the module again, and a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRegistrationIntentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the factory under its Factory interface.
   */
  public static Factory<RegistrationIntentService> create(DataModule module) {  
    return new DataModule_ProvideRegistrationIntentServiceFactory(module);
  }
}
