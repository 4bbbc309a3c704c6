/*
 * Runs one global search for the keyword passed in the fragment arguments and shows each source
 * that returned items as a tab in a ViewPager. onCreateView first wires the site-listing LiveData
 * and a one-shot observer for each connected external file provider. It then calls loadFromApis,
 * which starts the site, people, file and content searches, the optional video search and the
 * provider lookups at the same time. Every completion, success or failure, sets its own loaded
 * flag and calls updateFlag. Only when all flags and the video flag are true does updateFlag
 * rebuild the adapter's tabs in a fixed order, or post a back navigation when nothing was found.
 * Pull-to-refresh resets the site, people, file and content state and runs loadFromApis again.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment;
import com.oblalin.aurora.zeus.global_search_files.CrmFilesListingFragment;
import com.oblalin.aurora.zeus.global_search_files.DropBoxFilesListingFragment;
import com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment;
import com.oblalin.aurora.zeus.global_search_files.OneDriveFilesListingFragment;
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing;
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteLatest;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ContentSearch;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.File_Search;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.Result;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem;
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment;
import com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.BoxFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.CRMFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.DropBoxFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.GoogleDriveFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.OneDriveFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.SharePointFileListingViewModel;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDetailFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the keyword and from which onCreateView reads it
     * back.
     */
    public static final String searchStrings = "searchStrings";
    /**
     * Static, so every instance shares it and a newer instance overwrites it in onCreateView. It
     * is sent raw to the feed and video searches, and with its double quotes escaped to every API
     * request.
     */
    public static String searchString;
    /**
     * Written by updateFlag with the class name of the first tab's fragment when results are
     * shown; it stays empty until then.
     */
    public static String currentPageTitle = "";
    /**
     * Filled by LoadContent; updateFlag only checks its size, because the content tab is built
     * from contentResult instead.
     */
    ArrayList<Latest> listOfItems_Content = new ArrayList<>();
    /**
     * Whole body of the last content response that produced items; it is handed as-is to
     * SearchContentFragment.
     */
    ContentSearch                         contentResult            = new ContentSearch();
    /**
     * Filled by LoadFiles; only its size is used, to decide whether the file tab appears and
     * whether its title is singular or plural.
     */
    List<ListOfItem>                      listOfItems_Files        = new ArrayList<>();
    /**
     * Replaced, not appended, by the list from each successful Box response in the Box observer;
     * when non-empty, updateFlag turns it into a tab.
     */
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> boxFilesList = new ArrayList<>();
    /**
     * The Dropbox, SharePoint, OneDrive, Google Drive and CRM lists follow the same rule as
     * boxFilesList, each set by its own observer.
     */
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> dropBoxFilesList = new ArrayList<>();
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> sharePointFilesList = new ArrayList<>();
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> oneDriveFilesList = new ArrayList<>();
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> googleDriveFilesList = new ArrayList<>();
    List<com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem> crmFilesList = new ArrayList<>();
    //site Object
    ArrayList<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest> listOfSimpplrSite = new ArrayList<>();
    /**
     * People results from LoadPeople, which empties this list before each request so that a
     * refresh does not duplicate entries.
     */
    ArrayList<AutoCompleteLatest>         listOfItems_people       = new ArrayList<>();
    /**
     * Offset sent with the people request: -1 before the first call and after a refresh. Each
     * response with items sets it to the item count, or back to -1 when the total fits in one
     * page. SearchPeopleFragment receives the final value.
     */
    int nextPageTokenPeople               = -1;
    /**
     * 404 or 403 when the response message contains the matching error string, otherwise 0;
     * rCode_content and rCode_file are set the same way by their loaders.
     */
    int rCode_people                      = 0;
    int rCode_content                     = 0;
    int rCode_file                        = 0;
    /**
     * Set from the numeric message of a CRM error response and passed to CrmFilesListingFragment.
     */
    int rCodeCRMFile                        = 0;
    private TabLayout       tabLayout;
    private ViewPagerCustomDuration viewPager;
    private Toolbar toolbar;
    EventStandardViewModel                eventStandardViewModel;
    String strTitle;
    /**
     * Kept only weakly; the fragment framework holds the view because onCreateView returns it.
     * initProgress and the result branch of updateFlag call get() on it, so they must run between
     * onCreateView and onDestroyView.
     */
    WeakReference<View> rootView;

    /**
     * Created in onCreateView, emptied and refilled on every full pass of updateFlag, and dropped
     * in ClearMemory.
     */
    ViewPagerAdapter adapter;

    /**
     * Each loaded flag turns true once its source has answered or is known to be skipped;
     * updateFlag does nothing until every flag is true.
     */
    private boolean siteLoaded         = false;
    private boolean peopleLoaded       = false;
    private boolean contentLoaded      = false;
    private boolean fileLoaded         = false;
    /**
     * Box, Dropbox, SharePoint, CRM and OneDrive start true, so the first full pass can happen
     * before their responses arrive. Each observer then sets its flag again and calls updateFlag,
     * which rebuilds the tabs with the late list included.
     */
    private boolean boxFileLoaded = true;
    private boolean dropBoxFileLoaded = true;
    private boolean googleDriveFileLoaded = false;
    private boolean sharePointFileLoaded = true;
    private boolean crmFileLoaded = true;
    private boolean oneDriveFileLoaded = true;


    /**
     * Each has-result flag becomes true only when its list holds items; refresh resets the four of
     * them to false.
     */
    private boolean  siteHasresult               = false;
    private boolean  peopleHasresult             = false;
    private boolean  contentHasresult            = false;
    private boolean  fileHasresult               = false;
    /**
     * Reset to false on each full pass of updateFlag and set true only when the feed tab is added.
     */
    private boolean hasFeedResult = true;
    /**
     * Set by any added tab and reset only by refresh, so once true it stays true across later
     * passes.
     */
    private boolean hasResults = false;
    /**
     * Offset for file requests, 0 at start and after a refresh. With a valid total of 40 it
     * becomes 24. With a valid total of 16 or fewer it keeps its previous value, and with an
     * invalid total it becomes -1.
     */
    int nextPageTokenFile                           = 0;

    Bundle args;
    /*
         Site Listing pagination variable
      */
    private SiteListViewModel siteListViewModel;
    /**
     * Copied from SiteListViewModel in the site observer and passed to SiteListingFragment.
     */
    private int siteListNextPageToken;
    /**
     * Disabled while the first load runs, and enabled again once updateFlag finds every source
     * finished.
     */
    PullRefreshLayout mRefreshLayout;
    /**
     * Holds the video results; its videoSearchResult field serves as the video source's loaded
     * flag in updateFlag.
     */
    SearchDetailViewModel      searchDetailViewModel;

    private BoxFileListingViewModel boxFileListingViewModel;
    Observer<NetworkResponse> boxFileObserver;
    /**
     * Next-page token from the last Box response, or -1 when the response gave no valid token.
     */
    private int boxFileNextPageToken;

    private DropBoxFileListingViewModel dropBoxFileListingViewModel;
    Observer<NetworkResponse> dropBoxFileObserver;
    private int dropboxFileNextPageToken;

    private GoogleDriveFileListingViewModel googleDriveFileListingViewModel;
    Observer<NetworkResponse> googleDriveFileObserver;
    /**
     * Google Drive pages by string token; this is null when the response gave no valid one.
     */
    private String googleDriveNextPageToken;

    private CRMFileListingViewModel crmFileListingViewModel;
    Observer<NetworkResponse> crmFileObserver;
    private int crmFileNextPageToken;

    /**
     * Puts the keyword into a new arguments Bundle. LoadSite later adds site keys to that same
     * Bundle, so it must stay the fragment's arguments.
     */
    public static BaseFragment newInstance(String strValue) {
        SearchDetailFragment fragment = new SearchDetailFragment();
        Bundle args = new Bundle();
        args.putString(searchStrings,strValue);
        fragment.setArguments(args);
        return fragment;
    }


    private SharePointFileListingViewModel sharePointFileListingViewModel;
    Observer<NetworkResponse> sharePointFileObserver;
    /**
     * Holds the SharePoint string token, or an empty string when the response gave no valid token.
     */
    Object sharePointFileNextPageToken = "";
    private OneDriveFileListingViewModel oneDriveFileListingViewModel;
    Observer<NetworkResponse> oneDriveFileObserver;
    /**
     * Holds a string token when valid, otherwise an integer token when valid, otherwise an empty
     * string; it is null before the first successful response.
     */
    Object oneDriveFileNextPageToken;

    /**
     * Called from onDestroyView before the superclass call. It resets SharedPreferencesManager,
     * drops the context and view references, empties the lists, and clears and releases the
     * adapter.
     */
    private void ClearMemory(){
        SharedPreferencesManager.reset();

        activityContext = null;

        if(rootView!=null) {
            this.rootView.get().removeCallbacks(null);
            this.rootView = null;
        }
        strTitle = null;

        // listOfSimpplrSite becomes null here; the site observer creates a new list if it fires
        // again.
        if(listOfSimpplrSite!=null)
            listOfSimpplrSite = null;

        clearFileList(listOfItems_Content);
        clearFileList(listOfItems_Files);
        clearFileList(listOfItems_people);
        clearFileList(boxFilesList);

        // The adapter is notified before it is released, so the pager drops its pages first.
        if(adapter!=null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }

    }

    /**
     * Provider error codes, 0 until an error response arrives whose message Integer.parseInt reads
     * as a number.
     */
    int rCodeBoxFile, rCodeDropBoxFile, rCodeSharePoint, rCodeOneDrive, rCodeGoogleDriveFile, rCodeFeed;


    /**
     * Set in onCreateView and nulled in ClearMemory; together with isAdded, the Retrofit callbacks
     * check it so that responses after the view is gone are ignored.
     */
    private Context                        activityContext;
    /**
     * Requests the first 16 content items (offset 0) and sets contentLoaded once the call ends,
     * whether it succeeded or failed.
     */
    private void LoadContent()
    {
        // Escapes every double quote with a backslash, so the input "plan" (quotes included) is
        // sent as \"plan\".
        String strkeyword = searchString.replace("\"", "\\\"");
        RequestModel requestModal      = new RequestModel();
        requestModal.setQ(strkeyword);
        requestModal.setSize(16);
        requestModal.setOffset(0);
        // The cast requires the host activity to be a BaseActivity, because restInterface is read
        // from it.
        Call<ContentSearch> callContent =
                ((BaseActivity) getActivity()).restInterface.getSearchContent(requestModal);
        callContent.enqueue(new Callback<ContentSearch>() {
            @Override
            public void onResponse(Call<ContentSearch> call, Response<ContentSearch> response) {
                // Drops the result when the fragment is detached or its view has been destroyed;
                // in that case contentLoaded also stays unchanged.
                if (activityContext != null && isAdded()) {
                    // A body whose status is "error" is treated like an HTTP failure: no items are
                    // added, but contentLoaded still turns true below.
                    if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
                            // The next-page offset lives in the SharedPreferencesManager singleton
                            // rather than in a field: a total of 40 stores 24, and a total of 0
                            // stores -1.
                            if (response.body().getResult().getTotalrecords() > 0)
                                SharedPreferencesManager.getInstance().setNextPageTokenSearchContent(response.body().getResult().getTotalrecords() - 16);
                            else
                                SharedPreferencesManager.getInstance().setNextPageTokenSearchContent(-1);

                            // Appends the item inside each search entry to listOfItems_Content.
                            for (int i = 0; i <= response.body().getResult().getListOfItems().size() - 1; i++) {
                                listOfItems_Content.add(response.body().getResult().getListOfItems().get(i).getItem());
                            }
                        }
                        // Checks the message even when items were found; 404 takes precedence when
                        // both error strings appear.
                        if (response.body() != null && response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403))))
                            rCode_content = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                        // contentResult is replaced only when at least one item is held, so the
                        // content tab always has a body to show.
                        if (listOfItems_Content != null && listOfItems_Content.size() > 0) {
                            contentResult = response.body();
                            contentHasresult = true;
                        }
                    }

                    // Set on every answer that passes the guard, so updateFlag never waits on a
                    // request that failed.
                    contentLoaded = true;
                    updateFlag();
                }
            }

            // A network failure still marks content as loaded, so the other tabs can appear
            // without it.
            @Override
            public void onFailure(Call<ContentSearch> call, Throwable t) {
                t.printStackTrace();
                if (activityContext != null && isAdded()) {
                    contentLoaded = true;
                    updateFlag();
                }
            }
        });
    }

    /**
     * Requests 16 files from offset nextPageTokenFile; apart from that, it follows the same loaded
     * and has-result rules as LoadContent.
     */
    private void LoadFiles()
    {
        String strkeyword =  searchString.replace("\"", "\\\"");
        RequestModel requestModal      = new RequestModel();
        requestModal.setQ(strkeyword);
        requestModal.setSize(16);
        requestModal.setOffset(nextPageTokenFile);
        Call<FavoriteListing>callFiles = ((BaseActivity) getActivity()).restInterface.getSearchFile(requestModal);
        callFiles.enqueue(new Callback<FavoriteListing>() {
            @Override
            public void onResponse(Call<FavoriteListing> call, Response<FavoriteListing> response) {
                if (activityContext != null && isAdded()) {
                    if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null  && response.body().getResult().getFiles().size() > 0) {
                            // Example: a valid total of 40 sets the offset to 24, while a valid
                            // total of 10 leaves the current offset as it is.
                            if (MyUtility.isValidToken(response.body().getResult().getTotalrecords())) {
                                if (response.body().getResult().getTotalrecords() > 16)
                                    nextPageTokenFile = response.body().getResult().getTotalrecords() - 16;
                            } else
                                nextPageTokenFile = -1;
                            for (int i = 0; i <= response.body().getResult().getFiles().size() - 1; i++) {
                                listOfItems_Files.add(response.body().getResult().getFiles().get(i).getItem());
                            }
                        }
                        if (response.body() !=null && response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403))))
                            rCode_file = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                        if (listOfItems_Files != null && listOfItems_Files.size() > 0) {
                            fileHasresult = true;
                        }
                    }
                    // Marked loaded on every answer that passes the guard, whether it carried
                    // items or not.
                    fileLoaded = true;
                    updateFlag();
                }
            }

            @Override
            public void onFailure(Call<FavoriteListing> call, Throwable t) {
                t.printStackTrace();
                if (activityContext != null && isAdded()) {
                    fileLoaded = true;
                    updateFlag();
                }
            }
        });
    }

    /**
     * Requests 16 people from offset nextPageTokenPeople. Unlike the other two loaders, it checks
     * the response message for "error" rather than a status field.
     */
    private void LoadPeople()
    {
        // Emptied first, because each call appends a fresh page to the list.
        listOfItems_people.clear();
        String strkeyword = searchString.replace("\"", "\\\"");

        RequestModel requestModal      = new RequestModel();
        requestModal.setQ(strkeyword);
        requestModal.setSize(16);
        requestModal.setOffset(nextPageTokenPeople);


        Call<AutoCompleteSearch> callPeople = ((BaseActivity) getActivity()).restInterface.getGlobalSearchPeople(requestModal);
        callPeople.enqueue(new Callback<AutoCompleteSearch>() {
            @Override
            public void onResponse(Call<AutoCompleteSearch> call, Response<AutoCompleteSearch> response) {
                // This guard checks getActivity(), while its onFailure checks activityContext;
                // both also require isAdded.
                if (getActivity() != null && isAdded()) {
                    if (response != null && response.isSuccessful() && !"error".equalsIgnoreCase(response.body().getMessage())) {
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getListOfItems().size() > 0) {

                            for (int i = 0; i <= response.body().getResult().getListOfItems().size() - 1; i++) {
                                listOfItems_people.add(response.body().getResult().getListOfItems().get(i).getItem());
                            }

                            // With 40 records the people token becomes 16, the end of this
                            // page; with 16 or fewer it becomes -1.
                            if (response.body().getResult().getTotalRecords().intValue() > 16)
                                nextPageTokenPeople = response.body().getResult().getListOfItems().size();
                            else
                                nextPageTokenPeople = -1;
                        }
                        if (response.body() !=null && response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403))))
                            rCode_people = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                        if (listOfItems_people != null && listOfItems_people.size() > 0) {
                            peopleHasresult = true;
                        }
                    }

                    // Set for every answer that passes the guard, matching the content and file
                    // loaders.
                    peopleLoaded = true;
                    updateFlag();
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteSearch> call, Throwable t) {
                t.printStackTrace();
                if (activityContext != null && isAdded()) {
                    peopleLoaded = true;
                    updateFlag();
                }
            }
        });
    }

    /**
     * Adds a source tag and SiteListViewModel.SEARCH_SITE to the fragment's own arguments and asks
     * the view model for sites. The result arrives through the LiveData observer set up in
     * onCreateView, which is the only place siteLoaded is set.
     */
    private void LoadSite(){

        // getArguments() returns the Bundle from newInstance, so the keys written here stay in the
        // fragment's arguments.
        Bundle args = getArguments();
        args.putString("site_source", "search_global");
        args.putInt("listType", SiteListViewModel.SEARCH_SITE);
        siteListViewModel.getSiteListingData(SharedPreferencesManager.getBrandColor(), args, getContext(), false, false, true,SharedPreferencesManager.getListingCount());

    }

    /**
     * Empties a list in place and ignores null.
     */
    private void clearFileList(List fileList) {
        if (fileList != null){
            fileList.clear();
        }
    }
    /**
     * Starts every search at once. onCreateView calls it with the progress bar shown; refresh
     * calls it without, since the pull spinner is already visible.
     */
    private void loadFromApis(boolean isProgressBarEnabled) {
        initProgress();
        if (isProgressBarEnabled) {
            pb.setVisibility(View.VISIBLE);
        }
        // The four calls are independent; each one ends asynchronously in updateFlag, so their
        // order has no effect.
        LoadSite();LoadPeople();LoadFiles();LoadContent();

        // With native video on, results come through videoSearchLiveData. Otherwise the video flag
        // is set true at once, so updateFlag does not wait for it.
        if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled()) {
            searchDetailViewModel.loadVideo(getContext(), searchString,SharedPreferencesManager.getListingCount(),true);
            // Old observers are removed before adding a new one, so repeated calls (refresh) leave
            // exactly one video observer.
            searchDetailViewModel.videoSearchLiveData.removeObservers(this);
            searchDetailViewModel.videoSearchLiveData.observe(this, new Observer<List<VideoSearchListOfItem>>() {
                @Override
                public void onChanged(List<VideoSearchListOfItem> videoSearchListOfItems) {
                    updateFlag();
                }
            });
        } else {
            searchDetailViewModel.videoSearchResult = true;
        }

        // Each provider gets the escaped keyword, page size "16", and a start token of -1 or ""
        // depending on whether it pages by number or string.
        String strkeyword = searchString.replace("\"", "\\\"");
        // Same connection checks as registerViewModelsForFileProviders, which must run first: the
        // view model fields are assigned only there.
        if (SharedUserPreferencesManager.getInstance().getConnectedBoxAccount()) {
            boxFileListingViewModel.getFileList(strkeyword, null, "BoxFile", "16", -1, true);
        } else {
            boxFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedDropboxAccount()) {
            dropBoxFileListingViewModel.getFileList(strkeyword, null, "DropboxFile", "16", -1, true);
        } else {
            dropBoxFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount()) {
            googleDriveFileListingViewModel.getFileList(strkeyword, null, "GoogleDriveFile", "16", "", true);
        } else {
            googleDriveFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedOneDriveAccount()) {
            oneDriveFileListingViewModel.getFileList(strkeyword, null, "OneDriveFile", "16", "", true);
        } else {
            oneDriveFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedSharePointAccount()) {
            sharePointFileListingViewModel.getFileList(strkeyword, null, "SharePointFile", "16", "", true);
        } else {
            sharePointFileLoaded = true;
        }
        // CRM depends on the CRM-enabled setting rather than on a connected account.
        if(SharedUserPreferencesManager.getInstance().getisCrmEnabled()){
            crmFileListingViewModel.getFileList(strkeyword, null, "CrmFile", "16", -1, true);
        }else{
            crmFileLoaded = true;
        }
        // Binds the tabs to the pager so tab titles come from the titles given to
        // adapter.addFragment.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Saves nothing; the searches started from onCreateView rebuild the state.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }


    /**
     * Creates the Box view model through the factory and observes it with the fragment as
     * lifecycle owner. If the LiveData already holds a value, it is delivered once the fragment is
     * started.
     */
    private void registerBoxFilesObserver() {
        boxFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("boxFileListing")).get(BoxFileListingViewModel.class);
        boxFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // The observer removes itself on its first value, so each registration handles
                // exactly one response.
                boxFileListingViewModel.fetchValueFromRepository().removeObserver(boxFileObserver);
                boxFileLoaded = true;
                // A success response replaces boxFilesList and the token. An error response stores
                // its message as the error code; a message that is not numeric makes
                // Integer.parseInt throw inside the observer.
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search box_search = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result result = box_search.getResult();
                    boxFilesList = result.getListOfItems();
                    // Keeps the integer token when MyUtility accepts it; otherwise stores -1.
                    if (MyUtility.isValidTokenInt(result.getNextPageToken())) {
                        boxFileNextPageToken = result.getNextPageToken();
                    } else {
                        boxFileNextPageToken = -1;
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null)
                        rCodeBoxFile = Integer.parseInt(error.getMessage());
                }
                updateFlag();
            }
        };
        boxFileListingViewModel.fetchValueFromRepository().observe(this, boxFileObserver);
    }

    /**
     * Same one-shot pattern as the Box observer, writing the Dropbox list, token and error code.
     */
    private void registerDropBoxFilesObserver() {
        dropBoxFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("dropboxFileListing")).get(DropBoxFileListingViewModel.class);
        dropBoxFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                dropBoxFileListingViewModel.fetchValueFromRepository().removeObserver(dropBoxFileObserver);
                dropBoxFileLoaded = true;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search dropbox_search = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result result = dropbox_search.getResult();
                    dropBoxFilesList = result.getListOfItems();
                    if (MyUtility.isValidTokenInt(result.getNextPageToken())) {
                        dropboxFileNextPageToken = result.getNextPageToken();
                    } else {
                        dropboxFileNextPageToken = -1;
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null)
                        rCodeDropBoxFile = Integer.parseInt(error.getMessage());
                }
                updateFlag();
            }
        };
        dropBoxFileListingViewModel.fetchValueFromRepository().observe(this, dropBoxFileObserver);
    }

    /**
     * Same one-shot pattern as the Box observer, but the token is a string that is set to null
     * when invalid.
     */
    private void registerGoogleDriveFilesObserver() {
        googleDriveFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("googleDriveFileListing")).get(GoogleDriveFileListingViewModel.class);
        googleDriveFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                googleDriveFileListingViewModel.fetchValueFromRepository().removeObserver(googleDriveFileObserver);
                googleDriveFileLoaded = true;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search drive_response = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result item = drive_response.getResult();
                    googleDriveFilesList = item.getListOfItems();
                    if (MyUtility.isValidString(item.getNextPageTokenString())) {
                        googleDriveNextPageToken = item.getNextPageTokenString();
                    } else {
                        googleDriveNextPageToken = null;
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null) {
                        rCodeGoogleDriveFile = Integer.parseInt(error.getMessage());
                    }
                }
                updateFlag();
            }
        };
        googleDriveFileListingViewModel.fetchValueFromRepository().observe(this, googleDriveFileObserver);
    }

    /**
     * Same one-shot pattern; the SharePoint token is kept as a string, with an empty string when
     * invalid.
     */
    private void registerSharePointFilesObserver() {
        sharePointFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("sharePointFileListing")).get(SharePointFileListingViewModel.class);
        sharePointFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                sharePointFileListingViewModel.fetchValueFromRepository().removeObserver(sharePointFileObserver);
                sharePointFileLoaded = true;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search sharePoint_response = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result item = sharePoint_response.getResult();
                    sharePointFilesList = item.getListOfItems();
                    if (MyUtility.isValidToken(item.getNextPageTokenString())) {
                        sharePointFileNextPageToken = item.getNextPageTokenString();
                    } else {
                        sharePointFileNextPageToken = "";
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null) {

                        rCodeSharePoint = Integer.parseInt(error.getMessage());
                    }
                }
                updateFlag();
            }
        };
        sharePointFileListingViewModel.fetchValueFromRepository().observe(this, sharePointFileObserver);
    }

    /**
     * Same one-shot pattern; the OneDrive token tries the string token first, then the integer
     * token, then falls back to an empty string.
     */
    private void registerOneDriveFilesObserver() {
        oneDriveFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("oneDriveFileListing")).get(OneDriveFileListingViewModel.class);
        oneDriveFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                oneDriveFileListingViewModel.fetchValueFromRepository().removeObserver(oneDriveFileObserver);
                oneDriveFileLoaded = true;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search onedrive_response = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result item = onedrive_response.getResult();
                    oneDriveFilesList = item.getListOfItems();
                    if (MyUtility.isValidToken(item.getNextPageTokenString())) {
                        oneDriveFileNextPageToken = item.getNextPageTokenString();
                    } else {
                        // Used only when the string token is invalid; here
                        // oneDriveFileNextPageToken becomes a boxed Integer.
                        if (MyUtility.isValidTokenInt(item.getNextPageToken())) {
                            oneDriveFileNextPageToken = item.getNextPageToken();
                        } else {
                            oneDriveFileNextPageToken = "";
                        }
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null) {
                        rCodeOneDrive = Integer.parseInt(error.getMessage());
                    }
                }
                updateFlag();
            }
        };
        oneDriveFileListingViewModel.fetchValueFromRepository().observe(this, oneDriveFileObserver);
    }

    /**
     * Same one-shot pattern as the Box observer, for CRM files.
     */
    private void registerCRMFilesObserver() {
        crmFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("crmFileListing")).get(CRMFileListingViewModel.class);
        crmFileObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                crmFileListingViewModel.fetchValueFromRepository().removeObserver(crmFileObserver);
                crmFileLoaded = true;
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    File_Search crm_search = (File_Search) networkResponse.getNetworkResposnse().getResponseData();
                    Result result = crm_search.getResult();
                    crmFilesList = result.getListOfItems();
                    if (MyUtility.isValidTokenInt(result.getNextPageToken())) {
                        crmFileNextPageToken = result.getNextPageToken();
                    } else {
                        crmFileNextPageToken = -1;
                    }
                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    if (error != null && error.getMessage() != null)
                        rCodeCRMFile = Integer.parseInt(error.getMessage());
                }
                updateFlag();
            }
        };
        crmFileListingViewModel.fetchValueFromRepository().observe(this, crmFileObserver);
    }

    /**
     * For each provider, either sets up its view model and one-shot observer or marks it loaded.
     * Each check matches the one in loadFromApis, so every request sent there has a registered
     * observer.
     */
    private void registerViewModelsForFileProviders() {
        if (SharedUserPreferencesManager.getInstance().getConnectedBoxAccount()) {
            registerBoxFilesObserver();
        } else {
            boxFileLoaded = true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedDropboxAccount()) {
            registerDropBoxFilesObserver();
        } else {
            dropBoxFileLoaded = true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount()) {
            registerGoogleDriveFilesObserver();
        } else {
            googleDriveFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedOneDriveAccount()) {
            registerOneDriveFilesObserver();
        } else {
            oneDriveFileLoaded = true;
        }

        if (SharedUserPreferencesManager.getInstance().getConnectedSharePointAccount()) {
            registerSharePointFilesObserver();
        } else {
            sharePointFileLoaded = true;
        }

        if(SharedUserPreferencesManager.getInstance().getisCrmEnabled()){
            registerCRMFilesObserver();
        }else{
            crmFileLoaded = true;
        }
    }

    /**
     * Builds a JSON payload with the keyword and source. If a put fails, the error is logged and
     * the event is still sent with whatever was added.
     */
    private void sendMixPanelEvent(MixPanelEvents event,String keyword,String source){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword",keyword);
            jsonObject.put("source",source);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event,jsonObject);
    }

    /**
     * Every completion callback calls this method, so the full pass runs only for the last one to
     * finish, and again for any late provider answer. It rebuilds the tabs in the order sites,
     * people, content, feed, files, videos, CRM, SharePoint, OneDrive, Google Drive, Dropbox and
     * Box.
     */
    private void updateFlag() {
        // The progress bar below is hidden on every call, including calls that fail this check.
        if (siteLoaded && peopleLoaded && fileLoaded && contentLoaded && boxFileLoaded && dropBoxFileLoaded && googleDriveFileLoaded && oneDriveFileLoaded && sharePointFileLoaded && crmFileLoaded && searchDetailViewModel.videoSearchResult) {
            if(mRefreshLayout!=null)
                mRefreshLayout.setEnabled(true);

            // Cleared first so that repeated passes do not add duplicate tabs.
            if(adapter!=null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            if(siteHasresult && listOfSimpplrSite!=null && listOfSimpplrSite.size()>0) {
                String siteSubTitle;

                // For example, one site gives the singular title and three sites give the plural.
                if (listOfSimpplrSite.size() == 1)
                    siteSubTitle = getString(R.string.common_site);
                else
                    siteSubTitle = getString(R.string.common_sites);

                // The tab gets a fresh Bundle with the same site keys that LoadSite writes.
                SiteListingFragment frag = new SiteListingFragment(listOfSimpplrSite, siteListNextPageToken);
                Bundle args = new Bundle();
                args.putString("site_source", "search_global");
                args.putInt("listType", SiteListViewModel.SEARCH_SITE);
                frag.setArguments(args);
                adapter.addFragment(frag, siteSubTitle);
                hasResults = true;
            }

            if (peopleHasresult && listOfItems_people!=null && listOfItems_people.size()>0) {
                adapter.addFragment(new SearchPeopleFragment(listOfItems_people,rCode_people,nextPageTokenPeople),getString(R.string.common_people));
                hasResults = true;
            }

            if (contentHasresult && listOfItems_Content!=null && listOfItems_Content.size()>0) {
                adapter.addFragment(new SearchContentFragment(contentResult),getString(R.string.common_content));
                hasResults = true;
            }

            // The feed tab is added whenever feed mode is not timeline, whether or not the feed
            // has matches. A null feed mode throws inside the try, which leaves hasFeedResult
            // false.
            hasFeedResult = false;
            try {
                if (!SharedPreferencesManager.getInstance().getFeedMode().equalsIgnoreCase(AppConstants.key_timeline))
                {
                    adapter.addFragment(FeedFragment.newInstance(false,"","","me", FeedListingTypes.SEARCH,"",searchString
                            .replace("\"", "\\\""),""),getString(R.string.screen_title_feed));
                    hasFeedResult = true;
                }
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }


            // The title is chosen by the number of file items held, as for sites.
            if (fileHasresult && listOfItems_Files!=null && listOfItems_Files.size()>0) {
                String fileSubTitle;

                if (listOfItems_Files.size() == 1)
                    fileSubTitle = getString(R.string.common_file);
                else
                    fileSubTitle = getString(R.string.common_files);

                adapter.addFragment(new SearchFileFragment(),fileSubTitle);
                hasResults = true;
            }

            // Videos count only when the video flag is true and the list is not empty; the first
            // page's next token goes to the tab.
            if (searchDetailViewModel.videoSearchResult && searchDetailViewModel.videoSearchList.size() > 0) {
                String videoSubtitle = getString(searchDetailViewModel.videoSearchList.size() == 1 ? R.string.common_video : R.string.common_videos);

                adapter.addFragment(VideoSearchFragment.newInstance(searchString, searchDetailViewModel.videoSearchList, searchDetailViewModel.getNextPageToken()), videoSubtitle);
                hasResults = true;
            }
            // Each provider tab appears only when its list holds items; the error code and token
            // are passed along for paging.
            if (crmFilesList != null && crmFilesList.size() > 0) {
                adapter.addFragment(new CrmFilesListingFragment(crmFilesList, rCodeCRMFile, crmFileNextPageToken, searchString), getString(R.string.globalsearch_crm));
                hasResults = true;
            }
            if (sharePointFilesList != null && sharePointFilesList.size() > 0) {
                String sharePointSubTitle = getString(R.string.globalsearch_sharepoint);
                // With SharePoint full search enabled, the tab title joins the SharePoint and
                // OneDrive labels with "/ ".
                if (SharedPreferencesManager.getIsSharePointFullSearchEnabled()) {
                    sharePointSubTitle = getString(R.string.globalsearch_sharepoint) + "/ " + getString(R.string.globalsearch_onedrive);
                }
                adapter.addFragment(new SharePointFilesListingFragment(sharePointFilesList, rCodeSharePoint, sharePointFileNextPageToken, searchString), sharePointSubTitle);
                hasResults = true;
            }
            if (oneDriveFilesList != null && oneDriveFilesList.size() > 0) {
                adapter.addFragment(new OneDriveFilesListingFragment(oneDriveFilesList, rCodeOneDrive, oneDriveFileNextPageToken, searchString), getString(R.string.globalsearch_onedrive));
                hasResults = true;
            }
            if (googleDriveFilesList != null && googleDriveFilesList.size() > 0) {
                adapter.addFragment(new GoogleDriveFilesListingFragment(googleDriveFilesList, rCodeGoogleDriveFile, googleDriveNextPageToken, searchString), getString(R.string.globalsearch_gdrive));
                hasResults = true;
            }
            if (dropBoxFilesList != null && dropBoxFilesList.size() > 0) {
                adapter.addFragment(new DropBoxFilesListingFragment(dropBoxFilesList, rCodeDropBoxFile, dropboxFileNextPageToken, searchString), getString(R.string.globalsearch_dropbox));
                hasResults = true;
            }
            if (boxFilesList != null && boxFilesList.size() > 0) {
                adapter.addFragment(new BoxFilesListingFragment(boxFilesList, rCodeBoxFile, boxFileNextPageToken, searchString), getString(R.string.globalsearch_box));
                hasResults = true;
            }

            //If call is finished and no results found... Back to the previous screen again
            if (!hasFeedResult && !hasResults && !fileHasresult
                    && !contentHasresult && !peopleHasresult && !siteHasresult && searchDetailViewModel.videoSearchList.size() == 0) {
                // hasFeedResult is true whenever the feed tab was added, so this branch runs only
                // when the feed tab is absent and every other source is empty.
                if(mRefreshLayout!=null)
                    mRefreshLayout.completeRefresh();

                (new android.os.Handler()).post(new Runnable() {
                    @Override
                    public void run() {

                        // Checked again because the fragment can be removed between the post and
                        // the run.
                        if(isAdded()) {
                            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobleSearch_NoResults.toString(), getActivity(), null);
                            getActivity().onBackPressed();
                        }
                    }
                });

            }
            else {

                // Results exist: stop the spinner, show the tab frame, and hide the no-data
                // layout.
                if(mRefreshLayout!=null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.VISIBLE);

                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
                rootView.get().findViewById(R.id.rLayoutComplete).setVisibility(View.VISIBLE);
                // For example, when sites are found this holds SiteListingFragment's class name,
                // because that tab is always first.
                if (adapter.getCount() > 0)
                    currentPageTitle = adapter.getItem(0).getClass().getName();
            }

            adapter.notifyDataSetChanged();

            // Five or more tabs scroll. With fewer, for example sites, people and feed, the tabs
            // are fixed and the first tab's padding is cleared.
            if (adapter.getCount() >= 5) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                // Assumes TabLayout's first child is the tab strip and that the strip's first
                // child is a LinearLayout tab view.
                LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));
                LinearLayout tabLinearlayout = (LinearLayout)tabStrip.getChildAt(0);
                if (tabLinearlayout != null) {
                    tabLinearlayout.setPadding(0, 0, 0, 0);
                }
            }

        }

        // Hidden on every call, not only after the final pass.
        pb.setVisibility(View.GONE);
    }

    /**
     * Assigned by initProgress; loadFromApis shows it and updateFlag hides it.
     */
    public ProgressBar pb;
    /**
     * Finds the top progress bar, tints it in the brand color and makes it indeterminate; rootView
     * must already be set.
     */
    public void initProgress(){

        pb = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());

        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);

    }

    /**
     * Order matters: view models and the adapter are created before the observers that use them,
     * the provider observers before loadFromApis, and the site observer before its first result
     * can arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so the Retrofit callbacks can detect that the view is gone after ClearMemory.
        activityContext = getActivity();

        // Overwrites the static keyword for the whole class with this instance's argument.
        searchString  = getArguments().getString(searchStrings);
        // Inflated with no parent; the framework attaches the returned view.
        rootView      = new WeakReference<View>(inflater.inflate(R.layout.activity_searchdetails,null));
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);
         searchDetailViewModel = new ViewModelProvider(this, new BaseViewModelFactory("searchDetailRepository")).get(SearchDetailViewModel.class);

        ((Toolbar) rootView.get().findViewById(R.id.toolbar)).setBackgroundColor(SharedPreferencesManager.getBrandColor());

        RelativeLayout backbutton_action    = (RelativeLayout)rootView.get().findViewById(R.id.backbutton_action);
        TextView textviewHeader             = (TextView)rootView.get().findViewById(R.id.textviewHeader);
        // Must exist before loadFromApis, because LoadSite calls it.
        siteListViewModel = new ViewModelProvider(this,new BaseViewModelFactory("siteListRepository")).get(SiteListViewModel.class);
        sendMixPanelEvent(MixPanelEvents.search,searchString,"search_global");
        backbutton_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The tab frame stays hidden until updateFlag has results to show.
        rootView.get().findViewById(R.id.tabsFrame).setVisibility(View.GONE);
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pull-to-refresh stays off until the first full pass of updateFlag turns it back on.
        if(mRefreshLayout!=null)
            mRefreshLayout.setEnabled(false);

        // Locks the navigation drawer only when the host is a SearchDetailBase_Activity.
        if(getActivity() instanceof SearchDetailBase_Activity)
            ((SearchDetailBase_Activity)getActivity()).lockDrawer();

        // The listener reads viewPager, which is assigned further down; that works because a
        // refresh can only fire after onCreateView returns.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float fraction) {

            }

            @Override
            public void onRefresh() {
                // When offline, only the spinner is stopped and the earlier tabs stay as they are.
                if(MyUtility.isConnected())
                {
                    // Detaches the adapter and resets the site, people, content and file state,
                    // the paging offsets and the video flag. Provider flags and lists keep their
                    // values, so the rebuild reuses the provider results already held.
                    viewPager.removeAllViews();;
                    viewPager.setAdapter(null);
                    rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
                    siteLoaded = false;
                    peopleLoaded = false;
                    contentLoaded = false;
                    fileLoaded = false;
                    siteHasresult         = false;
                    peopleHasresult       = false;
                    contentHasresult      = false;
                    fileHasresult         = false;
                    nextPageTokenPeople = -1;
                    nextPageTokenFile = 0;
                    searchDetailViewModel.videoSearchResult = false;
                    hasResults = false;
                    // Reattaches the same adapter, which updateFlag refills once the new results
                    // arrive.
                    viewPager.setAdapter(adapter);
                    loadFromApis(false);
                } else {
                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }
        });

        // A scroll duration factor of 0.2 shortens page animations. An offscreen limit of 10 keeps
        // up to 10 pages on each side alive, so swiping does not rebuild tabs.
        viewPager = (ViewPagerCustomDuration) rootView.get().findViewById(R.id.viewpager);
        viewPager.setScrollDurationFactor(0.2);
        tabLayout = (TabLayout) rootView.get().findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());

        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(adapter);

        // Tied to the view lifecycle. Each emission replaces listOfSimpplrSite (creating it again
        // after ClearMemory), records the token, and marks sites loaded.
        siteListViewModel.getSiteListingLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest>>() {
            @Override
            public void onChanged(ArrayList<com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest> latests) {
                //Stop the pull to refresh
                siteListViewModel.isPullToRefresh().setValue(false);
                // A null emission counts as no sites, yet sites are still marked loaded so
                // updateFlag can continue.
                if(latests!=null){

                    if (listOfSimpplrSite!=null){
                        listOfSimpplrSite.clear();
                    } else {
                        listOfSimpplrSite = new ArrayList<>();
                    }

                    listOfSimpplrSite.addAll(latests);

                    if(listOfSimpplrSite!=null && listOfSimpplrSite.size()>0)
                        siteHasresult = true;

                    // The token comes from the view model, not from the emitted list.
                    siteListNextPageToken = siteListViewModel.getSiteListNextPageToken();


                }else {
                    siteHasresult = false;
                }
                siteLoaded = true;
                updateFlag();
            }
        });

        // Must come before loadFromApis, which calls getFileList on the view models assigned here.
        registerViewModelsForFileProviders();
        loadFromApis(true);

        try{
            // For a quoted keyword "plan", replaceFirst removes the leading quote and the
            // backslashes, then substring drops the final quote, leaving plan. An unquoted keyword
            // only loses its backslashes.
            if(this.searchString.startsWith("\"") && this.searchString.endsWith("\"")) {
                String searchWithoutQuote = searchString.replaceFirst("\"","").replaceAll("\\\\", "");
                textviewHeader.setText(searchWithoutQuote.substring(0, searchWithoutQuote.length() - 1));
            }
            else
                textviewHeader.setText(searchString.replaceAll("\\\\", ""));

        } catch (Exception ex){
            BugFenderUtil.logErrorModule(ex);
        }


        return rootView.get();
    }

    /**
     * ClearMemory runs before the superclass call, while the view reference can still be reached.
     */
    @Override
    public void onDestroyView() {
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



}
