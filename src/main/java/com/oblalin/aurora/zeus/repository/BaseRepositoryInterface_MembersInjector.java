/*
 * Fills a BaseRepositoryInterface from five providers: it first sets the inherited fields through
 * BaseRepository_MembersInjector's static helpers, then its own restInterfaceNull field. Both
 * restInterface and restInterfaceNull are written twice, once by direct field assignment and once
 * through a setter method, so each ends with the value from the later provider.
 */
package com.oblalin.aurora.zeus.repository;

import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class BaseRepositoryInterface_MembersInjector implements MembersInjector<BaseRepositoryInterface> {
  /**
   * restInterfaceProvider and restInterfaceProvider2 feed restInterface; restInterfaceNullProvider
   * and restInterfaceProvider3 feed restInterfaceNull.
   */
  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

  private final javax.inject.Provider<IRestApiService> restServiceProvider;

  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider2;

  private final javax.inject.Provider<RestAPIInterface> restInterfaceNullProvider;

  private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider3;

  public BaseRepositoryInterface_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
      javax.inject.Provider<IRestApiService> restServiceProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider2,
      javax.inject.Provider<RestAPIInterface> restInterfaceNullProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider3) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.restServiceProvider = restServiceProvider;
    this.restInterfaceProvider2 = restInterfaceProvider2;
    this.restInterfaceNullProvider = restInterfaceNullProvider;
    this.restInterfaceProvider3 = restInterfaceProvider3;
  }

  public static MembersInjector<BaseRepositoryInterface> create(
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
      javax.inject.Provider<IRestApiService> restServiceProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider2,
      javax.inject.Provider<RestAPIInterface> restInterfaceNullProvider,
      javax.inject.Provider<RestAPIInterface> restInterfaceProvider3) {
    return new BaseRepositoryInterface_MembersInjector(restInterfaceProvider, restServiceProvider, restInterfaceProvider2, restInterfaceNullProvider, restInterfaceProvider3);
  }

  /**
   * Each provider's get() is called once per call, fields before methods; swapping the last two
   * steps would let the field provider's value win for restInterfaceNull instead.
   */
  @Override
  public void injectMembers(BaseRepositoryInterface instance) {
    BaseRepository_MembersInjector.injectRestInterface(instance, restInterfaceProvider.get());
    BaseRepository_MembersInjector.injectRestService(instance, restServiceProvider.get());
    BaseRepository_MembersInjector.injectInjectDependecies(instance, restInterfaceProvider2.get());
    injectRestInterfaceNull(instance, restInterfaceNullProvider.get());
    injectInjectRestInterfaceNull(instance, restInterfaceProvider3.get());
  }

  /**
   * Static so callers can set the field directly on an existing instance without building an
   * injector.
   */
  public static void injectRestInterfaceNull(BaseRepositoryInterface instance,
      RestAPIInterface restInterfaceNull) {
    instance.restInterfaceNull = restInterfaceNull;
  }

  /**
   * Goes through the instance method, so any subclass override of injectRestInterfaceNull runs
   * too.
   */
  public static void injectInjectRestInterfaceNull(BaseRepositoryInterface instance,
      RestAPIInterface restInterfaceNull) {
    instance.injectRestInterfaceNull(restInterfaceNull);
  }
}
