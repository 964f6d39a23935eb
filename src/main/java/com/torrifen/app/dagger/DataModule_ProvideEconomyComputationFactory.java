/*
 * Supplies the Computation object by passing each get to DataModule.provideEconomyComputation and
 * throws NullPointerException on a null result. No instance is held here; DaggerGraph's
 * DoubleCheck wrapper makes it one per graph.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.Computation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideEconomyComputationFactory implements Factory<Computation> {
  private final DataModule module;

  public DataModule_ProvideEconomyComputationFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Computation get() {  
    return Preconditions.checkNotNull(
        module.provideEconomyComputation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Computation> create(DataModule module) {  
    return new DataModule_ProvideEconomyComputationFactory(module);
  }
}
