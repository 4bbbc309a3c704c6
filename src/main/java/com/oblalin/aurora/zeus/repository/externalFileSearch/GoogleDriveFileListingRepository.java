/*
 * Searches Google Drive files by sending a RequestModel through the REST interface from
 * BaseRepository and returns the result as LiveData. getInstance lazily creates the single shared
 * instance, whose class object also serves as the creation lock for several sibling repositories.
 * fetchData creates a new MutableLiveData, enqueues the request and returns it empty. The callback
 * later sets a NetworkResponse with either the File_Search body or an HttpErrorResponse.
 */
package com.oblalin.aurora.zeus.repository.externalFileSearch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.File_Search;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleDriveFileListingRepository extends BaseRepository {

    private static GoogleDriveFileListingRepository googleDriveFileListingRepository = null;

    /**
     * Double-checked: the unlocked test avoids locking after creation, and the locked retest stops
     * a second instance when two threads race past the first check.
     */
    public static GoogleDriveFileListingRepository getInstance() {
        if (googleDriveFileListingRepository == null) {
            synchronized (GoogleDriveFileListingRepository.class) {
                if (googleDriveFileListingRepository == null) {
                    googleDriveFileListingRepository = new GoogleDriveFileListingRepository();
                }
            }
        }
        return googleDriveFileListingRepository;
    }

    /**
     * Overrides fetchData rather than the search-string method, passing the whole RequestModel as
     * the request argument.
     */
    @Override
    public LiveData<NetworkResponse> fetchData(RequestModel requestModel) {
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        restInterface.getGlobalSearchResultsGoogleDriveFiles(requestModel).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                // Reached when no HTTP response exists, for instance on a dropped connection or a
                // body that fails to convert; the stack trace is also printed.
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, Response<File_Search> response) {
                // A null body, as on an error status, is reported as an HttpErrorResponse.
                if (response != null && response.body() != null){
                    APISuccessResponse<File_Search> apiNetworkResponse = new APISuccessResponse<>();

                    apiNetworkResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(apiNetworkResponse);

                    fileResponse.setValue(networkResponse);
                } else {
                    // A 401 yields the message HTTP 401, and a null response yields Empty
                    // response.
                    Throwable error = new Exception(response != null ? "HTTP " + response.code() : "Empty response");
                    fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(error)));
                }

            }
        });
        return fileResponse;
    }
}
