package com.oblalin.aurora.zeus.di.modules;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit without a call adapter factory. Both the client and the base URL come from
 * their providers on each get().
 */
public final class NetworkModule_ProvidesCallFactory implements b_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<String> baseUrlProvider;

  public NetworkModule_ProvidesCallFactory(
      NetworkModule module,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return providesCall(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidesCallFactory create(
      NetworkModule module,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<String> baseUrlProvider) {
    return new NetworkModule_ProvidesCallFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Retrofit.Builder throws here if baseUrl is empty or its path lacks a trailing '/'.
   */
  public static Retrofit providesCall(
      NetworkModule instance, OkHttpClient client, String baseUrl) {
    return d_2.d(instance.providesCall(client, baseUrl));
  }
}
