/*
 * Dagger factory whose get calls DataModule.provideAdsManager every time and throws
 * NullPointerException with the given message if that returns null. It caches nothing; DaggerGraph
 * wraps it in DoubleCheck so one AdsManager exists per graph.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.managers.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final DataModule module;

  public DataModule_ProvideAdsManagerFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AdsManager get() {  
    return Preconditions.checkNotNull(
        module.provideAdsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdsManager> create(DataModule module) {  
    return new DataModule_ProvideAdsManagerFactory(module);
  }
}
