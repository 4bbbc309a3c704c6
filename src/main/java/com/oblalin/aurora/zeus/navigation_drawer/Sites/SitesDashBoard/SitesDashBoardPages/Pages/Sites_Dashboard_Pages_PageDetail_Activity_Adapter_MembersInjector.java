/*
 * Fills the adapter's restInterface field from a provider, for use by a Dagger component that
 * injects the adapter.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector
    implements MembersInjector<Sites_Dashboard_Pages_PageDetail_Activity_Adapter> {
  /**
   * Supplies the REST interface each time injectMembers runs.
   */
  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

  public Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<Sites_Dashboard_Pages_PageDetail_Activity_Adapter> create(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
    return new Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector(
        restInterfaceProvider);
  }

  @Override
  public void injectMembers(Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance) {
    // Takes a value from the provider on each injection; whether that is a new object depends on
    // how the provider is bound.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so the adapter's restInterface field must be reachable from this
   * package and cannot be private.
   */
  public static void injectRestInterface(
      Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
