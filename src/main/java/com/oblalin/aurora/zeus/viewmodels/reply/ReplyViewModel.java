/*
 * Loads the reply list for a post and starts feed-item deletion. getFeedList builds a RequestModel
 * with fixed search settings and pushes it through loadListInput, which fetchValueFromRepository
 * maps onto the repository's fetchData. Deletion goes straight to the repository instead of
 * through that pipeline.
 */
package com.oblalin.aurora.zeus.viewmodels.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.repository.reply.ReplyRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

import androidx.arch.core.util.Function;

public class ReplyViewModel extends BaseViewModel {



    private final BaseRepository baseRepository;

    private final com.oblalin.aurora.zeus.network.NetworkRequest networkRequest;
    private LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apiResponseReply;

    private final MutableLiveData<com.oblalin.aurora.zeus.network.NetworkRequest> loadListInput = new MutableLiveData<>();
    private WeakHashMap hashMap;

    /**
     * Public and created at construction. deleteFeedItem recreates it only if something outside
     * has set it to null, and nothing in this class posts a value into it.
     */
    public MutableLiveData<LikeUnlikeFeed> feedDeleteResponse=new MutableLiveData<>();

    public ReplyViewModel(BaseRepository repository) {
        super(repository);
        this.baseRepository = repository;
        networkRequest = new NetworkRequest();
    }

    /**
     * The empty term, "activity" sort and "all" filter are constant, so only postId and size vary
     * between calls. For example, createInput("p1", 20) yields a model for post p1 with page size
     * 20.
     */
    private RequestModel createInput(String postId, int size) {
        RequestModel model = new RequestModel();
        model.setTerm("");
        model.setSort("activity");
        model.setSize(size);
        model.setFilter("all");
        model.setPostId(postId);

        return model;
    }
    public void getSiteDetailData(String postId) {

    }

    /**
     * Requires the injected repository to be a ReplyRepository; any other BaseRepository makes the
     * cast throw ClassCastException.
     */
    public void deleteFeedItem(String itemId) {
        if(feedDeleteResponse==null){
            feedDeleteResponse = new MutableLiveData<>();
        }
        ((ReplyRepository)baseRepository).interactWithFeed(itemId);
    }

    public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> fetchValueFromRepository() {
        apiResponseReply = Transformations.switchMap(loadListInput, new Function<com.oblalin.aurora.zeus.network.NetworkRequest, LiveData<com.oblalin.aurora.zeus.network.NetworkResponse>>() {
            @Override
            public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apply(com.oblalin.aurora.zeus.network.NetworkRequest input) {
                return baseRepository.fetchData(input.getRequestModel());
            }
        });

        return apiResponseReply;
    }

    /**
     * The request is built only from postId and size, and setting it on loadListInput replaces any
     * earlier pending request.
     */
    public void getFeedList(boolean isMore, boolean isRefresh, String postId, int size) {

        if(apiResponseReply== null){
            apiResponseReply = new MutableLiveData<>();
        }
        networkRequest.setRequestModel(createInput(postId,size));
        loadListInput.setValue(networkRequest);
    }


    /**
     * Returns the live instance the view model reuses, not a copy; getFeedList overwrites its
     * request model on every call.
     */
    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }
}
