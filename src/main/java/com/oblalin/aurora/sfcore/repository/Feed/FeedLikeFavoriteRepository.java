/*
 * Sends one like, unlike or favorite action as a JSON string and reports the outcome on a LiveData
 * created for that call. The reply's status chooses among three results. A non-null status other
 * than "error" gives a success carrying the reply, "error" gives an API error carrying the server
 * message, and a missing response, body or status gives an HTTP error. Every branch, transport
 * failure included, attaches the caller's map as response extensions.
 */
package com.oblalin.aurora.sfcore.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton that likes, unlikes and favorites feed posts. The caller's map comes back on every
 * response, so the observer can tell which row and which action it belongs to.
 */
public class FeedLikeFavoriteRepository extends BaseRepository {
    private static FeedLikeFavoriteRepository feedLikeFavoriteRepository;

    private FeedLikeFavoriteRepository() {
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

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String json, Map hashMap, MultipartBody.Part multipartBody) {
        // Each call gets a new LiveData, so likes on different rows never overwrite each other's
        // result.
        MutableLiveData<NetworkResponse> feedLikeFavorite = new MutableLiveData<>();
        restInterface.interactWithFeed(json).enqueue(new Callback<LikeUnlikeFeed>() {

            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> retrofitResponse) {
                NetworkResponse networkResponse;
                // Only the status "error" (any case) counts as failure.
                if (retrofitResponse != null && retrofitResponse.body() != null && retrofitResponse.body().getStatus() != null) {
                    if (!retrofitResponse.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse apiResponse = new APISuccessResponse();
                        apiResponse.setResponseData(retrofitResponse.body());
                        apiResponse.setResponseExtensions(hashMap);
                        networkResponse = new NetworkResponse(apiResponse);
                    } else {
                        APIErrorResponse apiResponse = new APIErrorResponse();
                        apiResponse.setMessage(retrofitResponse.body().getMessage());
                        apiResponse.setResponseExtensions(hashMap);
                        networkResponse = new NetworkResponse(apiResponse);
                    }
                } else {
                    // The raw Retrofit response goes to handleError unchanged, and here it can be
                    // null or have a null body.
                    HttpErrorResponse httpErrorResponse = new HttpErrorResponse(handleError(retrofitResponse));
                    httpErrorResponse.setResponseExtensions(hashMap);
                    networkResponse = new NetworkResponse(httpErrorResponse);
                }
                // setValue must run on the main thread, and Retrofit delivers enqueue callbacks
                // there on Android.
                feedLikeFavorite.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
                t.printStackTrace();
                // Transport failures still carry the map, so the observer can still find the row
                // and action that failed.
                HttpErrorResponse httpErrorResponse = new HttpErrorResponse(getThrowable(t));
                httpErrorResponse.setResponseExtensions(hashMap);
                feedLikeFavorite.setValue(new NetworkResponse(httpErrorResponse));
            }
        });
        return feedLikeFavorite;
    }
}
