/*
 * Sends like/unlike or favorite/unfavorite actions for a reply and publishes the result on a new
 * LiveData. The caller's map selects the endpoint through its "request" entry and may carry an
 * adapter row in "adapterPosition"; both keys are removed before the map is sent. When a callback
 * runs, they are written back together with a derived isLiked or isfavorited flag, and that same
 * map object becomes the response extensions. Observers therefore receive the request they made
 * plus the outcome. A single instance comes from getInstance, and its private constructor runs
 * Dagger injection.
 */
package com.oblalin.aurora.zeus.repository.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyLikeFavoriteRepository extends BaseRepository{

    private static ReplyLikeFavoriteRepository replyLikeFavoriteRepository;

    /**
     * Lazily creates the single instance; the second null check inside the lock keeps two racing
     * threads from each building one, so the injection in the constructor runs once.
     */
    public static ReplyLikeFavoriteRepository getInstance(){
        if (replyLikeFavoriteRepository == null){
            // to handle multithreading
            synchronized (ReplyLikeFavoriteRepository.class){
                if (replyLikeFavoriteRepository == null){
                    replyLikeFavoriteRepository = new ReplyLikeFavoriteRepository();
                }
            }
        }
        return replyLikeFavoriteRepository;
    }

    private ReplyLikeFavoriteRepository(){
        // Builds a NetworkComponent with a fresh NetworkModule and injects into this instance when
        // it is created.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);

    }

    @Override
    public LiveData fectchValueFromRepository(String url, Map hashMap, MultipartBody.Part files) {

        MutableLiveData replyLikeFavorite = new MutableLiveData();

        // "request" must be present: equals is called on it below, so a missing key throws
        // NullPointerException.
        String request = (String) hashMap.get("request");
        int replyRecyclerPosition = 0;

        Call<LikeUnlikeFeed> like_unlikeFeedPostCall = null;
        // "like" and "likereplyadapter" both go to interactWithFeed, the latter also carrying the
        // adapter row; any other request value, including "favorite", goes to favoriteFeedPost.
        if (request.equals("like")) {
            hashMap.remove("request");
            like_unlikeFeedPostCall = restInterface.interactWithFeed(hashMap);
        } else if(request.equals("likereplyadapter")) {
            // The row index is taken out and removed so it is not sent; for the other branches it
            // stays 0.
            replyRecyclerPosition = (int) hashMap.get("adapterPosition");
            hashMap.remove("adapterPosition");
            hashMap.remove("request");
            like_unlikeFeedPostCall = restInterface.interactWithFeed(hashMap);
        }else {
            hashMap.remove("request");
            like_unlikeFeedPostCall = restInterface.favoriteFeedPost(hashMap);
        }


        // The anonymous callback needs an effectively final copy of the position.
        final int finalReplyPosition = replyRecyclerPosition;

        like_unlikeFeedPostCall.enqueue(new Callback<LikeUnlikeFeed>() {
            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> response) {

                // The flag follows the action, not the server result: action "like" gives isLiked
                // true, "unlike" gives false; in the favorite branch only "favorite" gives
                // isfavorited true. "action" must be present, or equals throws
                // NullPointerException.
                if (request.equals("like") || request.equals("likereplyadapter")) {
                    hashMap.put("isLiked",( hashMap.get("action").equals("like")?true:false));
                } else {
                    hashMap.put("isfavorited",( hashMap.get("action").equals("favorite")?true:false));
                }
                // Restores the routing keys removed before sending, so the extensions look like
                // the caller's original map; adapterPosition is 0 unless the request was
                // "likereplyadapter".
                hashMap.put("request",request);
                hashMap.put("adapterPosition",finalReplyPosition);

                if(response != null && response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("error")) {
                        APIErrorResponse<LikeUnlikeFeed> errorResponse = new APIErrorResponse<>();

                        // The message is the HTTP status code as text, for example "200" when the
                        // server answers 200 with status "error".
                        errorResponse.setMessage(""+response.code());
                        errorResponse.setResponseExtensions(hashMap);

                        NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                        replyLikeFavorite.setValue(networkResponse);
                    } else {
                        APISuccessResponse<LikeUnlikeFeed> successResponse = new APISuccessResponse<>();
                        successResponse.setResponseData(response.body());
                        successResponse.setResponseExtensions(hashMap);
                        NetworkResponse networkResponse = new NetworkResponse(successResponse);
                        replyLikeFavorite.setValue(networkResponse);
                    }
                }else {
                    APIErrorResponse<LikeUnlikeFeed> errorResponse = new APIErrorResponse<>();
                    // A missing body or status is also reported by code text only, for example
                    // "404" for an empty 404 reply.
                    errorResponse.setMessage(""+response.code());
                    errorResponse.setResponseExtensions(hashMap);

                    NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                    replyLikeFavorite.setValue(networkResponse);
                }
            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {

                // On a transport failure the extensions carry the original request and row, with
                // isLiked or isfavorited derived from the action.
                if (request.equals("like") || request.equals("likereplyadapter")) {
                    hashMap.put("isLiked",( hashMap.get("action").equals("like")?true:false));
                } else {
                    hashMap.put("isfavorited",( hashMap.get("action").equals("favorite")?true:false));
                }
                hashMap.put("request",request);
                hashMap.put("adapterPosition",finalReplyPosition);
                // A transport failure has no HTTP code, so the throwable itself is wrapped.
                HttpErrorResponse errorResponse = new HttpErrorResponse(t);
                errorResponse.setResponseExtensions(hashMap);

                NetworkResponse networkResponse = new NetworkResponse(errorResponse);
                replyLikeFavorite.setValue(networkResponse);

                t.printStackTrace();
            }
        });

       return replyLikeFavorite;

    }
}
