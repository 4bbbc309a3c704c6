/*
 * Builds feed listing, search and favorite requests as key-value maps and sends them through a
 * single LiveData trigger, and separately deletes feed elements with an Rx call. getFeedList and
 * searchFeed pick a map builder, store the map on one reused NetworkRequest and post that request
 * to loadListInput. fetchValueFromRepository switch-maps each posted request to the repository's
 * LiveData result. The map builders write into the shared hashMap field and return it. Deletion
 * bypasses the trigger: it calls the repository directly and publishes the parsed result on
 * feedDeleteResponse.
 */
package com.oblalin.aurora.sfcore.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedViewModel extends BaseViewModel {


    public static final String TYPE = "type";
    public static final String SIZE = "size";
    public static final String SUBJECT_ID = "subjectId";
    public static final String POST_ID = "postId";
    public static final String SORT = "sort";

    /**
     * Shared scratch map: each create*Map method replaces it with a fresh map and returns that
     * same instance.
     */
    private WeakHashMap hashMap;

    /**
     * Holds either a placeholder set by the request methods or the switchMap result from
     * fetchValueFromRepository; only the latter carries repository responses.
     */
    private LiveData<NetworkResponse> apiResponse;
    /**
     * Trigger for the switchMap. LiveData's setValue must run on the main thread, so the request
     * methods must be called there.
     */
    private MutableLiveData<NetworkRequest> loadListInput;
    /**
     * Receives the result of each successful delete; a failed delete leaves it unchanged.
     */
    public MutableLiveData<LikeUnlikeFeed> feedDeleteResponse;

    /**
     * One request object is reused for every listing call, so each call overwrites the map left by
     * the previous one.
     */
    private NetworkRequest networkRequest;
    private BaseRepository baseRepository;


    public FeedViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        loadListInput = new MutableLiveData<>();
        this.feedDeleteResponse = new MutableLiveData<>();
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * communityId is inserted without quotes, so null becomes a JSON null, e.g.
     * {"feedElementId":"f1","communityId":null,"action":"deletefeed"}.
     */
    private String createJsonDelete(String feedElementId, String communityId) {
        return "{" +
                "\"feedElementId\":" +
                "\"" + feedElementId + "\"" +
                "," +
                "\"communityId\":" + communityId
                +
                ","
                +
                "\"action\":" +
                "\"deletefeed\"" +
                "}";
    }

    /**
     * Company search for the current user, 16 results per page, sorted by date; pageToken selects
     * the page.
     */
    private WeakHashMap createSearchMap(String searchText, String pageToken) {
        hashMap = new WeakHashMap();
        hashMap.put(SUBJECT_ID, "me");
        hashMap.put("action", "search");
        hashMap.put("term", searchText);
        hashMap.put(SIZE, 16);
        hashMap.put(TYPE, "company");
        hashMap.put("nextPageToken",pageToken);
        hashMap.put(SORT,"date");
        return hashMap;
    }

    /**
     * Same search action but for favorites, with an empty term and an empty sort and the same
     * fixed page size of 16.
     */
    private WeakHashMap createFavoriteMap(String pageToken) {
        hashMap = new WeakHashMap();
        hashMap.put(SUBJECT_ID, "me");
        hashMap.put("action", "search");
        hashMap.put("term", "");
        hashMap.put(SIZE, 16);
        hashMap.put(TYPE, "favorites");
        hashMap.put("nextPageToken",pageToken);
        hashMap.put(SORT,"");
        return hashMap;
    }

    /**
     * In search mode feedId is sent as the post id of a FilteredRecord lookup. Otherwise a tab
     * load always starts from the first page by clearing the token, and a non-tab load with an
     * empty token returns null instead of a map. In that path feedId and pageToken must be
     * non-null, since equalsIgnoreCase and isEmpty are called on them.
     */
    private WeakHashMap createRequestMap(FeedListingTypes type, String sort, String feedType, boolean isSearch, boolean isTab, String feedId, int pageSize, String pageToken) {
        hashMap = new WeakHashMap();
        if (isSearch) {
            hashMap.put(SUBJECT_ID, "me");
            hashMap.put(TYPE, "FilteredRecord");
            hashMap.put(POST_ID,feedId);
            hashMap.put(SIZE, pageSize);
        } else {
            if (isTab) {
                pageToken = "";
            } else if (pageToken.isEmpty()) {
                return null;
            }

            hashMap.put(SUBJECT_ID, feedId);
            hashMap.put(SIZE, pageSize);
            // For "me" the page size is forced to 16 whatever pageSize says. Any other feedId is
            // fetched as type "record". Example: feedId "abc" with sort "date" ends with type
            // "record" and sort "date".
            if (feedId.equalsIgnoreCase("me")) {
                hashMap.put(SIZE, 16);
                if (MyUtility.isValidString(feedType)) {
                    hashMap.put(TYPE, feedType);
                }
            } else {
                hashMap.put(TYPE, "record");
                hashMap.put(SORT,"");
            }

            // A valid sort overrides the empty default set for non-"me" feeds.
            if(MyUtility.isValidString(sort))
            {
                hashMap.put(SORT, sort);
            }
            hashMap.put("nextPageToken", pageToken);
            hashMap.put("feedComingFrom", type);
            // contentGroupEnabled is added only for listing types other than CONTENT; the timeline
            // flag below is added for every type.
            if(type != FeedListingTypes.CONTENT)
            {
                hashMap.put("contentGroupEnabled", true);
            }

            hashMap.put("contentTimelineGroupEnabled", true);

            hashMap.put("term", "");
        }
        return hashMap;
    }

    /**
     * type picks the builder. SEARCH and FAVORITE ignore sort, feedType, isSearch, isTab, feedId
     * and pageSize, and every other type ignores searchText. The chosen map is set on the shared
     * request and posted even when createRequestMap returned null.
     */
    public void getFeedList(FeedListingTypes type, String sort, String feedType, boolean isSearch, boolean isTab, String feedId, int pageSize, String pageToken, String searchText) {

        // Placeholder that only keeps the field non-null; responses arrive through the LiveData
        // returned by fetchValueFromRepository.
        if (null == apiResponse) {
            apiResponse = new MutableLiveData();
        }

        // A token that fails isValidString becomes empty, so the builders can call isEmpty on it.
        if (!MyUtility.isValidString(pageToken)) {
            pageToken = "";

        }

        if(type == FeedListingTypes.SEARCH){
            networkRequest.setHashMap(createSearchMap(searchText,pageToken));
        }else if (type == FeedListingTypes.FAVORITE){

            networkRequest.setHashMap(createFavoriteMap(pageToken));
       }
       else {
            networkRequest.setHashMap(createRequestMap(type, sort, feedType, isSearch, isTab, feedId, pageSize, pageToken));
        }
        loadListInput.setValue(networkRequest);
    }

    /**
     * pageToken is passed through unchanged here, unlike getFeedList, which normalises it first.
     */
    public void searchFeed(String searchText,String pageToken) {
        if (null == apiResponse) {
            apiResponse = new MutableLiveData();
        }
        networkRequest.setHashMap(createSearchMap(searchText,pageToken));
        loadListInput.setValue(networkRequest);
    }

    /**
     * Each call builds a new switchMap over loadListInput and replaces apiResponse. The returned
     * LiveData fetches only while it has an active observer, and it still picks up a request
     * posted earlier because loadListInput keeps its latest value.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {

        apiResponse = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });

        return apiResponse;
    }

    /**
     * The repository must be a FeedRepository or the cast throws ClassCastException. The delete
     * body is always built with a null communityId.
     */
    public void deleteFeedItem(String feedElementId, int adapterPosition) {
        if(feedDeleteResponse==null)
        {
            feedDeleteResponse = new MutableLiveData<>();
        }
        WeakHashMap weakHashMap = new WeakHashMap();
        weakHashMap.put("request", "deleteFeed");
        weakHashMap.put("adapterPosition", adapterPosition);

        // Work runs on the IO scheduler and results come back on the main thread, which
        // feedDeleteResponse.setValue requires. Errors are only printed, so observers get no
        // signal for a failed delete.
        addToDisposable(((FeedRepository)baseRepository).interactWithFeed(createJsonDelete(feedElementId, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LikeUnlikeFeed>() {
                    @Override
                    public void accept(LikeUnlikeFeed likeUnlikeFeed) {


                        feedDeleteResponse.setValue(likeUnlikeFeed);

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Returns the shared instance, so it reflects whatever the most recent listing or search call
     * stored.
     */
    public NetworkRequest getNetworkRequest()
    {
        return  networkRequest;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
