/*
 * Gives a LoginRepository its REST service after the repository is built. create wraps a Provider,
 * and each injectMembers call asks that provider for an IRestApiService and passes it to
 * injectRestService, which writes the repository's restService field directly.
 */
package com.oblalin.aurora.zeus.loginflow.login;

import com.oblalin.aurora.zeus.network.IRestApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes", "unchecked", "PMD.UseVarargs"})
public final class LoginRepository_MembersInjector
implements MembersInjector<LoginRepository> {
    private final Provider<IRestApiService> restServiceProvider;

    public LoginRepository_MembersInjector(Provider<IRestApiService> restServiceProvider) {
        this.restServiceProvider = restServiceProvider;
    }

    public static MembersInjector<LoginRepository> create(Provider<IRestApiService> restServiceProvider) {
        return new LoginRepository_MembersInjector(restServiceProvider);
    }

    public void injectMembers(LoginRepository instance) {
        // Calls get on every injection, so whether repositories share one service depends on how
        // the provider is scoped.
        LoginRepository_MembersInjector.injectRestService(instance, this.restServiceProvider.get());
    }

    public static void injectRestService(LoginRepository instance, IRestApiService restService) {
        // This is a direct field write, so restService must stay visible to this package for this
        // line to compile.
        instance.restService = restService;
    }
}
