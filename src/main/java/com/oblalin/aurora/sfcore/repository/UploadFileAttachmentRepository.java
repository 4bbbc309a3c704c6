/*
 * Uploads a multipart file and, for cover images, chains a second request that registers the
 * uploaded id as the cover. Each fetch returns a new MutableLiveData at once. The first callback
 * either sets it directly or, for uploadtype "uploadcover", starts setCoverImageId and lets that
 * callback set it. Every emitted response carries the caller's params map as its extensions, so
 * callers can match a result to its request. A process-wide RxJava error handler is installed on
 * each fetch.
 */
package com.oblalin.aurora.sfcore.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.fileUpload.FileUpload;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFileAttachmentRepository extends BaseRepository{

    private static UploadFileAttachmentRepository uploadFileAttachmentRepository;

    private UploadFileAttachmentRepository() {

    }

    /**
     * Lazily builds the single instance. The synchronized recheck stops threads that raced past
     * the first null check from creating two.
     */
    public static UploadFileAttachmentRepository getInstance() {
        if(uploadFileAttachmentRepository == null){
            synchronized (UploadFileAttachmentRepository.class) {
                if(uploadFileAttachmentRepository == null){
                    uploadFileAttachmentRepository = new UploadFileAttachmentRepository();
                }
            }
        }
        return uploadFileAttachmentRepository;
    }

    /**
     * Holds the LiveData created by the most recent call; the callbacks below set the LiveData
     * created by their own call.
     */
    MutableLiveData<NetworkResponse> apiResponse = null;
    /**
     * params must hold a String under "uploadtype". It is read inside onResponse, where a missing
     * key throws a NullPointerException on the callback instead of emitting a response. The map is
     * captured by reference, so the cover path writes into it.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String feedId, final Map params, MultipartBody.Part body) {

        // Installs a process-wide RxJava error handler on every call, replacing any handler set
        // elsewhere. UndeliverableException is logged; other throwables go to the thread's uncaught
        // exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (throwable instanceof UndeliverableException) {
                    BugFenderUtil.INSTANCE.logError(BugFenderUtil.Moduleerror, "fectchValueFromRepository -> UndeliverableException exception");
                    throwable.printStackTrace();
                } else {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
                }
            }
        });
        final MutableLiveData<NetworkResponse> apiResponse = new MutableLiveData<>();
        this.apiResponse = apiResponse;
        // Only the multipart body is sent, and the id in the upload result decides what happens
        // next.
        Call<FileUpload> response = restInterface.uploadFilesMultipart(body);
        response.enqueue(new Callback<FileUpload>() {
            @Override
            public void onResponse(Call<FileUpload> call, Response<FileUpload> response) {

                // Unsuccessful HTTP responses, or any with an error body, emit an error response
                // that carries params in the extensions.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    // Used only by the plain upload path; the cover path sets the LiveData from
                    // its own nested callbacks instead.
                    NetworkResponse networkResponse = null;
                    // The comparison ignores case, so "UploadCover" also takes the cover path. Any
                    // other value takes the plain upload path.
                    if (((String)params.get("uploadtype")).equalsIgnoreCase("uploadcover")) {

                        // For cover uploads, a null body or id emits an error response.
                        if (response.body() != null && response.body().getId() != null) {
                            // The same upload id fills both fields of the JSON body. For id "abc",
                            // the body is {"contentVersionId":"abc","contentDocumentId":"abc"}.
                            final String contentVersionId = response.body().getId();
                            String requestBody = "{\"contentVersionId\":\"" + contentVersionId + "\",\"contentDocumentId\":\"" +
                                    response.body().getId() + "\"}";

                            WeakHashMap<String, Object> profileCredentials = new WeakHashMap<>();
                            // The second argument carries only peopleId, read from stored
                            // preferences when the upload response arrives.
                            profileCredentials.put("peopleId", SharedPreferencesManager.getPeopleId());
                            // On this path the upload itself sets no value. Observers see one
                            // response only after this second call completes or fails.
                            Call<LikeUnlikeFeed> remoteData = restInterface.setCoverImageId(requestBody, profileCredentials);
                            remoteData.enqueue(new Callback<LikeUnlikeFeed>() {
                                @Override
                                public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> response) {
                                    NetworkResponse networkResponse = null;

                                    if (response != null && response.isSuccessful() && response.errorBody() == null) {
                                        // Only a body whose status equals "success", ignoring
                                        // case, is a success. A successful HTTP response with any
                                        // other status is still reported as an APIErrorResponse.
                                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                                            APISuccessResponse successResponse = new APISuccessResponse();
                                            LikeUnlikeFeed likeUnlikeFeed = response.body();
                                            // params is the caller's own map, so contentVersionId
                                            // is added to that same object. It shows in the
                                            // response extensions and also through the caller's
                                            // reference.
                                            params.put("contentVersionId", contentVersionId);
                                            successResponse.setResponseExtensions(params);
                                            successResponse.setResponseData(likeUnlikeFeed);
                                            networkResponse = new NetworkResponse(successResponse);
                                        } else {
                                            APIErrorResponse apiErrorResponse = new APIErrorResponse();
                                            params.put("contentVersionId", contentVersionId);
                                            apiErrorResponse.setResponseExtensions(params);
                                            networkResponse = new NetworkResponse(apiErrorResponse);
                                        }
                                    } else {
                                        APIErrorResponse apiErrorResponse = new APIErrorResponse();
                                        params.put("contentVersionId", contentVersionId);
                                        apiErrorResponse.setResponseExtensions(params);
                                        networkResponse = new NetworkResponse(apiErrorResponse);
                                    }
                                    apiResponse.setValue(networkResponse);
                                }

                                @Override
                                public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
                                    t.printStackTrace();
                                    APIErrorResponse apiErrorResponse = new APIErrorResponse();
                                    // This failure still reports contentVersionId, because the
                                    // upload had already succeeded before the cover call failed.
                                    params.put("contentVersionId", contentVersionId);
                                    apiErrorResponse.setResponseExtensions(params);
                                    NetworkResponse networkResponse = new NetworkResponse(apiErrorResponse);
                                    apiResponse.setValue(networkResponse);
                                }
                            });
                        } else {
                            // A cover upload without an id makes no second call, and the error is
                            // emitted without contentVersionId.
                            APIErrorResponse apiErrorResponse = new APIErrorResponse();
                            apiErrorResponse.setResponseExtensions(params);
                            apiResponse.setValue(new NetworkResponse(apiErrorResponse));
                        }

                    } else {
                        // For a plain upload, success needs a body with a non-null id. The
                        // FileUpload body is then passed back as the response data.
                        if (response.body() != null && response.body().getId() != null) {
                            APISuccessResponse successResponse = new APISuccessResponse();
                            FileUpload fileuUpload = response.body();
                            successResponse.setResponseExtensions(params);
                            successResponse.setResponseData(fileuUpload);
                            networkResponse = new NetworkResponse(successResponse);
                        } else {
                            APIErrorResponse apiErrorResponse = new APIErrorResponse();
                            apiErrorResponse.setResponseExtensions(params);
                            networkResponse = new NetworkResponse(apiErrorResponse);
                        }
                        apiResponse.setValue(networkResponse);
                    }
                } else {
                    APIErrorResponse apiErrorResponse = new APIErrorResponse();
                    apiErrorResponse.setResponseExtensions(params);
                    apiResponse.setValue(new NetworkResponse(apiErrorResponse));
                }
            }

            @Override
            public void onFailure(Call<FileUpload> call, Throwable t) {
                // The upload failed at the transport level, so there is no body and only params is
                // attached to the error.
                t.printStackTrace();
                APIErrorResponse apiErrorResponse = new APIErrorResponse();
                apiErrorResponse.setResponseExtensions(params);
                NetworkResponse networkResponse = new NetworkResponse(apiErrorResponse);
                apiResponse.setValue(networkResponse);
            }
        });
        // Returned before any request finishes; each path above sets it exactly once.
        return apiResponse;
    }

}
