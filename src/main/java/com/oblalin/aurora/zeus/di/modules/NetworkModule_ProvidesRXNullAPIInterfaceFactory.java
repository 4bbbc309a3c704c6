package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import retrofit2.Retrofit;

/**
 * Differs from the RX factory only in the module method it calls. Both return RestAPIInterface
 * built from the Retrofit passed in.
 */
public final class NetworkModule_ProvidesRXNullAPIInterfaceFactory
    implements b_2<RestAPIInterface> {
  private final NetworkModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRXNullAPIInterfaceFactory(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    return providesRXNullAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRXNullAPIInterfaceFactory create(
      NetworkModule module, a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRXNullAPIInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Static form. The result depends only on the Retrofit passed in.
   */
  public static RestAPIInterface providesRXNullAPIInterface(
      NetworkModule instance, Retrofit retrofit) {
    return d_2.d(instance.providesRXNullAPIInterface(retrofit));
  }
}
