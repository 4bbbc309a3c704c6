/*
 * Lazily created singleton that posts a URL to the deep-link endpoint through the inherited
 * restInterface and reports the outcome through LiveData. fectchValueFromRepository returns an
 * empty MutableLiveData at once. The asynchronous Retrofit callback later sets either a success
 * wrapper holding the result serialized back to JSON, or an error wrapper holding an exception.
 */
package com.oblalin.aurora.zeus.deeplink.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.deeplink.DeepLinkModel;
import com.oblalin.aurora.zeus.deeplink.ExternalHttpLoggingInterceptor;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.zeus.utils.MyUtility;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepLinkRepository extends BaseRepository {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DeepLinkRepository deepLinkRepository;

    private DeepLinkRepository() {

    }


    public static DeepLinkRepository getInstance() {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from creating two instances.
        if (deepLinkRepository ==null){
            synchronized (DeepLinkRepository.class) {
                if (deepLinkRepository ==null){
                    deepLinkRepository = new DeepLinkRepository();
                }
            }
        }
        return deepLinkRepository;
    }

    /**
     * Returns before the request completes, so observers see a value only when the callback fires;
     * urlToHit must not be null, since toString is called on it.
     */
    public LiveData<NetworkResponse> fectchValueFromRepository(String urlToHit) {
        ExternalHttpLoggingInterceptor loggingInterceptor = new ExternalHttpLoggingInterceptor(simpplr.getInstance()).setLevel(HttpLoggingInterceptor.Level.BODY);
        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();

        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(urlToHit.toString());

        // setValue can be used because Retrofit on Android delivers these callbacks on the main
        // thread.
        restInterface.getDeepLinkParsedURL(requestModel).enqueue(new Callback<DeepLinkModel>() {
            @Override
            public void onResponse(Call<DeepLinkModel> call, Response<DeepLinkModel> response) {
                // Non-2xx codes and missing bodies both become an error such as "HTTP 404", so
                // observers only need to check which wrapper they got.
                if (!response.isSuccessful() || response.body() == null) {
                    apiResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(new Exception("HTTP " + response.code()))));
                    return;
                }
                MyUtility.print("deepresponse1 " + response.body().getResult());
                APISuccessResponse successResponse = new APISuccessResponse<>();
                // A fresh Gson turns the LinkJson result back into a JSON string; a null result
                // becomes the string "null".
                successResponse.setResponseData(new Gson().toJson(response.body().getResult()));
                NetworkResponse networkResponse = new NetworkResponse<>(successResponse);
                apiResponse.setValue(networkResponse);

            }

            @Override
            public void onFailure(Call<DeepLinkModel> call, Throwable throwable) {
                // Network failures and response conversion errors both arrive here and are wrapped
                // with the original throwable.
                apiResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }
        });


        return apiResponse;

    }
}
