/*
 * Builds the app's network stack for injection: a base URL from SharedPreferencesManager, a
 * logging interceptor, an OkHttpClient with 60-second timeouts, three Retrofit variants over that
 * client and URL, and REST interfaces created from a Retrofit passed in. Values flow from URL and
 * interceptor to client, then to Retrofit, then to interface, and each step takes the earlier
 * result as a parameter. Picasso gets its own image client. The static baseUrl is the only mutable
 * state.
 */
package com.oblalin.aurora.zeus.di.modules;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule
{
    /**
     * Static, so the last URL computed by providesBaseURL is shared by every NetworkModule
     * instance.
     */
    private static String baseUrl="";

    public static final long CONNECTTIMEOUT = 60L;
    public static final long READTIMEOUT=60L;
    public static final long WRITETIMEOUT = 60L;


    Picasso providesPicasso(){
        // Image requests go through the client from MyUtility.imageClient() rather than the one
        // built in providesOKHttpClient.
        OkHttpClient client=  MyUtility.imageClient();
        OkHttp3Downloader downloader = new OkHttp3Downloader(client);
        // A new Picasso is built on every call, bound to the application instance from
        // simpplr.getInstance().
        Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(downloader).build();
        return picasso;
    }

    SharedPreferencesManager providesSharedPreferences() {
        return SharedPreferencesManager.getInstance();
    }


    // Prefers the stored base URL and falls back to the instance URL, or an empty string.
    String providesBaseURL(SharedPreferencesManager sharedPreferencesManager){

            // Example: if isValidString rejects the stored base URL but accepts the instance URL,
            // the instance URL is returned. If it rejects both, the result is the empty string.
            if (MyUtility.isValidString(SharedPreferencesManager.getBaseUrl())) {
                baseUrl = SharedPreferencesManager.getBaseUrl();
            } else {
                baseUrl = SharedPreferencesManager.getInstance_url();
            }

            if(!MyUtility.isValidString(baseUrl)){

                baseUrl ="";
            }


        return baseUrl;
    }

    HttpLoggingInterceptor providesInterceptor(SharedPreferencesManager sharedPreferencesManager) {
        HttpLoggingInterceptor interceptor;
        // Both branches build the interceptor with the application instance and true and set BODY
        // level, so the stored base URL does not change the result.
        if(MyUtility.isValidString(SharedPreferencesManager.getBaseUrl())){
            interceptor = new HttpLoggingInterceptor(simpplr.getInstance(), true);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        }else {

            interceptor = new HttpLoggingInterceptor(simpplr.getInstance(),true);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        return interceptor;
    }

    OkHttpClient providesOKHttpClient( HttpLoggingInterceptor interceptor){

        // addInterceptor makes it an application interceptor, so it sees each call once, before
        // OkHttp's own retries and redirects.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        client.retryOnConnectionFailure();
        return client;
    }

    Retrofit providesCall( OkHttpClient client,String baseUrl){


        // Gson conversion with no RxJava call adapter, so interface methods cannot return RxJava
        // types through this Retrofit.
        Retrofit call =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build();
        return call;
    }

    RestAPIInterface providesAPIInterface(Retrofit retrofit){
        // Retrofit.create builds a runtime proxy of the interface. The three RestAPIInterface
        // methods have the same body and differ only in the Retrofit they receive.
        return retrofit.create(RestAPIInterface.class);
    }

    IRestApiService providesIRestApiServices(Retrofit Retrofit){
        return Retrofit.create(IRestApiService.class);
    }

    /**
     * Same client, base URL and converter as providesCall, with the RxJava2CallAdapterFactory.create() call adapter factory
     * added.
     */
    Retrofit providesRetrofitCall(OkHttpClient client,String baseUrl){

        // RxJava2CallAdapterFactory lets interface methods return RxJava 2 types such as
        // Observable or Single.
        Retrofit call =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
        return call;

    }

    /**
     * Like providesRetrofitCall, but the converter is built from a configured GsonBuilder instead of
     * GsonConverterFactory.create().
     */
    Retrofit providesRetrofitNullRequestCall(OkHttpClient client,String baseUrl){

        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out of
        // request bodies.
        Retrofit call =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .serializeNulls()
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
        return call;

    }

    RestAPIInterface providesRXAPIInterface(Retrofit retrofit){
        return retrofit.create(RestAPIInterface.class);
    }


    RestAPIInterface providesRXNullAPIInterface(Retrofit retrofit){
        return retrofit.create(RestAPIInterface.class);
    }




}
