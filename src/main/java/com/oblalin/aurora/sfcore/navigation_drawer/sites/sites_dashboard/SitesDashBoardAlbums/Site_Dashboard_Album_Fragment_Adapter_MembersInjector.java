/*
 * Sets the adapter's RestAPIInterface through Dagger's MembersInjector contract. create wraps a
 * Provider, and each injectMembers call asks that provider for an instance and passes it to
 * injectRestInterface.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;

public final class Site_Dashboard_Album_Fragment_Adapter_MembersInjector
    implements MembersInjector<Site_Dashboard_Album_Fragment_Adapter> {
  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

  public Site_Dashboard_Album_Fragment_Adapter_MembersInjector(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<Site_Dashboard_Album_Fragment_Adapter> create(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    return new Site_Dashboard_Album_Fragment_Adapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(Site_Dashboard_Album_Fragment_Adapter instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, which works because restInterface is package-visible and this
   * class shares the adapter's package.
   */
  public static void injectRestInterface(
      Site_Dashboard_Album_Fragment_Adapter instance, RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
