/*
 * Dagger members injector for MustReadAdapter: it holds a Picasso provider and, when injectMembers
 * runs, fetches an instance from it and assigns it to the adapter's picasso field through
 * injectPicasso.
 */
package com.oblalin.aurora.sfcore.mustread.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MustReadAdapter_MembersInjector implements MembersInjector<MustReadAdapter> {

    private final Provider<Picasso> picassoProvider;

    public MustReadAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<MustReadAdapter> create(Provider<Picasso> picassoProvider) {
        return new MustReadAdapter_MembersInjector(picassoProvider);
    }

    public static void injectPicasso(MustReadAdapter mustReadAdapter, Picasso picasso) {
        mustReadAdapter.picasso = picasso;
    }


    @Override
    public void injectMembers(MustReadAdapter mustReadAdapter) {
        // Calls get() each time, so whether adapters share one Picasso instance depends on how the
        // provider is bound.
        injectPicasso(mustReadAdapter, picassoProvider.get());
    }
}
