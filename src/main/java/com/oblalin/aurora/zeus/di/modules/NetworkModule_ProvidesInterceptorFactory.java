package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import ga.b_2;
import ga.d_2;

import gb.a_2;

/**
 * Supplies the logging interceptor that the OkHttp client factory takes. Each get() builds a new
 * one.
 */
public final class NetworkModule_ProvidesInterceptorFactory
    implements b_2<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private final a_2<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NetworkModule_ProvidesInterceptorFactory(
      NetworkModule module,
      a_2<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesInterceptor(module, sharedPreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvidesInterceptorFactory create(
      NetworkModule module,
      a_2<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NetworkModule_ProvidesInterceptorFactory(module, sharedPreferencesManagerProvider);
  }

  /**
   * Static form. Building the interceptor calls simpplr.getInstance(), and the manager passed in
   * is only forwarded.
   */
  public static HttpLoggingInterceptor providesInterceptor(
      NetworkModule instance, SharedPreferencesManager sharedPreferencesManager) {
    return d_2.d(instance.providesInterceptor(sharedPreferencesManager));
  }
}
