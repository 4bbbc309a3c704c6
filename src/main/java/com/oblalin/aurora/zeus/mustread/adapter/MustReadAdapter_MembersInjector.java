/*
 * Sets a Picasso instance on a MustReadAdapter's picasso field: create wraps the Provider, and
 * each injectMembers call takes one Picasso from it and passes it to injectPicasso, which assigns
 * the field directly.
 */
package com.oblalin.aurora.zeus.mustread.adapter;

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

  @Override
  public void injectMembers(MustReadAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MustReadAdapter instance, Picasso picasso) {
    // A plain field write from this package, so the adapter's field cannot be private.
    instance.picasso = picasso;
  }
}
