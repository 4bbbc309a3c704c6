package com.oblalin.aurora.zeus.navigation_drawer.profile;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import fa.a_2;

/**
 * Sets ProfileCustomFieldsAdapter.restInterface from the provider. Each injectMembers call asks
 * the provider again, so whether adapters share one RestAPIInterface depends on that provider.
 */
public final class ProfileCustomFieldsAdapter_MembersInjector implements a_2<ProfileCustomFieldsAdapter> {
    private final gb.a_2<RestAPIInterface> restInterfaceProvider;

    public ProfileCustomFieldsAdapter_MembersInjector(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    public static a_2<ProfileCustomFieldsAdapter> create(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        return new ProfileCustomFieldsAdapter_MembersInjector(restInterfaceProvider);
    }

    @Override
    public void injectMembers(ProfileCustomFieldsAdapter instance) {
        injectRestInterface(instance, restInterfaceProvider.get());
    }

    public static void injectRestInterface(ProfileCustomFieldsAdapter instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
