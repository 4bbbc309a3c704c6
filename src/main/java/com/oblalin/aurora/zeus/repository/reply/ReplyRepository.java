/*
 * Loads a feed list for a request model and publishes its items as a NetworkResponse on a new
 * LiveData, with a page token taken from the first item's recent comments. The onResponse callback
 * walks every item's recent comments, copies the items into the dataList field and wraps them in a
 * success response; a missing body, result or item list is published as an error through
 * handleError. Since getInstance returns one shared instance, dataList is shared by all calls.
 * interactWithFeed sends a reply deletion whose callbacks do nothing.
 */
package com.oblalin.aurora.zeus.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.feed.FeedResult;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.RecentComments;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyRepository extends BaseRepository {

    private static final String apiError_post_not_found = "We've not been able to find the post you're looking for";
    private static final String apiErrorPost = "We've not been able to find the Post you're looking for";
    private static final String apiErrorFeedDisabled = "Feed is disabled";
    private static ReplyRepository replyRepository;
    /**
     * Replaced with a new list on every response, so it holds only the items of the most recent
     * page.
     */
    private ArrayList<ListOfItem> dataList;

    private ReplyRepository(){
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock keeps two racing
     * threads from each creating one.
     */
    public static ReplyRepository getInstance(){
        if (replyRepository == null){
            // to handle multithreading
            synchronized (ReplyRepository.class){
                if (replyRepository == null){
                    replyRepository = new ReplyRepository();
                }
            }
        }
        return replyRepository;
    }

    @Override
    public LiveData<NetworkResponse> fetchData(RequestModel requestModel) {

        MutableLiveData apiResponse = new MutableLiveData();
        // Asynchronous: the LiveData is returned empty and receives one value when a callback
        // runs.
        restInterface.feedList(requestModel).enqueue(new Callback<FeedResult>() {
            @Override
            public void onResponse(Call<FeedResult> call, Response<FeedResult> response) {
                dataList = new ArrayList<>();
                NetworkResponse networkResponse = null;

                // Body, result and item list must all be non-null for the success path; otherwise
                // an HttpErrorResponse built from handleError is published.
                if(response.body() != null && response.body().getResult()!= null &&
                        response.body().getResult().getListOfItems() != null) {
                    // An empty item list passes the outer check but fails this one, so
                    // networkResponse stays null and the LiveData is set to null.
                    if (response.body().getResult().getListOfItems() != null &&
                            response.body().getResult().getListOfItems().size() > 0) {
                            for (int position = 0; position < response.body().getResult().getListOfItems().size(); position++) {
                                // Each item has its own try, so an exception on one item is
                                // printed and the loop goes on with the next.
                                try {
                                    RecentComments recentComments = response.body().getResult().getListOfItems().get(position).getRecentComments();
                                    if (recentComments != null) {
                                        List<ListOfRecentComment> listOfRecentComments = recentComments.getListOfRecentComments();
                                        if (listOfRecentComments != null) {
                                            for (int listPosition = 0; listPosition < listOfRecentComments.size(); listPosition++) {
                                                // Every recent comment's body is read and written
                                                // back through setBody, once per comment.
                                                listOfRecentComments.get(listPosition).setBody(listOfRecentComments.get(listPosition).getBody());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Copied after the loop, so the published list holds the same item
                            // objects that the loop above worked on.
                            dataList.addAll(response.body().getResult().getListOfItems());

                            APISuccessResponse<ArrayList<ListOfItem>> successResponse = new APISuccessResponse<>();
                            // The page token comes only from the first item's recent comments, and
                            // is left unset when item 0 has no recentComments.
                            RecentComments firstRecentComments = response.body().getResult().getListOfItems().get(0).getRecentComments();
                            if (firstRecentComments != null) {
                                successResponse.setNextPageTokenInteger(firstRecentComments.getNextPageToken());
                            }
                            successResponse.setResponseData(dataList);
                            networkResponse = new NetworkResponse(successResponse);
                    }
                }else {
                        HttpErrorResponse errorResponse = new HttpErrorResponse(handleError(response));
                        networkResponse = new NetworkResponse(errorResponse);
                }

                // Runs on every onResponse path, so observers always get a value, which is null in
                // the empty-list case.
                apiResponse.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<FeedResult> call, Throwable t) {
                // The failure goes through getThrowable before being wrapped, unlike the other
                // repositories, which wrap it directly.
                HttpErrorResponse errorResponse = new HttpErrorResponse(getThrowable(t));
                NetworkResponse networkResponseerror = new NetworkResponse(errorResponse);
               apiResponse.setValue(networkResponseerror);

            }
        });

        return apiResponse;
    }

    /**
     * Sends deleteMainReply for the given id; both callbacks are empty, so the caller learns
     * neither success nor failure.
     */
    public void interactWithFeed(final String mainReplyId) {
        Call<LikeUnlikeFeed> call = restInterface.deleteMainReply(mainReplyId);
        call.enqueue(new Callback<LikeUnlikeFeed>() {
            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> response) {

            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {

            }
        });
    }
}
