/*
 * Fills a BaseRepository's network dependencies from five providers. injectMembers first sets the
 * three services declared on KotlinBaseRepository, using that class's static injector helpers. It
 * then sets restInterface twice: once as a field, and once through InjectDependecies. Each step
 * calls get() on its provider at injection time, so whether instances are shared depends on how
 * those providers are bound.
 */
package com.oblalin.aurora.sfcore.repository;

import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<IRestApiService> restServiceProvider;

  private final Provider<IRestExternalApiService> externalRestServiceProvider;

  private final Provider<IRestAwsEnvService> externalRestServiceAwsProvider;

  private final Provider<RestAPIInterface> restInterfaceProvider;

  /**
   * A second source for the same RestAPIInterface type. Its value goes to InjectDependecies rather
   * than being assigned to the field directly.
   */
  private final Provider<RestAPIInterface> restInterfaceProvider2;

  public BaseRepository_MembersInjector(Provider<IRestApiService> restServiceProvider,
      Provider<IRestExternalApiService> externalRestServiceProvider,
      Provider<IRestAwsEnvService> externalRestServiceAwsProvider,
      Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceProvider2) {
    this.restServiceProvider = restServiceProvider;
    this.externalRestServiceProvider = externalRestServiceProvider;
    this.externalRestServiceAwsProvider = externalRestServiceAwsProvider;
    this.restInterfaceProvider = restInterfaceProvider;
    this.restInterfaceProvider2 = restInterfaceProvider2;
  }

  /**
   * Builds the same injector as the constructor, returned as MembersInjector so callers see only
   * injectMembers.
   */
  public static MembersInjector<BaseRepository> create(Provider<IRestApiService> restServiceProvider,
      Provider<IRestExternalApiService> externalRestServiceProvider,
      Provider<IRestAwsEnvService> externalRestServiceAwsProvider,
      Provider<RestAPIInterface> restInterfaceProvider,
      Provider<RestAPIInterface> restInterfaceProvider2) {
    return new BaseRepository_MembersInjector(restServiceProvider, externalRestServiceProvider, externalRestServiceAwsProvider, restInterfaceProvider, restInterfaceProvider2);
  }

  /**
   * Order matters here. restInterface is assigned at the next-to-last step and then reassigned by
   * InjectDependecies, so the value from restInterfaceProvider2 is the one that stays on the
   * instance.
   */
  @Override
  public void injectMembers(BaseRepository instance) {
    KotlinBaseRepository_MembersInjector.injectRestService(instance, restServiceProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestService(instance, externalRestServiceProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestServiceAws(instance, externalRestServiceAwsProvider.get());
    injectRestInterface(instance, restInterfaceProvider.get());
    injectInjectDependecies(instance, restInterfaceProvider2.get());
  }

  /**
   * A direct field write, which works only because restInterface is public in BaseRepository.
   */
  public static void injectRestInterface(BaseRepository instance, RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }

  /**
   * Calls the setter method instead of writing the field, so any logic inside InjectDependecies
   * runs during injection.
   */
  public static void injectInjectDependecies(BaseRepository instance,
      RestAPIInterface restAPIInterface) {
    instance.InjectDependecies(restAPIInterface);
  }
}
