/*
 * Supplies the base URL string: get() fetches a SharedPreferencesManager from its provider and
 * passes it to NetworkModule.providesBaseURL, which picks the stored URL.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBaseURLFactory implements Factory<String> {
    private final NetworkModule module;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public NetworkModule_ProvidesBaseURLFactory(NetworkModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.module = module;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public String get() {
        // Each get() reruns the choice, so a setting saved since the last call is picked up and
        // the module's static baseUrl is rewritten.
        return providesBaseURL(this.module, this.sharedPreferencesManagerProvider.get());
    }

    public static NetworkModule_ProvidesBaseURLFactory create(NetworkModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new NetworkModule_ProvidesBaseURLFactory(module, sharedPreferencesManagerProvider);
    }

    public static String providesBaseURL(NetworkModule instance, SharedPreferencesManager sharedPreferencesManager) {
        // providesBaseURL returns an empty string rather than null, so this check passes even with
        // no URL stored.
        return Preconditions.checkNotNull(instance.providesBaseURL(sharedPreferencesManager));
    }
}
