/*
 * Dagger factory for the logging interceptor: get() takes the manager from its provider and calls
 * NetworkModule.providesInterceptor, which returns a new interceptor set to BODY level. Its output
 * is the type that providesOKHttpClient takes as input.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NetworkModule_ProvidesInterceptorFactory(
      NetworkModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Every get() builds a new interceptor, so clients built from separate calls do not share one.
    return providesInterceptor(module, sharedPreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvidesInterceptorFactory create(
      NetworkModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NetworkModule_ProvidesInterceptorFactory(module, sharedPreferencesManagerProvider);
  }

  public static HttpLoggingInterceptor providesInterceptor(
      NetworkModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptor(sharedPreferencesManager));
  }
}
