/*
 * Sends like and favorite actions for feed posts and also offers the shared switchMap pipeline
 * that turns requests pushed into loadListInput into repository LiveData. likeFeedItem and
 * favoriteFeedItem skip that pipeline and return the repository's LiveData directly.
 */
package com.oblalin.aurora.zeus.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedLikeFavoriteRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

public class FeedLikeFavoriteViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> feedItemLikeFavorite;
    private NetworkRequest networkRequest;

    private MutableLiveData<NetworkRequest> loadListInput =  new MutableLiveData<>();
    private BaseRepository baseRepository;

    public FeedLikeFavoriteViewModel(BaseRepository baseRepository){
        super(baseRepository);
        this.baseRepository= baseRepository;
        networkRequest =  new NetworkRequest();
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call builds a new switchMap over loadListInput and overwrites the field; results
        // arrive only on the instance this call returns.
        feedItemLikeFavorite = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(),input.getHashMap(),input.getMultiPart());
            }
        });
        return feedItemLikeFavorite;
    }


    /**
     * The repository must be a FeedLikeFavoriteRepository or the cast throws ClassCastException;
     * the request always carries type "feedpost", with the action string passed through unchanged.
     */
    public LiveData<NetworkResponse> likeFeedItem(int reqNo,String feedId,String action){
        RequestModel requestModel = new RequestModel();
        requestModel.setId(feedId);
        requestModel.setAction(action);
        requestModel.setType("feedpost");
        return ((FeedLikeFavoriteRepository) baseRepository).likeFeed(reqNo,requestModel);
    }
    /**
     * Same request shape as likeFeedItem, sent through the favorite call instead; reqNo is handed
     * to the repository untouched.
     */
    public LiveData<NetworkResponse> favoriteFeedItem(int reqNo,String feedId,String action){
        RequestModel requestModel = new RequestModel();
        requestModel.setId(feedId);
        requestModel.setAction(action);
        requestModel.setType("feedpost");
        return ((FeedLikeFavoriteRepository) baseRepository).favoriteFeed(reqNo,requestModel);
    }
}
