/*
 * Injects a BaseRepository from three providers: the restInterface and restService fields are
 * assigned directly, then InjectDependecies is called with a value from the third provider, which
 * overwrites restInterface.
 */
package com.oblalin.aurora.zeus.repository;

import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

  private final javax.inject.Provider<IRestApiService> restServiceProvider;

  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider2;

  public BaseRepository_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
      javax.inject.Provider<IRestApiService> restServiceProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider2) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.restServiceProvider = restServiceProvider;
    this.restInterfaceProvider2 = restInterfaceProvider2;
  }

  public static MembersInjector<BaseRepository> create(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
      javax.inject.Provider<IRestApiService> restServiceProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider2) {
    return new BaseRepository_MembersInjector(restInterfaceProvider, restServiceProvider, restInterfaceProvider2);
  }

  /**
   * Fields go first and the method last, so restInterface ends with restInterfaceProvider2's
   * value; each provider is asked once per call, so a provider that makes new objects can hand
   * back two different ones for the two steps.
   */
  @Override
  public void injectMembers(BaseRepository instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
    injectRestService(instance, restServiceProvider.get());
    injectInjectDependecies(instance, restInterfaceProvider2.get());
  }

  public static void injectRestInterface(BaseRepository instance, RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }

  public static void injectRestService(BaseRepository instance, IRestApiService restService) {
    instance.restService = restService;
  }

  /**
   * Calls the instance method, so an override of InjectDependecies in a subclass replaces the
   * plain assignment.
   */
  public static void injectInjectDependecies(BaseRepository instance,
      RestAPIInterface restInterface) {
    instance.InjectDependecies(restInterface);
  }
}
