/*
 * Fills Site_Dashboard_Pages_Fragment_Adapter's restInterface field, as Dagger's MembersInjector
 * for that adapter. injectMembers asks its Provider for a RestAPIInterface on each call and hands
 * it to the static injectRestInterface, which writes the field directly; create is a factory that
 * builds the injector around a given provider.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Site_Dashboard_Pages_Fragment_Adapter_MembersInjector
        implements MembersInjector<Site_Dashboard_Pages_Fragment_Adapter> {
    private final Provider<RestAPIInterface> restInterfaceProvider;

    public Site_Dashboard_Pages_Fragment_Adapter_MembersInjector(Provider<RestAPIInterface> restInterfaceProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
    }

    public static MembersInjector<Site_Dashboard_Pages_Fragment_Adapter> create(Provider<RestAPIInterface> restInterfaceProvider) {
        return new Site_Dashboard_Pages_Fragment_Adapter_MembersInjector(restInterfaceProvider);
    }

    @Override
    public void injectMembers(Site_Dashboard_Pages_Fragment_Adapter site_Dashboard_Pages_Fragment_Adapter) {
        // Whether each call yields a new RestAPIInterface depends on the provider passed in.
        injectRestInterface(site_Dashboard_Pages_Fragment_Adapter, this.restInterfaceProvider.get());
    }

    public static void injectRestInterface(Site_Dashboard_Pages_Fragment_Adapter site_Dashboard_Pages_Fragment_Adapter, RestAPIInterface restAPIInterface) {
        // This assignment works only because the field is package-private and both classes share a
        // package.
        site_Dashboard_Pages_Fragment_Adapter.restInterface = restAPIInterface;
    }
}
