/*
 * Fetches the next page of replies and publishes the outcome on a LiveData that receives at most
 * one NetworkResponse. The singleton passes a single string parameter to the loadMoreReplies
 * endpoint. The callback turns an HTTP error status into an HttpErrorResponse built by the
 * inherited handleError. It turns a usable body into an APISuccessResponse holding just the
 * result, and a transport failure into an HttpErrorResponse wrapping the throwable.
 */
package com.oblalin.aurora.sfcore.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.reply.LoadMoreReplies;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyLoadMoreRepository extends BaseRepository {

    private static ReplyLoadMoreRepository replyRepository;

    private ReplyLoadMoreRepository() {

    }


    /**
     * Lazily creates the shared instance; the re-check under the class lock stops two racing
     * threads from each creating one.
     */
    public static ReplyLoadMoreRepository getInstance() {
        if (replyRepository == null) {
            synchronized (ReplyLoadMoreRepository.class) {
                if (replyRepository == null) {
                    replyRepository = new ReplyLoadMoreRepository();
                }
            }
        }
        return replyRepository;
    }


    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String param, Map map, MultipartBody.Part updatedVideoFilePart) {
        MutableLiveData<NetworkResponse> apiResponseLoadMoreReplies = new MutableLiveData<>();
        Call<LoadMoreReplies> call = restInterface.loadMoreReplies(param);

        call.enqueue(new Callback<LoadMoreReplies>() {
            @Override
            public void onResponse(Call<LoadMoreReplies> call, Response<LoadMoreReplies> retrofitResponse) {
                // Only the result object is published, not the whole body. An HTTP error status is
                // posted as an HttpErrorResponse; a successful reply with a null body or result
                // posts no value.
                if (!retrofitResponse.isSuccessful()) {
                    apiResponseLoadMoreReplies.setValue(new NetworkResponse(new HttpErrorResponse(handleError(retrofitResponse))));
                } else if (retrofitResponse.body() != null && retrofitResponse.body().getResult() != null) {
                    APISuccessResponse apiResponse = new APISuccessResponse();
                    apiResponse.setResponseData(retrofitResponse.body().getResult());
                    NetworkResponse networkResponse = new NetworkResponse(apiResponse);
                    apiResponseLoadMoreReplies.setValue(networkResponse);
                }
            }

            @Override
            public void onFailure(Call<LoadMoreReplies> call, Throwable t) {
                // Unlike the HTTP-error path, the throwable is wrapped directly without going
                // through handleError.
                apiResponseLoadMoreReplies.setValue(new NetworkResponse(new HttpErrorResponse(t)));
                t.printStackTrace();
            }
        });
        return apiResponseLoadMoreReplies;
    }
}
