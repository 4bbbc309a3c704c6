/*
 * Sends autocomplete search requests through a LiveData trigger. getAutoCompleteSearchResults
 * writes a JSON body and a small map onto one reused NetworkRequest and posts it.
 * fetchValueFromRepository switch-maps each posted request to the repository's LiveData result.
 */
package com.oblalin.aurora.sfcore.viewmodels.Search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

public class SearchAutoCompleteViewModel extends BaseViewModel {

    private MutableLiveData<NetworkRequest> loadListInput;
    private NetworkRequest networkRequest;
    private BaseRepository baseRepository;
    private LiveData<NetworkResponse> searchData;

    public SearchAutoCompleteViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        loadListInput = new MutableLiveData<>();

        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    public String createJson(String searchtext) {
        // escape characters that would break the JSON string
        String term = searchtext == null ? null : searchtext.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are escaped before quotes; in the other order the backslash added in front
        // of each quote would be doubled. Input a"b becomes {"term":"a\"b"}.
        return "{" + "\"term\":" + "\"" + term + "\"" + "}";
    }

    /**
     * Each call replaces searchData with a new switchMap. The returned LiveData fetches only while
     * observed and picks up the latest posted request.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {

        searchData = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });

        return searchData;
    }

    /**
     * The map holds the raw, unescaped text with an empty requestId, and the JSON holds the
     * escaped text. The same request object is reposted each time, and setValue must run on the
     * main thread.
     */
    public void getAutoCompleteSearchResults(String seachtext) {
        if (null == searchData) {
            // Placeholder that only keeps the field non-null; results flow through the LiveData
            // from fetchValueFromRepository.
            searchData = new MutableLiveData();
        }
        networkRequest.setJson(createJson(seachtext));

        WeakHashMap weakHashMap = new WeakHashMap();
        weakHashMap.put("requestId", "");
        weakHashMap.put("textBody", seachtext);
        networkRequest.setHashMap(weakHashMap);
        loadListInput.setValue(networkRequest);

    }
}
