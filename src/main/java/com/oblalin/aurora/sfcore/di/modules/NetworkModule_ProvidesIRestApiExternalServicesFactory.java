/*
 * Supplies IRestExternalApiService by passing a Retrofit from the injected provider to
 * NetworkModule.providesIRestApiExternalServices, which creates the interface on it.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.network.IRestExternalApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesIRestApiExternalServicesFactory implements Factory<IRestExternalApiService> {
    private final NetworkModule module;
    /**
     * Requests go through provideExternalCall's rewriting and logging interceptors only if this
     * provider yields that method's Retrofit.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesIRestApiExternalServicesFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRestExternalApiService get() {
        // The provider is queried on each get(), and with provideExternalCall behind it each call
        // means a new client and interface.
        return providesIRestApiExternalServices(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvidesIRestApiExternalServicesFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesIRestApiExternalServicesFactory(module, retrofitProvider);
    }

    public static IRestExternalApiService providesIRestApiExternalServices(NetworkModule instance, Retrofit externalCall) {
        return Preconditions.checkNotNull(instance.providesIRestApiExternalServices(externalCall));
    }
}
