/*
 * Dagger factory whose get() takes an interceptor from its provider and passes it to
 * NetworkModule.providesOKHttpClient. That method adds it to a client with 60-second connect, read
 * and write timeouts.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOKHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvidesOKHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() results in a new client with its own connection pool and dispatcher. Any reuse
    // depends on how the provider of this factory is scoped.
    return providesOKHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOKHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesOKHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient providesOKHttpClient(
      NetworkModule instance, HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOKHttpClient(interceptor));
  }
}
