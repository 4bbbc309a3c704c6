/*
 * Hands out SharedPreferences.Editor objects: get() pulls a SharedPreferences from the injected
 * provider, then asks the module for an editor on it, refusing null.
 */
package com.oblalin.aurora.sfcore.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesEditorFactory implements Factory<SharedPreferences.Editor> {
    private final ApplicationModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApplicationModule_ProvideSharedPreferencesEditorFactory(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SharedPreferences.Editor get() {
        // Each call fetches the preferences from the provider again and calls edit() on them anew;
        // nothing is cached here.
        return provideSharedPreferencesEditor(this.module, this.sharedPreferencesProvider.get());
    }

    public static ApplicationModule_ProvideSharedPreferencesEditorFactory create(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ApplicationModule_ProvideSharedPreferencesEditorFactory(module, sharedPreferencesProvider);
    }

    public static SharedPreferences.Editor provideSharedPreferencesEditor(ApplicationModule instance, SharedPreferences sharedPreferences) {
        // checkNotNull throws a NullPointerException when the module returns null, so callers of
        // get() never receive a null editor.
        return Preconditions.checkNotNull(instance.provideSharedPreferencesEditor(sharedPreferences));
    }
}
