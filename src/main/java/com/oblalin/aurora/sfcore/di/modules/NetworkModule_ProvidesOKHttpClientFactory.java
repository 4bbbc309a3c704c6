/*
 * Supplies the OkHttp client: get() takes an interceptor from its provider and passes it to
 * NetworkModule.providesOKHttpClient, which adds it to a client with 60-second timeouts.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOKHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public NetworkModule_ProvidesOKHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each get() asks for an interceptor and builds a new client around it, so nothing is
        // cached in this class.
        return providesOKHttpClient(this.module, this.httpLoggingInterceptorProvider.get());
    }

    public static NetworkModule_ProvidesOKHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new NetworkModule_ProvidesOKHttpClientFactory(module, httpLoggingInterceptorProvider);
    }

    public static OkHttpClient providesOKHttpClient(NetworkModule instance, HttpLoggingInterceptor interceptor) {
        // The module builds the client with OkHttpClient.Builder and returns it, so the null check
        // passes.
        return Preconditions.checkNotNull(instance.providesOKHttpClient(interceptor));
    }
}
