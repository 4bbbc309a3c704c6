/*
 * fetchUrlDataEmbedly packs the URL to preview, the row position, an id, an authorization value
 * and a service URL from MyUtility into a map, stores it on one reused NetworkRequest and pushes
 * it into loadListInput; fetchValueFromRepository maps each pushed request to the repository's
 * LiveData through switchMap.
 */
package com.oblalin.aurora.sfcore.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

/**
 * Builds link-preview requests for feed rows. The position and unique id travel with the request
 * and come back on the preview.
 */
public class FeedLinkViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> fileObject;
    private NetworkRequest networkRequest;
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private BaseRepository baseRepository;

    public FeedLinkViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    public void fetchUrlDataEmbedly(int position, String url, String uniqueId) {
        // Only the map is set here; json and multipart are passed on unchanged.
        WeakHashMap hashMap = new WeakHashMap();
        hashMap.put("adapterPosition", position);
        hashMap.put("url", url);
        hashMap.put("Authorization", MyUtility.externalRequestAuthToken_embedly());
        hashMap.put("uniqueId", uniqueId);
        hashMap.put("apiUrl", MyUtility.getExternalLinkUrl());
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        fileObject = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                // switchMap drops the earlier source when a new request arrives, so if two rows
                // ask in quick succession only the later preview is forwarded; adapterPosition and
                // uniqueId in the map tell which row it is for.
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
        return fileObject;
    }
}
