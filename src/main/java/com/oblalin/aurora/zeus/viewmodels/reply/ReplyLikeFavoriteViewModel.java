/*
 * Sends like, unlike, favorite and unfavorite requests for replies through one switchMap pipeline.
 * Each method writes a fresh map into the single shared NetworkRequest and sets it on
 * loadListInput, and the LiveData from fetchValueFromRepository carries the repository's response.
 * All three methods share one input and one output, so one observer sees results for every action.
 * In the outgoing map, the "request" value ("favorite", "like" or "likereplyadapter") is what
 * differs per method. fetchValueFromRepository should be called and observed so responses are
 * delivered.
 */
package com.oblalin.aurora.zeus.viewmodels.reply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

import androidx.arch.core.util.Function;

public class ReplyLikeFavoriteViewModel extends BaseViewModel {



    private BaseRepository baseRepository;

    private com.oblalin.aurora.zeus.network.NetworkRequest networkRequest;
    private LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> replyLikeFavorite;

    private MutableLiveData<com.oblalin.aurora.zeus.network.NetworkRequest> loadListInput = new MutableLiveData<>();

    public ReplyLikeFavoriteViewModel(BaseRepository repository) {
        super(repository);
        this.baseRepository = repository;
        networkRequest = new com.oblalin.aurora.zeus.network.NetworkRequest();
    }

    public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> fetchValueFromRepository() {
        // switchMap detaches the previous repository source whenever a new request arrives, so if
        // two actions are sent before the first responds, only the later one's response is
        // forwarded.
        replyLikeFavorite = Transformations.switchMap(loadListInput, new Function<com.oblalin.aurora.zeus.network.NetworkRequest, LiveData<com.oblalin.aurora.zeus.network.NetworkResponse>>() {
            @Override
            public LiveData<com.oblalin.aurora.zeus.network.NetworkResponse> apply(com.oblalin.aurora.zeus.network.NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(),input.getMultiPart());
            }
        });

        return replyLikeFavorite;
    }
    public void favoriteReply(String itemId,boolean isFavorite){

        if(replyLikeFavorite== null){
            replyLikeFavorite = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();
        // The boolean selects the action string directly: true sends "favorite" and false sends
        // "unfavorite". The type is fixed to "feedpost" for this call.
        if(isFavorite){
            hashMap.put("action", "favorite");
        }else{
            hashMap.put("action", "unfavorite");
        }
        hashMap.put("id",itemId);
        hashMap.put("type", "feedpost");
        hashMap.put("request","favorite");
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }


    public void likeReply(String itemId,boolean isLiked,String postId){

        if(replyLikeFavorite== null){
            replyLikeFavorite = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();
        if(isLiked){
            hashMap.put("action", "like");
        }else{
            hashMap.put("action", "unlike");
        }
        hashMap.put("type", "feedpost");
        hashMap.put("id",itemId);
        hashMap.put("request","like");
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }


    /**
     * Unlike likeReply, this sends type "comment", takes the id from feedPostId rather than
     * itemId, and adds adapterPosition to the map as an int entry.
     */
    public void likeReplyAdapter(String itemId,String feedPostId,boolean isLiked,String replyId, int adapterPosition){

        if(replyLikeFavorite== null){
            replyLikeFavorite = new MutableLiveData<>();
        }
        WeakHashMap hashMap = new WeakHashMap();
        if(isLiked){
            hashMap.put("action", "like");
        }else{
            hashMap.put("action", "unlike");
        }
        hashMap.put("type", "comment");
        hashMap.put("id",feedPostId);
        hashMap.put("request","likereplyadapter");
        hashMap.put("adapterPosition",adapterPosition);
        networkRequest.setHashMap(hashMap);
        loadListInput.setValue(networkRequest);
    }

}
