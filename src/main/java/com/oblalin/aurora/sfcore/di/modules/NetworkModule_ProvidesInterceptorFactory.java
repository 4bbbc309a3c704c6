/*
 * Supplies the logging interceptor: get() fetches a SharedPreferencesManager from its provider and
 * passes it to NetworkModule.providesInterceptor, which builds an interceptor set to level BODY.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public NetworkModule_ProvidesInterceptorFactory(NetworkModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.module = module;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Each get() builds a new interceptor, so two clients built from separate calls do not
        // share one instance.
        return providesInterceptor(this.module, this.sharedPreferencesManagerProvider.get());
    }

    public static NetworkModule_ProvidesInterceptorFactory create(NetworkModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new NetworkModule_ProvidesInterceptorFactory(module, sharedPreferencesManagerProvider);
    }

    public static HttpLoggingInterceptor providesInterceptor(NetworkModule instance, SharedPreferencesManager preferencesManager) {
        // The module constructs the interceptor with new, so it never returns null and the check
        // passes.
        return Preconditions.checkNotNull(instance.providesInterceptor(preferencesManager));
    }
}
