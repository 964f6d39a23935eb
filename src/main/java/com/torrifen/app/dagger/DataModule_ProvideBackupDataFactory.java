/*
 * Produces a BackupData by calling DataModule.provideBackupData on each get, and throws
 * NullPointerException if the module returns null. DaggerGraph gets it through create and wraps it
 * in DoubleCheck, which keeps the first instance.
 */
package com.torrifen.app.dagger;

import com.torrifen.app.backend.BackupData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideBackupDataFactory implements Factory<BackupData> {
  private final DataModule module;

  public DataModule_ProvideBackupDataFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BackupData get() {  
    return Preconditions.checkNotNull(
        module.provideBackupData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackupData> create(DataModule module) {  
    return new DataModule_ProvideBackupDataFactory(module);
  }
}
