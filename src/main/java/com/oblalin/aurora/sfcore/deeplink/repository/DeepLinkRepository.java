/*
 * Turns a link string into its parsed deep-link result by posting it to a remote deep-linking
 * service and reporting the outcome through LiveData. The single shared instance keeps no request
 * state. Each call to fectchValueFromRepository builds its own logging HTTP client and Retrofit
 * instance and starts the request asynchronously. It returns a LiveData that stays empty until the
 * callback sets either a success or an error NetworkResponse.
 */
package com.oblalin.aurora.sfcore.deeplink.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.deeplink.DeepLinkModel;
import com.oblalin.aurora.sfcore.deeplink.DeepLinkRestInterface;
import com.oblalin.aurora.sfcore.deeplink.DeepLinkUrlBody;
import com.oblalin.aurora.sfcore.deeplink.ExternalHttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class DeepLinkRepository {
    private static DeepLinkRepository deepLinkRepository;

    /**
     * Creates the one instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static DeepLinkRepository getInstance() {
        if (deepLinkRepository == null) {
            synchronized (DeepLinkRepository.class){
                if (deepLinkRepository == null) deepLinkRepository = new DeepLinkRepository();
            }
        }

        return deepLinkRepository;
    }

    private DeepLinkRepository() {

    }

    /**
     * Returns at once with an empty LiveData; observers see a value only once the request
     * finishes, and each call sets exactly one value, from either onResponse or onFailure.
     */
    public LiveData<NetworkResponse> fectchValueFromRepository(String url) {

        ExternalHttpLoggingInterceptor httpLoggingInterceptor = new ExternalHttpLoggingInterceptor(simpplr.getInstance());
        // BODY level makes the interceptor record full request and response bodies, not just
        // headers.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .addInterceptor(httpLoggingInterceptor)
                        .build();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(com.oblalin.aurora.commons.utils.ServerSetting.url("https://services.workplace.example/deeplinking/"))
                .client(okHttpClient)
                .build();
        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();
        retrofit.create(DeepLinkRestInterface.class).getDeepLinkParsedURL(new DeepLinkUrlBody(url.toString())).enqueue(new Callback<DeepLinkModel>() {
            @Override
            public void onResponse(Call<DeepLinkModel> call, Response<DeepLinkModel> response) {
                // A non-2xx status and a 2xx reply with no body are both reported as errors, so a
                // 404 reply yields an exception message of "HTTP 404".
                if (!response.isSuccessful() || response.body() == null) {
                    HttpErrorResponse httpErrorResponse = new HttpErrorResponse(new Exception("HTTP " + response.code()));
                    apiResponse.setValue(new NetworkResponse(httpErrorResponse));
                    return;
                }
                APISuccessResponse apiSuccessResponse = new APISuccessResponse();
                // The result is serialized back to a JSON string, so consumers receive a String as
                // the response data rather than a DeepLinkModel.
                Object jsonObject = new Gson().toJson(response.body().getResult());
                apiSuccessResponse.setResponseData(jsonObject);
                NetworkResponse networkResponse = new NetworkResponse(apiSuccessResponse);
                apiResponse.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<DeepLinkModel> call, Throwable t) {
                // Reached when the request cannot complete or its body cannot be converted, and
                // the cause is passed through unchanged as the error.
                HttpErrorResponse httpErrorResponse = new HttpErrorResponse(t);
                NetworkResponse networkResponse = new NetworkResponse(httpErrorResponse);
                apiResponse.setValue(networkResponse);
                t.printStackTrace();
            }
        });

        return apiResponse;
    }

}
