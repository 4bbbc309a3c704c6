/*
 * Posts a reply and reports the result on a LiveData that receives one NetworkResponse. A caller
 * gets the singleton from getInstance and calls fectchValueFromRepository with the post id and a
 * map holding requestId and textBody. When the call completes, the callback wraps the body as a
 * success or an API error, or wraps a transport failure as an HttpErrorResponse. It copies the
 * sent request's REQUEST-ID header and the caller's textBody into the response extensions.
 */
package com.oblalin.aurora.sfcore.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyAddPostRepository extends BaseRepository {
    private static ReplyAddPostRepository replyAddPostRepository;

    private ReplyAddPostRepository() {
    }


    /**
     * Lazily creates the shared instance; the re-check under the class lock keeps two racing
     * threads from each creating one.
     */
    public static ReplyAddPostRepository getInstance() {
        if (replyAddPostRepository == null) {
            synchronized (ReplyAddPostRepository.class) {
                if (replyAddPostRepository == null) {
                    replyAddPostRepository = new ReplyAddPostRepository();
                }
            }
        }
        return replyAddPostRepository;
    }


    @Override
    public LiveData fectchValueFromRepository(String postId, Map hashMap, MultipartBody.Part updatedVideoFilePart) {
        MutableLiveData<NetworkResponse> replyWritePost = new MutableLiveData<>();
        Call<PostReply> call = restInterface.postFeedComment_Reply(postId, (Integer) hashMap.get("requestId"));
        call.enqueue(new Callback<PostReply>() {

            @Override
            public void onResponse(Call<PostReply> call, Response<PostReply> retrofitResponse) {
                NetworkResponse networkResponse = null;

                // An HTTP error reply has no parsed body, so it falls through and null is
                // published.
                if (retrofitResponse != null && retrofitResponse.body() != null && retrofitResponse.body().getStatus() != null) {

                    String requestId = retrofitResponse.raw().request().header("REQUEST-ID");
                    Map<String, Object> mapIn = new HashMap<>();
                    mapIn.put("requestId", requestId);
                    mapIn.put("textBody",  hashMap.get("textBody"));
                    if (!retrofitResponse.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse apiResponse = new APISuccessResponse();
                        apiResponse.setResponseExtensions(mapIn);
                        // On success the header is parsed into the result's requestId, so a header
                        // of 17 sets requestId 17. The header must hold a decimal integer, because
                        // parseInt throws on null or on other text.
                        retrofitResponse.body().getResult().setRequestId(Integer.parseInt(requestId));
                        apiResponse.setResponseData(retrofitResponse.body());
                        networkResponse = new NetworkResponse(apiResponse);
                    } else {
                        APIErrorResponse apiResponse = new APIErrorResponse();
                        apiResponse.setResponseExtensions(mapIn);
                        apiResponse.setMessage(retrofitResponse.body().getMessage());
                        networkResponse = new NetworkResponse(apiResponse);
                    }
                }
                replyWritePost.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<PostReply> call, Throwable t) {
                String requestId = call.request().header("REQUEST-ID");
                Map<String, Object> mapIn = new HashMap<>();
                mapIn.put("requestId", requestId);
                mapIn.put("textBody",  hashMap.get("textBody"));

                HttpErrorResponse httpErrorResponse = new HttpErrorResponse(t);
                httpErrorResponse.setResponseExtensions(mapIn);
                // Failures go to the same LiveData as successes, so one observer sees every
                // outcome, and the extensions still carry requestId and textBody.
                replyWritePost.setValue(new NetworkResponse(httpErrorResponse));
                t.printStackTrace();
            }
        });
        return replyWritePost;

    }
}
