/*
 * Sets MentionsViewModel's restInterface from a Provider. injectMembers takes a new value from the
 * provider on each call and passes it to the static injectRestInterface, which writes the public
 * field directly.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MentionsViewModel_MembersInjector
    implements MembersInjector<MentionsViewModel> {
  private final Provider<RestAPIInterface> restInterfaceProvider;

  public MentionsViewModel_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<MentionsViewModel> create(
      Provider<RestAPIInterface> restInterfaceProvider) {
    return new MentionsViewModel_MembersInjector(restInterfaceProvider);
  }

  @Override
  public void injectMembers(MentionsViewModel instance) {
    injectRestInterface(instance, restInterfaceProvider.get());
  }

  public static void injectRestInterface(MentionsViewModel instance,
      RestAPIInterface restInterface) {
    instance.restInterface = restInterface;
  }
}
