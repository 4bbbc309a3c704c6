package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import fa.a_2;

/**
 * Sets the adapter's package-private restInterface field from the provider. The adapter's
 * constructor never sets it, so it stays null until injectMembers runs.
 */
public final class AttachedFilesAdapter_MembersInjector implements a_2<AttachedFilesAdapter> {
  private final gb.a_2<RestAPIInterface> restInterfaceProvider;

  public AttachedFilesAdapter_MembersInjector(gb.a_2<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static a_2<AttachedFilesAdapter> create(
      gb.a_2<RestAPIInterface> restInterfaceProvider) {
    return new AttachedFilesAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(AttachedFilesAdapter instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(AttachedFilesAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
