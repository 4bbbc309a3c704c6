/*
 * Loads more replies to a post. getMoreReply writes a JSON body with the post id, page size and
 * next-page token onto one reused NetworkRequest and posts it. fetchValueFromRepository
 * switch-maps each posted request to the repository's LiveData result.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

public class ReplyLoadMoreViewModel extends BaseViewModel {


    private LiveData<NetworkResponse> apiResponseLoadMore;
    private NetworkRequest networkRequestLoadMoreReplies;
    private MutableLiveData<NetworkRequest> loadListInputLoadMoreReply;
    private BaseRepository baseRepository;

    public ReplyLoadMoreViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        loadListInputLoadMoreReply = new MutableLiveData<>();
        this.baseRepository = baseRepository;
        networkRequestLoadMoreReplies = new NetworkRequest();
    }

    /**
     * id and nextToken are quoted and size is a bare number: ("t1", "p9", 10) gives
     * {"postID":"p9","size":10,"nextPageToken":"t1"}.
     */
    private String createInputLoadMoreReplies(String nextToken, String id, int size) {
        return "{" +
                "\"postID\":" +
                "\"" + id + "\""
                +
                "," +
                "\"size\":" + size
                +
                ","
                +
                "\"nextPageToken\":" +
                "\"" + nextToken + "\""
                +
                "}";
    }

    /**
     * Each call builds a new switchMap and replaces apiResponseLoadMore; the returned LiveData
     * fetches only while observed.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {

        apiResponseLoadMore = Transformations.switchMap(loadListInputLoadMoreReply, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });

        return apiResponseLoadMore;
    }

    /**
     * Only the JSON is set, so any map already on the reused request stays as it was. Like every
     * setValue call, this must run on the main thread.
     */
    public void getMoreReply(String nextToken, String id, int size) {
        if (null == apiResponseLoadMore) {
            apiResponseLoadMore = new MutableLiveData();
        }
        networkRequestLoadMoreReplies.setJson(createInputLoadMoreReplies(nextToken, id, size));
        loadListInputLoadMoreReply.setValue(networkRequestLoadMoreReplies);
    }

}
