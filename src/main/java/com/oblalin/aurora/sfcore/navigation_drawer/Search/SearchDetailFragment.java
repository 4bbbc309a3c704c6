/*
 * Runs a global search for one keyword across several sources and shows each source that returned
 * something as a tab in a view pager. onCreateView inflates the layout, initializeViews wires the
 * toolbar, back button and pull-to-refresh, and initializeData obtains the view models and starts
 * the fetches through registerViewModelsForFileProviders and loadFromApis. Each fetch has a
 * LiveData observer that stores its result, sets a loaded flag and calls updateFlag, which waits
 * until every flag it checks is true and then rebuilds all tabs at once. Pull-to-refresh resets
 * the flags and repeats initializeData, and onDestroyView clears the lists and the adapter.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment;
import com.oblalin.aurora.sfcore.favourites.files.viewmodel.FavoriteFileViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem;
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.viewModel.GlobalSearchConfluenceFileViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchBoxViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchCrmFileViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchDriveBoxViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchGoogleDriveViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchOneDriveViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchSharePointViewModel;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.SectionCounts;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel;
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem;
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment;
import com.oblalin.aurora.sfcore.videosearch.viewmodel.GlobalSearchVideoViewModel;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchDetailFragment extends BaseFragment {

    /**
     * Looked up and tinted again in initProgress on every load, shown while fetches run and hidden
     * by updateFlag once the tabs are built.
     */
    public ProgressBar pb;
    /**
     * Created in initializeViews and attached to the view pager in initializeData; updateFlag
     * clears it and adds every tab again each time its gate passes, and ClearMemory drops it.
     */
    ViewPagerAdapter adapter;
    private Context activityContext;
    private TabLayout tabLayout;
    /**
     * Static, so every instance shares the keyword set most recently in onCreateView from the
     * argument stored by newInstance; all fetches and tab fragments read it from here.
     */
    public static String searchString;
    private ViewPagerCustomDuration viewPager;
    /**
     * Holds the layout inflated in onCreateView; every view lookup in this class goes through
     * rootView.get(), and ClearMemory sets it to null.
     */
    WeakReference<View> rootView;
    /**
     * Kept disabled from initializeViews until updateFlag has built the tabs, so a pull cannot
     * start a refresh while the first load is still running.
     */
    PullRefreshLayout mRefreshLayout;
    /**
     * Next-page tokens read from each provider's view model when its results arrive, then passed
     * to that provider's tab so the tab can page further.
     */
    private String sharePointFileNextPageToken, oneDriveFileNextPageToken,
            googleDriveNextPageToken, dropboxFileNextPageToken, boxFileNextPageToken, crmFileNextPageToken;
    private AppsViewModel appsViewModel;
    ArrayList<Latest> listOfItems_Content = new ArrayList<>();
    /**
     * Replaced only by a non-empty result in LoadFiles; its size picks the singular or plural
     * title of the files tab.
     */
    List<ListOfItem> listOfItems_Files = new ArrayList<ListOfItem>();


    private GlobalSearchTopViewModel topViewModel;
    /**
     * Latest top-section response, or an empty TopResponse when the fetch delivered null, so the
     * top tab is always built from a non-null object.
     */
    private TopResponse mTopResponse;

    //file view model
    ArrayList<FileListItem> boxFilesList = new ArrayList<>(), dropBoxFilesList = new ArrayList<>(),
            sharePointFilesList = new ArrayList<>(), oneDriveFilesList = new ArrayList<>(),
            googleDriveFilesList = new ArrayList<>(), crmFilesList = new ArrayList<>();
    /**
     * Replaced only when the apps fetch returns a non-empty list, and then handed to the apps tab.
     */
    ArrayList<ListOfApp> apps = new ArrayList<>();
    private GlobalSearchConfluenceFileViewModel confluenceFileListingViewModel;
    ArrayList<ListOfConfluenceItem> confluenceFilesList = new ArrayList<>();

    //people view model
    ArrayList<PeopleSearchListItem> listOfItems_people = new ArrayList<>();
    int rCodeConfluenceFile, rCode_people = 0, rCodeCRMFile = 0;

    /**
     * Site count from the top response; a count of 1 gives the singular sites tab title, and any
     * larger count the plural.
     */
    private int siteResultCount = 0;
    /**
     * Completion flags that updateFlag checks before building tabs. Providers the user has not
     * connected are marked loaded in loadFromApis, so the gate does not wait on them.
     */
    private boolean contentLoaded = false,
            fileLoaded = false,
            boxFileLoaded=false,
            dropBoxFileLoaded=false,
            googleDriveFileLoaded=false,
            sharePointFileLoaded=false,
            crmFileLoaded=false,
            oneDriveFileLoaded=false,
            confluenceFileLoaded=false,
            appsLoaded=false,
            topLoaded=false;

    /**
     * Decide which optional tabs updateFlag adds; they are set from the top response's section
     * counts, the files result and the apps result, and onRefresh clears all of them except
     * hasFeedResult before reloading.
     */
    private boolean siteHasresult = false, peopleHasresult = false, contentHasresult = false, fileHasresult = false, hasFeedResult = true, linkHasResult = false, hasApps = false, hasResults=false;
    /**
     * Bundle key under which newInstance stores the keyword and onCreateView reads it back.
     */
    public static final String searchStrings = "searchStrings";
    String strTitle;
    /**
     * Next-page token from the favourite-file view model, kept as an int.
     */
    int nextPageTokenFile = 0;
    /**
     * Static; updateFlag sets it to the class name of the first tab, which is always the top tab's
     * fragment.
     */
    public static String currentPageTitle = "";
    GlobalSearchVideoViewModel globalSearchVideoViewModel;
    EventStandardViewModel eventStandardViewModel;

    /**
     * Called from onDestroyView before the superclass runs: it resets the shared preferences
     * manager, drops the context and root view, empties the content, files, people and Box lists,
     * and clears and drops the adapter.
     */
    private void ClearMemory() {
        SharedPreferencesManager.reset();
        activityContext = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
        strTitle = null;

        /**
         * clearing files and content
         */
        clearFileList(listOfItems_Content);
        clearFileList(listOfItems_Files);
        clearFileList(listOfItems_people);
        clearFileList(boxFilesList);

        // The adapter is emptied and notified before the reference is dropped, so the pager's data
        // set matches the empty adapter.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
    }

    /**
     * Fetches favourite-file search results for the keyword. The observer keeps the previous list
     * when the result is null or empty, but always stores the next-page token, marks files as
     * loaded and calls updateFlag, so an empty result still lets the gate open, just without a
     * files tab.
     */
    private void LoadFiles() {
        final FavoriteFileViewModel viewModel = new ViewModelProvider(this, new BaseViewModelFactory("favouriteFileRepository")).get(FavoriteFileViewModel.class);
        viewModel.getAllFileResultsMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<ListOfItem>>() {
            @Override
            public void onChanged(List<ListOfItem> listOfItems_Files) {
                if (listOfItems_Files != null && listOfItems_Files.size() > 0) {
                    fileHasresult = true;
                    SearchDetailFragment.this.listOfItems_Files = listOfItems_Files;
                }
                nextPageTokenFile = viewModel.getNextPageToken();
                fileLoaded = true;
                updateFlag();
            }
        });
        viewModel.getFileSearchData(searchString, false, false);
    }

    /**
     * Fetches the top section for the keyword and derives most tab flags from its section counts.
     * For example, counts of content 3, site 1, links 0 and user 0 set contentHasresult and
     * siteHasresult with siteResultCount 1, and leave links and people off; a null count is
     * treated like zero.
     */
    private void LoadTopData() {
        // Flags are only ever switched on here. onRefresh is what turns most of them back off
        // before reloading.
        // The observer is registered once per view. A refresh only fetches again, so the earlier
        // result is not handed to a new observer before the new one arrives.
        if (!topViewModel.getTopResultData().hasObservers())
        topViewModel.getTopResultData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                mTopResponse = response;
                // contentLoaded is set only when section counts are present, so a response without
                // counts leaves the content tab out.
                if (mTopResponse.getSectionCounts() != null) {
                    SectionCounts sectionCounts = mTopResponse.getSectionCounts();
                    if (sectionCounts.getContent() != null && sectionCounts.getContent() > 0) {
                        contentHasresult = true;
                    }
                    if (sectionCounts.getSite() != null && sectionCounts.getSite() > 0) {
                        siteHasresult = true;
                        siteResultCount = sectionCounts.getSite();
                    }
                    if (sectionCounts.getLinks() != null && sectionCounts.getLinks() > 0) {
                        linkHasResult = true;
                    }
                    if (sectionCounts.getUser() != null && sectionCounts.getUser() > 0) {
                        peopleHasresult = true;
                    }
                    contentLoaded = true;
                }
            } else mTopResponse = new TopResponse();
            // topLoaded is set for null and non-null responses alike, so a null top result still
            // lets the gate open.
            topLoaded = true;
            updateFlag();
        });
        // The fetch is started only while the fragment has an activity.
        if(getActivity()!=null)
            topViewModel.fetchPeopleSearchListing(false, searchString);
    }

    /**
     * Clears the given list.
     *
     * @param listOfItems_Files
     * @param <T>
     */
    private <T> void clearFileList(List<T> listOfItems_Files) {
        // A null list is ignored, so callers may pass fields that a provider observer has set to
        // null.
        if (listOfItems_Files != null) {
            listOfItems_Files.clear();
        }
    }

    /**
     * Init ViewModel and ViewPageViewAdapter then get listing
     */

    private void initializeData() {
        //init viewModel
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);
        // A ViewModelProvider scoped to this fragment returns the same instance on later calls, so
        // a refresh that re-runs initializeData reuses these view models and their LiveData.
        globalSearchVideoViewModel = new ViewModelProvider(this, new BaseViewModelFactory("searchDetailRepository")).get(GlobalSearchVideoViewModel.class);
        topViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_search_top")).get(GlobalSearchTopViewModel.class);
        //setting scroller with duration

        viewPager.setScrollDurationFactor(0.2);
        tabLayout = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // ViewPager keeps this many pages alive on each side of the current one, so moving between
        // result tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(adapter);
        // Confluence and apps are registered first, then loadFromApis starts the remaining
        // fetches; passing true shows the progress bar on the first load and on refresh alike.
        registerViewModelsForFileProviders();
        loadFromApis(true);
    }

    /**
     * Initialize all required views
     */
    private void initializeViews() {
        // Must run before initializeData, because it finds the view pager and refresh layout and
        // creates the adapter that initializeData attaches. It also hides the tab frame until
        // updateFlag shows it, sends a search analytics event and locks the drawer when hosted by
        // the search detail activity.
        Toolbar toolbar = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        RelativeLayout back_layout = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.backbutton_action);
        TextView textView_Header = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.textviewHeader);
        viewPager = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.viewpager);
        sendMixPanelEvent(MixPanelEvents.search, searchString,"search_global");
        back_layout.setOnClickListener(v -> getActivity().onBackPressed());
        rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.tabsFrame).setVisibility(View.GONE);
        mRefreshLayout = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.activity_main_swipe_refresh_layout);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        if (getActivity() instanceof SearchDetailBase_Activity) {
            ((SearchDetailBase_Activity) getActivity()).lockDrawer();
        }
        textView_Header.setText(searchString);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (MyUtility.isConnected()) {
                    // Hidden before reloading so it does not cover the rebuilt tabs.
                    rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
                    // Only these flags are reset. The per-provider loaded flags keep
                    // their earlier values.
                    contentLoaded = false;
                    fileLoaded = false;
                    siteHasresult = false;
                    peopleHasresult = false;
                    contentHasresult = false;
                    fileHasresult = false;
                    linkHasResult = false;
                    hasApps = false;
                    topLoaded = false;
                    // Cleared so the gate waits for the video result again; loadFromApis sets it
                    // straight back to true when native video is off.
                    globalSearchVideoViewModel.isVideoSearchResult = false;
                    hasResults=false;
                    // initializeData obtains the same view models again, registers new apps and
                    // Confluence observers and refetches every source.
                    initializeData();
                } else {
                    // When offline, the layout is re-enabled and its spinner stopped at once so
                    // the user can pull again; flags and tabs from the earlier load are kept.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(int distance, float percent) {

            }
        });
    }

    /**
     * @note Return new instance of SearchDetailFragment
     */

    public static BaseFragment newInstance(String searchString) {
        // The keyword travels in the arguments bundle, and onCreateView copies it into the static
        // field when the view is created.
        BaseFragment fragment = new SearchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(searchStrings, searchString);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Starts every fetch for the keyword. A source the user has not connected or enabled, and
     * video when native video is off, is marked done here without a request, so updateFlag only
     * waits on sources that will answer. For example, with only Box connected, the Dropbox, Google
     * Drive, OneDrive, SharePoint and CRM flags are set true at once, and the gate then waits for
     * Box, files, top, apps and video.
     */
    private void loadFromApis(boolean isPullRefresh) {
        initProgress();
        if (isPullRefresh)
            pb.setVisibility(View.VISIBLE);
        LoadTopData();
        LoadFiles();
        if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled()) {
            globalSearchVideoViewModel.loadVideo(getContext(), searchString, SharedPreferencesManager.getListingCount(), true);
            // The observer only calls updateFlag; when the gate passes, the video tab reads the
            // list and the result flag straight from the view model.
            globalSearchVideoViewModel.videoSearchLiveData.observe(getViewLifecycleOwner(), new Observer<List<VideoSearchListOfItem>>() {
                @Override
                public void onChanged(List<VideoSearchListOfItem> videoSearchListOfItems) {
                    updateFlag();
                }
            });
        } else {
            globalSearchVideoViewModel.isVideoSearchResult = true;
        }
        searchString.replace("\"", "\\\"");
        if (SharedUserPreferencesManager.getInstance().getConnectedBoxAccount()) {
            registerObserverForBoxFile();
        } else {
            boxFileLoaded=true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedDropboxAccount()) {
            registerObserverForDriveBoxFile();
        } else {
            dropBoxFileLoaded=true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedGoogleDriveAccount()) {
            registerObserverForGoogleFile();
        } else {
            googleDriveFileLoaded=true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedOneDriveAccount()) {
            registerObserverForOneDriveFile();
        } else {
            oneDriveFileLoaded=true;
        }
        if (SharedUserPreferencesManager.getInstance().getConnectedSharePointAccount()) {
            registerObserverForSharePointFile();
        }else {
            sharePointFileLoaded=true;
        }
        if (SharedUserPreferencesManager.getInstance().getisCrmEnabled()) {
            registerObserverForCrmFile();
        } else {
            crmFileLoaded=true;
        }
        // Binds the tab strip to the pager so its tabs follow the adapter's pages as updateFlag
        // fills it.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * appsLoaded is set on every emission, empty or not, while apps is replaced only by a
     * non-empty list, so an empty result opens this part of the gate without adding the apps tab.
     */
    private void registerAppsObserver() {
        appsViewModel = new ViewModelProvider(this, new BaseViewModelFactory("apps_view_model")).get(AppsViewModel.class);
        appsViewModel.getApps().observe(getViewLifecycleOwner(), listOfApps -> {
            appsLoaded=true;
            if (listOfApps != null && !listOfApps.isEmpty()) {
                hasApps = true;
                apps = listOfApps;
            }
            updateFlag();
        });
        appsViewModel.fetchApps(searchString,true);
    }

    private void registerConfluenceFilesObserver(){
        confluenceFileListingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("confluenceFileListing")).get(GlobalSearchConfluenceFileViewModel.class);
        // The observer is stored in a field before observe so the lambda can remove itself; only
        // the first emission after registration is taken.
        confluenceFileObserver = listOfConfluenceItems -> {
            // The list is replaced even when null; updateFlag null-checks it before adding the
            // Confluence tab.
            confluenceFilesList = listOfConfluenceItems;
            confluenceFileListingViewModel.getConfluenceSearchLiveData().removeObserver(confluenceFileObserver);
            // confluenceFileLoaded is not among the flags updateFlag checks, so the Confluence tab
            // appears whenever updateFlag next passes its gate after this list is stored,
            // including the call just below.
            confluenceFileLoaded = true;
            updateFlag();
        };
        confluenceFileListingViewModel.getConfluenceSearchLiveData().observe(getViewLifecycleOwner(), confluenceFileObserver);
        confluenceFileListingViewModel.fetchConfluenceSearchfileListing(requireContext(), searchString, 16,false);
    }

    /**
     * Kept in a field so the observer lambda can refer to itself when removing.
     */
    Observer<ArrayList<ListOfConfluenceItem>> confluenceFileObserver ;

    /**
     * Each provider method here follows one pattern: get the provider's view model, and on each
     * emission store its list and next-page token, mark the provider loaded and call updateFlag;
     * then request results for the keyword under the provider's source name.
     */
    private void registerObserverForBoxFile() {
        GlobalSearchBoxViewModel boxViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_file_box_view_model")).get(GlobalSearchBoxViewModel.class);
        boxViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfBoxFileItems -> {
            boxFileLoaded=true;
            boxFilesList = listOfBoxFileItems;
            boxFileNextPageToken = boxViewModel.getNextPageToken();
            updateFlag();
        });
        boxViewModel.fetchGlobalFileSearchListing(false,"BoxFile", searchString);
    }

    /**
     * CRM results use the same pattern under the source name CrmFile and feed the CRM tab.
     */
    private void registerObserverForCrmFile() {
        GlobalSearchCrmFileViewModel crmFileViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_file_crm_file_view_model")).get(GlobalSearchCrmFileViewModel.class);
        crmFileViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfBoxFileItems -> {
            crmFileLoaded=true;
            crmFilesList = listOfBoxFileItems;
            crmFileNextPageToken = crmFileViewModel.getNextPageToken();
            updateFlag();
        });
        crmFileViewModel.fetchGlobalFileSearchListing( false,"CrmFile", searchString);
    }

    /**
     * Dropbox results are stored in dropBoxFilesList and its token under the source name
     * DropboxFile.
     */
    private void registerObserverForDriveBoxFile() {
        GlobalSearchDriveBoxViewModel driveBoxViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_file_drive_box_view_model")).get(GlobalSearchDriveBoxViewModel.class);
        driveBoxViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfDriveBoxFileItems -> {
            dropBoxFileLoaded=true;
            dropBoxFilesList = listOfDriveBoxFileItems;
             dropboxFileNextPageToken = driveBoxViewModel.getNextPageToken();
            updateFlag();
        });
        driveBoxViewModel.fetchGlobalFileSearchListing( false,"DropboxFile", searchString);
    }

    /**
     * Google Drive results use the same pattern under the source name GoogleDriveFile.
     */
    private void registerObserverForGoogleFile() {
        GlobalSearchGoogleDriveViewModel gDriverViewModel = new ViewModelProvider(this, new BaseViewModelFactory
                ("global_file_google_drive_view_model")).get(GlobalSearchGoogleDriveViewModel.class);
        gDriverViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfGDriveFileItems -> {
            googleDriveFileLoaded=true;
            googleDriveFilesList = listOfGDriveFileItems;
            googleDriveNextPageToken = gDriverViewModel.getNextPageToken();
            updateFlag();
        });
        gDriverViewModel.fetchGlobalFileSearchListing(false,"GoogleDriveFile", searchString);
    }

    /**
     * OneDrive results use the same pattern under the source name OneDriveFile.
     */
    private void registerObserverForOneDriveFile() {
        GlobalSearchOneDriveViewModel oneDriverViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_file_one_drive_view_model")).get(GlobalSearchOneDriveViewModel.class);
        oneDriverViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfODriveFileItems -> {
            oneDriveFileLoaded=true;
            oneDriveFilesList = listOfODriveFileItems;
            oneDriveFileNextPageToken = oneDriverViewModel.getNextPageToken();
            updateFlag();
        });
        oneDriverViewModel.fetchGlobalFileSearchListing(false,"OneDriveFile", searchString);
    }

    /**
     * SharePoint results use the same pattern under the source name SharePointFile.
     */
    private void registerObserverForSharePointFile() {
        GlobalSearchSharePointViewModel spDriverViewModel = new ViewModelProvider(this, new BaseViewModelFactory("global_file_share_point_view_model")).get(GlobalSearchSharePointViewModel.class);
        spDriverViewModel.getFileSearchLiveData().observe(getViewLifecycleOwner(), listOfSPDriveFileItems -> {
            sharePointFileLoaded=true;
            sharePointFilesList = listOfSPDriveFileItems;
            sharePointFileNextPageToken = spDriverViewModel.getNextPageToken();
            updateFlag();
        });
        spDriverViewModel.fetchGlobalFileSearchListing(false,"SharePointFile", searchString);
    }

    /**
     * These two sources have no connection check, so they are fetched on every load, before
     * loadFromApis starts the others.
     */
    private void registerViewModelsForFileProviders() {
        //register other sources
        registerConfluenceFilesObserver();
        registerAppsObserver();
    }

    /**
     * JSONObject.put can throw; the error is printed and logged, and the event is still sent with
     * whichever properties were added.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String keyword, String source) {
        JSONObject propertiesNew = new JSONObject();
        try {
            propertiesNew.put("keyword", keyword);
            propertiesNew.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, propertiesNew);
    }

    /**
     * Used only when onCreateView finds no connection; it hands the no-data layout and its two
     * text views, with an internet-connection error, to setErrorUI from the base class.
     */
    private void showNoInternetLayout() {
        RelativeLayout rLayoutNodataAvailable = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.rLayoutNodataAvailable);
        AppCompatTextView textView = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.noresultstextview);
        AppCompatTextView textView_NoInernet = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.noresultstextviewText);
        setErrorUI(new Throwable("ERROR_INTERNETCONNECTION"), 0, rLayoutNodataAvailable, textView, textView_NoInernet);
    }

    /**
     * Called by every observer; it does nothing until all ten conditions hold, then clears the
     * adapter and rebuilds every tab, so any later emission rebuilds them again. Tab order is
     * fixed: top, sites, people, content, apps, links, files, video, CRM, Box, Dropbox, Google
     * Drive, OneDrive, SharePoint, Confluence, feed. Top and feed are always added, so the pager
     * has at least two pages.
     */
    private void updateFlag() {
        if (   fileLoaded
                && boxFileLoaded
                && dropBoxFileLoaded
                && googleDriveFileLoaded
                && oneDriveFileLoaded
                && sharePointFileLoaded
                && crmFileLoaded
                && globalSearchVideoViewModel.isVideoSearchResult
                && (appsLoaded)
                && topLoaded) {
            if (mRefreshLayout != null)
                mRefreshLayout.setEnabled(true);
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            //top fragment
            GlobalSearchTopFragment topFragment = GlobalSearchTopFragment.Companion.newInstance(mTopResponse, searchString, linkHasResult);
            adapter.addFragment(topFragment, getString(R.string.common_top));

            //load site_listing fragment with search keyword
            if (siteHasresult) {
                String title = siteResultCount == 1 ? getString(R.string.common_site) : getString(R.string.common_sites);
                SiteListingFragment siteListingFragment = new SiteListingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("site_source", "search_global");
                bundle.putInt("listType", SiteListViewModel.SEARCH_SITE);
                siteListingFragment.setArguments(bundle);
                adapter.addFragment(siteListingFragment, title);
                hasResults = true;
            }

            /**
             * People Tab
             */
            if (peopleHasresult) {
                GlobalSearchPeopleFragment globalSearchPeopleFragment = GlobalSearchPeopleFragment.Companion.newInstance(searchString);
                adapter.addFragment(globalSearchPeopleFragment, getString(R.string.common_people));
                hasResults = true;
            }
            /**
             * Content
             */
            if (contentLoaded) {
                // Both flags come from the top response: contentLoaded needs section counts to
                // exist, and contentHasresult needs a content count above zero.
                if (contentHasresult) {
                    adapter.addFragment(new SearchContentFragment(searchString), getString(R.string.common_content));
                    hasResults = true;
                }
            }
            //Apps
            if (hasApps) {
                adapter.addFragment(AppsFragment.Companion.newInstance(searchString, apps), getString(R.string.navigation_apps));
            }
            /**
             * Link
             */
            if (linkHasResult) {
                adapter.addFragment(LinksFragment.Companion.newInstance(searchString), getString(R.string.navigation_links));
            }

            /**
             * File
             */

            if (fileHasresult && listOfItems_Files != null && listOfItems_Files.size() > 0) {
                // A single file gives the singular title and two or more the plural; the files tab
                // fragment is created without arguments.
                String title = "";
                title = listOfItems_Files.size() == 1 ? getString(R.string.common_file) : getString(R.string.common_files);
                adapter.addFragment(new SearchFileFragment(), title);
                hasResults = true;
            }

            /*
                Video
            */
            if (globalSearchVideoViewModel.isVideoSearchResult && globalSearchVideoViewModel.videoSearchList.size() > 0) {
                // When native video is off, loadFromApis has already set isVideoSearchResult, so
                // this tab then depends only on videoSearchList being non-empty.
                String title = (globalSearchVideoViewModel.videoSearchList.size() == 1) ? getString(R.string.common_video) : getString(R.string.common_videos);

                adapter.addFragment(GlobalSearchVideoFragment.newInstance(searchString, globalSearchVideoViewModel.videoSearchList, globalSearchVideoViewModel.getNextPageToken()), title);
                hasResults = true;
            }

            /*
                CRM File
            */
            if (crmFilesList != null && crmFilesList.size() > 0) {
                // Each provider tab is built from the list and next-page token stored by that
                // provider's observer; a null or empty list skips the tab.
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("CrmFile", searchString, crmFileNextPageToken, crmFilesList);
                adapter.addFragment(commonFragment, getString(R.string.globalsearch_crm));
                hasResults = true;
            }
            /*
                Box File
            */
            if (boxFilesList != null && boxFilesList.size() > 0) {
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("BoxFile", searchString, boxFileNextPageToken, boxFilesList);
                adapter.addFragment(commonFragment, getString(R.string.globalsearch_box));
                hasResults = true;
            }
            /*
                Dropbox File
            */
            if (dropBoxFilesList != null && dropBoxFilesList.size() > 0) {
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("DropboxFile", searchString, dropboxFileNextPageToken, dropBoxFilesList);
                adapter.addFragment(commonFragment, getString(R.string.globalsearch_dropbox));
                hasResults = true;
            }
            /*
                Google Drive File
            */
            if (googleDriveFilesList != null && googleDriveFilesList.size() > 0) {
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("GoogleDriveFile", searchString, googleDriveNextPageToken,googleDriveFilesList);
                adapter.addFragment(commonFragment, getString(R.string.globalsearch_gdrive));
                hasResults = true;
            }
            /*
                One Drive File
            */
            if (oneDriveFilesList != null && oneDriveFilesList.size() > 0) {
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("OneDriveFile", searchString, oneDriveFileNextPageToken, oneDriveFilesList);
                adapter.addFragment(commonFragment, getString(R.string.globalsearch_onedrive));
                hasResults = true;
            }
            /*
                SharePoint File
            */
            if (sharePointFilesList != null && sharePointFilesList.size() > 0) {
                String title = getString(R.string.globalsearch_sharepoint);
                // With SharePoint full search enabled, the title names both SharePoint and
                // OneDrive.
                if (SharedPreferencesManager.getIsSharePointFullSearchEnabled())
                    title = getString(R.string.globalsearch_sharepoint) + "/ " + getString(R.string.globalsearch_onedrive);
                GlobalSearchFilesCommonFragment commonFragment = GlobalSearchFilesCommonFragment.Companion.newInstance("SharePointFile", searchString, sharePointFileNextPageToken,sharePointFilesList);
                adapter.addFragment(commonFragment, title);
                hasResults = true;
            }
            /*
                Confluence KnowledgeBase
            */
            if (confluenceFilesList != null && confluenceFilesList.size() > 0) {
                String title = getString(R.string.globalsearch_confluence_knowledge_base);
                // A valid custom knowledge-base name from preferences replaces the default
                // Confluence title.
                if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getConfluenceCustomKBName()))
                    title = SharedPreferencesManager.getInstance().getConfluenceCustomKBName();
                Bundle bundle=new Bundle();
                bundle.putParcelableArrayList("confluenceItemList",confluenceFilesList);
                // The next-page token is read from the view model at build time, unlike the other
                // providers, whose tokens are kept in fields.
                bundle.putString("nextPageToken",confluenceFileListingViewModel.getNextPageToken());
                    bundle.putString("searchString",searchString);
                    bundle.putInt("rCode",rCodeConfluenceFile);
                GlobalSearchConfluenceFilesFragment confluenceFilesFragment = GlobalSearchConfluenceFilesFragment.newInstance(bundle);
                adapter.addFragment(confluenceFilesFragment, title);
                hasResults = true;
            }

            // The feed tab, filtered by the keyword, is always added last.
            adapter.addFragment(FeedFragment.newInstance(false, "", "", "me", FeedListingTypes.SEARCH, "", searchString,""), getString(R.string.screen_title_feed));
            hasFeedResult = true;

            // The refresh spinner is stopped once the tabs are built.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }

            // The tab frame hidden in initializeViews becomes visible only here, together with the
            // completed layout, while the no-data layout is hidden.
            rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.tabsFrame).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
            rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.rLayoutComplete).setVisibility(View.VISIBLE);

            // getItem(0) is always the top fragment, because it is the first tab added above.
            currentPageTitle = adapter.getItem(0).getClass().getName();
            pb.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    public void initProgress() {
        // Looked up again on each load so pb refers to the current view, then tinted with the
        // brand colour.
        pb = rootView.get().findViewById(com.oblalin.aurora.sfcore.R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    /**
     * Initialize all necessary components on view created
     *
     * @param savedInstanceState
     */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is kept until ClearMemory drops it. The root view is inflated without a
        // parent; views are set up in both branches, but data is fetched only when connected, and
        // otherwise only the no-internet layout is shown.
        activityContext = getActivity();
        searchString = getArguments().getString(searchStrings);
        //initialize rootview
        rootView = new WeakReference<View>(inflater.inflate(com.oblalin.aurora.sfcore.R.layout.sf_activity_searchdetails, null));
        if (MyUtility.isConnected()) {
            initializeViews();
            initializeData();
        } else {
            initializeViews();
            showNoInternetLayout();
        }
        return rootView.get();
    }

    // Instance state is intentionally not saved.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        // ClearMemory runs before the superclass tears the view down, while rootView still refers
        // to the inflated layout.
        ClearMemory();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        // Pause and stop only defer to the base class.
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
