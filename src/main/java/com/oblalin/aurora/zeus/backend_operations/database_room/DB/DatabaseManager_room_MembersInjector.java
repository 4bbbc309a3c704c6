/*
 * Dagger members injector for DatabaseManager_room: injectMembers takes a RestAPIInterface from
 * its one provider and writes it into the instance's restInterface field.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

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
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  /**
   * Static, so it can be called with any client without an injector instance; it only assigns the
   * field.
   */
  public static void injectRestInterface(DatabaseManager_room instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
