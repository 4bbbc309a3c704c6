/*
 * Dagger members injector that sets the restInterface field of a SimpplrdFirebaseMsgService. It
 * takes the value from the stored provider each time injectMembers runs and writes the field
 * directly, so that field must stay reachable from this package.
 */
package com.oblalin.aurora.sfcore.utils.firebase.fcm;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimpplrdFirebaseMsgService_MembersInjector implements MembersInjector<SimpplrdFirebaseMsgService> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public SimpplrdFirebaseMsgService_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<SimpplrdFirebaseMsgService> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new SimpplrdFirebaseMsgService_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(SimpplrdFirebaseMsgService instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(SimpplrdFirebaseMsgService instance,
      RestAPIInterface restInterface) {
    // Plain field assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.restInterface = restInterface;
  }
}
