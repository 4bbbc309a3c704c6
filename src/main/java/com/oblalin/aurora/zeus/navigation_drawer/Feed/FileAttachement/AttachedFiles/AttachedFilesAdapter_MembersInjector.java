/*
 * Dagger members injector for AttachedFilesAdapter: it keeps a provider of RestAPIInterface and
 * writes a value from it into the adapter's package-private restInterface field.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class AttachedFilesAdapter_MembersInjector implements MembersInjector<AttachedFilesAdapter> {
  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

  public AttachedFilesAdapter_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<AttachedFilesAdapter> create(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    return new AttachedFilesAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(AttachedFilesAdapter instance) {
    // get() is called on each injection, so whether adapters share one instance depends on how the
    // provider is bound.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(AttachedFilesAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
