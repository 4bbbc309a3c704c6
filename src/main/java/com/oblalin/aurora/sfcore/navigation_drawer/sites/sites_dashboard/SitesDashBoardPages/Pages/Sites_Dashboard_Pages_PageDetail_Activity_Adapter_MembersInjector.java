/*
 * Sets the adapter's restInterface field from a held Provider. injectMembers asks the Provider for
 * an instance on each call and passes it to injectRestInterface, which writes it straight into the
 * package-visible field. The adapter's five-argument constructor reaches this through the network
 * component's inject call.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector implements MembersInjector<Sites_Dashboard_Pages_PageDetail_Activity_Adapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector(
      Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<Sites_Dashboard_Pages_PageDetail_Activity_Adapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  /**
   * Static, so a caller that already has an interface instance can set it without going through a
   * Provider.
   */
  public static void injectRestInterface(
      Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance, RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
