package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import retrofit2.Retrofit;

/**
 * Produces RestAPIInterface from whatever Retrofit its provider returns. The provider is queried
 * again on each get().
 */
public final class NetworkModule_ProvidesAPIInterfaceFactory implements b_2<RestAPIInterface> {
  private final NetworkModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAPIInterfaceFactory(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    return providesAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAPIInterfaceFactory create(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAPIInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold a built Retrofit.
   */
  public static RestAPIInterface providesAPIInterface(NetworkModule instance, Retrofit retrofit) {
    return d_2.d(instance.providesAPIInterface(retrofit));
  }
}
