package com.oblalin.aurora.zeus.repository;

import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import fa.a_2;

/**
 * Injects the three BaseRepository members: two RestAPIInterface values and one IRestApiService.
 */
public final class BaseRepository_MembersInjector implements a_2<BaseRepository> {
  private final gb.a_2<RestAPIInterface> restInterfaceProvider;

  private final gb.a_2<IRestApiService> restServiceProvider;

  private final gb.a_2<RestAPIInterface> restInterfaceProvider2;

  public BaseRepository_MembersInjector(gb.a_2<RestAPIInterface> restInterfaceProvider,
      gb.a_2<IRestApiService> restServiceProvider,
      gb.a_2<RestAPIInterface> restInterfaceProvider2) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.restServiceProvider = restServiceProvider;
    this.restInterfaceProvider2 = restInterfaceProvider2;
  }

  /**
   * The two RestAPIInterface providers have the same type, so swapping them compiles but changes
   * the result.
   */
  public static a_2<BaseRepository> create(
      gb.a_2<RestAPIInterface> restInterfaceProvider,
      gb.a_2<IRestApiService> restServiceProvider,
      gb.a_2<RestAPIInterface> restInterfaceProvider2) {
    return new BaseRepository_MembersInjector(restInterfaceProvider, restServiceProvider, restInterfaceProvider2);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // restInterface is first set directly, then replaced by the value passed through
    // InjectDependecies. The second provider therefore decides the final field.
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

  public static void injectInjectDependecies(BaseRepository instance,
      RestAPIInterface restInterface) {
    instance.InjectDependecies(restInterface);
  }
}
