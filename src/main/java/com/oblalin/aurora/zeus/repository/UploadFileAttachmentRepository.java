/*
 * Uploads a file in two requests through one shared repository. fectchValueFromRepository asks
 * createFilePath for a file id and upload URL, then uploadFileData sends the file's bytes to that
 * URL; on success it posts a FileResultResponse describing the file, or, with a people id, calls
 * uploadProfile and posts nothing. Failures post an APIErrorResponse whose data is the same file
 * description, with empty id and URL when the first request fails. Callbacks and helpers pass the
 * target LiveData through the apiResponse field, and DeltaCreation's upload URL list holds
 * transfers still running.
 */
package com.oblalin.aurora.zeus.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileUploadResponse;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.viewmodels.DeltaCreation;

import io.reactivex.plugins.RxJavaPlugins;

import org.apache.commons.io.FilenameUtils;

import io.reactivex.exceptions.UndeliverableException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFileAttachmentRepository extends BaseRepository {

    /**
     * Lazily created under the class lock in getInstance; the constructor is private, so this is
     * the only instance.
     */
    private static UploadFileAttachmentRepository uploadFileAttachmentRepository;

    /**
     * Callbacks set this field back to their own call's LiveData before posting. Each
     * fectchValueFromRepository call on the shared instance replaces it.
     */
    MutableLiveData<NetworkResponse> apiResponse = null;


    private UploadFileAttachmentRepository() {

    }

    public static UploadFileAttachmentRepository getInstance() {
        if (uploadFileAttachmentRepository == null) {
            synchronized (UploadFileAttachmentRepository.class) {
                if (uploadFileAttachmentRepository == null) {
                    uploadFileAttachmentRepository = new UploadFileAttachmentRepository();
                }
            }
        }
        return uploadFileAttachmentRepository;
    }

    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, Map<String, Object> params, MultipartBody.Part image) {
        // Only UndeliverableException is logged through BugFenderUtil. Its stack trace is printed;
        // other throwables go to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // setErrorHandler replaces one process-wide RxJava handler, so each upload call
                // installs it again and it also governs errors from unrelated Rx chains.
                if(throwable instanceof UndeliverableException){
                    BugFenderUtil.INSTANCE.logError(BugFenderUtil.Moduleerror,"fectchValueFromRepository -> UndeliverableException exception");
                    throwable.printStackTrace();
                } else {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
                }
            }
        });
        // The local copy lets this call's callbacks find their own LiveData again after a later
        // call has replaced the field.
        MutableLiveData<NetworkResponse> liveData = new MutableLiveData<>();
        apiResponse = liveData;
        File file = null;
        // file, uniqueId, isLocal and peopleId are local controls and are removed so they are not
        // sent to createFilePath; mime_type is read but stays in params, so the server receives it
        // too. A missing key leaves the default: null file, empty strings, isLocal true.
        if (params.containsKey("file")) {
            file = (File) params.get("file");
            params.remove("file");
        }
        File finalFile1 = file;
        String uniqueId = "";
        if (params.containsKey("uniqueId")) {
            uniqueId = (String) params.get("uniqueId");
            params.remove("uniqueId");
        }

        boolean isLocal = true;
        if (params.containsKey("isLocal")) {
            // The cast unboxes a Boolean; any other value type throws ClassCastException, and a
            // null value throws NullPointerException.
            isLocal = (boolean) params.get("isLocal");
            params.remove("isLocal");
        }
        boolean finalIsLocal = isLocal;

        String mimeType = "";
        if (params.containsKey("mime_type")) {
            mimeType = (String) params.get("mime_type");
        }
        String peopleId = "";
        if (params.containsKey("peopleId")) {
            peopleId = (String) params.get("peopleId");
            params.remove("peopleId");
        }

        String mimeTypeFinal = mimeType;

        Call<FileUploadResponse> call = restInterface.createFilePath(params);
        String finalPeopleId = peopleId;
        String finalUniqueId = uniqueId;
        call.enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                apiResponse = liveData;
                // Success needs a 2xx status with no error body; the reply body's result then
                // supplies the file id and upload URL for the second request.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    uploadFileData(response.body().getResult().getFile_id(), response.body().getResult().getUpload_url(), finalFile1, finalUniqueId, mimeTypeFinal, finalIsLocal, finalPeopleId);
                } else {
                    // A rejected path request posts an error built from the local file alone, with
                    // empty id and URL.
                    handleHttpError(finalFile1, finalIsLocal, finalUniqueId);
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                apiResponse = liveData;
                handleHttpError(finalFile1, finalIsLocal, finalUniqueId);
            }
        });
        return apiResponse;
    }

    private FileResultResponse createMediaObject(File finalUploadFile, String uploadUrl, String fileId, boolean finalIsLocal, String uniqueId) {
        // getExtension returns the text after the last dot without the dot, or an empty string
        // when there is none: "/docs/report.pdf" gives "pdf", which feeds the extension and type
        // fields and the image check.
        String fileType = FilenameUtils.getExtension(finalUploadFile.getAbsolutePath());
        FileResultResponse fileResultResponse = new FileResultResponse(fileId, uploadUrl);
        fileResultResponse.setFileName(finalUploadFile.getName());
        fileResultResponse.setFileTitle(finalUploadFile.getName());
        // File.length gives 0 when the file does not exist, so a removed file is reported with
        // size 0 rather than failing.
        fileResultResponse.setFileSize(finalUploadFile.length());
        fileResultResponse.setImage(MyUtility.checkIfImage(fileType));
        fileResultResponse.setFileExtension(fileType);
        fileResultResponse.setLocal(finalIsLocal);
        fileResultResponse.setFileType(FilenameUtils.getExtension(finalUploadFile.getAbsolutePath()));
        fileResultResponse.setUniqueId(uniqueId);
        fileResultResponse.setFilePath(finalUploadFile.getAbsolutePath());
        return fileResultResponse;
    }

    /**
     * Used when the path request fails, before any id or URL exists, so both are empty; the other
     * fields match createMediaObject.
     */
    private void handleHttpError(File finalFile1, boolean finalIsLocal, String uniqueId) {
        String fileType = FilenameUtils.getExtension(finalFile1.getAbsolutePath());
        FileResultResponse fileResultResponse = new FileResultResponse("", "");
        fileResultResponse.setFileName(finalFile1.getName());
        fileResultResponse.setFileTitle(finalFile1.getName());
        fileResultResponse.setFileSize(finalFile1.length());
        fileResultResponse.setImage(MyUtility.checkIfImage(fileType));
        fileResultResponse.setFileExtension(fileType);
        fileResultResponse.setLocal(finalIsLocal);
        fileResultResponse.setFileType(FilenameUtils.getExtension(finalFile1.getAbsolutePath()));
        fileResultResponse.setFilePath(finalFile1.getAbsolutePath());
        fileResultResponse.setUniqueId(uniqueId);
        handleHttpError(fileResultResponse);
    }

    /**
     * Reads apiResponse on entry, so it must be called while the field holds the caller's
     * LiveData, as the first callback ensures by restoring it just before.
     */
    public void uploadFileData(String file_id, String upload_url, File uploadFile, String uniqueId, String mime_type, boolean isLocal, String peopleID) {

        // With a people id the upload becomes a profile image and no result is posted
        boolean isUploadProfileFlow = MyUtility.isValidString(peopleID);
        MutableLiveData<NetworkResponse> liveData = apiResponse;
        // MediaType.parse returns null for a malformed value; with mime_type absent, the empty
        // string gives null and the body goes out without a content type.
        MediaType mediaType = MediaType.parse(mime_type);
        // The URL is added before the request and removed in both callbacks, so the list only
        // holds transfers still running.
        DeltaCreation.INSTANCE.getUploadUrl().add(upload_url);
        Call<ResponseBody> cal = restInterface.uploadFilesMultipart(upload_url, RequestBody.create(mediaType, uploadFile));
        cal.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                apiResponse = liveData;
                if (response != null && response.isSuccessful() && response.errorBody() == null) {

                    // In the profile flow no value is posted on success or failure, so observers
                    // of this LiveData receive nothing; the second step's result only reaches
                    // uploadProfile.
                    if (isUploadProfileFlow) {
                        uploadProfile(file_id, peopleID);
                    } else {
                        APISuccessResponse<FileResultResponse> successResponse = new APISuccessResponse<>();
                        successResponse.setResponseData(createMediaObject(uploadFile, upload_url, file_id, isLocal, uniqueId));
                        NetworkResponse networkResponse = null;
                        networkResponse = new NetworkResponse(successResponse);
                        apiResponse.setValue(networkResponse);
                    }

                } else {
                    if (!isUploadProfileFlow) {
                        // Unlike a first-step failure, this error carries the real file id and
                        // upload URL.
                        handleHttpError(createMediaObject(uploadFile, upload_url, file_id, isLocal, uniqueId));
                    }

                }
                DeltaCreation.INSTANCE.getUploadUrl().remove(upload_url);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                apiResponse = liveData;
                t.printStackTrace();
                if (!isUploadProfileFlow) {
                    handleHttpError(createMediaObject(uploadFile, upload_url, file_id, isLocal, uniqueId));
                }
                DeltaCreation.INSTANCE.getUploadUrl().remove(upload_url);

            }
        });

    }

    /**
     * The error wraps the file description as its data, so observers can match a failed upload to
     * its file through uniqueId; it posts to whatever apiResponse holds, which every caller sets
     * first.
     */
    private void handleHttpError(FileResultResponse fileResultResponse) {
        APIErrorResponse<FileResultResponse> successResponse = new APIErrorResponse<>();
        successResponse.setResponseData(fileResultResponse);
        NetworkResponse networkResponse = new NetworkResponse(successResponse);
        apiResponse.setValue(networkResponse);
    }




    /**
     * Links the uploaded file to the profile with a map holding profileId; the reply is not read,
     * and a failure only prints its stack trace.
     */
    public void uploadProfile(String file_id, String peopleId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("profileId", peopleId);

        Call<ResponseBody> cal = restInterface.updateCoverImage(file_id, hashMap);
        cal.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }
}
