/*
 * Dagger factory that joins an OkHttpClient and a base URL into a Retrofit by calling
 * NetworkModule.providesRetrofitCall. Interfaces created from the result can return RxJava 2 types
 * and decode JSON with Gson.
 */
package com.oblalin.aurora.zeus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit with the RxJava2CallAdapterFactory.create() call adapter. The client and base URL are fetched on each
 * get(), so every call gives a new Retrofit.
 */
public final class NetworkModule_ProvidesRetrofitCallFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvidesRetrofitCallFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is built before the base URL is read. A
    // failure in either provider propagates out of get() before any Retrofit is built.
    return providesRetrofitCall(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitCallFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvidesRetrofitCallFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit providesRetrofitCall(
      NetworkModule instance, OkHttpClient client, String baseUrl) {
    // Null results throw NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitCall(client, baseUrl));
  }
}
