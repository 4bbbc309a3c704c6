/*
 * Dagger factory that turns a SharedPreferences from its provider into an editor by calling
 * ApplicationModule.provideSharedPreferencesEditor, rejecting a null result. Each get() asks the
 * provider again, so whether callers share one preferences object depends on how that provider is
 * bound.
 */
package com.oblalin.aurora.zeus.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesEditorFactory
    implements Factory<SharedPreferences.Editor> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesEditorFactory(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideSharedPreferencesEditor(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesEditorFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesEditorFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * This static form lets callers that already hold a SharedPreferences get an editor without
   * going through a Provider.
   */
  public static SharedPreferences.Editor provideSharedPreferencesEditor(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so null
    // is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesEditor(sharedPreferences));
  }
}
