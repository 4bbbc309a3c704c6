/*
 * Supplies IRestAwsEnvService: get() pulls a Retrofit from the injected provider, and
 * NetworkModule.providesIRestAwsEnvService creates the interface on it.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesIRestAwsEnvServiceFactory implements Factory<IRestAwsEnvService> {
    private final NetworkModule module;
    /**
     * Whoever constructs this factory sets which Retrofit arrives here, and so the host and
     * adapters the service uses.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesIRestAwsEnvServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRestAwsEnvService get() {
        return providesIRestAwsEnvService(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvidesIRestAwsEnvServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesIRestAwsEnvServiceFactory(module, retrofitProvider);
    }

    public static IRestAwsEnvService providesIRestAwsEnvService(NetworkModule instance, Retrofit retrofit) {
        // checkNotNull throws NullPointerException if the module returns null; Retrofit.create
        // itself runs on every get(), with no caching.
        return Preconditions.checkNotNull(instance.providesIRestAwsEnvService(retrofit));
    }
}
