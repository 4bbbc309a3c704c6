/*
 * Dagger factory with no provider inputs that supplies the SharedPreferencesManager from
 * NetworkModule.providesSharedPreferences, which returns SharedPreferencesManager.getInstance() on
 * each call. The base URL and interceptor factories take this type as input.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferencesManager> {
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

  public static SharedPreferencesManager providesSharedPreferences(NetworkModule instance) {
    // A null instance makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences());
  }
}
