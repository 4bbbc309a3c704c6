/*
 * Dagger factory that creates a RestAPIInterface by passing the Retrofit from its provider to
 * NetworkModule.providesAPIInterface. Which Retrofit variant the provider supplies is decided
 * where the factory is created, not here.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAPIInterfaceFactory implements Factory<RestAPIInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAPIInterfaceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    // Each get() fetches a Retrofit and creates a new proxy, so this factory does not reuse
    // instances.
    return providesAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAPIInterfaceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAPIInterfaceFactory(module, retrofitProvider);
  }

  public static RestAPIInterface providesAPIInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAPIInterface(retrofit));
  }
}
