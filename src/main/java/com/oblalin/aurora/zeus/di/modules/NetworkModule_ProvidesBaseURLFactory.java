/*
 * Dagger factory that supplies the base URL string by running NetworkModule.providesBaseURL with
 * the manager from its provider.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBaseURLFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NetworkModule_ProvidesBaseURLFactory(
      NetworkModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public String get() {
    // The URL is recomputed on every get(), so a changed stored URL is picked up by the next
    // lookup, and each lookup overwrites NetworkModule's static baseUrl.
    return providesBaseURL(module, sharedPreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvidesBaseURLFactory create(
      NetworkModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NetworkModule_ProvidesBaseURLFactory(module, sharedPreferencesManagerProvider);
  }

  public static String providesBaseURL(
      NetworkModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // A null result makes checkNotNullFromProvides throw NullPointerException, so null is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseURL(sharedPreferencesManager));
  }
}
