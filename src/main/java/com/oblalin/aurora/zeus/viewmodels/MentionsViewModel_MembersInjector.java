package com.oblalin.aurora.zeus.viewmodels;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import fa.a_2;

/**
 * Assigns restInterface on MentionsViewModel from the provider. It runs when the MentionsViewModel
 * constructor calls inject.
 */
public final class MentionsViewModel_MembersInjector implements a_2<MentionsViewModel> {
    private final gb.a_2<RestAPIInterface> restInterfaceProvider;

    public MentionsViewModel_MembersInjector(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    public static a_2<MentionsViewModel> create(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        return new MentionsViewModel_MembersInjector(restInterfaceProvider);
    }

    public void injectMembers(MentionsViewModel instance) {
        // The provider is queried again on each injection.
        injectRestInterface(instance, restInterfaceProvider.get());
    }

    public static void injectRestInterface(MentionsViewModel instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
