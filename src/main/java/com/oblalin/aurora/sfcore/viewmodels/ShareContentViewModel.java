/*
 * Turns a share action into a network request. createRequestMap rewrites mentions in the post text
 * and wraps it in paragraphs. shareContent stores the resulting map in the single NetworkRequest
 * and pushes it into loadListInput. fetchValueFromRepository then maps each pushed request to a
 * repository fetch.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

public class ShareContentViewModel extends BaseViewModel {
    public static final String ACTION = "action";
    public static final String CONTENT_ID = "contentId";
    public static final String SUBJECT_ID = "subjectId";
    public static final String TYPE = "Type";
    public static final String TEXT_TO_POST = "textToPost";
    public static final String URL = "url";
    private NetworkRequest networkRequest;
    /**
     * Each value set here starts a new repository fetch through the switchMap in
     * fetchValueFromRepository.
     */
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private WeakHashMap hashMap;
    public BaseRepository baseRepository;

    public ShareContentViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * Builds a fresh map on each call and keeps it in hashMap. The map keys follow the code, not
     * the parameter names: lastPostdatetie goes to contentId, lastPostID to subjectId, tabSelected
     * to Type, postType becomes the text and postID the url.
     */
    private WeakHashMap createRequestMap(List<AuthoredBy> listOfItemsPeople, String myFeedFilterString, String lastPostdatetie, String lastPostID, String tabSelected, String postType, String postID, String siteOrPeopleLink) {
        hashMap = new WeakHashMap();
        if (postType.toString().trim().length() > 0) {
            if (listOfItemsPeople != null && listOfItemsPeople.size() > 0) {
                // "@Name" becomes "@[userId]" and "#Name" becomes "#[Name]".
                if (postType.contains("@") || postType.contains("#")) {
                    // Longer names are handled first so a shorter name that is a prefix cannot match them.
                    listOfItemsPeople = new ArrayList<>(listOfItemsPeople);
                    // The list is copied first so the caller's list keeps its order. For example,
                    // with Ann (id 1) and Anna (id 2), "hi @Anna" becomes "hi @[2]". In the other
                    // order, "@Ann" would match first and give "hi @[1]a".
                    Collections.sort(listOfItemsPeople, new Comparator<AuthoredBy>() {
                        @Override
                        public int compare(AuthoredBy a, AuthoredBy b) {
                            return b.getName().length() - a.getName().length();
                        }
                    });
                    for (int i = 0; i < listOfItemsPeople.size(); i++) {
                        if (postType.contains("@" + listOfItemsPeople.get(i).getName()))
                            postType = postType.replace("@" + listOfItemsPeople.get(i).getName(), "@[" + listOfItemsPeople.get(i).getUserId() + "]");
                        if (postType.contains("#" + listOfItemsPeople.get(i).getName()))
                            postType = postType.replace("#" + listOfItemsPeople.get(i).getName(), "#[" + listOfItemsPeople.get(i).getName() + "]");
                    }
                }
            }
        }
        // Each newline closes one paragraph and opens the next. For example, a newline between "a"
        // and "b" gives "<p>a</p><p>b</p>".
        String formatedPostType = "<p>" + postType.replaceAll("\n", "</p><p>") + "</p>";

        hashMap.put(ACTION, "share");
        hashMap.put(CONTENT_ID, lastPostdatetie);
        hashMap.put(SUBJECT_ID, lastPostID);
        hashMap.put(TYPE, tabSelected);
        hashMap.put(TEXT_TO_POST, formatedPostType);
        hashMap.put(URL, postID);

        return hashMap;
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // switchMap drops the previous fetch's LiveData when a new request arrives, so observers
        // see only the response to the latest request. Each call of this method builds a new
        // LiveData.
        return Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @androidx.annotation.Nullable
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());

            }
        });
    }

    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }

    public void shareContent(List<AuthoredBy> listOfItemsPeople, String myFeedFilterString, String lastPostdatetie, String lastPostID, String tabSelected, String postType, String postID, String siteOrPeopleLink) {
        // Reuses the same NetworkRequest object and replaces its map. setValue must be called on
        // the main thread.
        this.networkRequest.setHashMap(createRequestMap(listOfItemsPeople, myFeedFilterString, lastPostdatetie, lastPostID, tabSelected, postType, postID, siteOrPeopleLink));
        loadListInput.setValue(this.networkRequest);
    }
}
