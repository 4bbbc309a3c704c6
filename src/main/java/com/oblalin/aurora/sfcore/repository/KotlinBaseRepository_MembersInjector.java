/*
 * Sets the three REST service fields of a KotlinBaseRepository from javax.inject providers. It
 * does this either through injectMembers or through the static per-field helpers.
 * BaseRepository_MembersInjector calls those helpers directly, so subclass injection reuses the
 * same assignments.
 */
package com.oblalin.aurora.sfcore.repository;

import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KotlinBaseRepository_MembersInjector implements MembersInjector<KotlinBaseRepository> {
  private final Provider<IRestApiService> restServiceProvider;

  private final Provider<IRestExternalApiService> externalRestServiceProvider;

  private final Provider<IRestAwsEnvService> externalRestServiceAwsProvider;

  public KotlinBaseRepository_MembersInjector(Provider<IRestApiService> restServiceProvider,
      Provider<IRestExternalApiService> externalRestServiceProvider,
      Provider<IRestAwsEnvService> externalRestServiceAwsProvider) {
    this.restServiceProvider = restServiceProvider;
    this.externalRestServiceProvider = externalRestServiceProvider;
    this.externalRestServiceAwsProvider = externalRestServiceAwsProvider;
  }

  public static MembersInjector<KotlinBaseRepository> create(
      Provider<IRestApiService> restServiceProvider,
      Provider<IRestExternalApiService> externalRestServiceProvider,
      Provider<IRestAwsEnvService> externalRestServiceAwsProvider) {
    return new KotlinBaseRepository_MembersInjector(restServiceProvider, externalRestServiceProvider, externalRestServiceAwsProvider);
  }

  /**
   * Each get() happens at injection time, in the order restService, externalRestService,
   * externalRestServiceAws. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(KotlinBaseRepository instance) {
    injectRestService(instance, restServiceProvider.get());
    injectExternalRestService(instance, externalRestServiceProvider.get());
    injectExternalRestServiceAws(instance, externalRestServiceAwsProvider.get());
  }

  /**
   * Static so other injectors can set the field without building this one. The plain assignment
   * requires restService to be reachable from this package.
   */
  public static void injectRestService(KotlinBaseRepository instance,
      IRestApiService restService) {
    instance.restService = restService;
  }

  public static void injectExternalRestService(KotlinBaseRepository instance,
      IRestExternalApiService externalRestService) {
    instance.externalRestService = externalRestService;
  }

  public static void injectExternalRestServiceAws(KotlinBaseRepository instance,
      IRestAwsEnvService externalRestServiceAws) {
    instance.externalRestServiceAws = externalRestServiceAws;
  }
}
