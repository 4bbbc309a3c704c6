/*
 * Dagger members injector: injectMembers takes an IRestApiService from the provider and hands it
 * to the static injectRestService, which writes the repository's restService field directly;
 * create only wraps the provider.
 */
package com.oblalin.aurora.zeus.splash.repo;

import com.oblalin.aurora.zeus.network.IRestApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives every SyncUpdateDataRepository its IRestApiService, assigning the field directly.
 */
@SuppressWarnings({"javadoc", "rawtypes", "unchecked", "PMD.UseVarargs"})
public final class SyncUpdateDataRepository_MembersInjector
implements MembersInjector<SyncUpdateDataRepository> {
    private final Provider<IRestApiService> restServiceProvider;

    public SyncUpdateDataRepository_MembersInjector(Provider<IRestApiService> restServiceProvider) {
        this.restServiceProvider = restServiceProvider;
    }

    public static MembersInjector<SyncUpdateDataRepository> create(Provider<IRestApiService> restServiceProvider) {
        return new SyncUpdateDataRepository_MembersInjector(restServiceProvider);
    }

    public void injectMembers(SyncUpdateDataRepository instance) {
        // get() runs on every injection, so whether repositories share one service depends on how
        // the provider is bound.
        SyncUpdateDataRepository_MembersInjector.injectRestService(instance, this.restServiceProvider.get());
    }

    public static void injectRestService(SyncUpdateDataRepository instance, IRestApiService restService) {
        // Assigning the field directly needs restService to be a non-private field that this
        // package can see.
        instance.restService = restService;
    }
}
