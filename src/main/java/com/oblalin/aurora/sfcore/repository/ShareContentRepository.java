/*
 * Posts share content through restInterface.shareContent and reports the outcome on LiveData.
 * fectchValueFromRepository enqueues the call and returns an empty MutableLiveData at once. The
 * callback later sets one NetworkResponse: a success carrying the Favrioute body, an API error
 * with the body's or the HTTP message, or an HTTP error wrapping the thrown exception.
 */
package com.oblalin.aurora.sfcore.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareContentRepository extends BaseRepository {

    /**
     * Public, so code outside getInstance can read or replace the shared instance.
     */
    public  static ShareContentRepository shareContentRepository;

    private ShareContentRepository() {

    }

    /**
     * Double-checked lazy creation of the single instance. The inner check stops two threads that
     * both passed the first check from constructing it twice.
     */
    public static ShareContentRepository getInstance() {
        if(shareContentRepository == null){
            synchronized (ShareContentRepository.class) {
                if(shareContentRepository == null){
                    shareContentRepository = new ShareContentRepository();
                }
            }
        }
        return shareContentRepository;
    }

    /**
     * Only params reaches the request. The returned LiveData holds no value until one of the
     * callbacks runs.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String postId, Map params, MultipartBody.Part body) {
        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();
        restInterface.shareContent(params).enqueue(new Callback<Favrioute>() {
            // When the body or its status is null, an error carrying the HTTP code and message is
            // emitted; it stays null only when the response itself is null.
            NetworkResponse networkResponse = null;
            @Override
            public void onFailure(Call<Favrioute> call, Throwable error) {
                // Network or conversion failures arrive here with no response, and the throwable
                // is wrapped in an HttpErrorResponse.
                networkResponse = new NetworkResponse(new HttpErrorResponse(error));
                apiResponse.setValue(networkResponse);
                error.printStackTrace();
            }

            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                if (response != null && response.body() != null && response.body().getStatus() != null) {
                    // Any non-null status other than "error", in any letter case, counts as
                    // success. For example, "SUCCESS" yields an APISuccessResponse, while "Error"
                    // yields an APIErrorResponse carrying the body's message.
                    if (!response.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse successResponse = new APISuccessResponse();
                        successResponse.setResponseData(response.body());
                        networkResponse = new NetworkResponse(successResponse);
                    } else {
                        APIErrorResponse errorResponse = new APIErrorResponse();
                        errorResponse.setMessage(response.body().getMessage());
                        networkResponse = new NetworkResponse(errorResponse);
                    }
                } else if (response != null) {
                    APIErrorResponse errorResponse = new APIErrorResponse();
                    // The message is built from the HTTP status. For example, a 500 with reason
                    // "Internal Server Error" gives "500 Internal Server Error".
                    errorResponse.setMessage(response.code() + " " + response.message());
                    networkResponse = new NetworkResponse(errorResponse);
                }
                apiResponse.setValue(networkResponse);
            }
        });
        return apiResponse;
    }
}
