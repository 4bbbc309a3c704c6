/*
 * Builds the networking objects: a Picasso loader, a logging interceptor, an OkHttp client with
 * 60-second timeouts, a base URL from stored settings, Retrofit instances and the service
 * interfaces made from them. Data flows from interceptor to client, from client plus base URL to
 * Retrofit, and from Retrofit to interface. The chosen base URL is kept in a static field that
 * every providesBaseURL call overwrites. The two external builders take no inputs and make a fresh
 * client on each call.
 */
package com.oblalin.aurora.sfcore.di.modules;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.deeplink.ExternalHttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.restclient.AWSHttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * These are used with TimeUnit.SECONDS, so every client here allows 60 seconds each to
     * connect, read and write.
     */
    public static final long CONNECTTIMEOUT = 60;
    public static final long READTIMEOUT = 60;
    public static final long WRITETIMEOUT = 60;
    private static String baseUrl = "";

    /**
     * Makes a new Picasso per call, downloading through MyUtility.imageClient() rather than
     * through the client from providesOKHttpClient.
     */
    Picasso providesPicasso() {
        Picasso.Builder builder = new Picasso.Builder(simpplr.getInstance());
        Picasso picasso = builder.downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
        return picasso;
    }

    SharedPreferencesManager providesSharedPreferences() {
        return SharedPreferencesManager.getInstance();
    }

    /**
     * Returns an interceptor set to level BODY on the application instance, which
     * providesOKHttpClient adds to its client.
     */
    HttpLoggingInterceptor providesInterceptor(SharedPreferencesManager preferencesManager) {
        HttpLoggingInterceptor httpLoggingInterceptor;
        if (MyUtility.isValidString(SharedPreferencesManager.getBaseUrl())) {
            httpLoggingInterceptor = new HttpLoggingInterceptor(simpplr.getInstance(), true);
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor = new HttpLoggingInterceptor(simpplr.getInstance(), true);
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return httpLoggingInterceptor;
    }

    /**
     * Added with addInterceptor, the interceptor runs as an OkHttp application interceptor, once
     * per call and before retries and redirects.
     */
    OkHttpClient providesOKHttpClient(HttpLoggingInterceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor).build();
        client.retryOnConnectionFailure();
        return client;
    }

    /**
     * Prefers a valid getBaseUrl(), else getInstance_url(), else an empty string, so it never
     * returns null. For example, with no stored base URL but a valid instance URL, the instance
     * URL is returned and saved in baseUrl.
     */
    String providesBaseURL(SharedPreferencesManager preferencesManager) {
        if (MyUtility.isValidString(SharedPreferencesManager.getBaseUrl())) {
            baseUrl = SharedPreferencesManager.getBaseUrl();
        } else {
            baseUrl = SharedPreferencesManager.getInstance_url();
        }
        // An empty URL makes Retrofit.Builder.baseUrl throw IllegalArgumentException in
        // providesCall or providesRetrofitCall.
        if (!MyUtility.isValidString(baseUrl)) {
            baseUrl = "";
        }
        return baseUrl;
    }

    /**
     * No call adapter is added, so interfaces built from this can use only Retrofit's built-in
     * return types such as Call.
     */
    Retrofit providesCall(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    RestAPIInterface providesAPIInterface(Retrofit retrofit) {
        return retrofit.create(RestAPIInterface.class);
    }

    /**
     * Adds RxJava2CallAdapterFactory on top of providesCall's setup, so interfaces built here may use the
     * return types it supports.
     */
    Retrofit providesRetrofitCall(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    IRestApiService providesIRestApiServices(Retrofit retrofit) {
        return retrofit.create(IRestApiService.class);
    }

    IRestAwsEnvService providesIRestAwsEnvService(Retrofit retrofit) {
        return retrofit.create(IRestAwsEnvService.class);
    }

    /**
     * This is the same interface as providesAPIInterface; Rx return types work only if the
     * injected Retrofit has the RxJava2 adapter.
     */
    RestAPIInterface providesRXAPIInterface(Retrofit retrofit) {
        return retrofit.create(RestAPIInterface.class);
    }

    /**
     * Needs neither providesOKHttpClient nor the stored base URL; its client and Retrofit are
     * rebuilt on every call.
     */
    Retrofit provideExternalCall() {

        ExternalHttpLoggingInterceptor httpLoggingInterceptor = new ExternalHttpLoggingInterceptor(simpplr.getInstance());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added, so the logging interceptor sees the already
        // rewritten request.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                // the cloud drives' fixed hosts, pointed at another server by the one host setting
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(com.oblalin.aurora.commons.utils.ServerSetting.url(chain.request().url().toString())).build()))
                .addInterceptor(httpLoggingInterceptor).build();
        client.retryOnConnectionFailure();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intranet.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }

    /**
     * Its requests pass the rewrite interceptor only when externalCall comes from
     * provideExternalCall.
     */
    IRestExternalApiService providesIRestApiExternalServices(Retrofit externalCall) {
        return externalCall.create(IRestExternalApiService.class);
    }

    /**
     * Reads getListenerSuiteBaseUrl() on each call; an empty or malformed value makes
     * Retrofit.Builder.baseUrl throw, and later setting changes apply only to later calls.
     */
    Retrofit provideExternalAWSCall() {

        AWSHttpLoggingInterceptor httpLoggingInterceptor = new AWSHttpLoggingInterceptor(simpplr.getInstance());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
            client.retryOnConnectionFailure();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(SharedPreferencesManager.getListenerSuiteBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            return retrofit;
    }

}
