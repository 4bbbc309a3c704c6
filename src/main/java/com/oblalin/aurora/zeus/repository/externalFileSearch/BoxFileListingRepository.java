/*
 * Runs a Box file search through the REST interface inherited from BaseRepository and hands the
 * outcome back as LiveData. getInstance lazily creates and returns one shared instance. Each call
 * to fectchValueFromRepository makes a new MutableLiveData, enqueues an asynchronous request for
 * the search text and returns that LiveData before any value is set. The Retrofit callback later
 * sets a NetworkResponse wrapping either the File_Search body or an HttpErrorResponse.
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

public class BoxFileListingRepository extends BaseRepository {

    private static BoxFileListingRepository boxFileListingRepository = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private BoxFileListingRepository() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * second test inside the lock keeps two threads that both saw null from creating two
     * instances.
     */
    public static BoxFileListingRepository getInstance() {
        if (boxFileListingRepository == null) {
            synchronized (BoxFileListingRepository.class) {
                if (boxFileListingRepository == null) {
                    boxFileListingRepository = new BoxFileListingRepository();
                }
            }
        }
        return boxFileListingRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String search, Map headers, MultipartBody.Part data) {
        MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();

        // enqueue returns at once, so the value arrives only through the callback below.
        restInterface.getGlobalSearchResultsBoxFiles(search).enqueue(new Callback<File_Search>() {
            @Override
            public void onFailure(@NonNull Call<File_Search> call, @NonNull Throwable throwable) {
                // Network errors and body conversion errors land here and are wrapped, so
                // observers get the same NetworkResponse type as on success.
                fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(throwable)));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<File_Search> call, @NonNull Response<File_Search> response) {
                // Retrofit gives a null body for non-2xx statuses, and then an error is set
                // instead.
                if (response != null && response.body() != null) {
                    APISuccessResponse<File_Search> apiNetworkResponse = new APISuccessResponse<>();

                    apiNetworkResponse.setResponseData(response.body());

                    NetworkResponse networkResponse = new NetworkResponse(apiNetworkResponse);

                    fileResponse.setValue(networkResponse);
                } else {
                    fileResponse.setValue(new NetworkResponse<>(new HttpErrorResponse<>(
                            new Exception("Search request failed: HTTP " + response.code()))));
                }
            }
        });

        return fileResponse;
    }
}
