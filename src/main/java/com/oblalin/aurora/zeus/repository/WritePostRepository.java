/*
 * Posts a new feed entry and reports the outcome in two ways: through the returned LiveData and
 * through the HomeFeedPostResponse event bus. The caller's map mixes control values with request
 * fields. The control values are read and removed before the map is sent, and the share flag is
 * put back afterwards because apiError reads it from the map. Each outcome is wrapped by
 * getFeedListOfItem into a ListOfItem tagged "added" or "failed", with the request id taken from
 * the sent request's REQUEST-ID header. Share-extension posts also log a success or failure
 * analytics event.
 */
package com.oblalin.aurora.zeus.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.addPost.PostComment;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WritePostRepository extends BaseRepositoryInterface {
    private static WritePostRepository writePostRepository;

    private WritePostRepository() {
    }

    /**
     * Builds the error result and, as a side effect, broadcasts a "failed" item and, for
     * share-extension posts, a failure analytics event. The listOfItem argument is null except
     * when the server returned a body with status error.
     */
    private APIErrorResponse apiError(String error, Map mHashMap, String requestId, ListOfItem listOfItem, FeedListingTypes feedListingTypes, boolean isExternalLink) {
        APIErrorResponse response = new APIErrorResponse();
        response.setMessage(error);
        ListOfItem feedListOfItem = getFeedListOfItem(feedListingTypes, mHashMap, listOfItem, isExternalLink, requestId, "failed");
        HomeFeedPostResponse.getBusInstance().sendEvent(feedListOfItem);
        if (mHashMap.containsKey("isComingFromShareExtension") && (boolean) mHashMap.get("isComingFromShareExtension")) {

            FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareFailure");

        }
        return response;
    }

    /**
     * Wraps the server's item in a new ListOfItem that carries the status, the listing type, the
     * content and site ids from the map, and the numeric request id. Integer.parseInt throws if
     * the header was absent or not numeric.
     */
    private ListOfItem getFeedListOfItem(FeedListingTypes feedListingTypes, Map mHashMap, ListOfItem listOfItem, boolean isExternalLink, String requestId, String status) {
        ListOfItem feedListOfItem = new ListOfItem();
        feedListOfItem.setResponse(status);
        feedListOfItem.setFeedListingTypes(feedListingTypes);
        feedListOfItem.setContentId((String) mHashMap.get("content_id"));
        feedListOfItem.setChattergroupSiteId((String) mHashMap.get("site_id"));
        feedListOfItem.setResult(listOfItem);
        feedListOfItem.setExternalShare(isExternalLink);
        feedListOfItem.setRequestId(Integer.parseInt(requestId));
        return feedListOfItem;
    }

    public static WritePostRepository getInstance() {
        if (writePostRepository == null) {
            synchronized (WritePostRepository.class) {
                if (writePostRepository == null) {
                    writePostRepository = new WritePostRepository();
                }
            }
        }
        return writePostRepository;
    }

    @Override
    public LiveData fectchValueFromRepository(String url, final Map mHashMap, MultipartBody.Part file) {
        final MutableLiveData<NetworkResponse> writePost = new MutableLiveData<>();
        // requestNo and isComingFromShareExtension must be present, since a missing key fails when
        // null is unboxed. isExternalShare is optional and defaults to false.
        final int requestNo = (int) mHashMap.get("requestNo");
        // Removing the control keys keeps them out of the map passed to postFeedComment; requestNo
        // is passed as its own argument instead.
        mHashMap.remove("requestNo");

        final boolean isComingFromShareExtension = (boolean) mHashMap.get("isComingFromShareExtension");
        mHashMap.remove("isComingFromShareExtension");

        final FeedListingTypes feedListingTypes = (FeedListingTypes) mHashMap.get("feedlistingtype");
        mHashMap.remove("feedlistingtype");

        boolean isExternalLink = false;
        if (mHashMap.containsKey("isExternalShare")) {
            isExternalLink = (boolean) mHashMap.get("isExternalShare");
            mHashMap.remove("isExternalShare");
        }
        // A final copy is needed because the anonymous callback can only capture effectively final
        // locals.
        final boolean finalIsExternalLink = isExternalLink;
        Call<PostComment> call = restInterfaceNull.postFeedComment(mHashMap, requestNo);
        call.enqueue(new Callback<PostComment>() {
            @Override
            public void onResponse(Call<PostComment> call, Response<PostComment> mResponse) {
                NetworkResponse response = null;
                // The id is read from the header of the request as sent, not from the map.
                String requestId = mResponse.raw().request().header("REQUEST-ID");
                // The flag is put back before apiError or getFeedListOfItem run, since apiError
                // looks up this key in the map.
                mHashMap.put("isComingFromShareExtension", isComingFromShareExtension);

                // A missing body or missing status counts as failure. For example, a 500 reply has
                // no body, so it goes to apiError with handleError's message and no item.
                if (mResponse.body() == null || mResponse.body().getStatus() == null) {
                    response = new NetworkResponse(apiError(handleError(mResponse).getMessage()
                            , mHashMap, requestId, null, feedListingTypes, finalIsExternalLink));
                } else {
                    // Any status other than error, in any casing, is treated as success.
                    if (!mResponse.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse apiResponse = new APISuccessResponse();
                        apiResponse.setResponseData(mResponse.body().getResult());
                        response = new NetworkResponse(apiResponse);
                        ListOfItem feedListOfItem = getFeedListOfItem(feedListingTypes, mHashMap, mResponse.body().getResult(), finalIsExternalLink, requestId, "added");
                        HomeFeedPostResponse.getBusInstance().sendEvent(feedListOfItem);
                        if (isComingFromShareExtension) {

                            FireBaseAnalytics.getInstance().sendShareSuccessEvent("ShareSuccess");

                        }
                    } else {
                        PostComment me = mResponse.body();

                        // Here the HTTP reason phrase, not a message from the body, becomes the
                        // error text. The body's result is still sent along with the failed event.
                        response = new NetworkResponse(apiError(mResponse.message(), mHashMap, requestId, me.getResult(), feedListingTypes, finalIsExternalLink));
                    }
                }
                writePost.setValue(response);
            }

            @Override
            public void onFailure(Call<PostComment> call, Throwable t) {
                String requestId = call.request().header("REQUEST-ID");
                mHashMap.put("isComingFromShareExtension", isComingFromShareExtension);
                t.printStackTrace();
                NetworkResponse response = new NetworkResponse(apiError(t.getMessage(), mHashMap, requestId, null, feedListingTypes, finalIsExternalLink));
                writePost.setValue(response);
            }
        });
        return writePost;
    }
}
