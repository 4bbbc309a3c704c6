/*
 * Dagger factory for Picasso with no provider inputs. Each get() calls
 * NetworkModule.providesPicasso, which builds a new Picasso over its own image client, and a null
 * result throws NullPointerException.
 */
package com.oblalin.aurora.zeus.di.modules;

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
    return providesPicasso(module);
  }

  public static NetworkModule_ProvidesPicassoFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesPicassoFactory(module);
  }

  public static Picasso providesPicasso(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPicasso());
  }
}
