/*
 * Builds Google Drive listing requests as a RequestModel and exposes the repository's response as
 * LiveData. getFileList fills a new model, attaches it to the one reused NetworkRequest and pushes
 * it into loadFileListInput. The switchMap built by fetchValueFromRepository passes each model to
 * fetchData and follows the newest result. The LiveData must be obtained and observed before
 * pushed requests have any effect.
 */
package com.oblalin.aurora.zeus.viewmodels.externalFileSearch;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

public class GoogleDriveFileListingViewModel extends BaseViewModel {

    private BaseRepository baseRepository;
    private NetworkRequest networkRequest;
    // Load data input.
    private MutableLiveData<NetworkRequest> loadFileListInput = new MutableLiveData<>();
    private LiveData<NetworkResponse> apiResponse;

    public GoogleDriveFileListingViewModel(BaseRepository dataRepository) {
        super(dataRepository);
        baseRepository = dataRepository;
        networkRequest = new NetworkRequest();
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call creates a fresh switchMap over the same input and replaces apiResponse.
        apiResponse = Transformations.switchMap(loadFileListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fetchData(input.getRequestModel());
            }
        });
        return apiResponse;
    }

    public void getFileList(String section, String provider, String siteId, String term, String nextToken, boolean isFirstPagination) {
        if (apiResponse == null) {
            // The placeholder is not tied to loadFileListInput; fetchValueFromRepository
            // overwrites it.
            apiResponse = new MutableLiveData<>();
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setProvider("googledrive");
        // Only section and nextToken come from the arguments: section becomes the model's term,
        // and the page size is read from the stored listing count.
        requestModel.setTerm(section);
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        // The first page sends no token. Later pages set nextToken exactly as given, null
        // included.
        if(!isFirstPagination) {
            requestModel.setNextPageToken(nextToken);
        }
        networkRequest.setRequestModel(requestModel);
        // setValue must run on the main thread; the shared NetworkRequest carries the new model.
        loadFileListInput.setValue(networkRequest);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
