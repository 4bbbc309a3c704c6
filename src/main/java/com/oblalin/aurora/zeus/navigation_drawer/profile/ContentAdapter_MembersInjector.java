package com.oblalin.aurora.zeus.navigation_drawer.profile;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import fa.a_2;

/**
 * Sets ContentAdapter.restInterface from the provider. Each injectMembers call asks the provider
 * again, so whether adapters share one RestAPIInterface depends on that provider.
 */
public final class ContentAdapter_MembersInjector implements a_2<ContentAdapter> {
    private final gb.a_2<RestAPIInterface> restInterfaceProvider;

    public ContentAdapter_MembersInjector(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    public static a_2<ContentAdapter> create(gb.a_2<RestAPIInterface> restInterfaceProvider) {
        return new ContentAdapter_MembersInjector(restInterfaceProvider);
    }

    @Override
    public void injectMembers(ContentAdapter instance) {
        ContentAdapter_MembersInjector.injectRestInterface(instance, restInterfaceProvider.get());
    }

    public static void injectRestInterface(ContentAdapter instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }
}
