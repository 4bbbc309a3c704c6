/*
 * Hands out the module's SharedPreferences: get() calls the module each time and rejects a null
 * result, with no caching of its own.
 */
package com.oblalin.aurora.sfcore.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module);
    }

    public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
        // A null from the module raises NullPointerException here instead of reaching the editor
        // factory or other consumers.
        return Preconditions.checkNotNull(instance.provideSharedPreferences());
    }
}
