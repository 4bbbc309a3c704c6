/*
 * Implements Dagger's MembersInjector to set the restService field of a
 * SiteMembershipRequestRepository. The static create method builds an injector around a Provider.
 * injectMembers asks that provider for a value on every call and hands it to the static
 * injectRestService, which can also be called directly with an already obtained service.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject;

import com.oblalin.aurora.zeus.network.IRestApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteMembershipRequestRepository_MembersInjector implements MembersInjector<SiteMembershipRequestRepository> {
  private final Provider<IRestApiService> restServiceProvider;

  public SiteMembershipRequestRepository_MembersInjector(
      Provider<IRestApiService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  public static MembersInjector<SiteMembershipRequestRepository> create(
      Provider<IRestApiService> restServiceProvider) {
    return new SiteMembershipRequestRepository_MembersInjector(restServiceProvider);
  }

  @Override
  public void injectMembers(SiteMembershipRequestRepository instance) {
    injectRestService(instance, restServiceProvider.get());
  }

  public static void injectRestService(SiteMembershipRequestRepository instance,
      IRestApiService restService) {
    instance.restService = restService;
  }
}
