/*
 * Supplies the Retrofit from NetworkModule.provideExternalAWSCall; get() calls the module each
 * time, so each call builds a new client and Retrofit.
 */
package com.oblalin.aurora.sfcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideExternalAWSCallFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public NetworkModule_ProvideExternalAWSCallFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideExternalAWSCall(this.module);
    }

    public static NetworkModule_ProvideExternalAWSCallFactory create(NetworkModule module) {
        return new NetworkModule_ProvideExternalAWSCallFactory(module);
    }

    public static Retrofit provideExternalAWSCall(NetworkModule instance) {
        // A null from the module throws NullPointerException here; an exception thrown by
        // Retrofit's base URL check passes straight through.
        return Preconditions.checkNotNull(instance.provideExternalAWSCall());
    }
}
