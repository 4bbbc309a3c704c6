/*
 * Fetches the files that can be attached to a post in one request and reports the outcome through
 * a LiveData created for that call. The caller's whole map is serialized as the request data, and
 * its siteId, when present and valid, is also copied into the query. Any body Retrofit returns
 * becomes a success holding the File result. A missing response or body, or a transport failure,
 * becomes an HTTP error.
 */
package com.oblalin.aurora.sfcore.repository.Feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton that lists and searches the files that can be attached to a post (FileDataServer
 * search). The caller's map is sent as the "data" payload.
 */
public class FeedAttachRepository extends BaseRepository {
    private static FeedAttachRepository feedAttachRepository;

    private FeedAttachRepository() {
    }

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists, and every
     * later call returns the same shared object.
     */
    public static FeedAttachRepository getInstance() {
        if (feedAttachRepository == null) {
            synchronized (FeedAttachRepository.class) {
                if (feedAttachRepository == null) {
                    feedAttachRepository = new FeedAttachRepository();
                }
            }
        }
        return feedAttachRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, final Map mHashMap, MultipartBody.Part file) {
        // Each call gets a new LiveData, so each caller observes only its own single result.
        final MutableLiveData<NetworkResponse> fileResponse = new MutableLiveData<>();
        Map<String, String> query = new HashMap<>();
        // The null check comes first because calling toString on a missing entry would throw. A
        // siteId that MyUtility.isValidString rejects stays out of the query but still goes out in
        // the JSON data.
        if (mHashMap.get("siteId") != null && MyUtility.isValidString(mHashMap.get("siteId").toString())) {
            query.put("siteId", mHashMap.get("siteId").toString());
        }
        restInterface.getSearchFilesAttachement(MyUtility.getJson_Any(mHashMap), query).enqueue(new Callback<File>() {
            @Override
            public void onResponse(Call<File> call, Response<File> mResponse) {
                // No status field is checked here, so any non-null body counts as success.
                if (mResponse == null || mResponse.body() == null) {
                    fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(handleError(mResponse))));
                } else {
                    APISuccessResponse<File> response = new APISuccessResponse<>();
                    response.setResponseData(mResponse.body());
                    fileResponse.setValue(new NetworkResponse(response));
                }
            }

            @Override
            public void onFailure(Call<File> call, Throwable t) {
                t.printStackTrace();
                fileResponse.setValue(new NetworkResponse(new HttpErrorResponse(getThrowable(t))));
            }
        });
        return fileResponse;
    }
}
