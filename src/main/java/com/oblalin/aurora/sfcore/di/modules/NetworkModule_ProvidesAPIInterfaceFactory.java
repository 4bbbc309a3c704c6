/*
 * Supplies RestAPIInterface by taking a Retrofit from the injected provider and passing it to
 * NetworkModule.providesAPIInterface, which calls Retrofit.create.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAPIInterfaceFactory implements Factory<RestAPIInterface> {
    private final NetworkModule module;
    /**
     * Whoever builds this factory decides which Retrofit this yields, and so which base URL and
     * adapters the interface uses.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesAPIInterfaceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RestAPIInterface get() {
        // The provider is asked on every get(), so no Retrofit or interface is cached here.
        return providesAPIInterface(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvidesAPIInterfaceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesAPIInterfaceFactory(module, retrofitProvider);
    }

    public static RestAPIInterface providesAPIInterface(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.providesAPIInterface(retrofit));
    }
}
