/*
 * Builds the request for sharing a feed item, with optional text, and sends it through the shared
 * repository. shareContent turns its arguments into a parameter map, stores it in the single
 * NetworkRequest this view model reuses, and pushes that request into loadListInput.
 * fetchValueFromRepository switch-maps each pushed request to the repository's LiveData and drops
 * the previous one. Before the text is wrapped in HTML paragraphs, mentions of the given authors
 * are rewritten into bracketed tokens.
 */
package com.oblalin.aurora.zeus.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import androidx.arch.core.util.Function;

public class ShareContentViewModel extends BaseViewModel {
    /**
     * Keys of the parameter map that shareContent sends.
     */
    public static final String URL = "url";
    public static final String CONTENT_ID = "contentId";
    public static final String SUBJECT_ID = "subjectId";

    public static final String ACTION = "action";
    public static final String TEXT_TO_POST = "textToPost";

    public static final String TYPE = "Type";
    private NetworkRequest networkRequest;
    public BaseRepository baseRepository;
    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    /**
     * Replaced by a new map on every share, so the NetworkRequest carries only the latest
     * parameters.
     */
    private WeakHashMap hashMap;


    public ShareContentViewModel(BaseRepository repo) {
        super(repo);
        baseRepository = repo;
        networkRequest = new NetworkRequest();
    }

    // Rewrites "@name" to "@[userId]" and "#name" to "#[name]", then wraps each line in a paragraph.
    private WeakHashMap createRequestMap(List<AuthoredBy> listOfItemsTemp, String userId, String feedId, String emailId, String postType, String postText, String url, String text) {
        hashMap = new WeakHashMap();
        // Blank or whitespace-only text skips the mention rewrite, but it is still wrapped in a
        // paragraph below.
        if (postText.toString().trim().length() > 0) {
            if (listOfItemsTemp != null && listOfItemsTemp.size() > 0 && (postText.contains("@") || postText.contains("#"))) {
                // Longer names are handled first so a shorter name that is a prefix cannot match them.
                listOfItemsTemp = new ArrayList<>(listOfItemsTemp);
                // The sort works on a copy, so the caller's list keeps its order. Ordering by name
                // length, longest first, puts "Anna" before "Ann", so "@Anna" is replaced whole
                // instead of "@Ann" matching inside it and leaving a stray "a".
                Collections.sort(listOfItemsTemp, new Comparator<AuthoredBy>() {
                    @Override
                    public int compare(AuthoredBy a, AuthoredBy b) {
                        return b.getName().length() - a.getName().length();
                    }
                });
                for (int i = 0; i < listOfItemsTemp.size(); i++) {
                    // Each author is tried as "@name", then as "#name". Every occurrence is
                    // replaced, so "@Ann hi" for userId 42 becomes "@[42] hi".
                    if (postText.contains("@" + listOfItemsTemp.get(i).getName())) {
                        postText = postText.replace("@" + listOfItemsTemp.get(i).getName(), "@[" + listOfItemsTemp.get(i).getUserId() + "]");

                    }
                    if (postText.contains("#" + listOfItemsTemp.get(i).getName())) {
                        postText = postText.replace("#" + listOfItemsTemp.get(i).getName(), "#[" + listOfItemsTemp.get(i).getName() + "]");

                    }
                }
            }
        }
        // Each newline closes one paragraph and opens the next. "hi\nall" becomes
        // "<p>hi</p><p>all</p>", and empty text becomes "<p></p>".
        String contentBy = "<p>" + postText.replaceAll("\n", "</p><p>") + "</p>";
        // The action is always "share", and the email id is sent as the subject id.
        hashMap.put(ACTION, "share");
        hashMap.put(CONTENT_ID, feedId);
        hashMap.put(SUBJECT_ID, emailId);
        hashMap.put(TYPE, postType);
        hashMap.put(TEXT_TO_POST, contentBy);
        hashMap.put(URL, url);
        return hashMap;
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // A request pushed before anyone observes this result is still sent once observation
        // starts, because loadListInput keeps its latest value.
        return Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
    }

    public NetworkRequest getNetworkRequest() {
        return networkRequest;
    }

    public void shareContent(List<AuthoredBy> listOfItemsTemp, String userId, String feedId, String emailId, String postType, String postText, String url, String text) {
        networkRequest.setHashMap(createRequestMap(listOfItemsTemp, userId, feedId, emailId, postType, postText, url, text));
        // setValue has to be called on the main thread.
        loadListInput.setValue(networkRequest);
    }


}
