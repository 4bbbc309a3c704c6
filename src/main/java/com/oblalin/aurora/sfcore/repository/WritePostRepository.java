/*
 * Submits a feed post or comment through postFeedComment and reports the result in two ways: a
 * ListOfItem event on the HomeFeedPostResponse bus, and a NetworkResponse on the returned
 * LiveData. Every callback path builds the ListOfItem from params and the REQUEST-ID header, sends
 * it on the bus, then sets the LiveData, so bus subscribers hear first. Share-extension posts also
 * send analytics events, except when the body or status is null.
 */
package com.oblalin.aurora.sfcore.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.addPost.PostComment;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WritePostRepository extends BaseRepository{

    private static WritePostRepository writePostRepository;

    private WritePostRepository() {

    }

    /**
     * Double-checked lazy creation. The recheck under the class lock stops two racing threads from
     * each building an instance.
     */
    public static WritePostRepository getInstance() {
        if(writePostRepository == null){
            synchronized (WritePostRepository.class) {
                if(writePostRepository == null){
                    writePostRepository = new WritePostRepository();
                }
            }
        }
        return writePostRepository;
    }

    /**
     * params must supply "isComingFromShareExtension" as a Boolean, since a missing value fails on
     * unboxing with a NullPointerException. It must also supply "requestNo", "feedlistingtype",
     * "contentId", "chattergroupSiteId" and "textBodyString", with the types cast below.
     * "isExternalShare" is optional.
     */
    @Override
    public LiveData fectchValueFromRepository(String id, final Map params, MultipartBody.Part body) {
        final MutableLiveData<NetworkResponse> writePost = new MutableLiveData<>();
        // The call is enqueued and writePost is returned empty. One of the callbacks below fills
        // it once.
        restInterface.postFeedComment(id , (Integer)params.get("requestNo")).enqueue(new Callback<PostComment>() {

            @Override
            public void onFailure(Call<PostComment> call, Throwable error) {
                // The request id travels as the REQUEST-ID header. Integer.parseInt throws
                // NumberFormatException if the header is absent or not a number, for example
                // "12a".
                String requestId = call.request().header("REQUEST-ID");
                ListOfItem listOfItem = new ListOfItem();
                listOfItem.setResponse("failed");
                listOfItem.setFeedListingTypes(((FeedListingTypes) params.get("feedlistingtype")));
                // The failed event carries the typed text and no result, unlike the success event,
                // which carries the result and no text.
                listOfItem.setResult(null);
                listOfItem.setContentId((String) params.get("contentId"));
                listOfItem.setChattergroupSiteId((String) params.get("chattergroupSiteId"));
                listOfItem.setBody(((String) params.get("textBodyString")));
                listOfItem.setRequestId(Integer.parseInt(requestId));
                HomeFeedPostResponse.getBusInstance().sendEvent(listOfItem);
                NetworkResponse networkResponse = new NetworkResponse(new HttpErrorResponse(error));
                writePost.setValue(networkResponse);
                if((boolean)params.get("isComingFromShareExtension")) {
                    FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareFailure");
                }
                error.printStackTrace();

            }

            @Override
            public void onResponse(Call<PostComment> call, Response<PostComment> response) {
                // Reads the header from the request attached to the raw OkHttp response, not from
                // call.
                String requestId =  response.raw().request().header("REQUEST-ID");
                NetworkResponse networkResponse = null;

                // A null body or status sends a failed bus event and emits an error to observers.
                if (response.body() != null && response.body().getStatus() != null) {
                    // Any non-null status except "error", in any case, counts as success. Both
                    // "ok" and "Success" post an "added" event with the result.
                    if (!response.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse successResponse = new APISuccessResponse();
                        // Observers receive only getResult(), not the whole PostComment.
                        successResponse.setResponseData(response.body().getResult());
                        networkResponse = new NetworkResponse(successResponse);
                        ListOfItem listOfItem = new ListOfItem();
                        listOfItem.setResponse("added");
                        listOfItem.setFeedListingTypes(((FeedListingTypes) params.get("feedlistingtype")));
                        listOfItem.setContentId((String) params.get("contentId"));
                        listOfItem.setChattergroupSiteId((String) params.get("chattergroupSiteId"));
                        listOfItem.setResult(response.body().getResult());
                        // setExternalShare is called only when the key exists, so a missing key
                        // leaves ListOfItem's default in place.
                        if(params.containsKey("isExternalShare")){
                            listOfItem.setExternalShare((Boolean) params.get("isExternalShare"));
                        }
                        listOfItem.setRequestId(Integer.parseInt(requestId));
                        HomeFeedPostResponse.getBusInstance().sendEvent(listOfItem);
                        if((boolean)params.get("isComingFromShareExtension")) {
                            FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareSuccess");
                        }
                    } else {
                        APIErrorResponse errorResponse = new APIErrorResponse();
                        errorResponse.setMessage(response.body().getMessage());
                        networkResponse = new NetworkResponse(errorResponse);
                        ListOfItem listOfItem = new ListOfItem();
                        listOfItem.setFeedListingTypes(((FeedListingTypes) params.get("feedlistingtype")));
                        listOfItem.setResponse("failed");
                        listOfItem.setContentId((String) params.get("contentId"));
                        listOfItem.setChattergroupSiteId((String) params.get("chattergroupSiteId"));
                        // Unlike the other failure paths, this event keeps the server's result
                        // alongside the text body.
                        listOfItem.setResult(response.body().getResult());
                        listOfItem.setBody(((String) params.get("textBodyString")));
                        if(params.containsKey("isExternalShare")){
                            listOfItem.setExternalShare((Boolean) params.get("isExternalShare"));
                        }
                        listOfItem.setRequestId(Integer.parseInt(requestId));
                        HomeFeedPostResponse.getBusInstance().sendEvent(listOfItem);
                        if((boolean)params.get("isComingFromShareExtension")) {
                            FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareFailure");
                        }

                    }
                } else {
                    APIErrorResponse errorResponse = new APIErrorResponse();
                    // Only the HTTP reason phrase is used here, without the status code.
                    errorResponse.setMessage(response.message());
                    networkResponse = new NetworkResponse(errorResponse);
                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setFeedListingTypes(((FeedListingTypes) params.get("feedlistingtype")));
                    listOfItem.setResponse("failed");
                    listOfItem.setContentId((String) params.get("contentId"));
                    listOfItem.setChattergroupSiteId((String) params.get("chattergroupSiteId"));
                    listOfItem.setResult(null);
                    listOfItem.setBody(((String) params.get("textBodyString")));
                    if(params.containsKey("isExternalShare")){
                        listOfItem.setExternalShare((Boolean) params.get("isExternalShare"));
                    }
                    listOfItem.setRequestId(Integer.parseInt(requestId));
                    // This path sends no analytics event, even for share-extension posts.
                    HomeFeedPostResponse.getBusInstance().sendEvent(listOfItem);
                }
                writePost.setValue(networkResponse);
            }
        });
        return writePost;
    }
}
