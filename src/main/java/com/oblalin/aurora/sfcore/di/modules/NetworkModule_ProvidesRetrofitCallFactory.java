/*
 * Supplies the Rx-capable Retrofit: get() takes an OkHttpClient and a base URL from two providers
 * and passes them to NetworkModule.providesRetrofitCall.
 */
package com.oblalin.aurora.sfcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitCallFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * An empty string from this provider makes Retrofit.Builder.baseUrl throw
     * IllegalArgumentException during get().
     */
    private final Provider<String> baseUrlProvider;

    public NetworkModule_ProvidesRetrofitCallFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so the client is fetched before the URL; both are
        // fetched anew on every call, as is the Retrofit.
        return providesRetrofitCall(this.module, this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static NetworkModule_ProvidesRetrofitCallFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new NetworkModule_ProvidesRetrofitCallFactory(module, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit providesRetrofitCall(NetworkModule instance, OkHttpClient okHttpClient, String baseUrl) {
        return Preconditions.checkNotNull(instance.providesRetrofitCall(okHttpClient, baseUrl));
    }
}
