/*
 * Fills NetworkActivity's restInterface by taking a value from the provider on each injectMembers
 * call. create builds the same object as the constructor.
 */
package com.oblalin.aurora.sfcore;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public NetworkActivity_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<NetworkActivity> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new NetworkActivity_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(NetworkActivity instance,
      RestAPIInterface restInterface) {
    // Assigns the field directly, so restInterface must stay non-private in NetworkActivity.
    instance.restInterface = restInterface;
  }
}
