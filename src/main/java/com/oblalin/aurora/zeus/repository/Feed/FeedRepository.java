/*
 * Loads feed pages and deletes feed posts through the REST interface inherited from
 * BaseRepository, and publishes each outcome once through a LiveData that the caller observes.
 * fetchData picks the site, search or general feed endpoint. Its Retrofit callback then turns the
 * body into a NetworkResponse that carries either a grouped Result with a next-page token or an
 * error message. getGroupedResult filters items to supported post types and expands content items
 * into their posts, writing into the result field of the single shared instance returned by
 * getInstance. deleteFeed reports only a success or error status.
 */
package com.oblalin.aurora.zeus.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.FeedResult;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.RecentComments;
import com.oblalin.aurora.zeus.model.feed.Result;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedRepository extends BaseRepository {

    /**
     * Server messages matched in fetchData's error branch when a response has no item list; the
     * switch on strings is case-sensitive, so these must equal the server text exactly.
     */
    private static final String apiErrorFeedDisabled = "Feed is disabled";
    private static final String apiError_403 = "403";
    private static FeedRepository feedRepository;
    /**
     * Replaced with a new Result on each getGroupedResult call and returned from it; because the
     * repository is a singleton, every call overwrites what the previous call stored here.
     */
    private Result result;

    private FeedRepository() {
    }

    /**
     * Builds a new item list in the server's order: items whose post type
     * MyUtility.supportedFeedPostTypes rejects are dropped, content items outside the CONTENT
     * listing are followed by some of their posts, and everything else is copied as is. The
     * input's item list must be non-null.
     */
    private Result getGroupedResult(Result result, FeedListingTypes feedComingFrom) {
        this.result = new Result();

        // An empty list skips all processing, and the fresh Result is returned with nothing added.
        if (result.getListOfItems().size() > 0) {

            for (int i = 0; i < result.getListOfItems().size(); i++) {

                // Any exception while walking item, post and comment bodies is printed and
                // swallowed, so the item still reaches the filtering step below.
                try {

                    String body = result.getListOfItems().get(i).getBody();
                    if (body != null) {
                        result.getListOfItems().get(i).setBody(body);
                    }


                    List<ListOfItem> listOfPost = result.getListOfItems().get(i).getListOfPost();
                    if (listOfPost != null) {
                        for (int k = 0; k < listOfPost.size(); k++) {
                            if (listOfPost.get(k).getBody() != null) {
                                listOfPost.get(k).setBody(listOfPost.get(k).getBody());
                            }
                            RecentComments recentComments1 = listOfPost.get(k).getRecentComments();
                            if (recentComments1 != null) {
                                List<ListOfRecentComment> listOfRecentComments = recentComments1.getListOfRecentComments();
                                if (listOfRecentComments != null) {

                                    for (int j = 0; j < listOfRecentComments.size(); j++) {

                                        listOfRecentComments.get(j).setBody(listOfRecentComments.get(j).getBody());

                                    }


                                }
                            }


                        }
                    }

                    RecentComments recentComments = result.getListOfItems().get(i).getRecentComments();
                    if (recentComments != null) {
                        List<ListOfRecentComment> listOfRecentComments = recentComments.getListOfRecentComments();
                        if (listOfRecentComments != null) {

                            for (int j = 0; j < listOfRecentComments.size(); j++) {

                                listOfRecentComments.get(j).setBody(listOfRecentComments.get(j).getBody());

                            }


                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Unsupported post types are skipped entirely, so the returned list can be shorter
                // than the input.
                if (MyUtility.supportedFeedPostTypes(result.getListOfItems().get(i).getPostType())) {

                    // Inside the CONTENT listing a content item is not expanded; it takes the
                    // plain copy in the else branch like any other type.
                    if (result.getListOfItems().get(i).getPostType().equalsIgnoreCase("content") && feedComingFrom != FeedListingTypes.CONTENT) {
                        int currentIndex = 0;
                        if (this.result.getListOfItems() != null) {
                            this.result.getListOfItems().add(result.getListOfItems().get(i));
                            // currentIndex is the list size right after adding the content item,
                            // so currentIndex - 1 is that item's position, which is used later to
                            // attach the author list to it.
                            currentIndex = this.result.getListOfItems().size();
                        } else {
                            List<ListOfItem> listItem = new ArrayList<>();
                            listItem.add(result.getListOfItems().get(i));
                            this.result.setListOfItems(listItem);
                            currentIndex = this.result.getListOfItems().size();
                        }

                        // Content with no posts is added alone and gets no author list.
                        if (result.getListOfItems().get(i).getListOfPost() != null && result.getListOfItems().get(i).getListOfPost().size() > 0) {
                            // Authors seen so far; the list is used both to skip further posts by
                            // an author already shown and to stop the expansion after three
                            // distinct authors.
                            List<AuthoredBy> autherListAtComment = new ArrayList<>();

                            // Adds the content's posts, one per distinct author, up to three authors
                            for (int count = 0; count < result.getListOfItems().get(i).getListOfPost().size(); count++) {
                                ListOfItem listOfItemPost = result.getListOfItems().get(i).getListOfPost().get(count);
                                // The retag happens before the author check, so posts skipped as
                                // duplicates are also retagged "contentItem".
                                listOfItemPost.setPostType("contentItem");
                                if (autherListAtComment.size() > 0) {
                                    boolean isUserExicted = false;
                                    for (int auther = 0; auther < autherListAtComment.size(); auther++) {
                                        // Author ids are compared ignoring case. A post with no
                                        // author never matches, so it is always added and does not
                                        // count toward the three-author limit.
                                        if (listOfItemPost.getAuthoredBy() != null && autherListAtComment.get(auther).getUserId().equalsIgnoreCase(listOfItemPost.getAuthoredBy().getUserId())) {
                                            isUserExicted = true;
                                            break;
                                        }
                                    }

                                    if (!isUserExicted) {
                                        if (listOfItemPost.getAuthoredBy() != null) {
                                            autherListAtComment.add(listOfItemPost.getAuthoredBy());
                                        }
                                        this.result.getListOfItems().add(listOfItemPost);
                                    }


                                } else {
                                    if (listOfItemPost.getAuthoredBy() != null) {
                                        autherListAtComment.add(listOfItemPost.getAuthoredBy());
                                    }
                                    this.result.getListOfItems().add(listOfItemPost);
                                }


                                // Example: posts by A, A, B, C, D. The first A post is added and
                                // the second is skipped. B and C are added, and the author count
                                // reaches three, so D is never examined.
                                if (autherListAtComment.size() > 2) {

                                    break;

                                }


                            }
                            // Attaches the collected authors to the content item's postedOn
                            // object.
                            this.result.getListOfItems().get(currentIndex - 1).getPostedOn().setListOfAutherCommented(autherListAtComment);
                        }
                    } else {

                        // Creates the list on first use, since a freshly constructed Result may
                        // have none.
                        if (this.result.getListOfItems() != null) {
                            this.result.getListOfItems().add(result.getListOfItems().get(i));
                        } else {
                            List<ListOfItem> listItem = new ArrayList<>();
                            listItem.add(result.getListOfItems().get(i));
                            this.result.setListOfItems(listItem);
                        }


                    }

                }


            }

        }

        return this.result;
    }


    /**
     * Lazily creates the one shared repository; the second null check inside the lock stops a
     * thread that waited on the lock from creating another instance.
     */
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
     * Sends the delete request asynchronously and returns a LiveData that later receives a
     * LikeUnlikeFeed whose only field set is its status, "success" or "error".
     */
    public LiveData<LikeUnlikeFeed> deleteFeed(String feedPostId) {
        MutableLiveData<LikeUnlikeFeed> apiResponse = new MutableLiveData<>();

        restInterface.deleteFeedPost(feedPostId).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Success needs an HTTP 2xx status and no error body; any other response is
                // reported as status "error".
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    APISuccessResponse<ResponseBody> responseBody = new APISuccessResponse<>();
                    LikeUnlikeFeed likeUnlikeFeed = new LikeUnlikeFeed();
                    likeUnlikeFeed.setStatus("success");
                    apiResponse.setValue(likeUnlikeFeed);

                } else {
                    APIErrorResponse<ResponseBody> responseBodyAPIErrorResponse = new APIErrorResponse<>();
                    responseBodyAPIErrorResponse.setMessage(response.message());
                    LikeUnlikeFeed likeUnlikeFeed = new LikeUnlikeFeed();
                    likeUnlikeFeed.setStatus("error");
                    apiResponse.setValue(likeUnlikeFeed);

                }
            }

            // A transport failure, such as a lost connection, is also reported as status "error".
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                APIErrorResponse<ResponseBody> responseBodyAPIErrorResponse = new APIErrorResponse<>();
                responseBodyAPIErrorResponse.setMessage(t.getMessage());
                LikeUnlikeFeed likeUnlikeFeed = new LikeUnlikeFeed();
                likeUnlikeFeed.setStatus("error");
                apiResponse.setValue(likeUnlikeFeed);
            }
        });

        return apiResponse;
    }


    /**
     * Asynchronously loads one feed page and posts exactly one NetworkResponse to the returned
     * LiveData: a success wrapping the grouped Result and next-page token, an error with a
     * message, or an HTTP error for a missing body or a failed call.
     */
    @Override
    public LiveData<NetworkResponse> fetchData(RequestModel requestModel) {

        MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();

        Call<FeedResult> feedResultCall;

        // Precedence decides the endpoint: a valid site id selects the site feed even when a query
        // is present, then a valid query selects search, and otherwise the general feed is used.
        if (MyUtility.isValidString(requestModel.getSiteId())) {
            feedResultCall = restInterface.feedListSite(requestModel);
        } else if (MyUtility.isValidString(requestModel.getQ())) {
            feedResultCall = restInterface.getSearchFeed(requestModel);
        } else {
            feedResultCall = restInterface.feedList(requestModel);
        }


        // Retrofit on Android delivers these callbacks on the main thread, which is what allows
        // setValue here.
        feedResultCall.enqueue(new Callback<FeedResult>() {

            @Override
            public void onResponse(Call<FeedResult> call, Response<FeedResult> response) {

                NetworkResponse apiResponseForOnresponse = null;

                if (response != null && response.body() != null) {

                    NetworkResponse fetchedData = null;
                    // A body with a non-null item list counts as success even when that list is
                    // empty.
                    if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null) {
                        APISuccessResponse<Result> apiSuccessResponse = new APISuccessResponse<Result>();


                        // A search page is recognised by the query in the request, not by which
                        // endpoint answered.
                        if (MyUtility.isValidString(requestModel.getQ())) {

                            Result result = response.body().getResult();

                            // Search results wrap each feed item; unwrap them before grouping
                            List<ListOfItem> list = new ArrayList<ListOfItem>();
                            // Each search hit's inner item replaces its wrapper in the same Result
                            // object, which is then grouped like a normal feed page.
                            for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++)
                                list.add(response.body().getResult().getListOfItems().get(i).getItem());

                            result.setListOfItems(list);

                            // Search paging is offset-based. When the request offset equals the
                            // total, -1 marks the last page; otherwise the next offset is this
                            // offset plus the items received, e.g. offset 20 with 10 hits and
                            // total 45 gives 30. The count is taken before grouping, so dropped
                            // items still advance the offset.
                            if (requestModel.getOffset() == response.body().getResult().getTotal())
                                apiSuccessResponse.setNextPageTokenInteger(-1);
                            else
                                apiSuccessResponse.setNextPageTokenInteger(requestModel.getOffset() + response.body().getResult().getListOfItems().size());
                            Result groupedResult = getGroupedResult(result, requestModel.getFeedComingFrom());
                            apiSuccessResponse.setResponseData(groupedResult);

                        } else {


                            // Non-search feeds take the next-page token directly from the server.
                            apiSuccessResponse.setNextPageTokenInteger(response.body().getResult().getNextPageToken());
                            Result groupedResult = getGroupedResult(response.body().getResult(), requestModel.getFeedComingFrom());
                            apiSuccessResponse.setResponseData(groupedResult);

                        }

                        NetworkResponse networkResponse = new NetworkResponse(apiSuccessResponse);
                        fetchedData = networkResponse;


                    } else if (response.body().getResult() == null || response.body().getResult().getListOfItems() == null) {
                        String apiError = response.body().getMessage();
                        APIErrorResponse<FeedResult> apiErrorResponse = new APIErrorResponse<>();
                        // Switching on a null String throws, so a null message is mapped to an
                        // empty string and falls to the default case.
                        switch (apiError == null ? "" : apiError) {
                            case apiErrorFeedDisabled:
                                // Known server messages are replaced by localized strings from the
                                // app's resources.
                                apiErrorResponse.setMessage(simpplr.getInstance().getString(R.string.error_feed_disabled_title));
                                NetworkResponse networkResponse = new NetworkResponse(apiErrorResponse);
                                fetchedData = networkResponse;
                                break;
                            case apiError_403:
                                APIErrorResponse<FeedResult> apiSiteFeedErrorResponse = new APIErrorResponse<FeedResult>();
                                apiSiteFeedErrorResponse.setMessage(simpplr.getInstance().getString(R.string.error_403));
                                NetworkResponse networkSiteFeedResponse = new NetworkResponse(apiSiteFeedErrorResponse);
                                fetchedData = networkSiteFeedResponse;
                                break;
                            default:
                                // Any other server message is passed through unchanged.
                                apiErrorResponse.setMessage(apiError == null ? "" : apiError);
                                fetchedData = new NetworkResponse(apiErrorResponse);
                                break;
                        }
                    }

                    // A single publish serves both the success path and the message-error path.
                    apiResponse.setValue(fetchedData);
                } else {
                    // A null response or a null body becomes an HttpErrorResponse built by
                    // handleError, which is inherited from BaseRepository.
                    HttpErrorResponse<Object> feedResultHttpErrorResponse = new HttpErrorResponse<>(handleError(response));
                    NetworkResponse networkResponse = new NetworkResponse(feedResultHttpErrorResponse);
                    apiResponseForOnresponse = networkResponse;

                    apiResponse.setValue(apiResponseForOnresponse);
                }
            }

            @Override
            public void onFailure(Call<FeedResult> call, Throwable t) {

                // Network or conversion failures become an HttpErrorResponse built from
                // getThrowable, which is inherited from BaseRepository.
                HttpErrorResponse<Object> feedResultHttpErrorResponse = new HttpErrorResponse<>(getThrowable(t));
                NetworkResponse networkResponse = new NetworkResponse(feedResultHttpErrorResponse);
                apiResponse.setValue(networkResponse);
                t.printStackTrace();
            }
        });

        return apiResponse;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String userId, Map responseStatusFLagMap, MultipartBody.Part imageFile) {
        return null;
    }
}
