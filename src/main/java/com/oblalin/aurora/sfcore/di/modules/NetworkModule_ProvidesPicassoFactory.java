/*
 * Supplies Picasso by calling NetworkModule.providesPicasso, which needs no injected inputs and
 * builds a new instance with an OkHttp3Downloader over MyUtility.imageClient().
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesPicassoFactory implements Factory<Picasso> {
    private final NetworkModule module;

    public NetworkModule_ProvidesPicassoFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Picasso get() {
        // Each get() builds another Picasso, so a caller that wants one shared instance has to
        // keep it itself.
        return providesPicasso(this.module);
    }

    public static NetworkModule_ProvidesPicassoFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesPicassoFactory(module);
    }

    public static Picasso providesPicasso(NetworkModule instance) {
        return Preconditions.checkNotNull(instance.providesPicasso());
    }
}
