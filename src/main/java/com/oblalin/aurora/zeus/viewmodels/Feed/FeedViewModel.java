/*
 * Loads pages of the feed for home, site, content, favorites and search listings, and deletes feed
 * posts. getFeedList clamps the page token, builds a RequestModel suited to the listing type and
 * sets it on the shared NetworkRequest before pushing that request into loadListInput.
 * fetchValueFromRepository maps each pushed request through switchMap to the repository's
 * fetchData, so only the newest request's result reaches the observer. Deletion does not use that
 * pipeline and returns the repository's LiveData directly.
 */
package com.oblalin.aurora.zeus.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

public class FeedViewModel extends BaseViewModel {

    public static final String SORT = "sort";
    public static final String TYPE = "type";
    public static final String SIZE = "size";
    public static final String POST_ID = "postId";
    public static final String SUBJECT_ID = "subjectId";

    private LiveData<NetworkResponse> apiResponse;
    private WeakHashMap hashMap;
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private BaseRepository baseRepository;
    public MutableLiveData<LikeUnlikeFeed> feedDeleteResponse = new MutableLiveData<>();
    private NetworkRequest networkRequest;

    public FeedViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * The repository must be a FeedRepository or the cast throws ClassCastException; the returned
     * LiveData comes from deleteFeed, not from feedDeleteResponse.
     */
    public LiveData<LikeUnlikeFeed> deleteFeedItem(String id, int requestNo) {

        if (feedDeleteResponse == null) {
            feedDeleteResponse = new MutableLiveData<>();
        }

        return ((FeedRepository) baseRepository).deleteFeed(id);
    }

    private RequestModel createFavoriteMap(
            int nextPageToken
    ) {
        RequestModel requestModel = new RequestModel();
        // Favorites use the same paging and page size as other listings, with sort fixed to
        // activity and filter fixed to favorites.
        requestModel.setNextPageToken(nextPageToken);
        requestModel.setTerm("");
        requestModel.setSort("activity");
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        requestModel.setFilter("favorites");
        return requestModel;
    }

    private RequestModel createRequestMap(
            FeedListingTypes feedListingType,
            String customFeedType, String customFeedUID,
            boolean isProductFeed,
            boolean isCategoryFeed, String contentId, int customFeedId,
            int nextPageToken, String siteId
    ) {
        RequestModel requestModel = new RequestModel();

        // Only HOME, SITE and CONTENT fill the model; any other type reaching here gets an empty
        // RequestModel. HOME takes sort and filter from ConfigManager, SITE adds siteId, and
        // CONTENT adds both contentId and siteId.
        if (feedListingType == FeedListingTypes.HOME) {
            requestModel.setNextPageToken(nextPageToken);
            requestModel.setTerm("");
            requestModel.setSort(ConfigManager.feedSort);
            requestModel.setSize(SharedPreferencesManager.getListingCount());
            requestModel.setFilter(ConfigManager.feedFilter);
        } else if (feedListingType == FeedListingTypes.SITE) {
            requestModel.setNextPageToken(nextPageToken);
            requestModel.setTerm("");
            requestModel.setSort("activity");
            requestModel.setSize(SharedPreferencesManager.getListingCount());
            requestModel.setSiteId(siteId);
        } else if (feedListingType == FeedListingTypes.CONTENT) {
            requestModel.setNextPageToken(nextPageToken);
            requestModel.setTerm("");
            requestModel.setSort("activity");
            requestModel.setSize(SharedPreferencesManager.getListingCount());
            requestModel.setContentId(contentId);
            requestModel.setSiteId(siteId);
        }

        return requestModel;
    }

    private RequestModel createSearchMap(
            String term, int nextPageToken

    ) {

        MyUtility.print("next page token offset " + nextPageToken);
        RequestModel requestModel = new RequestModel();
        // Search pages by numeric offset and sends the term as q, with no sort or filter.
        requestModel.setQ(term);
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        requestModel.setOffset(nextPageToken);
        return requestModel;
    }


    public LiveData<NetworkResponse> fetchValueFromRepository() {
        apiResponse = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                // Only the RequestModel is forwarded here; any json, hash map or multipart on the
                // request is not read.
                return baseRepository.fetchData(input.getRequestModel());
            }
        });
        return apiResponse;
    }

    public void getFeedList(FeedListingTypes feedListingType,
                            String customFeedType, String customFeedUID,
                            boolean isProductFeed,
                            boolean isCategoryFeed, String contentId,
                            int customFeedId, int nextPageToken,
                            String searchTerm, String siteId) {
        if (apiResponse == null) {
            apiResponse = new MutableLiveData<>();
        }

        // a page token below 1 means the first page
        if (nextPageToken <= 0) {
            // Example: tokens -5 and 0 both become 0, while 3 passes through unchanged.
            nextPageToken = 0;
        }

        // SEARCH and FAVORITE get their own models; every other type, including HOME, SITE and
        // CONTENT, goes through createRequestMap.
        if (feedListingType == FeedListingTypes.SEARCH) {
            networkRequest.setRequestModel(createSearchMap(searchTerm, nextPageToken));
        } else if (feedListingType == FeedListingTypes.FAVORITE) {
            networkRequest.setRequestModel(createFavoriteMap(nextPageToken));
        } else {
            networkRequest.setRequestModel(createRequestMap(feedListingType, customFeedType, customFeedUID, isProductFeed, isCategoryFeed, contentId, customFeedId, nextPageToken, siteId));
        }


        // The same NetworkRequest instance is reused, so getNetworkRequest returns the model from
        // the most recent getFeedList call.
        loadListInput.setValue(networkRequest);
    }

    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
