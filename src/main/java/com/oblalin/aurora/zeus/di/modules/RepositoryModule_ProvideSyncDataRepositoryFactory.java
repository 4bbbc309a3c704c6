/*
 * Dagger factory that supplies a SyncUpdateDataRepository by calling
 * RepositoryModule.provideSyncDataRepository on the module it holds. It takes no other inputs and
 * asks the module again on every get().
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSyncDataRepositoryFactory
    implements Factory<SyncUpdateDataRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSyncDataRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SyncUpdateDataRepository get() {
    return provideSyncDataRepository(module);
  }

  public static RepositoryModule_ProvideSyncDataRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSyncDataRepositoryFactory(module);
  }

  public static SyncUpdateDataRepository provideSyncDataRepository(RepositoryModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDataRepository());
  }
}
