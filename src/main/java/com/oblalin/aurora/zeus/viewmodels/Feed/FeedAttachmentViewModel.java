/*
 * Builds the query map for listing or searching files from several storage providers and feeds it
 * through a LiveData pipeline to the repository. getSearchData puts the map from createJson into
 * the one shared NetworkRequest and pushes that request into loadListInput.
 * fetchValueFromRepository maps each pushed request, via switchMap, to the LiveData the repository
 * returns for it. Each new request replaces the previous repository source, so an observer only
 * sees results for the latest search.
 */
package com.oblalin.aurora.zeus.viewmodels.Feed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel;

import java.util.WeakHashMap;

public class FeedAttachmentViewModel extends BaseViewModel {

    /**
     * Reassigned by every fetchValueFromRepository call, so a MutableLiveData created here by
     * getSearchData is replaced once that method runs.
     */
    private LiveData<NetworkResponse> fileObject;
    private MutableLiveData<NetworkRequest> loadListInput =  new MutableLiveData<>();
    private BaseRepository baseRepository;

    private NetworkRequest networkRequest;

    public FeedAttachmentViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    public WeakHashMap createJson(boolean isMyFolder,
                                   String peopleId, String defaultSiteKey, String sort,
                                   String pageToken,String term,boolean isPowerSearch,String mode,int listingCount) {

        WeakHashMap  map = new WeakHashMap();


        // Intranet search needs both mode "intranet" in any case and a valid term; everything
        // else, including intranet mode with no term, takes the provider branch below. Example:
        // mode "Intranet", term "budget", pageToken "20", listingCount 25 gives provider, size 25,
        // includeImages, q "budget", offset 20 and sortBy createdNewest.
        if(MyUtility.isValidString(mode) && mode.equalsIgnoreCase("intranet")&&MyUtility.isValidString(term)) {

            map.put("provider", mode);
            map.put("size", listingCount);
            map.put("includeImages", true);
            map.put("q", term);
            // Here the page token is a numeric offset: a non-numeric token makes Integer.parseInt
            // throw NumberFormatException, and a missing one starts at 0.
            if(MyUtility.isValidString(pageToken)) {
                map.put("offset", Integer.parseInt(pageToken));
            }else{
                map.put("offset", 0);
            }


            map.put("sortBy", "createdNewest");
            if(sort.equalsIgnoreCase("owned_by_me")){
                map.put("owner",SharedPreferencesManager.getPeopleId());
            }


        }else{
            map.put("provider", mode);

            // The Google Drive shape is used only when mode is "gdrive" and a user timezone name
            // is stored; the id stays null unless defaultSiteKey is valid.
            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName()) && (mode.equalsIgnoreCase("gdrive"))) {
                map.put("provider", "googledrive");


                map.put("fileManagerView", true);
                map.put("id", null);
                map.put("isDrive", false);
                map.put("isFolder", isMyFolder);
                if (MyUtility.isValidString(defaultSiteKey)) {
                    map.put("id", defaultSiteKey);
                }
            }else {

                if (MyUtility.isValidString(peopleId)) {
                    map.put("siteId", peopleId);
                }
                // A directory is sent only when it differs from peopleId, ignoring case, so a
                // defaultSiteKey equal to it goes out only as siteId.
                if (!defaultSiteKey.isEmpty() && !defaultSiteKey.equalsIgnoreCase(peopleId)) {
                    map.put("directory", defaultSiteKey);
                }
                if (!term.isEmpty()) {
                    map.put("term", term);
                }
                map.put("isMediaManager", true);
            }
            map.put("size",listingCount);
            // Outside intranet search the sort argument is sent as the owner filter, while sortBy
            // stays fixed.
            map.put("owner",sort);

            // Providers in this branch page with an opaque nextPageToken string instead of a
            // numeric offset.
            if(MyUtility.isValidString(pageToken)) {
                map.put("nextPageToken", pageToken);
            }
            map.put("sortBy", "createdNewest");
        }

        return map;
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        fileObject = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(),input.getHashMap(),input.getMultiPart());
            }
        });
        return fileObject;
    }

    public void getSearchData(boolean isMyBox, String currentId,String defaultRoot, String nextPageToken, String owner, String term,String mode,int listingCount,boolean isPowerSearch) {

        if (fileObject == null) {
            fileObject = new MutableLiveData<>();
        }
        networkRequest.setHashMap(createJson(isMyBox,currentId,defaultRoot,nextPageToken,owner,term,isPowerSearch,mode,listingCount));
        // setValue must run on the main thread; reusing the same NetworkRequest instance still
        // notifies observers because LiveData dispatches every value set.
        loadListInput.setValue(networkRequest);
    }
}
