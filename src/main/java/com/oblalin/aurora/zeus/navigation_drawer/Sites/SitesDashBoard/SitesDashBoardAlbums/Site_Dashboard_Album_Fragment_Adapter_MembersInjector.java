/*
 * Fills the adapter's restInterface field from a Provider of the REST interface. create wraps a
 * provider in a new injector, and injectMembers gets one instance from that provider on each call
 * and passes it to injectRestInterface. That method writes the package-private field directly,
 * which works only because both classes share a package.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Site_Dashboard_Album_Fragment_Adapter_MembersInjector implements MembersInjector<Site_Dashboard_Album_Fragment_Adapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public Site_Dashboard_Album_Fragment_Adapter_MembersInjector(
      Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<Site_Dashboard_Album_Fragment_Adapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new Site_Dashboard_Album_Fragment_Adapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(Site_Dashboard_Album_Fragment_Adapter instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(Site_Dashboard_Album_Fragment_Adapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
