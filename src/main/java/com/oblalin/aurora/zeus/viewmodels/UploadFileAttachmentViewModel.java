/*
 * Uploads a local file through the shared repository, either as an attachment tagged with its
 * media item's unique id or as a cover image tagged with a peopleId. Each upload method builds a
 * parameter map from the file, sets it on the single reused NetworkRequest, and pushes that
 * request into loadListInput. The MediatorLiveData from fetchValueFromRepository reacts by adding
 * the repository's LiveData for that request as a source and forwarding every response it emits.
 * progressUpdate is public for String and Float progress pairs and is not written in this class.
 */
package com.oblalin.aurora.zeus.viewmodels;

import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;


public class UploadFileAttachmentViewModel extends BaseViewModel {
    public  MutableLiveData<Pair<String,Float>> progressUpdate = new MutableLiveData<>();
    private BaseRepository baseRepository;
    private NetworkRequest networkRequest;
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private MultipartBody.Part multiPart;

    public UploadFileAttachmentViewModel(BaseRepository repo) {
        super(repo);
        baseRepository = repo;
        networkRequest = new NetworkRequest();
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call creates a new mediator. Sources added to it are never removed, so responses
        // from every earlier request on it keep being forwarded alongside later ones.
        final MediatorLiveData<NetworkResponse> result = new MediatorLiveData<>();
        result.addSource(loadListInput, new Observer<NetworkRequest>(){
            @Override
            public void onChanged(NetworkRequest input) {
                result.addSource(baseRepository.fectchValueFromRepository(input.getJson(),input.getHashMap(),input.getMultiPart()), new Observer<NetworkResponse>() {
                    @Override
                    public void onChanged(NetworkResponse response) {
                        result.setValue(response);
                    }
                });
            }
        });
        return result;
    }

    public void getUploadResponse(File file, MediaFileItems mediaFileItems){
        WeakHashMap map = new WeakHashMap();
        map.put("file_name", file.getName());
        // File.length() returns 0 for a file that does not exist.
        map.put("size", file.length());
        map.put("file",file);
        map.put("uniqueId",mediaFileItems.getUniqueId());
        map.put("isLocal",mediaFileItems.isLocal());
        // The MIME type is derived from the path's extension. For no extension or an unknown one,
        // MimeTypeMap returns null, so mime_type can be null.
        map.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getAbsolutePath())));
        networkRequest.setHashMap(map);

        // setValue has to be called on the main thread.
        loadListInput.setValue(networkRequest);

    }

    public void getUploadResponseCoverImage(File file, String peopleId){
        WeakHashMap map = new WeakHashMap();
        map.put("file_name", file.getName());
        map.put("size", file.length());
        map.put("file",file);
        map.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getAbsolutePath())));
        // The cover-image map carries peopleId instead of uniqueId and isLocal.
        map.put("peopleId",peopleId);
        networkRequest.setHashMap(map);

        loadListInput.setValue(networkRequest);

    }
}
