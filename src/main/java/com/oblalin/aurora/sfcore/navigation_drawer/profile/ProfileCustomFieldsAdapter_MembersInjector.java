/*
 * Fills ProfileCustomFieldsAdapter's restInterface field from a Provider of RestAPIInterface.
 * injectMembers takes a fresh value from the provider on every call and passes it to
 * injectRestInterface. injectRestInterface can also be called directly with an instance already in
 * hand.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileCustomFieldsAdapter_MembersInjector implements MembersInjector<ProfileCustomFieldsAdapter> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public ProfileCustomFieldsAdapter_MembersInjector(
      Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  public static MembersInjector<ProfileCustomFieldsAdapter> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new ProfileCustomFieldsAdapter_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileCustomFieldsAdapter instance) {
    // The adapter's constructor never sets restInterface, so the field stays null until this runs.
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(ProfileCustomFieldsAdapter instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
