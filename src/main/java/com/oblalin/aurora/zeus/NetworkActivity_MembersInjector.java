/*
 * Dagger members injector for NetworkActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and writes it directly into the activity's public
 * fields.
 */
package com.oblalin.aurora.zeus;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  private final Provider<RestAPIInterface> restInterfaceNullProvider;

  public NetworkActivity_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceNullProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.restInterfaceNullProvider = restInterfaceNullProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<NetworkActivity> create(
      Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceNullProvider) {
    return new NetworkActivity_MembersInjector(restInterfaceProvider, restInterfaceNullProvider);
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    // Each get asks its own provider, so whether both fields hold the same object depends on how
    // those providers are scoped.
    injectRestInterface(instance, restInterfaceProvider.get());
    injectRestInterfaceNull(instance, restInterfaceNullProvider.get());
  }

  /**
   * Public static setters can be called without an injector instance; they assign the given value
   * without a null check.
   */
  public static void injectRestInterface(NetworkActivity instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }

  public static void injectRestInterfaceNull(NetworkActivity instance,
      RestAPIInterface restInterfaceNull) {
    instance.restInterfaceNull = restInterfaceNull;
  }
}
