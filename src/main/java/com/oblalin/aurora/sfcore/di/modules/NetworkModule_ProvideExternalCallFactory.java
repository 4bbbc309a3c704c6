/*
 * Supplies the Retrofit from NetworkModule.provideExternalCall with nothing injected; each get()
 * rebuilds the client, interceptors and Retrofit through the module.
 */
package com.oblalin.aurora.sfcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideExternalCallFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public NetworkModule_ProvideExternalCallFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideExternalCall(this.module);
    }

    public static NetworkModule_ProvideExternalCallFactory create(NetworkModule module) {
        return new NetworkModule_ProvideExternalCallFactory(module);
    }

    public static Retrofit provideExternalCall(NetworkModule instance) {
        // checkNotNull throws NullPointerException if the module returns null; otherwise the
        // module's Retrofit is returned unchanged.
        return Preconditions.checkNotNull(instance.provideExternalCall());
    }
}
