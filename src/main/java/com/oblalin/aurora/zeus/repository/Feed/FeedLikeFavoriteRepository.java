/*
 * Sends delete, favorite and like requests for feed posts and reports each outcome through a new
 * LiveData of NetworkResponse. All three methods follow one pattern: enqueue the call, then set
 * either an APIErrorResponse carrying the HTTP reason or the exception message, or an
 * APISuccessResponse. The response body is never read. Favorite and like successes also carry an
 * extensions map with the caller's adapter position, and like adds a request name to that map. The
 * single instance gets its Dagger injection when it is first created.
 */
package com.oblalin.aurora.zeus.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedLikeFavoriteRepository extends BaseRepository {
    private static FeedLikeFavoriteRepository feedLikeFavoriteRepository;

    private FeedLikeFavoriteRepository() {
        // Injection runs in the constructor, so the injected members are in place before
        // getInstance hands the instance to any caller.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }

    public static FeedLikeFavoriteRepository getInstance() {
        if (feedLikeFavoriteRepository == null) {
            synchronized (FeedLikeFavoriteRepository.class) {
                if (feedLikeFavoriteRepository == null) {
                    feedLikeFavoriteRepository = new FeedLikeFavoriteRepository();
                }
            }
        }
        return feedLikeFavoriteRepository;
    }

    /**
     * The String argument goes straight to deleteFeedPost. A success carries no data, only the
     * fact that the call succeeded.
     */
    public LiveData deleteFeed(String mHashMap) {
        final MutableLiveData<NetworkResponse> networkResponse = new MutableLiveData<>();
        Call<ResponseBody> call = restInterface.deleteFeedPost(mHashMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> mResponse) {
                // A call counts as failed in three cases: no response, a non-2xx code, or an error
                // body present. A reply with an error body is reported as an error even if its
                // code is 2xx.
                if (mResponse == null || !mResponse.isSuccessful() || mResponse.errorBody() != null) {
                    APIErrorResponse response = new APIErrorResponse();
                    response.setMessage(mResponse.message());
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    networkResponse.setValue(networkResponse1);
                } else {
                    APISuccessResponse response = new APISuccessResponse();
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    networkResponse.setValue(networkResponse1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                APIErrorResponse response = new APIErrorResponse();
                // The exception's own message becomes the error text, and Throwable.getMessage may
                // return null.
                response.setMessage(t.getMessage());
                NetworkResponse networkResponse1 = new NetworkResponse(response);
                networkResponse.setValue(networkResponse1);
            }
        });
        return networkResponse;
    }

    public LiveData favoriteFeed(int requestNumber, RequestModel mHashMap) {
        final MutableLiveData<NetworkResponse> networkResponse = new MutableLiveData<>();
        Call<ResponseBody> call = restInterface.favoriteFeedPost(mHashMap);
        // The map is built before enqueueing and captured by the callback, so the position stays
        // tied to this request even if the caller starts others before it completes. Example:
        // favoriting row 4 yields extensions {adapterPosition=4}.
        final Map requestIdMap = new HashMap();
        requestIdMap.put("adapterPosition", requestNumber);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> mResponse) {
                if (mResponse == null || !mResponse.isSuccessful() || mResponse.errorBody() != null) {
                    APIErrorResponse response = new APIErrorResponse();
                    response.setMessage(mResponse.message());
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    networkResponse.setValue(networkResponse1);
                } else {
                    APISuccessResponse response = new APISuccessResponse();
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    // Only the success branch attaches the position. On failure the observer gets
                    // just a message and cannot tell from it which row was meant.
                    response.setResponseExtensions(requestIdMap);
                    networkResponse.setValue(networkResponse1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                APIErrorResponse response = new APIErrorResponse();
                response.setMessage(t.getMessage());
                NetworkResponse networkResponse1 = new NetworkResponse(response);
                networkResponse.setValue(networkResponse1);
            }
        });

        return networkResponse;
    }


    public LiveData likeFeed(int requestNumber, RequestModel mHashMap) {

        final MutableLiveData<NetworkResponse> networkResponse = new MutableLiveData<>();

        Call<ResponseBody> call = restInterface.likeFeedPost(mHashMap);
        final Map requestIdMap = new HashMap();
        requestIdMap.put("adapterPosition", requestNumber);
        // The request tag lets observers tell a like result from a favorite result, whose map
        // carries only the position. Liking row 2 yields {adapterPosition=2, request=likeFeed}.
        requestIdMap.put("request", "likeFeed");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> mResponse) {
                if (mResponse == null || !mResponse.isSuccessful() || mResponse.errorBody() != null) {
                    APIErrorResponse response = new APIErrorResponse();
                    response.setMessage(mResponse.message());
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    networkResponse.setValue(networkResponse1);
                } else {
                    APISuccessResponse response = new APISuccessResponse();
                    NetworkResponse networkResponse1 = new NetworkResponse(response);
                    response.setResponseExtensions(requestIdMap);
                    networkResponse.setValue(networkResponse1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                APIErrorResponse response = new APIErrorResponse();
                response.setMessage(t.getMessage());
                NetworkResponse networkResponse1 = new NetworkResponse(response);
                networkResponse.setValue(networkResponse1);
            }
        });
        return networkResponse;
    }


}
