/*
 * Dagger members injector that sets FileListingBaseAdapter.restInterface from a provider. Each
 * injectMembers call asks the provider for a value. The static injectRestInterface sets the field
 * directly, without a provider.
 */
package com.oblalin.aurora.zeus.global_search_files;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileListingBaseAdapter_MembersInjector implements MembersInjector<FileListingBaseAdapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public FileListingBaseAdapter_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<FileListingBaseAdapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new FileListingBaseAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(FileListingBaseAdapter instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(FileListingBaseAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
