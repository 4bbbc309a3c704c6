/*
 * Dagger member injector for DatabaseManager_room: it keeps a Provider of RestAPIInterface and, on
 * injectMembers, takes one instance from it and assigns it to the target's restInterface field.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DatabaseManager_room_MembersInjector implements MembersInjector<DatabaseManager_room> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public DatabaseManager_room_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<DatabaseManager_room> create(
          Provider<RestAPIInterface> restInterfaceProvider) {
    return new DatabaseManager_room_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(DatabaseManager_room instance) {
    // get() is called on each injection, so whether two managers share one interface depends on
    // how the provider is scoped.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(
          DatabaseManager_room instance, RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
