/*
 * Dagger members injector that fills the two repository fields of an FcmMessageHandler.
 * injectMembers asks each stored provider for a value with get() and passes it to the matching
 * static inject method. That method writes the field directly, so both fields must stay reachable
 * from this package. Either static method can also be called on its own to set one field.
 */
package com.oblalin.aurora.sfcore.utils.firebase.fcm;

import com.oblalin.aurora.sfcore.repository.common.FcmRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FcmMessageHandler_MembersInjector implements MembersInjector<FcmMessageHandler> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<FcmRepository> fcmRepositoryProvider;

  public FcmMessageHandler_MembersInjector(
      Provider<NotificationRepository> repositoryProvider,
      Provider<FcmRepository> fcmRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  public static MembersInjector<FcmMessageHandler> create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<FcmRepository> fcmRepositoryProvider) {
    return new FcmMessageHandler_MembersInjector(repositoryProvider, fcmRepositoryProvider);
  }

  @Override
  public void injectMembers(FcmMessageHandler instance) {
    // The notification repository is set before the FCM repository. Each get() returns whatever
    // the provider's binding supplies.
    injectRepository(instance, repositoryProvider.get());
    injectFcmRepository(instance, fcmRepositoryProvider.get());
  }

  public static void injectRepository(FcmMessageHandler instance, NotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectFcmRepository(FcmMessageHandler instance, FcmRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
