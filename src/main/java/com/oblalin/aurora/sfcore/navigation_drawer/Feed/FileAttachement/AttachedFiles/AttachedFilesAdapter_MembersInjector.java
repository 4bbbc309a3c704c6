/*
 * Sets AttachedFilesAdapter's package-visible restInterface field from a Provider. create wraps
 * the provider, and injectMembers takes one instance from it on each call and assigns it through
 * the static injectRestInterface.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttachedFilesAdapter_MembersInjector implements MembersInjector<AttachedFilesAdapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public AttachedFilesAdapter_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<AttachedFilesAdapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new AttachedFilesAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(AttachedFilesAdapter instance) {
    // A separate get() on each call, so the provider decides whether adapters share one instance.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(AttachedFilesAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
