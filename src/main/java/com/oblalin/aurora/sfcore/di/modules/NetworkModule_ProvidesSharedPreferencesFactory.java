/*
 * Supplies the SharedPreferencesManager binding. Each get() call asks the held NetworkModule for a
 * fresh value, with no caching here, and fails fast if the module returns null.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferencesManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSharedPreferencesFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesManager get() {
    return providesSharedPreferences(module);
  }

  public static NetworkModule_ProvidesSharedPreferencesFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSharedPreferencesFactory(module);
  }

  /**
   * Both get() and direct callers use this static path. checkNotNullFromProvides throws a
   * NullPointerException when providesSharedPreferences() returns null, so consumers never receive
   * null.
   */
  public static SharedPreferencesManager providesSharedPreferences(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences());
  }
}
