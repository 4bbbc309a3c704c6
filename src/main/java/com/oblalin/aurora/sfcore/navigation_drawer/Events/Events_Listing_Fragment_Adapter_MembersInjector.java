/*
 * Dagger members injector that fills the adapter's restInterface field from a Provider. Each
 * injectMembers call takes one instance from the provider and passes it to injectRestInterface,
 * which assigns the package-private field directly, so that field must stay non-private and in
 * this package.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Events_Listing_Fragment_Adapter_MembersInjector implements MembersInjector<Events_Listing_Fragment_Adapter> {
    private final Provider<RestAPIInterface> restInterfaceProvider;

    public Events_Listing_Fragment_Adapter_MembersInjector(Provider<RestAPIInterface> provider) {
        this.restInterfaceProvider = provider;
    }

    public static MembersInjector<Events_Listing_Fragment_Adapter> create(Provider<RestAPIInterface> provider) {
        return new Events_Listing_Fragment_Adapter_MembersInjector(provider);
    }

    /**
     * Called from the adapter's constructor through the built network component.
     */
    public void injectMembers(Events_Listing_Fragment_Adapter events_Listing_Fragment_Adapter) {
        injectRestInterface(events_Listing_Fragment_Adapter, this.restInterfaceProvider.get());
    }

    public static void injectRestInterface(Events_Listing_Fragment_Adapter events_Listing_Fragment_Adapter, RestAPIInterface restAPIInterface) {
        events_Listing_Fragment_Adapter.restInterface = restAPIInterface;
    }
}
