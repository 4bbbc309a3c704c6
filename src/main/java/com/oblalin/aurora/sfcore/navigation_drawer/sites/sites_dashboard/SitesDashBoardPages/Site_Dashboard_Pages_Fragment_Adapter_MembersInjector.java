/*
 * Supplies Site_Dashboard_Pages_Fragment_Adapter's restInterface field for Dagger. create wraps a
 * Provider, and each injectMembers call takes one RestAPIInterface from that provider and assigns
 * it through injectRestInterface.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Site_Dashboard_Pages_Fragment_Adapter_MembersInjector implements MembersInjector<Site_Dashboard_Pages_Fragment_Adapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public Site_Dashboard_Pages_Fragment_Adapter_MembersInjector(
      Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<Site_Dashboard_Pages_Fragment_Adapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new Site_Dashboard_Pages_Fragment_Adapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(Site_Dashboard_Pages_Fragment_Adapter instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(Site_Dashboard_Pages_Fragment_Adapter instance,
      RestAPIInterface restInterface) {
    // Writes the field directly; this works because restInterface is package-private and this
    // class is in the adapter's package.
    instance.restInterface = restInterface;
  }
}
