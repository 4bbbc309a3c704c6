/*
 * Dagger members injector for ContentAdapter. It keeps a Provider of RestAPIInterface, and each
 * injectMembers call takes a value from that provider and assigns it to the adapter's
 * restInterface field.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;

public final class ContentAdapter_MembersInjector implements MembersInjector<ContentAdapter> {
    private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;

    public ContentAdapter_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ContentAdapter> create(javax.inject.Provider<RestAPIInterface> restInterfaceProvider) {
        return new ContentAdapter_MembersInjector(restInterfaceProvider);
    }

    @Override
    public void injectMembers(ContentAdapter instance) {
        // The provider is queried on each call, so the value it returns decides whether adapters
        // share one instance.
        ContentAdapter_MembersInjector.injectRestInterface(instance, restInterfaceProvider.get());
    }

    /**
     * Static, so a caller that already holds a RestAPIInterface can set the field without a
     * provider.
     */
    public static void injectRestInterface(ContentAdapter instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
