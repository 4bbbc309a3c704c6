/*
 * Dagger factory that creates a RestAPIInterface through NetworkModule.providesRXAPIInterface from
 * the Retrofit its provider gives. Its output type matches the other RestAPIInterface factories,
 * so the Retrofit bound to its provider is what sets it apart.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRXAPIInterfaceFactory
    implements Factory<RestAPIInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRXAPIInterfaceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    // The provider and Retrofit.create are both called on every get(), so each call yields a new
    // proxy.
    return providesRXAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRXAPIInterfaceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRXAPIInterfaceFactory(module, retrofitProvider);
  }

  public static RestAPIInterface providesRXAPIInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRXAPIInterface(retrofit));
  }
}
