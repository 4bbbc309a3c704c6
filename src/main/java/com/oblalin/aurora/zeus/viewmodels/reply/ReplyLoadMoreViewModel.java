/*
 * Requests the next page of replies for a post. getMoreReply packs the post id, page size and page
 * token into a RequestModel, stores it on the single NetworkRequest and sets it on the input
 * LiveData. The switchMap created by fetchValueFromRepository then passes that RequestModel to the
 * repository's fetchData and forwards its response. LiveData keeps the latest input, so a request
 * set before the result is first observed is still delivered when observation starts.
 */
package com.oblalin.aurora.zeus.viewmodels.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import androidx.arch.core.util.Function;

public class ReplyLoadMoreViewModel extends BaseViewModel {


    private LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apiResponseLoadMore;

    private MutableLiveData<com.oblalin.aurora.zeus.network.NetworkRequest> loadListInputLoadMoreReply = new MutableLiveData<>();

    private BaseRepository baseRepository;

    private com.oblalin.aurora.zeus.network.NetworkRequest networkRequestLoadMoreReplies;


    public ReplyLoadMoreViewModel(BaseRepository repository) {
        super(repository);
        this.baseRepository = repository;
        networkRequestLoadMoreReplies = new com.oblalin.aurora.zeus.network.NetworkRequest();
    }



    public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> fetchValueFromRepository() {
        apiResponseLoadMore = Transformations.switchMap(loadListInputLoadMoreReply, new Function<com.oblalin.aurora.zeus.network.NetworkRequest, LiveData<com.oblalin.aurora.zeus.network.NetworkResponse>>() {
            @Override
            public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apply(com.oblalin.aurora.zeus.network.NetworkRequest input) {
                return baseRepository.fetchData(input.getRequestModel());
            }
        });

        return apiResponseLoadMore;
    }

    /**
     * nextPageToken is an int and is passed unchanged. Each call replaces the request model on the
     * shared NetworkRequest, so the latest page request is the one the repository receives.
     */
    public void getMoreReply(int nextPageToken,String postId,int size){

        if(apiResponseLoadMore== null){
            apiResponseLoadMore = new MutableLiveData<>();
        }
        RequestModel model = new RequestModel();
        model.setId(postId);
        model.setSize(size);
        model.setNextPageToken(nextPageToken);
        networkRequestLoadMoreReplies.setRequestModel(model);
        loadListInputLoadMoreReply.setValue(networkRequestLoadMoreReplies);
    }
}
