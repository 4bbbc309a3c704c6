/*
 * Sends a like or favourite interaction for a feed item and reports the outcome on a LiveData that
 * receives one NetworkResponse. Its constructor builds a Dagger network component and injects this
 * instance before first use. The caller's map is attached unchanged as the response extension on
 * the success, API-error and transport-failure paths. So the observer gets back whatever context
 * it passed in.
 */
package com.oblalin.aurora.sfcore.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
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

public class ReplyLikeFavoriteRepository extends BaseRepository {
    private static ReplyLikeFavoriteRepository replyLikeFavoriteRepository;

    private ReplyLikeFavoriteRepository() {
        // Runs only once, from getInstance, because the constructor is private and the created
        // instance is kept.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }


    /**
     * Double-checked creation: the locked re-check stops two threads that both saw null from each
     * constructing and injecting an instance.
     */
    public static ReplyLikeFavoriteRepository getInstance() {
        if (replyLikeFavoriteRepository == null) {
            synchronized (ReplyLikeFavoriteRepository.class) {
                if (replyLikeFavoriteRepository == null) {
                    replyLikeFavoriteRepository = new ReplyLikeFavoriteRepository();
                }
            }
        }
        return replyLikeFavoriteRepository;
    }


    @Override
    public LiveData fectchValueFromRepository(String feedID, Map hashMap, MultipartBody.Part updatedVideoFilePart) {
        MutableLiveData<NetworkResponse> replyLikeFavorite = new MutableLiveData<>();
        Call<LikeUnlikeFeed> call = restInterface.interactWithFeed(feedID);
        call.enqueue(new Callback<LikeUnlikeFeed>() {

            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> retrofitResponse) {
                NetworkResponse networkResponse = null;

                // A missing body or status, which includes every non-2xx reply, publishes null
                // instead of an error object.
                if (retrofitResponse != null && retrofitResponse.body() != null && retrofitResponse.body().getStatus() != null) {
                    // A status of error in any letter case selects the APIErrorResponse carrying
                    // the server's message.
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
                }
                replyLikeFavorite.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
                HttpErrorResponse httpErrorResponse = new HttpErrorResponse(t);
                // The failure keeps the caller's map too, so extensions are present on every
                // non-null result.
                httpErrorResponse.setResponseExtensions(hashMap);
                replyLikeFavorite.setValue(new NetworkResponse(httpErrorResponse));
                t.printStackTrace();
            }
        });
        return replyLikeFavorite;

    }
}
