/*
 * Injects the REST interface into a MentionsViewModel. injectMembers asks the held provider for an
 * instance on every call and passes it to injectRestInterface, which assigns the view model's
 * public restInterface field directly.
 */
package com.oblalin.aurora.zeus.viewmodels;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class MentionsViewModel_MembersInjector implements MembersInjector<MentionsViewModel> {
    private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

    public MentionsViewModel_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    public static MembersInjector<MentionsViewModel> create(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        return new MentionsViewModel_MembersInjector(restInterfaceProvider);
    }

    public void injectMembers(MentionsViewModel instance) {
        // get() is called once per injection, so each view model receives whatever instance the
        // provider returns at that moment.
        injectRestInterface(instance, restInterfaceProvider.get());
    }

    public static void injectRestInterface(MentionsViewModel instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
