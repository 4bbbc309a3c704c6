package com.oblalin.aurora.zeus.di.modules;

import com.squareup.picasso.Picasso;

import ga.b_2;
import ga.d_2;

/**
 * Each get() builds a fresh Picasso with its own downloader. Nothing is cached here.
 */
public final class NetworkModule_ProvidesPicassoFactory implements b_2<Picasso> {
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
    return d_2.d(instance.providesPicasso());
  }
}
