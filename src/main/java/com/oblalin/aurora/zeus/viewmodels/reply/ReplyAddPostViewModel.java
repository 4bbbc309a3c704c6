/*
 * Sends a reply to a feed item through a LiveData pipeline. fetchValueFromRepository builds a
 * switchMap over loadListInput, so each NetworkRequest set there is turned into the repository's
 * response LiveData, and writePostReply fills a request map and sets it. One NetworkRequest
 * instance lives as long as the view model, and only its map is replaced per call. Observers
 * should subscribe to the LiveData returned by fetchValueFromRepository; calling it again builds a
 * new switchMap and replaces the earlier one in replyAddPost.
 */
package com.oblalin.aurora.zeus.viewmodels.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;
import com.oblalin.aurora.zeus.viewmodels.DeltaCreation;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.DeltaCreationTipTap;

import java.util.List;
import java.util.WeakHashMap;

import androidx.arch.core.util.Function;

public class ReplyAddPostViewModel extends BaseViewModel {



    private BaseRepository baseRepository;

    private com.oblalin.aurora.zeus.network.NetworkRequest networkRequest;
    private LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> replyAddPost;

    /**
     * Trigger for the switchMap. setValue must run on the main thread, and each value set causes
     * one repository call once the mapped LiveData is observed.
     */
    private MutableLiveData<com.oblalin.aurora.zeus.network.NetworkRequest> loadListInput = new MutableLiveData<>();

    public ReplyAddPostViewModel(BaseRepository repository) {
        super(repository);
        this.baseRepository = repository;
        networkRequest = new com.oblalin.aurora.zeus.network.NetworkRequest();
    }

    public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> fetchValueFromRepository() {
        replyAddPost = Transformations.switchMap(loadListInput, new Function<com.oblalin.aurora.zeus.network.NetworkRequest, LiveData<com.oblalin.aurora.zeus.network.NetworkResponse>>() {
            @Override
            public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apply(com.oblalin.aurora.zeus.network.NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(),input.getMultiPart());
            }
        });

        return replyAddPost;
    }
    public void writePostReply(String delta, List<AuthoredBy> tagList, String itemId, List<MediaFileItems>mediaFileItems, int requestId){

        // Only true before fetchValueFromRepository has run; the placeholder keeps replyAddPost
        // non-null until the switchMap result replaces it.
        if(replyAddPost== null){
            replyAddPost = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();
        hashMap.put("data", DeltaCreationTipTap.INSTANCE.createWritePostDelta(delta,tagList));
        hashMap.put("requestId",requestId);
        hashMap.put("feedElementId",itemId);
        hashMap.put("body_html", "");
        // A null or empty attachment list leaves "listOfAttachedFileId" out of the map entirely
        // rather than sending an empty list.
        if(mediaFileItems !=null && mediaFileItems.size()>0){
            java.util.List mapWeakHashMap=DeltaCreation.INSTANCE.createAttachmentList(mediaFileItems);
            hashMap.put("listOfAttachedFileId",mapWeakHashMap);
        }
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }

}
