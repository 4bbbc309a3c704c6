/*
 * Searches Dropbox files through the REST interface inherited from BaseRepository and exposes the
 * outcome as LiveData. One shared instance is created lazily by getInstance. Each
 * fectchValueFromRepository call builds a new MutableLiveData, enqueues the search and returns
 * immediately. The callback later fills it with a NetworkResponse wrapping either the File_Search
 * body or an HttpErrorResponse.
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

public class DropboxFileListingRepository extends BaseRepository {

    private static DropboxFileListingRepository dropBoxFileListingRepository = null;

    public static DropboxFileListingRepository getInstance() {
        if(dropBoxFileListingRepository == null){
            // Synchronizes on GoogleDriveFileListingRepository.class, the same lock several
            // sibling repositories use, so only one of them can be in first creation at a time.
            synchronized (GoogleDriveFileListingRepository.class){
                if(dropBoxFileListingRepository == null){
                    dropBoxFileListingRepository = new DropboxFileListingRepository();
                }
            }
        }
        return dropBoxFileListingRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String search, Map headers, MultipartBody.Part data) {
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        // The request carries only the search string; its result is delivered to the callback
        // after this method has already returned.
        restInterface.getGlobalSearchResultsDropBoxFiles(search).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                // Covers failures with no HTTP response at all, such as a lost connection or a
                // body that cannot be converted.
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, Response<File_Search> response) {
                // With no body, as for a non-2xx status, an HttpErrorResponse is posted instead.
                if(response != null && response.body() != null){
                    APISuccessResponse<File_Search> apiNetworkResponse = new APISuccessResponse<>();

                    apiNetworkResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(apiNetworkResponse);

                    fileResponse.setValue(networkResponse);
                } else {
                    // A null response reports status unknown; otherwise a 503 gives the text
                    // Search request failed with status 503.
                    String status = response != null ? String.valueOf(response.code()) : "unknown";
                    fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(
                            new Exception("Search request failed with status " + status))));
                }
            }
        });

        return fileResponse;
    }
}
