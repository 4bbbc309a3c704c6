package com.oblalin.aurora.zeus.di.modules;

import android.content.SharedPreferences;

import ga.b_2;
import ga.d_2;

import gb.a_2;

/**
 * Supplies a SharedPreferences.Editor built from the preferences its provider returns. It holds no
 * state besides the module and that provider.
 */
public final class ApplicationModule_ProvideSharedPreferencesEditorFactory
    implements b_2<SharedPreferences.Editor> {
  private final ApplicationModule module;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesEditorFactory(
      ApplicationModule module, a_2<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // Each get() asks the provider for the preferences again, so no Editor is cached here.
    return provideSharedPreferencesEditor(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesEditorFactory create(
      ApplicationModule module, a_2<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesEditorFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold the preferences. It skips the provider.
   */
  public static SharedPreferences.Editor provideSharedPreferencesEditor(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    return d_2.d(instance.provideSharedPreferencesEditor(sharedPreferences));
  }
}
