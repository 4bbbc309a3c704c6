/*
 * Builds paged OneDrive file-listing request bodies as hand-assembled JSON text and exposes the
 * repository's responses as LiveData. The page token may be any object: string tokens are quoted,
 * and other tokens are written through their text form. getFileList stores the body in one reused
 * NetworkRequest and pushes it into loadFileListInput. The switchMap from fetchValueFromRepository
 * forwards the JSON, map and multipart parts to the repository and follows the newest result, but
 * only once that LiveData is obtained and observed.
 */
package com.oblalin.aurora.zeus.viewmodels.externalFileSearch;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

public class OneDriveFileListingViewModel extends BaseViewModel {

    private BaseRepository baseRepository;
    private NetworkRequest networkRequest;
    // Load data input.
    private MutableLiveData<NetworkRequest> loadFileListInput = new MutableLiveData<>();
    private LiveData<NetworkResponse> apiResponse;

    public OneDriveFileListingViewModel(BaseRepository dataRepository) {
        super(dataRepository);
        baseRepository = dataRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * The other arguments are spliced in without quoting or escaping, so they must already be JSON
     * text. Null operands print as null for "siteId", "directory" and "rootDirectory".
     */
    private String getRequestJSON(String searchQuery, String providerQuery, String siteIdQuery, String sizeQuery, Object token, boolean hasFilters) {
        String jsonBody;
        // The token is written only if isValidToken accepts it and hasFilters is false. Otherwise
        // the body ends with "size" after the directory fields.
        if (MyUtility.isValidToken(token) && !hasFilters) {
            // A String token that passes isValidString is wrapped in quotes, so "abc" yields
            // "nextPageToken":"abc". A non-String token such as Integer 7 is appended through its
            // text form as "nextPageToken":7, and a String that fails isValidString stays
            // unquoted.
            if(token instanceof String) {
                String nextToken = (String) token;
                if(MyUtility.isValidString(nextToken))
                    token = "\"" + nextToken + "\"";
            }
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

    public void getFileList(String section, String provider, String siteId, String term, Object nextToken, boolean isFirstPagination) {
        // The placeholder only keeps apiResponse non-null until fetchValueFromRepository replaces
        // it.
        if (apiResponse == null) {
            apiResponse = new MutableLiveData<>();
        }
        // By position, section becomes "term", siteId becomes "section", term becomes "size", and
        // isFirstPagination is the hasFilters flag.
        networkRequest.setJson(getRequestJSON(section, provider, siteId, term, nextToken, isFirstPagination));
        // setValue must be called on the main thread; the same NetworkRequest is mutated and
        // resent.
        loadFileListInput.setValue(networkRequest);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
