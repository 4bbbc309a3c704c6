/*
 * Each upload call fills a map and a multipart part on one reused NetworkRequest and pushes it
 * into loadListInput. fetchValueFromRepository returns a MediatorLiveData that, for every pushed
 * request, adds the repository's LiveData for it as a further source, so responses of overlapping
 * uploads all reach the observer. filePart wraps the file body in a counting body when a unique id
 * is given, posting progress as bytes are written.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads one picked file (a post or reply attachment, or the profile cover) through
 * UploadFileAttachmentRepository. The repository reads "uploadtype" from the request map
 * ("uploadcover" sets the uploaded file as the cover) and hands the map back with its answer, so
 * the screen finds the attachment ("attachedFileObject") and the temporary file to delete
 * ("deleteFileAfterUpload", "fileToDelete"). progressUpdate tells the uploaded percentage of an
 * attachment, by its unique id.
 */
public class UploadFileAttachmentViewModel extends BaseViewModel {

    /**
     * Posted from the thread that writes the request body, with values from 0 to 100; only uploads
     * with a unique id post here.
     */
    public MutableLiveData<Pair<String, Float>> progressUpdate = new MutableLiveData<>();
    private final BaseRepository baseRepository;
    private final NetworkRequest networkRequest;
    private final MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();

    public UploadFileAttachmentViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        final MediatorLiveData<NetworkResponse> result = new MediatorLiveData<>();
        // Sources added here are never removed, so each request's response keeps being forwarded,
        // unlike a switchMap which would drop the earlier upload.
        result.addSource(loadListInput, new Observer<NetworkRequest>() {
            @Override
            public void onChanged(NetworkRequest input) {
                result.addSource(baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart()), new Observer<NetworkResponse>() {
                    @Override
                    public void onChanged(NetworkResponse response) {
                        result.setValue(response);
                    }
                });
            }
        });
        return result;
    }

    /** Uploads an attachment of a post or reply; the file is deleted afterwards when asked. */
    public void getUploadResponse(File file, MediaFileItems attachedFileObject, boolean deleteFileAfterUpload) {
        WeakHashMap map = new WeakHashMap();
        map.put("uploadtype", "uploadfile");
        map.put("attachedFileObject", attachedFileObject);
        map.put("deleteFileAfterUpload", deleteFileAfterUpload);
        map.put("fileToDelete", file.getAbsolutePath());
        networkRequest.setHashMap(map);
        // A null unique id on the attachment turns progress reporting off for this upload.
        networkRequest.setMultiPart(filePart(file, attachedFileObject.getUniqueId()));
        loadListInput.setValue(networkRequest);
    }

    /** Uploads a new cover image of the current user's profile. */
    public void getUploadResponseCoverImage(File file) {
        WeakHashMap map = new WeakHashMap();
        map.put("uploadtype", "uploadcover");
        networkRequest.setHashMap(map);
        // No unique id, so a cover upload posts no progress.
        networkRequest.setMultiPart(filePart(file, null));
        loadListInput.setValue(networkRequest);
    }

    private MultipartBody.Part filePart(File file, final String uniqueId) {
        // An extension the platform does not know gives null, and the part is then sent without a
        // content type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getAbsolutePath()));
        final RequestBody fileBody = RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), file);
        RequestBody body = fileBody;
        if (uniqueId != null) {
            body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return fileBody.contentType();
                }

                @Override
                public long contentLength() throws IOException {
                    return fileBody.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // The length is the file size; a zero length posts no progress, which also
                    // avoids dividing by zero. Example: after 500,000 of 2,000,000 bytes the value
                    // is 25.0.
                    final long total = contentLength();
                    // Built anew on each writeTo call, so the count starts at zero again if the
                    // body is written more than once.
                    BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                        long written = 0;

                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            written += byteCount;
                            if (total > 0) {
                                // postValue because writeTo runs off the main thread; close posts
                                // may be merged, so observers can skip steps.
                                progressUpdate.postValue(new Pair<>(uniqueId, written * 100f / total));
                            }
                        }
                    });
                    fileBody.writeTo(counting);
                    // Without the flush, bytes still held in the buffer would not reach the real
                    // sink and the last progress step would not be posted.
                    counting.flush();
                }
            };
        }
        // The form field is "fileData" and the part is named after the file.
        return MultipartBody.Part.createFormData("fileData", file.getName(), body);
    }
}
