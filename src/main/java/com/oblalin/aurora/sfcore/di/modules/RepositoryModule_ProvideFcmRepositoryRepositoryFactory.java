package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.repository.common.FcmRepository;

import ga.b_2;
import ga.d_2;

/**
 * Keeps no result; every get() calls the module's provideFcmRepositoryRepository again.
 */
public final class RepositoryModule_ProvideFcmRepositoryRepositoryFactory implements b_2<FcmRepository> {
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
   * Static form used by get(); a null module throws NullPointerException before anything is
   * provided.
   */
  public static FcmRepository provideFcmRepositoryRepository(RepositoryModule instance) {
    return d_2.d(instance.provideFcmRepositoryRepository());
  }
}
