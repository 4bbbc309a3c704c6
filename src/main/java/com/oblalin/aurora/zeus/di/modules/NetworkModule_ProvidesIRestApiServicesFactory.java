package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.IRestApiService;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import retrofit2.Retrofit;

/**
 * Creates IRestApiService from the Retrofit its provider returns. The provider is queried anew on
 * each get().
 */
public final class NetworkModule_ProvidesIRestApiServicesFactory
    implements b_2<IRestApiService> {
  private final NetworkModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesIRestApiServicesFactory(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRestApiService get() {
    return providesIRestApiServices(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesIRestApiServicesFactory create(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesIRestApiServicesFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold the Retrofit.
   */
  public static IRestApiService providesIRestApiServices(NetworkModule instance, Retrofit Retrofit) {
    return d_2.d(instance.providesIRestApiServices(Retrofit));
  }
}
