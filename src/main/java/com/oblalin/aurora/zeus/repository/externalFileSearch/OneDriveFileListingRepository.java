/*
 * Runs a OneDrive file search through the REST interface from BaseRepository and returns the
 * outcome as LiveData. getInstance lazily creates one shared instance. Every
 * fectchValueFromRepository call makes a new MutableLiveData, enqueues the search and returns it
 * before any value exists. The callback then sets a NetworkResponse wrapping either the
 * File_Search body or an HttpErrorResponse built from the throwable or the HTTP status.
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

public class OneDriveFileListingRepository extends BaseRepository {

    private static OneDriveFileListingRepository oneDriveFileListingRepository = null;

    public static OneDriveFileListingRepository getInstance() {
        if (oneDriveFileListingRepository == null) {
            // The lock is GoogleDriveFileListingRepository's class, shared with sibling
            // repositories, so their first creations run one at a time.
            synchronized (GoogleDriveFileListingRepository.class) {
                if (oneDriveFileListingRepository == null) {
                    oneDriveFileListingRepository = new OneDriveFileListingRepository();
                }
            }
        }
        return oneDriveFileListingRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String search, Map headers, MultipartBody.Part data) {
        // A new LiveData per call means each search gets its own result stream; observers of an
        // earlier search are not told about later ones.
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        restInterface.getGlobalSearchResultsOneDriveFiles(search).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                // Only failures without an HTTP response come here, such as connection loss or a
                // conversion error.
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, Response<File_Search> response) {
                // A non-2xx status gives a null body, and an error response is posted in that case.
                if (response != null && response.body() != null) {
                    APISuccessResponse<File_Search> apiNetworkResponse = new APISuccessResponse<>();

                    apiNetworkResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(apiNetworkResponse);

                    fileResponse.setValue(networkResponse);
                } else {
                    // For example, a 500 with message Internal Server Error gives HTTP 500
                    // Internal Server Error, while a null response gives HTTP no response.
                    String status = response != null ? response.code() + " " + response.message() : "no response";
                    fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(new Exception("HTTP " + status))));
                }
            }
        });
        return fileResponse;
    }
}
