/*
 * Dagger factory for the plain Retrofit: each get() pulls a client and a base URL from its
 * providers and hands them to NetworkModule.providesCall. That method builds a new Retrofit with a
 * Gson converter and no RxJava adapter.
 */
package com.oblalin.aurora.zeus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCallFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvidesCallFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before the base URL, following Java's left-to-right argument order,
    // and both are fetched again on every call.
    return providesCall(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidesCallFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvidesCallFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit providesCall(
      NetworkModule instance, OkHttpClient client, String baseUrl) {
    // A null Retrofit makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCall(client, baseUrl));
  }
}
