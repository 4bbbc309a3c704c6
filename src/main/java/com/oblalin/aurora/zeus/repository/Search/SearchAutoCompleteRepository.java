/*
 * Sends global search autocomplete queries and delivers each outcome once through a LiveData. The
 * single instance from getInstance issues the request. Its callback wraps the body as a success
 * when the message is "success" (ignoring case) and as an API error otherwise, and tags both with
 * the query text under "textBody". A failed call becomes an HTTP error that also carries the
 * request's REQUEST-ID header. A missing body or a null message posts null, so observers must
 * handle a null value.
 */
package com.oblalin.aurora.zeus.repository.Search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAutoCompleteRepository extends BaseRepository {

    private static SearchAutoCompleteRepository replyAddPostRepository;
    private SearchAutoCompleteRepository() {
    }
    /**
     * Lazily creates the single instance; the second null check inside the lock stops a thread
     * that waited on the lock from creating another one.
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

    /**
     * Returns at once; the LiveData later receives exactly one value per call.
     */
    @Override
    public LiveData fetchData(RequestModel requestModel) {
        MutableLiveData<NetworkResponse> replyWritePost = new MutableLiveData<>();

        Call<AutoCompleteSearch> feedResultCall = restInterface.getGlobalSearchResults(requestModel);
        feedResultCall.enqueue(new Callback<AutoCompleteSearch>() {

            @Override
            public void onResponse(Call<AutoCompleteSearch> call, Response<AutoCompleteSearch> response) {
                NetworkResponse apiResponse = null;
                // A null response or body posts null rather than an error object and returns
                // before any message handling.
                if (response == null || response.body() == null) {
                    replyWritePost.setValue(null);
                    return;
                }

                AutoCompleteSearch searchAutoComplete = response.body();

                // When the message is null, apiResponse stays null, and null is what gets posted.
                if (searchAutoComplete.getMessage() != null) {
                    Map<String, String> headers = new HashMap<>();
                    // The query text is attached to both success and error results so an observer
                    // can relate an outcome to the text that produced it.
                    headers.put("textBody",requestModel.getQ());

                    if (response.body().getMessage().equalsIgnoreCase("success")) {
                        APISuccessResponse<AutoCompleteSearch> apiSuccessResponse = new APISuccessResponse<>();
                        apiSuccessResponse.setResponseExtensions(headers);
                        apiSuccessResponse.setResponseData(response.body());
                        apiResponse = new NetworkResponse<>(apiSuccessResponse);
                    } else {
                        APIErrorResponse<AutoCompleteSearch> apiErrorResponse = new APIErrorResponse<>();
                        apiErrorResponse.setResponseExtensions(headers);
                        apiErrorResponse.setMessage(response.body().getMessage());
                        apiResponse = new NetworkResponse<>(apiErrorResponse);
                    }
                }

                replyWritePost.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<AutoCompleteSearch> call, Throwable e) {
                // header returns null when the request has no REQUEST-ID header, in which case
                // null is stored under requestId.
                String requestId = call.request().header("REQUEST-ID");
                Map<String, String> errorMap = new HashMap<>();
                errorMap.put("requestId",requestId);
                errorMap.put("textBody",requestModel.getQ());

                HttpErrorResponse<AutoCompleteSearch> httpErrorResponse = new HttpErrorResponse<>(e);
                httpErrorResponse.setResponseExtensions(errorMap);

                // The extensions map travels with the error, so the observer receives the request
                // id and the query together with the throwable.
                NetworkResponse apiErrorResponse = new NetworkResponse<>(httpErrorResponse);

                replyWritePost.setValue(apiErrorResponse);
                e.printStackTrace();
            }
        });

        return replyWritePost;
    }
}
