package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import ga.b_2;
import ga.d_2;

import gb.a_2;

/**
 * Supplies the base URL string. Stored URLs are reread on each get(), so later changes appear in
 * new results.
 */
public final class NetworkModule_ProvidesBaseURLFactory implements b_2<String> {
  private final NetworkModule module;

  private final a_2<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NetworkModule_ProvidesBaseURLFactory(
      NetworkModule module,
      a_2<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public String get() {
    return providesBaseURL(module, sharedPreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvidesBaseURLFactory create(
      NetworkModule module,
      a_2<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NetworkModule_ProvidesBaseURLFactory(module, sharedPreferencesManagerProvider);
  }

  /**
   * Static form. It may return an empty string when no valid URL is stored.
   */
  public static String providesBaseURL(
      NetworkModule instance, SharedPreferencesManager sharedPreferencesManager) {
    return d_2.d(instance.providesBaseURL(sharedPreferencesManager));
  }
}
