/*
 * Loads feed items through the feed endpoint, maps the server's error messages to response codes,
 * and offers two pass-through calls for site details and feed interaction.
 * fectchValueFromRepository sends the caller's map and publishes one NetworkResponse on a new
 * LiveData. That value is the item list on success, an APIErrorResponse when the result has no
 * item list, or an HttpErrorResponse otherwise. The singleton also keeps the last received item
 * list in dataList, and each response replaces it.
 */
package com.oblalin.aurora.sfcore.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.FeedResult;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.modelnew.sitedetail.SiteDetail;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyRepository extends BaseRepository {
    /**
     * These texts are matched exactly against the server message. The two post-not-found strings
     * differ only in the case of Post, and both map to 404.
     */
    private static final String apiError_post_not_found = "We've not been able to find the post you're looking for";
    private static final String apiErrorFeedDisabled = "Feed is disabled";
    private static final String apiErrorPost = "We've not been able to find the Post you're looking for";
    private static ReplyRepository replyRepository;
    /**
     * Replaced by a new list at the start of every response, so after a reply with no items it is
     * empty.
     */
    private ArrayList<ListOfItem> dataList;

    private ReplyRepository() {
    }

    public static ReplyRepository getInstance() {
        if (replyRepository == null) {
            synchronized (ReplyRepository.class) {
                if (replyRepository == null) {
                    replyRepository = new ReplyRepository();
                }
            }
        }
        return replyRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String param, Map map, MultipartBody.Part updatedVideoFilePart) {
        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();
        restInterface.feed(map).enqueue(new Callback<FeedResult>() {
            @Override
            public void onResponse(Call<FeedResult> call, Response<FeedResult> retrofitResponse) {
                dataList = new ArrayList<>();
                NetworkResponse networkResponse = null;
                if (retrofitResponse.body() != null && retrofitResponse.body().getResult() != null && retrofitResponse.body().getResult().getListOfItems() != null) {
                    // An empty item list leaves networkResponse null, so observers receive null
                    // rather than an error.
                    if (retrofitResponse.body().getResult().getListOfItems() != null && retrofitResponse.body().getResult().getListOfItems().size() > 0) {
                        dataList.addAll(retrofitResponse.body().getResult().getListOfItems());
                        APISuccessResponse successResponse = new APISuccessResponse();
                        // The next page token comes from the first item's recent comments, and
                        // is left unset when that item has no recent comments.
                        if (retrofitResponse.body().getResult().getListOfItems().get(0).getRecentComments() != null)
                            successResponse.setNextPageToken(retrofitResponse.body().getResult().getListOfItems().get(0).getRecentComments().getNextPageToken());
                        successResponse.setResponseData(dataList);
                        networkResponse = new NetworkResponse(successResponse);
                    }
                } else if (retrofitResponse.body() != null && retrofitResponse.body().getResult() != null && retrofitResponse.body().getResult().getListOfItems() == null) {
                    String message = retrofitResponse.body().getMessage();
                    APIErrorResponse errorResponse = new APIErrorResponse();
                    // message must be non-null, because a String switch throws on null. A text
                    // matching no case leaves the response and error codes unset.
                    switch (message) {
                        case apiError_post_not_found:
                        case apiErrorPost:
                            errorResponse.setResponseCode(-1);
                            errorResponse.setErrorCode("404");
                            break;

                        // A bare status code sent as the message is matched as a string, so 403
                        // and 404 give the same codes as their text forms.
                        case "403":
                            errorResponse.setResponseCode(-1);
                            errorResponse.setErrorCode("403");
                            break;

                        case apiErrorFeedDisabled:
                            // Feed disabled gets -2 instead of -1, and a localized title stands in
                            // its error code, so observers can tell it apart from missing or
                            // forbidden posts.
                            errorResponse.setResponseCode(-2);
                            errorResponse.setErrorCode(simpplr.getInstance().getString(R.string.error_feed_disabled_title));
                            break;

                        case "404":
                            errorResponse.setResponseCode(-1);
                            errorResponse.setErrorCode("404");
                            break;

                    }
                    networkResponse = new NetworkResponse(errorResponse);
                } else {
                    // Reached when the body or its result is null, as for any non-2xx reply;
                    // handleError builds the error from the raw response.
                    HttpErrorResponse httpErrorResponse = new HttpErrorResponse(handleError(retrofitResponse));
                    networkResponse = new NetworkResponse(httpErrorResponse);
                }
                apiResponse.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<FeedResult> call, Throwable t) {
                // The throwable goes through the inherited getThrowable before it is wrapped.
                apiResponse.setValue(new NetworkResponse(new HttpErrorResponse(getThrowable(t))));
            }
        });
        return apiResponse;
    }

    /**
     * Returns the Observable without subscribing, so the request runs only when the caller
     * subscribes.
     */
    public Observable<SiteDetail> getSiteDetail(Map hashMap) {
        return restInterface.getSiteDetailNewAPI(hashMap);
    }

    /**
     * Sends the interaction and discards the outcome, because both callbacks are empty and the
     * caller sees no difference between success and failure.
     */
    public void interactWithFeed(String feedID) {
        restInterface.interactWithFeed(feedID).enqueue(new Callback<LikeUnlikeFeed>() {
            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> retrofitResponse) {
            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
            }
        });
    }
}
