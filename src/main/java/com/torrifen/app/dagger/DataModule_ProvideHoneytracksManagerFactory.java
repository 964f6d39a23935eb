package com.torrifen.app.dagger;

import com.torrifen.app.managers.HoneytracksManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideHoneytracksManagerFactory implements Factory<HoneytracksManager> {
  private final DataModule module;

  public DataModule_ProvideHoneytracksManagerFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HoneytracksManager get() {  
    // The module method runs anew on every get(), since this factory keeps no instance. A null
    // result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideHoneytracksManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the factory typed as Factory.
   */
  public static Factory<HoneytracksManager> create(DataModule module) {  
    return new DataModule_ProvideHoneytracksManagerFactory(module);
  }
}
