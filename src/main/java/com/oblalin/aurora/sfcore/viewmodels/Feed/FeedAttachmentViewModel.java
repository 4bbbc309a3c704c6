/*
 * Turns the arguments of getSearchData into a parameter map, stores it on one reused
 * NetworkRequest and pushes that request into loadListInput. fetchValueFromRepository maps each
 * pushed request through switchMap to the repository's LiveData, so observers get the response of
 * the latest search only. Only the map of the request is set here; json and multipart are passed
 * on as they are.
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
 * Lists the files of a site, folder or provider for attaching to a post, page by page, with an
 * optional search term.
 */
public class FeedAttachmentViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> fileObject;
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private BaseRepository baseRepository;

    /**
     * Shared by all calls: each getSearchData replaces its map, so an earlier request that has not
     * yet reached an observer is overwritten.
     */
    private NetworkRequest networkRequest;

    public FeedAttachmentViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * The directory is left out when it is the site itself; the term and the page token only when
     * set.
     */
    public WeakHashMap createJson(String siteId, String directory, String owner, String pageToken,
                                  String term, String provider, int listingCount, boolean isMediaManager) {
        WeakHashMap map = new WeakHashMap();
        if (MyUtility.isValidString(siteId)) {
            map.put("siteId", siteId);
        }
        // The match ignores case: siteId "S1" with directory "s1" sends no directory.
        if (MyUtility.isValidString(directory) && !directory.equalsIgnoreCase(siteId)) {
            map.put("directory", directory);
        }
        if (MyUtility.isValidString(term)) {
            map.put("term", term);
        }
        // Provider and owner are put even when null or empty, unlike siteId, term and page token.
        map.put("provider", provider);
        map.put("owner", owner);
        map.put("size", listingCount);
        if (MyUtility.isValidString(pageToken)) {
            map.put("nextPageToken", pageToken);
        }
        map.put("sortBy", "createdNewest");
        map.put("isMediaManager", isMediaManager);
        return map;
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each new request starts a new repository call and detaches the previous one, so a slower
        // answer to an older page or term is not delivered.
        fileObject = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
        return fileObject;
    }

    public void getSearchData(String siteId, String directory, String owner, String nextPageToken, String term,
                              String provider, int listingCount, boolean isMediaManager) {
        networkRequest.setHashMap(createJson(siteId, directory, owner, nextPageToken, term, provider, listingCount, isMediaManager));
        // setValue must run on the main thread; the request only reaches the repository once the
        // LiveData from fetchValueFromRepository is observed.
        loadListInput.setValue(networkRequest);
    }
}
