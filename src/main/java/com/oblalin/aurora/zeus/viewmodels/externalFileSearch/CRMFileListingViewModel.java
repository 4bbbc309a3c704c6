/*
 * Builds paged CRM file-listing request bodies as hand-assembled JSON text and exposes the
 * repository's responses as LiveData. getFileList stores the body in one reused NetworkRequest and
 * pushes it into loadFileListInput. The switchMap from fetchValueFromRepository forwards the
 * request's JSON, map and multipart parts to the repository and follows the newest result. The
 * returned LiveData must exist and be observed before a pushed request is fetched.
 */
package com.oblalin.aurora.zeus.viewmodels.externalFileSearch;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

public class CRMFileListingViewModel extends BaseViewModel {

    private BaseRepository baseRepository;
    private NetworkRequest networkRequest;
    // Load data input.
    private MutableLiveData<NetworkRequest> loadFileListInput = new MutableLiveData<>();
    private LiveData<NetworkResponse> apiResponse;

    public CRMFileListingViewModel(BaseRepository dataRepository) {
        super(dataRepository);
        baseRepository = dataRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * Values are spliced in raw, so callers must pass strings that are already JSON (quoted text,
     * numbers). The null operands print as the literal null for "siteId", "directory" and
     * "rootDirectory".
     */
    private String getRequestJSON(String searchQuery, String providerQuery, String siteIdQuery, String sizeQuery, int token, boolean hasFilters) {
        String jsonBody;
        // With token 5 and hasFilters false, the body ends in "size":<size>,…,"nextPageToken":5.
        // With token 0, a negative token or hasFilters true, there is no token, and "size" comes
        // last after the directory fields.
        if (token > 0 && !hasFilters) {
            jsonBody = "{" + "\"term\":" + searchQuery + "," + "\"siteId\":" + null + "," + "\"section\":" + siteIdQuery + "," + "\"size\":" + sizeQuery + "," +
                    "\"directory\" :" + null + ", " + "\"rootDirectory\" :" + null + "," + "\"nextPageToken\":" + token + "}";
        } else {
            jsonBody = "{" + "\"term\":" + searchQuery + "," + "\"siteId\":" + null + "," + "\"section\":" + siteIdQuery + ", "
                    + "\"directory\" :" + null + ", " + "\"rootDirectory\" :" + null + "," + "\"size\":" + sizeQuery + "}";
        }
        return jsonBody;
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        apiResponse = Transformations.switchMap(loadFileListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
        return apiResponse;
    }

    public void getFileList(String section, String provider, String siteId, String term, int nextToken, boolean isFirstPagination) {
        // The placeholder is not connected to the request input; fetchValueFromRepository
        // overwrites it.
        if (apiResponse == null) {
            apiResponse = new MutableLiveData<>();
        }
        // Positional mapping: section becomes "term", siteId becomes "section", term becomes
        // "size", and isFirstPagination is the hasFilters flag.
        networkRequest.setJson(getRequestJSON(section, provider, siteId, term, nextToken, isFirstPagination));
        // Main-thread only; every call resends the same mutated NetworkRequest instance.
        loadFileListInput.setValue(networkRequest);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
