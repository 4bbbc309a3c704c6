/*
 * Supplies RestAPIInterface through NetworkModule.providesRXAPIInterface, using a Retrofit from
 * the injected provider.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRXAPIInterfaceFactory implements Factory<RestAPIInterface> {
    private final NetworkModule module;
    /**
     * Rx return types on the interface work only if this provider yields a Retrofit with the
     * RxJava2 call adapter, such as the one from providesRetrofitCall.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesRXAPIInterfaceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RestAPIInterface get() {
        // The provider is queried on each get(), and each call creates a new interface proxy
        // through Retrofit.create.
        return providesRXAPIInterface(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvidesRXAPIInterfaceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesRXAPIInterfaceFactory(module, retrofitProvider);
    }

    public static RestAPIInterface providesRXAPIInterface(NetworkModule instance, Retrofit retrofit) {
        // A null result throws NullPointerException; otherwise the proxy is returned as built.
        return Preconditions.checkNotNull(instance.providesRXAPIInterface(retrofit));
    }
}
