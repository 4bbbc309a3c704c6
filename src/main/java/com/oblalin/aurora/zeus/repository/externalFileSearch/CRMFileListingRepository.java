/*
 * Runs a CRM file search through the REST interface from BaseRepository and reports the result as
 * LiveData. getInstance lazily builds one shared instance. fectchValueFromRepository creates a
 * fresh MutableLiveData per call, enqueues the search request and returns at once. The callback
 * then sets a NetworkResponse holding either the File_Search body or an HttpErrorResponse built
 * from the throwable or from the status code and message.
 */
package com.oblalin.aurora.zeus.repository.externalFileSearch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.File_Search;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CRMFileListingRepository extends BaseRepository {

    private static CRMFileListingRepository crmFileListingRepository = null;

    public static CRMFileListingRepository getInstance() {
        if (crmFileListingRepository == null) {
            // The lock is GoogleDriveFileListingRepository's class object rather than this class,
            // so first creation here is serialized with the other repositories that lock on it.
            synchronized (GoogleDriveFileListingRepository.class) {
                if (crmFileListingRepository == null) {
                    crmFileListingRepository = new CRMFileListingRepository();
                }
            }
        }
        return crmFileListingRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String search, Map headers, MultipartBody.Part data) {
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        // Nothing is cached: each call sends a new request and returns a new LiveData, so
        // repeating a search hits the network again.
        restInterface.getGlobalSearchResultsCrmFiles(search).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, Response<File_Search> response) {
                // Error statuses leave the body null, so observers get an error response instead.
                if (response != null && response.body() != null) {
                    APISuccessResponse<File_Search> apiNetworkResponse = new APISuccessResponse<>();

                    apiNetworkResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(apiNetworkResponse);

                    fileResponse.setValue(networkResponse);
                } else if (response != null && !response.isSuccessful()) {
                    fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(
                            new Exception("HTTP " + response.code() + " " + response.message()))));
                }
            }
        });

        // Returned while still empty; an observer added now still gets the later value, since
        // LiveData delivers its latest value to active observers.
        return fileResponse;
    }
}
