/*
 * Searches SharePoint files through the REST interface from BaseRepository and delivers the
 * outcome as LiveData. getInstance lazily creates a single shared instance.
 * fectchValueFromRepository builds a new MutableLiveData per call, enqueues the search and returns
 * at once. The callback then sets a NetworkResponse holding the File_Search body, a wrapped
 * throwable on transport failure, or an error built from an unsuccessful status.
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

public class SharePointFileListingRepository extends BaseRepository {

    private static SharePointFileListingRepository sharePointFileListingRepository = null;

    public static SharePointFileListingRepository getInstance() {
        if (sharePointFileListingRepository == null) {
            // Locks on GoogleDriveFileListingRepository.class, as the other sibling repositories
            // do, so first creation is serialized across them.
            synchronized (GoogleDriveFileListingRepository.class) {
                if (sharePointFileListingRepository == null) {
                    sharePointFileListingRepository = new SharePointFileListingRepository();
                }
            }
        }
        return sharePointFileListingRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String search, Map headers, MultipartBody.Part data) {
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        // setValue requires the main thread, which matches Retrofit's default on Android of
        // running enqueue callbacks on the main thread.
        restInterface.getGlobalSearchResultsSharePointFiles(search).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                // Transport-level failures, with no HTTP response, are wrapped here and their
                // stack trace printed.
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, Response<File_Search> response) {
                // Retrofit leaves the body null on error statuses, and then observers receive an
                // HttpErrorResponse carrying the status code.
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
        // Handed back empty; a later setValue reaches observers added now, because LiveData passes
        // its latest value to active observers.
        return fileResponse;
    }
}
