/*
 * Supplies the NotificationRepository binding. get() and the static helper both delegate to
 * RepositoryModule.provideNotificationRepository(), and create() is the way to build a factory
 * around a given module instance.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.utils.firebase.fcm.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideNotificationRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module);
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into an immediate
   * NullPointerException, so a missing repository fails at injection time rather than later at
   * first use.
   */
  public static NotificationRepository provideNotificationRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository());
  }
}
