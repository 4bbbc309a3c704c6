/*
 * Dagger members injector for ProfileCustomFieldsAdapter. It stores a Provider of
 * RestAPIInterface, and each injectMembers call pulls a value and writes it into the adapter's
 * package-visible restInterface field through injectRestInterface.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class ProfileCustomFieldsAdapter_MembersInjector implements MembersInjector<ProfileCustomFieldsAdapter> {
    private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

    public ProfileCustomFieldsAdapter_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    /**
     * Static factory that gives the same result as calling the constructor.
     */
    public static MembersInjector<ProfileCustomFieldsAdapter> create(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        return new ProfileCustomFieldsAdapter_MembersInjector(restInterfaceProvider);
    }

    @Override
    public void injectMembers(ProfileCustomFieldsAdapter instance) {
        // Reads the provider on every call instead of caching its value.
        injectRestInterface(instance, restInterfaceProvider.get());
    }

    /**
     * Static, so a caller holding a RestAPIInterface can set the field without a provider. The
     * field has no access modifier, which this same-package assignment needs.
     */
    public static void injectRestInterface(ProfileCustomFieldsAdapter instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
