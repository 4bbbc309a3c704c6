package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import retrofit2.Retrofit;

/**
 * Follows the same steps as the plain API interface factory. The Retrofit its provider returns
 * decides which converter and call adapter apply.
 */
public final class NetworkModule_ProvidesRXAPIInterfaceFactory
    implements b_2<RestAPIInterface> {
  private final NetworkModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRXAPIInterfaceFactory(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    return providesRXAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRXAPIInterfaceFactory create(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRXAPIInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Static form taking a built Retrofit.
   */
  public static RestAPIInterface providesRXAPIInterface(NetworkModule instance, Retrofit retrofit) {
    return d_2.d(instance.providesRXAPIInterface(retrofit));
  }
}
