/*
 * Dagger factory whose get() passes a client and base URL from its providers to
 * NetworkModule.providesRetrofitNullRequestCall. The Retrofit it returns uses a Gson built with
 * serializeNulls, so null fields of request objects are written as JSON null instead of being
 * dropped. Its client and call adapter match providesRetrofitCall.
 */
package com.oblalin.aurora.zeus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit whose converter comes from a configured GsonBuilder and that also adds the RxJava2CallAdapterFactory.create()
 * call adapter. Both inputs are fetched anew on each get().
 */
public final class NetworkModule_ProvidesRetrofitNullRequestCallFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvidesRetrofitNullRequestCallFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called again on each get(), so a changed stored base URL is used by the
    // next Retrofit built here.
    return providesRetrofitNullRequestCall(
        module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitNullRequestCallFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvidesRetrofitNullRequestCallFactory(
        module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit providesRetrofitNullRequestCall(
      NetworkModule instance, OkHttpClient client, String baseUrl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitNullRequestCall(client, baseUrl));
  }
}
