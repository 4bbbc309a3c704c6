/*
 * Supplies IRestApiService by taking a Retrofit from the injected provider and calling
 * NetworkModule.providesIRestApiServices, which runs Retrofit.create on it.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.network.IRestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesIRestApiServicesFactory implements Factory<IRestApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesIRestApiServicesFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRestApiService get() {
        // Nothing is cached: each get() asks the provider again and creates a new interface
        // instance.
        return providesIRestApiServices(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvidesIRestApiServicesFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesIRestApiServicesFactory(module, retrofitProvider);
    }

    public static IRestApiService providesIRestApiServices(NetworkModule instance, Retrofit retrofit) {
        // The interface's base URL, client and call adapters come entirely from the Retrofit
        // passed in; a null result throws NullPointerException.
        return Preconditions.checkNotNull(instance.providesIRestApiServices(retrofit));
    }
}
