package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;

import ga.b_2;
import ga.d_2;

import gb.a_2;

import okhttp3.OkHttpClient;

/**
 * Builds a new OkHttpClient on each get(), with 60-second connect, read and write timeouts and the
 * interceptor from the provider.
 */
public final class NetworkModule_ProvidesOKHttpClientFactory implements b_2<OkHttpClient> {
  private final NetworkModule module;

  private final a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvidesOKHttpClientFactory(
      NetworkModule module,
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOKHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOKHttpClientFactory create(
      NetworkModule module,
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesOKHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * Static form for callers that already hold the interceptor. It is added as an application
   * interceptor.
   */
  public static OkHttpClient providesOKHttpClient(
      NetworkModule instance, HttpLoggingInterceptor interceptor) {
    return d_2.d(instance.providesOKHttpClient(interceptor));
  }
}
