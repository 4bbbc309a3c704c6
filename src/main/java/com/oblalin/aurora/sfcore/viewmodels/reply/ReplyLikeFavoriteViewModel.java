/*
 * Likes, unlikes and bookmarks feed elements and comments through one LiveData trigger. Each
 * action builds a JSON body and a map tagged with a request name, stores both on one reused
 * NetworkRequest and posts it. fetchValueFromRepository switch-maps each posted request to the
 * repository's LiveData result, so all three actions share one response stream.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

public class ReplyLikeFavoriteViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> replyLikeFavorite;
    private MutableLiveData<NetworkRequest> loadListInput;

    private NetworkRequest networkRequest;
    private BaseRepository baseRepository;

    public ReplyLikeFavoriteViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.loadListInput = new MutableLiveData<>();
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * setBookmark is an unquoted JSON boolean, e.g.
     * {"feedElementId":"f1","setBookmark":true,"action":"toggleFavorite"}.
     */
    private String createJsonFavorite(String feedElementId, boolean isFavorited){
        return  "{" +
                "\"feedElementId\":" +
                "\"" + feedElementId + "\""+
                ","+
                "\"setBookmark\":" +  isFavorited
                +","
                +
                "\"action\":" +
                '"' + "toggleFavorite" + '"'
                +
                "}";
    }

    /**
     * A null likeId is sent as an empty string, and isLiked picks likefeed or unlikefeed. Example:
     * (true, null, "f1") gives {"feedElementId":"f1","likeId":"","action":"likefeed"}.
     */
    private String createJsonLike(boolean isLiked,String likeId,String feedElementId){
        String feedId = "\"" + feedElementId + "\"";
        String likeIds ;
        String like_action ;

        if(likeId!=null)
        {
            likeIds = "\"" + likeId + "\"";
        }else{
            likeIds = '"' + "" + '"';
        }

        if(isLiked)
        {
            like_action = '"' + "likefeed" + '"';
        }
        else {

            like_action = '"' + "unlikefeed" + '"';
        }
        return  "{\"feedElementId\":" +feedId+","+ "\"likeId\":" + likeIds
                +","
                +
                "\"action\":" +
                like_action +
                "}";
    }

    /**
     * Same as createJsonLike with commentId added. A null commentId is also sent as an empty
     * string, and the actions are likecomment and unlikecomment.
     */
    private String createJsonLikeReplyAdapterItem(String commentId,boolean isLiked,String likeId,String feedElementId){
        String feedId = "\"" + feedElementId + "\"";
        String likeIds ;
        String comment_id ;
        String like_action ;

        if(commentId!=null)
        {
            comment_id = "\"" + commentId + "\"";
        }else{
            comment_id = '"' + "" + '"';
        }

        if(likeId!=null)
        {
            likeIds = "\"" + likeId + "\"";
        }else{
            likeIds = '"' + "" + '"';
        }

        if(isLiked)
        {
            like_action = '"' + "likecomment" + '"';
        }
        else {

            like_action = '"' + "unlikecomment" + '"';
        }
        return  "{\"feedElementId\":" +feedId+","+ "\"likeId\":" + likeIds
                +","  + "\"commentId\":" + comment_id
                +","
                +
                "\"action\":" +
                like_action +
                "}";
    }


    /**
     * The map is tagged with request "favorite" and the new state. The map and the JSON both
     * replace whatever the previous action left on the shared request.
     */
    public void favoriteReply(String feedElementId, boolean isFavorited) {
        if (null == replyLikeFavorite) {
            replyLikeFavorite = new MutableLiveData();
        }
        WeakHashMap<String, Object> stringMap = new WeakHashMap<>();
        stringMap.put("isfavorited", isFavorited);
        stringMap.put("request", "favorite");
        networkRequest.setHashMap(stringMap);

        networkRequest.setJson(createJsonFavorite(feedElementId, isFavorited));
        loadListInput.setValue(networkRequest);
    }

    /**
     * Each call builds a new switchMap and replaces replyLikeFavorite; the returned LiveData
     * fetches only while observed.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {

        replyLikeFavorite = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });

        return replyLikeFavorite;
    }

    /**
     * Likes or unlikes a feed element.
     *
     * @param feedElementId id for the feed
     * @param isLiked       true to like the feed, false to unlike it
     * @param likeId        id of the like; may be null
     */
    public void likeReply(String feedElementId, boolean isLiked, String likeId) {
        if (null == replyLikeFavorite) {
            replyLikeFavorite = new MutableLiveData();
        }
        // The map keeps likeId as given, null included, whereas the JSON turns null into an empty
        // string.
        WeakHashMap<String, Object> stringMap = new WeakHashMap<>();
        stringMap.put("isLiked", isLiked);
        stringMap.put("likeId", likeId);
        stringMap.put("request", "like");
        networkRequest.setHashMap(stringMap);
        networkRequest.setJson(createJsonLike(isLiked, likeId,feedElementId));
        loadListInput.setValue(networkRequest);
    }

    /**
     * Comment-level like from an adapter row. The row position goes into the map with request
     * "likereplyadapter", and commentId goes only into the JSON.
     */
    public void likeReplyAdapter(String feedElementId, String commentId,boolean isLiked, String likeId, int adapterPosition) {
        if (null == replyLikeFavorite) {
            replyLikeFavorite = new MutableLiveData();
        }
        WeakHashMap<String, Object> stringMap = new WeakHashMap<>();
        stringMap.put("isLiked", isLiked);
        stringMap.put("likeId", likeId);
        stringMap.put("request", "likereplyadapter");
        stringMap.put("adapterPosition", adapterPosition);
        networkRequest.setHashMap(stringMap);
        networkRequest.setJson(createJsonLikeReplyAdapterItem(commentId, isLiked, likeId,feedElementId));
        loadListInput.setValue(networkRequest);
    }

}
