/*
 * Builds an autocomplete request from a search term and exposes the repository's response as
 * LiveData. getAutoCompleteSearchResults puts the term into a RequestModel on one reused
 * NetworkRequest and pushes it into loadListInput. The switchMap built by fetchValueFromRepository
 * passes each pushed request's model to fetchData and follows the newest result. A caller has to
 * obtain and observe that LiveData first, because the switchMap reacts only while it is observed.
 */
package com.oblalin.aurora.zeus.viewmodels.Search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

public class SearchAutoCompleteViewModel extends BaseViewModel {
    private BaseRepository baseRepository;
    private NetworkRequest networkRequest;
    // Load data input.
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();

    private LiveData<NetworkResponse> searchData;

    public SearchAutoCompleteViewModel(BaseRepository dataRepository) {
        super(dataRepository);
        baseRepository = dataRepository;
        networkRequest = new NetworkRequest();
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call creates a new switchMap over the same input and overwrites searchData, so two
        // observed instances would each call fetchData for one pushed request.
        searchData = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fetchData(input.getRequestModel());
            }
        });
        return searchData;
    }


    public void getAutoCompleteSearchResults(String searchTerm) {
        // This placeholder only keeps searchData non-null; it is not linked to loadListInput, and
        // a later fetchValueFromRepository call replaces it.
        if (searchData == null) {
            searchData = new MutableLiveData<>();
        }
        RequestModel request = new RequestModel();
        request.setQ(searchTerm);
        networkRequest.setRequestModel(request);
        // LiveData.setValue must run on the main thread; the same NetworkRequest instance is sent
        // every time, with its model replaced in place.
        loadListInput.setValue(networkRequest);
    }
}
