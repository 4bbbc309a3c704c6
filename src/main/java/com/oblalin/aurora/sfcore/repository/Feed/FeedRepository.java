/*
 * Loads one feed page per call and regroups it before handing it out, and passes post actions such
 * as delete straight to the REST interface. fectchValueFromRepository turns the request map into
 * string query entries and calls the feed endpoint. A page with items goes through
 * getGroupedResult, which places a few of each content card's posts right after it. A page without
 * items becomes an API error whose message is mapped to display text, and a missing body or
 * transport failure becomes an HTTP error.
 */
package com.oblalin.aurora.sfcore.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.FeedResult;
import com.oblalin.aurora.sfcore.Model.feed.Result;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton that loads feed pages from FeedDataServer and deletes posts. Each grouping call
 * builds a new Result, so a Result handed out earlier is never changed.
 */
public class FeedRepository extends BaseRepository {

    /**
     * Both values are matched exactly, with case, against the body's message. Only "403" is
     * replaced by a localized string, and the disabled message passes through unchanged.
     */
    private static final String apiErrorFeedDisabled = "Feed is disabled";
    private static final String apiError_403 = "403";
    private static FeedRepository feedRepository;

    private FeedRepository() {
    }

    public static FeedRepository getInstance() {
        if (feedRepository == null) {
            synchronized (FeedRepository.class) {
                if (feedRepository == null) {
                    feedRepository = new FeedRepository();
                }
            }
        }
        return feedRepository;
    }

    /**
     * Outside the CONTENT listing, each content item is followed by its posts, one per distinct
     * author and at most three, re-typed as "contentItem"; the authors go on the content item's
     * postedOn. Other items keep their place.
     */
    private Result getGroupedResult(Result result, Object feedComingFrom) {
        // The page metadata is copied field by field so that paging keeps working from the grouped
        // page. The list is attached before it is filled, and the loop below adds to it in place.
        Result groupedResult = new Result();
        groupedResult.setNextPageToken(result.getNextPageToken());
        groupedResult.setSortBy(result.getSortBy());
        groupedResult.setTimeStamp(result.getTimeStamp());
        groupedResult.setTotal(result.getTotal());
        groupedResult.setType(result.getType());
        groupedResult.setUpdatesToken(result.getUpdatesToken());
        List<ListOfItem> listItem = new ArrayList<>();
        groupedResult.setListOfItems(listItem);

        // feedComingFrom is compared by identity, so only the CONTENT constant itself, taken from
        // the request map, turns grouping off.
        for (ListOfItem item : result.getListOfItems()) {
            listItem.add(item);
            if (item.getPostType() != null && item.getPostType().equalsIgnoreCase("content")
                    && feedComingFrom != FeedListingTypes.CONTENT
                    && item.getListOfPost() != null && item.getListOfPost().size() > 0) {
                // Trace: posts by A, A, B, C, D produce A, B, C after the card. The second A is
                // skipped, and once C is added the author list holds three names and the loop
                // stops before D.
                List<AuthoredBy> autherListAtComment = new ArrayList<>();
                for (ListOfItem post : item.getListOfPost()) {
                    // The original post objects are re-typed, including posts later skipped as
                    // duplicates.
                    post.setPostType("contentItem");
                    boolean isUserExisted = false;
                    for (AuthoredBy auther : autherListAtComment) {
                        // A post with no author never matches, so it is always added to the page
                        // and never counts toward the three-author limit.
                        if (auther.getUserId() != null && post.getAuthoredBy() != null
                                && auther.getUserId().equalsIgnoreCase(post.getAuthoredBy().getUserId())) {
                            isUserExisted = true;
                            break;
                        }
                    }
                    if (!isUserExisted) {
                        if (post.getAuthoredBy() != null) {
                            autherListAtComment.add(post.getAuthoredBy());
                        }
                        listItem.add(post);
                    }
                    if (autherListAtComment.size() > 2) {
                        break;
                    }
                }
                if (item.getPostedOn() != null) {
                    // The author list set here, at most three entries, goes on the original item,
                    // and that same item was placed in the grouped page.
                    item.getPostedOn().setListOfAutherCommented(autherListAtComment);
                }
            }
        }
        return groupedResult;
    }

    /**
     * Sends a ConnectAPIInteractionDataServer action, such as deletefeed, built by the caller.
     */
    public Observable<LikeUnlikeFeed> interactWithFeed(String json) {
        // Nothing is sent here. With Retrofit's RxJava adapter the request runs when the caller
        // subscribes, and the reply comes back as LikeUnlikeFeed.
        return restInterface.deletePostFeed(json);
    }

    /**
     * The request map goes as the query; a null map means there is no page to load, and the
     * returned LiveData then never gets a value.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String json, Map hashMap, MultipartBody.Part multipartBody) {
        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();
        if (hashMap == null) {
            return apiResponse;
        }
        // This value is read before the map is copied, and it is also sent to the server in its
        // toString form, like every other non-null entry.
        final Object feedComingFrom = hashMap.get("feedComingFrom");
        Map<String, String> query = new HashMap<>();
        // Null keys and values are dropped, and all other values become strings, so an Integer 16
        // is sent as "16".
        for (Object key : hashMap.keySet()) {
            Object value = hashMap.get(key);
            if (key != null && value != null) {
                query.put(key.toString(), value.toString());
            }
        }

        restInterface.feed(query).enqueue(new Callback<FeedResult>() {
            @Override
            public void onResponse(Call<FeedResult> call, Response<FeedResult> response) {
                NetworkResponse networkResponse;
                if (response != null && response.body() != null) {
                    Result result = response.body().getResult();
                    if (result != null && result.getListOfItems() != null) {
                        APISuccessResponse<Result> apiSuccessResponse = new APISuccessResponse<>();
                        // The token is set on the response as well as inside the grouped Result,
                        // so observers can read it without unpacking the data.
                        apiSuccessResponse.setNextPageToken(result.getNextPageToken());
                        apiSuccessResponse.setResponseData(getGroupedResult(result, feedComingFrom));
                        networkResponse = new NetworkResponse(apiSuccessResponse);
                    } else {
                        // This branch runs when the body exists but its result or list is null. A
                        // null message becomes an empty string.
                        String apiError = response.body().getMessage();
                        APIErrorResponse<FeedResult> apiErrorResponse = new APIErrorResponse<>();
                        if (apiErrorFeedDisabled.equals(apiError)) {
                            apiErrorResponse.setMessage(apiErrorFeedDisabled);
                        } else if (apiError_403.equals(apiError)) {
                            apiErrorResponse.setMessage(simpplr.getInstance().getString(R.string.error_403));
                        } else {
                            apiErrorResponse.setMessage(apiError != null ? apiError : "");
                        }
                        networkResponse = new NetworkResponse(apiErrorResponse);
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses.
                    networkResponse = new NetworkResponse(new HttpErrorResponse(handleError(response)));
                }
                apiResponse.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<FeedResult> call, Throwable t) {
                t.printStackTrace();
                apiResponse.setValue(new NetworkResponse(new HttpErrorResponse(getThrowable(t))));
            }
        });

        return apiResponse;
    }
}
