/*
 * Dagger members injector that fills SimpplrdFirebaseMsgService's restInterface field. It pulls a
 * value from its Provider in injectMembers and assigns it through a static helper that can also be
 * called on its own.
 */
package com.oblalin.aurora.zeus.utils.firebase.fcm;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimpplrdFirebaseMsgService_MembersInjector implements MembersInjector<SimpplrdFirebaseMsgService> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public SimpplrdFirebaseMsgService_MembersInjector(
      Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<SimpplrdFirebaseMsgService> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new SimpplrdFirebaseMsgService_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(SimpplrdFirebaseMsgService instance) {
    // A fresh get() happens per injection; the provider's scope decides whether instances are
    // shared.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(SimpplrdFirebaseMsgService instance,
      RestAPIInterface restInterface) {
    // This is a plain field assignment, so the field must remain package-visible and non-final.
    instance.restInterface = restInterface;
  }
}
