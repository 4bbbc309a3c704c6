/*
 * Shares content through one lazily created repository: fectchValueFromRepository sends the params
 * map to the share endpoint and returns a LiveData that later gets one value. A reply whose status
 * is not "Error" becomes a success wrapping the body, an "Error" status becomes an error carrying
 * the body's message, and a transport failure becomes an HttpErrorResponse.
 */
package com.oblalin.aurora.zeus.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareContentRepository extends BaseRepository {

    public static ShareContentRepository shareContentRepository;

    private ShareContentRepository() {

    }

    public static ShareContentRepository getInstance() {
        if (shareContentRepository == null) {
            synchronized (ShareContentRepository.class) {
                if (shareContentRepository == null) {
                    shareContentRepository = new ShareContentRepository();
                }
            }
        }
        return shareContentRepository;
    }

    /**
     * The request is built from params alone. setValue must run on the main thread, which holds
     * because Retrofit on Android delivers enqueue callbacks there by default.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, Map<String, Object> params, MultipartBody.Part image) {

        final MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();

        Call<Favrioute> call = restInterface.shareContent(params);
        call.enqueue(new Callback<Favrioute>() {
            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                NetworkResponse networkResponse = null;
                // If the body or status is missing, an error response carrying the HTTP code and
                // message is posted; a null value is posted only when the response itself is null.
                if (response != null && response.body() != null && response.body().getStatus() != null) {
                    // The match ignores case, so "error" or "ERROR" also take the error branch;
                    // any other value, such as "success", counts as success.
                    if (!response.body().getStatus().equalsIgnoreCase("Error")) {

                        APISuccessResponse<Favrioute> successResponse = new APISuccessResponse<>();
                        successResponse.setResponseData(response.body());
                        networkResponse = new NetworkResponse(successResponse);

                    } else {

                        APIErrorResponse<Favrioute> successResponse = new APIErrorResponse<>();

                        successResponse.setMessage(response.body().getMessage());
                        networkResponse = new NetworkResponse(successResponse);
                    }

                } else if (response != null) {
                    APIErrorResponse<Favrioute> errorResponse = new APIErrorResponse<>();
                    // A reply with a status such as 404 and no parseable body yields a message
                    // like "404 Not Found", built from the code and the HTTP reason phrase.
                    errorResponse.setMessage(response.code() + " " + response.message());
                    networkResponse = new NetworkResponse(errorResponse);
                }
                apiResponse.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<Favrioute> call, Throwable t) {
                NetworkResponse networkResponse;
                // Only transport failures arrive here. Non-2xx replies go to onResponse and
                // end as an error response.
                networkResponse = new NetworkResponse(new HttpErrorResponse(t));
                apiResponse.setValue(networkResponse);
                // The stack trace is printed after the value is posted, so observers are notified
                // first.
                t.printStackTrace();
            }
        });
        return apiResponse;
    }
}
