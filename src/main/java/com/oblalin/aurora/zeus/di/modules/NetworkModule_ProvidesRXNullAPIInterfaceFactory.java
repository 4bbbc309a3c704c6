/*
 * Dagger factory that creates a RestAPIInterface through NetworkModule.providesRXNullAPIInterface,
 * using whatever Retrofit its provider returns. Given a Retrofit whose Gson serializes nulls,
 * request bodies built through it keep null fields.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRXNullAPIInterfaceFactory
    implements Factory<RestAPIInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRXNullAPIInterfaceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIInterface get() {
    // Nothing is cached: each get() fetches a Retrofit and builds a new interface proxy from it.
    return providesRXNullAPIInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRXNullAPIInterfaceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRXNullAPIInterfaceFactory(module, retrofitProvider);
  }

  public static RestAPIInterface providesRXNullAPIInterface(
      NetworkModule instance, Retrofit retrofit) {
    // A null result makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRXNullAPIInterface(retrofit));
  }
}
