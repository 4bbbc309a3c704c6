/*
 * Dagger members injector for SyncServerOperations: injectMembers pulls one RestAPIInterface from
 * each of two providers and writes them into the restInterface and restInterfaceRx fields. Both
 * fields share a type, so which client each field receives depends only on which provider was
 * passed in which constructor position.
 */
package com.oblalin.aurora.zeus.backend_operations;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncServerOperations_MembersInjector implements MembersInjector<SyncServerOperations> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  private final Provider<RestAPIInterface> restInterfaceRxProvider;

  public SyncServerOperations_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceRxProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.restInterfaceRxProvider = restInterfaceRxProvider;
  }

  public static MembersInjector<SyncServerOperations> create(
      Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceRxProvider) {
    return new SyncServerOperations_MembersInjector(restInterfaceProvider, restInterfaceRxProvider);
  }

  @Override
  public void injectMembers(SyncServerOperations instance) {
    // Each call to injectMembers asks the providers anew, so whether instances are shared depends
    // on how the providers are scoped.
    injectRestInterface(instance, restInterfaceProvider.get());
    injectRestInterfaceRx(instance, restInterfaceRxProvider.get());
  }

  public static void injectRestInterface(SyncServerOperations instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }

  public static void injectRestInterfaceRx(SyncServerOperations instance,
      RestAPIInterface restInterfaceRx) {
    instance.restInterfaceRx = restInterfaceRx;
  }
}
