/*
 * Posts a reply to a feed element and publishes the outcome as a NetworkResponse on a new
 * LiveData. The caller's map carries control keys feedElementId and requestId; these are read out
 * and removed before the rest of the map is sent with postFeedReplyComment. Whichever callback
 * runs then builds an extension map from the REQUEST-ID header of the sent request and the
 * original textBody, so an observer can tie each result to the reply it belongs to. One shared
 * instance is handed out by getInstance.
 */
package com.oblalin.aurora.zeus.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyAddPostRepository extends BaseRepository{

    private static ReplyAddPostRepository replyAddPostRepository;

    private ReplyAddPostRepository(){
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ReplyAddPostRepository getInstance(){
        if (replyAddPostRepository == null){
            // to handle multithreading
            synchronized (ReplyAddPostRepository.class){
                if (replyAddPostRepository == null){
                    replyAddPostRepository = new ReplyAddPostRepository();
                }
            }
        }
        return replyAddPostRepository;
    }


    @Override
    public LiveData fectchValueFromRepository(String url, Map hashMap, MultipartBody.Part files) {

        MutableLiveData replyWritePost = new MutableLiveData();

        // Defaults used when the map lacks a key: an empty element id and request id 0, both
        // passed on to postFeedReplyComment unchanged.
        String feedElementId = "";
        int requestId = 0;

        // The caller's map is changed in place: the control keys are removed so that only the
        // remaining entries, such as textBody, are sent as the map argument.
        if (hashMap.containsKey("feedElementId")) {
            feedElementId = (String) hashMap.get("feedElementId");
            hashMap.remove("feedElementId");
        }
        if (hashMap.containsKey("requestId")) {
            // With a raw Map the value is cast to Integer and unboxed, so a requestId stored as
            // any other type throws ClassCastException here.
            requestId = (int) hashMap.get("requestId");
            hashMap.remove("requestId");
        }

        // The call runs asynchronously, so the LiveData is returned empty and receives its single
        // value later from onResponse or onFailure.
        restInterface.postFeedReplyComment(feedElementId,hashMap, requestId).enqueue(new Callback<PostReply>() {
            @Override
            public void onResponse(Call<PostReply> call, Response<PostReply> response) {
                String requestIdStr = "";
                // The id is read back from the REQUEST-ID header of the request that was actually
                // sent, not from the local requestId.
                requestIdStr = response.raw().request().header("REQUEST-ID");

                Map additionalinfo = new HashMap();
                additionalinfo.put("requestId",requestIdStr);
                // textBody is still present because only feedElementId and requestId were removed
                // from the map.
                additionalinfo.put("textBody", hashMap.get("textBody"));


                // Three outcomes: a missing body or status gives an error whose message comes from
                // handleError, a status of "error" in any letter case gives an error with the
                // server's message, and any other status is a success.
                if (response.body() == null || response.body().getStatus() == null) {
                    APIErrorResponse<PostReply> errorResponse = new APIErrorResponse<>();
                    errorResponse.setResponseExtensions(additionalinfo);
                    errorResponse.setMessage(handleError(response).getMessage());

                    NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                    replyWritePost.setValue(networkResponse);

                }else if (response.body().getStatus().equalsIgnoreCase("error")) {
                    APIErrorResponse<PostReply> errorResponse = new APIErrorResponse<>();
                    errorResponse.setResponseExtensions(additionalinfo);
                    errorResponse.setMessage(response.body().getMessage());

                    NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                    replyWritePost.setValue(networkResponse);

                }  else{
                    APISuccessResponse<PostReply> successResponse = new APISuccessResponse<>();
                    successResponse.setResponseExtensions(additionalinfo);
                    // The header string is parsed to an int and stored on the result, so the
                    // success data carries the same id as its extensions.
                    response.body().getResult().setRequestId(Integer.parseInt(requestIdStr));
                    successResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(successResponse);
                    replyWritePost.setValue(networkResponse);
                }
            }

            @Override
            public void onFailure(Call<PostReply> call, Throwable t) {
                String requestIdStr = "";
                // With no response on a transport failure, the header is taken from
                // call.request(); the extensions are built the same way as in onResponse.
                requestIdStr = call.request().header("REQUEST-ID");

                Map additionalinfo = new HashMap();
                additionalinfo.put("requestId",requestIdStr);
                additionalinfo.put("textBody", hashMap.get("textBody"));

                HttpErrorResponse errorResponse = new HttpErrorResponse(t);
                errorResponse.setResponseExtensions(additionalinfo);

                NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                replyWritePost.setValue(networkResponse);

                t.printStackTrace();
            }
        });

        return replyWritePost;
    }



}
