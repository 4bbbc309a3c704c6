/*
 * Runs an autocomplete search request and hands its outcome to the caller as a LiveData that
 * receives one NetworkResponse. A singleton from getInstance makes the call, and the user
 * preference isFuji picks between the external and global search endpoints. The asynchronous
 * Retrofit callback later publishes the result on the returned LiveData. A parsed body becomes an
 * APISuccessResponse or an APIErrorResponse, and a transport failure becomes an HttpErrorResponse.
 * Each wrapper carries the caller's textBody entry back as a response extension.
 */
package com.oblalin.aurora.sfcore.repository.Search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.Search.AutoComplete.AutoCompleteSearch;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAutoCompleteRepository extends BaseRepository {
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static SearchAutoCompleteRepository replyAddPostRepository;

    private SearchAutoCompleteRepository() {
    }


    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static SearchAutoCompleteRepository getInstance() {
        if (replyAddPostRepository == null) {
            synchronized (SearchAutoCompleteRepository.class) {
                if (replyAddPostRepository == null) {
                    replyAddPostRepository = new SearchAutoCompleteRepository();
                }
            }
        }
        return replyAddPostRepository;
    }


    @Override
    public LiveData fectchValueFromRepository(String postId, Map hashMap, MultipartBody.Part updatedVideoFilePart) {
        MutableLiveData<NetworkResponse> replyWritePost = new MutableLiveData<>();
        Call<AutoCompleteSearch> call = SharedUserPreferencesManager.getInstance().isFuji() ? restInterface.getExternalSearchResults(postId) : restInterface.getGlobalSearchResults(postId);
        call.enqueue(new Callback<AutoCompleteSearch>() {

            @Override
            public void onResponse(Call<AutoCompleteSearch> call, Response<AutoCompleteSearch> retrofitResponse) {
                NetworkResponse networkResponse = null;

                // A non-2xx reply has a null body, so it skips this block and observers receive
                // null. The same happens for a body without a status.
                if (retrofitResponse != null && retrofitResponse.body() != null && retrofitResponse.body().getStatus() != null) {

                    String requestId = retrofitResponse.raw().request().header("REQUEST-ID");
                    Map<String, Object> mapIn = new HashMap<>();
                    mapIn.put("textBody",  hashMap.get("textBody"));
                    // Any status other than error counts as success. The comparison ignores case,
                    // so ERROR also takes the error branch.
                    if (!retrofitResponse.body().getStatus().equalsIgnoreCase("error")) {
                        APISuccessResponse apiResponse = new APISuccessResponse();
                        apiResponse.setResponseExtensions(mapIn);
                        apiResponse.setResponseData(retrofitResponse.body());
                        networkResponse = new NetworkResponse(apiResponse);
                    } else {
                        APIErrorResponse apiResponse = new APIErrorResponse();
                        apiResponse.setResponseExtensions(mapIn);
                        apiResponse.setMessage(retrofitResponse.body().getMessage());
                        networkResponse = new NetworkResponse(apiResponse);
                    }
                }
                replyWritePost.setValue(networkResponse);
            }

            @Override
            public void onFailure(Call<AutoCompleteSearch> call, Throwable t) {
                // The REQUEST-ID header of the request that was sent goes into the extensions next
                // to textBody. It is null if the request carried no such header.
                String requestId = call.request().header("REQUEST-ID");
                Map<String, Object> mapIn = new HashMap<>();
                mapIn.put("requestId", requestId);
                mapIn.put("textBody",  hashMap.get("textBody"));

                HttpErrorResponse httpErrorResponse = new HttpErrorResponse(t);
                httpErrorResponse.setResponseExtensions(mapIn);
                replyWritePost.setValue(new NetworkResponse(httpErrorResponse));
                t.printStackTrace();
            }
        });
        return replyWritePost;

    }
}
