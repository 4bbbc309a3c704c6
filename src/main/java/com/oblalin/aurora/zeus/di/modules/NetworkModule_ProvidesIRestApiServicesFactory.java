/*
 * Dagger factory that creates an IRestApiService by calling NetworkModule.providesIRestApiServices
 * with the Retrofit from its provider. The service's methods therefore use that Retrofit's base
 * URL, client and converters.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.IRestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesIRestApiServicesFactory
    implements Factory<IRestApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesIRestApiServicesFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRestApiService get() {
    // A new proxy is created on each get(), since the provider and Retrofit.create are both called
    // every time.
    return providesIRestApiServices(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesIRestApiServicesFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesIRestApiServicesFactory(module, retrofitProvider);
  }

  public static IRestApiService providesIRestApiServices(NetworkModule instance, Retrofit Retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesIRestApiServices(Retrofit));
  }
}
