/*
 * Fills ContentAdapter's restInterface field from a Provider of RestAPIInterface. injectMembers
 * takes a value from the provider on each call. injectRestInterface does the same assignment with
 * an instance the caller already has.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContentAdapter_MembersInjector implements MembersInjector<ContentAdapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public ContentAdapter_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<ContentAdapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new ContentAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(ContentAdapter instance) {
    // Each injected adapter triggers its own provider lookup; whether they share an instance
    // depends on the provider.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(ContentAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
