/*
 * Supplies the plain Retrofit: get() takes an OkHttpClient and a base URL from two providers and
 * hands both to NetworkModule.providesCall.
 */
package com.oblalin.aurora.sfcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCallFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<String> baseUrlProvider;

    public NetworkModule_ProvidesCallFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are asked on each get(), client first and URL second, so a changed stored
        // URL gives a new Retrofit on the next call.
        return providesCall(this.module, this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static NetworkModule_ProvidesCallFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new NetworkModule_ProvidesCallFactory(module, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit providesCall(NetworkModule instance, OkHttpClient okHttpClient, String baseUrl) {
        // An empty base URL makes Retrofit throw IllegalArgumentException inside providesCall,
        // before the null check runs.
        return Preconditions.checkNotNull(instance.providesCall(okHttpClient, baseUrl));
    }
}
