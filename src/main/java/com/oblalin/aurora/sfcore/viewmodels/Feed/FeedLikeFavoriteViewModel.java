/*
 * Each like or favorite call builds a JSON body and a side map, stores both on one reused
 * NetworkRequest and pushes it into loadListInput. fetchValueFromRepository wires a switchMap from
 * that input to the repository, which gets the json, map and multipart of each request; only the
 * latest request's response reaches observers. That LiveData must be observed for any call to
 * reach the repository.
 */
package com.oblalin.aurora.sfcore.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

/**
 * Likes, unlikes and favorites feed posts. The map of each request names the action
 * ("likeFeed" or "favoriteFeed"), the row and the requested state, so a failure can be rolled
 * back on the right row.
 */
public class FeedLikeFavoriteViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> feedItemLikeFavorite;
    private MutableLiveData<NetworkRequest> loadListInput;

    private NetworkRequest networkRequest;
    private BaseRepository baseRepository;

    public FeedLikeFavoriteViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.loadListInput = new MutableLiveData<>();
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * isFavorited is written unquoted, as a JSON boolean.
     */
    private String createJsonFavorite(String feedElementId, boolean isFavorited) {
        // For "F1" and true this gives
        // {"feedElementId":"F1","setBookmark":true,"action":"toggleFavorite"}.
        return "{" +
                "\"feedElementId\":" +
                "\"" + feedElementId + "\"" +
                "," +
                "\"setBookmark\":" + isFavorited
                + ","
                +
                "\"action\":" +
                '"' + "toggleFavorite" + '"'
                +
                "}";
    }

    /**
     * A null likeId is sent as an empty string.
     */
    private String createJsonLike(boolean isLiked, String likeId, String feedElementId) {
        String feedId = "\"" + feedElementId + "\"";
        String likeIds;
        String like_action;

        if (likeId != null) {
            likeIds = "\"" + likeId + "\"";
        } else {
            // The char, String, char sum yields the text of a pair of quotes, so the likeId field
            // is always present.
            likeIds = '"' + "" + '"';
        }

        if (isLiked) {
            // The action values are lower-case ("likefeed", "unlikefeed"), unlike the map's
            // "likeFeed". Example: false, "L9", "F1" gives
            // {"feedElementId":"F1","likeId":"L9","action":"unlikefeed"}.
            like_action = '"' + "likefeed" + '"';
        } else {
            like_action = '"' + "unlikefeed" + '"';
        }
        return "{\"feedElementId\":" + feedId + "," + "\"likeId\":" + likeIds
                + ","
                +
                "\"action\":" +
                like_action +
                "}";
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Every call builds a new switchMap over the same input; keep the first result rather than
        // calling again.
        feedItemLikeFavorite = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });
        return feedItemLikeFavorite;
    }

    /**
     * Likes (isLiked true) or unlikes the post at the adapter position.
     */
    public void likeFeedItem(String feedElementId, boolean isLiked, String likeId, int adapterPosition) {
        WeakHashMap<String, Object> stringMap = new WeakHashMap<>();
        stringMap.put("isLiked", isLiked);
        // Here likeId stays null when absent, while the JSON body carries an empty string.
        stringMap.put("likeId", likeId);
        stringMap.put("request", "likeFeed");
        stringMap.put("adapterPosition", adapterPosition);
        // The map is set before the JSON, and both replace those of the previous call on the
        // shared request.
        networkRequest.setHashMap(stringMap);
        networkRequest.setJson(createJsonLike(isLiked, likeId, feedElementId));
        loadListInput.setValue(networkRequest);
    }

    public void favoriteFeedItem(String feedElementId, boolean isFavorited, int adapterPosition) {
        WeakHashMap<String, Object> stringMap = new WeakHashMap<>();
        // Lower-case key "isfavorited", unlike "isLiked" in likeFeedItem; readers of the map must
        // use these exact spellings.
        stringMap.put("isfavorited", isFavorited);
        stringMap.put("request", "favoriteFeed");
        stringMap.put("adapterPosition", adapterPosition);
        networkRequest.setHashMap(stringMap);
        networkRequest.setJson(createJsonFavorite(feedElementId, isFavorited));
        loadListInput.setValue(networkRequest);
    }
}
