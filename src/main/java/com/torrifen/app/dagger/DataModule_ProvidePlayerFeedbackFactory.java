/*
 * Supplies a PlayerFeedback to the Dagger graph by calling DataModule.providePlayerFeedback() on
 * each get().
 */
package com.torrifen.app.dagger;

import com.torrifen.app.PlayerFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePlayerFeedbackFactory implements Factory<PlayerFeedback> {
  private final DataModule module;

  public DataModule_ProvidePlayerFeedbackFactory(DataModule module) {
    // Checked only when assertions are enabled, so a null module can otherwise reach get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayerFeedback get() {  
    // A null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerFeedback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerFeedback> create(DataModule module) {  
    return new DataModule_ProvidePlayerFeedbackFactory(module);
  }
}
