/*
 * Fetches a further page of replies for one comment and publishes only the result part of the body
 * on a new LiveData. The comment id travels in the request model's id field; it is read out and
 * cleared before the model is sent, and the id is passed to loadMoreReplies as a separate
 * argument. HTTP errors and transport failures are published as HttpErrorResponse. getInstance
 * hands out one shared instance.
 */
package com.oblalin.aurora.zeus.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.feed.reply.LoadMoreReplies;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyLoadMoreRepository extends BaseRepository {

    private static ReplyLoadMoreRepository replyRepository;

    private ReplyLoadMoreRepository(){
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock keeps two threads
     * that both saw null from each creating one.
     */
    public static ReplyLoadMoreRepository getInstance(){

        if (replyRepository == null){
            // to handle multithreading
            synchronized (ReplyLoadMoreRepository.class){
                if (replyRepository == null){
                    replyRepository = new ReplyLoadMoreRepository();
                }
            }
        }
        return replyRepository;
    }


    @Override
    public LiveData<NetworkResponse> fetchData(RequestModel requestModel) {


        String commentId = requestModel.getId();
        // The caller's model is changed in place: after this call its id is null, so reusing the
        // same model needs the id set again.
        requestModel.setId(null);

        MutableLiveData apiResponseLoadMoreReplies = new MutableLiveData();

        // The request is asynchronous, so the LiveData is returned empty and filled by one of the
        // callbacks.
        restInterface.loadMoreReplies(commentId, requestModel).enqueue(new Callback<LoadMoreReplies>() {
            @Override
            public void onResponse(Call<LoadMoreReplies> call, Response<LoadMoreReplies> response) {
                // Only the result part of the body is published. An HTTP error status is posted as
                // an HttpErrorResponse; a successful reply with a null body or result sets no value.
                if (!response.isSuccessful()) {
                    apiResponseLoadMoreReplies.setValue(new NetworkResponse(new HttpErrorResponse(handleError(response))));
                } else if(response.body() != null && response.body().getResult() != null){
                    APISuccessResponse successResponse = new APISuccessResponse<>();
                    successResponse.setResponseData(response.body().getResult());

                    NetworkResponse networkResponse = new NetworkResponse<>(successResponse);

                    apiResponseLoadMoreReplies.setValue(networkResponse);
                }
            }

            @Override
            public void onFailure(Call<LoadMoreReplies> call, Throwable t) {
                // Transport failures carry no response, so the throwable is wrapped directly and
                // published the same way as HTTP errors.
                HttpErrorResponse errorResponse = new HttpErrorResponse(t);

                NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                apiResponseLoadMoreReplies.setValue(networkResponse);

                t.printStackTrace();

            }
        });

        return apiResponseLoadMoreReplies;
    }

}
