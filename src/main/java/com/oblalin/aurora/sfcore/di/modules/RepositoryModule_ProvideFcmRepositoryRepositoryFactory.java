/*
 * Supplies the FcmRepository binding by calling provideFcmRepositoryRepository() on the held
 * RepositoryModule each time get() runs. The factory itself keeps no instance, so any reuse
 * depends on the module method.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.repository.common.FcmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideFcmRepositoryRepositoryFactory implements Factory<FcmRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideFcmRepositoryRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public FcmRepository get() {
    return provideFcmRepositoryRepository(module);
  }

  public static RepositoryModule_ProvideFcmRepositoryRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideFcmRepositoryRepositoryFactory(module);
  }

  /**
   * Shared by get() and direct callers. A null from the module method raises a
   * NullPointerException through checkNotNullFromProvides instead of being passed on to the object
   * being built.
   */
  public static FcmRepository provideFcmRepositoryRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmRepositoryRepository());
  }
}
