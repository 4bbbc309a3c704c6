/*
 * Dagger members injector that fills FcmMessageHandler's syncDataRepository field. The field is
 * taken from a Provider each time injectMembers runs, and the static helper performs the actual
 * assignment so it can also be called directly.
 */
package com.oblalin.aurora.zeus.utils.firebase.fcm;

import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FcmMessageHandler_MembersInjector implements MembersInjector<FcmMessageHandler> {
  private final Provider<SyncUpdateDataRepository> syncDataRepositoryProvider;

  public FcmMessageHandler_MembersInjector(
      Provider<SyncUpdateDataRepository> syncDataRepositoryProvider) {
    this.syncDataRepositoryProvider = syncDataRepositoryProvider;
  }

  public static MembersInjector<FcmMessageHandler> create(
      Provider<SyncUpdateDataRepository> syncDataRepositoryProvider) {
    return new FcmMessageHandler_MembersInjector(syncDataRepositoryProvider);
  }

  @Override
  public void injectMembers(FcmMessageHandler instance) {
    // get() is called on every injection, so the provider's scope decides whether handlers share
    // one repository.
    injectSyncDataRepository(instance, syncDataRepositoryProvider.get());
  }

  public static void injectSyncDataRepository(FcmMessageHandler instance,
      SyncUpdateDataRepository syncDataRepository) {
    // This is a direct field write, so the field must stay visible to this package and non-final.
    instance.syncDataRepository = syncDataRepository;
  }
}
