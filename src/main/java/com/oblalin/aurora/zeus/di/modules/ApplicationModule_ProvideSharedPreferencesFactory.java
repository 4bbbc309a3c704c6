package com.oblalin.aurora.zeus.di.modules;

import android.content.SharedPreferences;

import ga.b_2;
import ga.d_2;

/**
 * Wraps ApplicationModule.provideSharedPreferences. Each get() calls the module again without
 * caching.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory
    implements b_2<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Static form for callers without a factory instance.
   */
  public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
    return d_2.d(instance.provideSharedPreferences());
  }
}
