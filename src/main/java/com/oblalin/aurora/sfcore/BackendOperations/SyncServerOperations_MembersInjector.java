/*
 * Dagger members injector that fills three fields of a SyncServerOperations object with values
 * from the providers it was created with. injectMembers asks each provider for a value on every
 * call, in the order restInterface, restService, restInterfaceRx, and assigns each one through the
 * matching static inject method. The static methods also let generated code set a single field
 * directly. Because the fields are assigned directly, they must stay visible to this package.
 */
package com.oblalin.aurora.sfcore.BackendOperations;

import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import dagger.MembersInjector;

public final class SyncServerOperations_MembersInjector implements MembersInjector<SyncServerOperations> {
    /**
     * Two providers share the RestAPIInterface type and are told apart only by their position in
     * the constructor, so swapping those two arguments would silently swap restInterface and
     * restInterfaceRx.
     */
    private final javax.inject.Provider<RestAPIInterface> restInterfaceProvider;
    private final javax.inject.Provider<IRestApiService> restServiceProvider;
    private final javax.inject.Provider<RestAPIInterface> restInterfaceRxProvider;


    public SyncServerOperations_MembersInjector(javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
                                                javax.inject.Provider<IRestApiService> restServiceProvider,
                                                javax.inject.Provider<RestAPIInterface> restInterfaceRxProvider) {
        this.restInterfaceProvider = restInterfaceProvider;
        this.restServiceProvider = restServiceProvider;
        this.restInterfaceRxProvider = restInterfaceRxProvider;
    }

    public static MembersInjector<SyncServerOperations> create(javax.inject.Provider<RestAPIInterface> restInterfaceProvider,
                                                               javax.inject.Provider<IRestApiService> restServiceProvider,
                                                               javax.inject.Provider<RestAPIInterface> restInterfaceRxProvider) {
        return new SyncServerOperations_MembersInjector(restInterfaceProvider, restServiceProvider, restInterfaceRxProvider);
    }

    @Override
    public void injectMembers(SyncServerOperations instance) {
        // Each get() may create a new object, depending on the provider's scope, so two injected
        // instances can end up with separate values.
        injectRestInterface(instance, restInterfaceProvider.get());
        injectRestService(instance, restServiceProvider.get());
        injectRestInterfaceRx(instance, restInterfaceRxProvider.get());
    }

    public static void injectRestInterface(SyncServerOperations instance, RestAPIInterface restInterface) {
        instance.restInterface = restInterface;
    }

    public static void injectRestService(SyncServerOperations instance, IRestApiService restService) {
        instance.restService = restService;
    }

    public static void injectRestInterfaceRx(SyncServerOperations instance, RestAPIInterface restInterfaceRx) {
        instance.restInterfaceRx = restInterfaceRx;
    }

}
