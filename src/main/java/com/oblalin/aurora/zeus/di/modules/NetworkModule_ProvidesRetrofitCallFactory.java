package com.oblalin.aurora.zeus.di.modules;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit with the f_2.d() call adapter. The client and base URL are fetched on each
 * get(), so every call gives a new Retrofit.
 */
public final class NetworkModule_ProvidesRetrofitCallFactory implements b_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<String> baseUrlProvider;

  public NetworkModule_ProvidesRetrofitCallFactory(
      NetworkModule module,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitCall(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitCallFactory create(
      NetworkModule module,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<String> baseUrlProvider) {
    return new NetworkModule_ProvidesRetrofitCallFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Needs a base URL that Retrofit accepts: a full URL whose path ends in '/'.
   */
  public static Retrofit providesRetrofitCall(
      NetworkModule instance, OkHttpClient client, String baseUrl) {
    return d_2.d(instance.providesRetrofitCall(client, baseUrl));
  }
}
