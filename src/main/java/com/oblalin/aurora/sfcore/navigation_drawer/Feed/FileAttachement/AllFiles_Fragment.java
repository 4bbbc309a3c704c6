/*
 * Shows a paged, searchable list of files to attach and returns the chosen file to the host
 * activity. Each first-page request (initial, pull-to-refresh, new search) goes through
 * FeedAttachmentViewModel.getSearchData, and the observer from registerSearchObserver hands each
 * result to handleHTTPSuccess. handleHTTPSuccess appends the items to listFilesAll, which backs
 * mAdapter. Non-search pages are also appended to listFilesAll_OLD, so caceledSearch can restore
 * the full list after a search. Recent queries are stored through DatabaseManager_room, read by
 * FecthRecentSearches and shown with a second adapter. The flags firsttime, searchRequested,
 * isRecentListShown and searchDataExists decide which view a response or a focus change updates.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own TextWatcher. Only onTextChanged does work: it toggles the clear button
 * and reloads recent searches when the text is emptied by deleting one character.
 */
public class AllFiles_Fragment extends BaseFragment implements TextWatcher {
    /**
     * All view lookups in onCreateView go through rootView.get(), and the same view is returned at
     * the end of that method.
     */
    private WeakReference<View> rootView;
    Attachment_Search_File_Fragment_Adapter mAdapter;
    Files_RecentAttachement_Search_Adapter mAdapter_recentSearch;
    RecyclerView recyclerView;
    Context activityContext;
    LinearLayoutManager mLayoutManager;
    EditText searchEditText;

    TextView cancel_action;
    // first visible position, restored when the search is cancelled
    int recyclerPosition = 0;
    EndlessScrollListener scrollListener;
    /**
     * A fresh instance is created before every execute, because an AsyncTask can be executed only
     * once.
     */
    FecthRecentSearches fecthRecentSearches;
    Observer<NetworkResponse> observerSearchData;
    LinearLayout recentSearch_TextView_RL;
    RelativeLayout rLayoutNodataAvailable;
    /**
     * listFilesAll backs mAdapter. listFilesAll_OLD gets every successful non-search page appended as well,
     * and caceledSearch copies it back into listFilesAll. listFilesAll_RecentSearch backs
     * mAdapter_recentSearch.
     */
    private List<ListOfItem> listFilesAll, listFilesAll_OLD, listFilesAll_RecentSearch;
    /**
     * Set from each successful response, with "" when the response carries no token. An empty
     * value means the unfiltered listing has no further page.
     */
    String nextPageToken = "";
    /**
     * Only reset to "" in showAllFiles. onLoadMore pages a search with it only while it is
     * non-empty and the search field has text.
     */
    String nextPageTokenSearch = "";
    TextView noresultstextview, noresultstextviewText, textViewseemore_results;
    ImageView clearsearch;
    /**
     * True while mAdapter_recentSearch is attached. handleHTTPSuccess then still stores the items
     * but does not switch the view back to files.
     */
    boolean isRecentListShown = false;
    String fileType;
    /**
     * True for the first page of a load, so an HTTP error shows the error UI. When it is false, an
     * error only drops the load-more row.
     */
    boolean firsttime = true;
    public ProgressBar pb;
    private FeedAttachmentViewModel feedAttachmentViewModel;
    /**
     * While true, focus changes on the search field are ignored. Clearing, cancelling and
     * showAllFiles set it back to false.
     */
    boolean searchDataExists = false;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable closeKeyboardDisposable;
    /**
     * True while the results belong to a search, which keeps handleHTTPSuccess from adding them to
     * listFilesAll_OLD.
     */
    boolean searchRequested = false;
    PullRefreshLayout mRefreshLayout;
    String tabType;
    /**
     * Filled from the "id" argument only when itemType is "site"; otherwise every request sends
     * "".
     */
    String directoryId = "";

    /**
     * itemType is set to "" and no "id" is stored, so the site check in onCreateView fails for
     * fragments built here.
     */
    public static AllFiles_Fragment newInstance(String tabtype, String fileType) {
        AllFiles_Fragment fragment = new AllFiles_Fragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabtype);
        args.putString("fileType", fileType);
        args.putString("itemType", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so FecthRecentSearches.onPostExecute can skip its work when no activity was
        // attached.
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        // isValidString is checked before equalsIgnoreCase, so an empty or absent itemType skips
        // the id lookup.
        if (MyUtility.isValidString(getArguments().getString("itemType")) && getArguments().getString("itemType").equalsIgnoreCase("site")) {
            directoryId = getArguments().getString("id");
        }
        fecthRecentSearches = new FecthRecentSearches();

        // The screen view for the "all" tab is logged here. The "owned_by_me" tab logs in
        // setUserVisibleHint instead.
        if (tabType.equalsIgnoreCase("all")) {
            if (fileType.equalsIgnoreCase("intranet")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Intranet_AllFiles.toString(), getActivity(), null);
            } else if (fileType.equalsIgnoreCase("crm")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.CRM_AllFiles.toString(), getActivity(), null);
            } else if (MyUtility.isGoogleDrive(fileType)) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.GoogleDrive_AllFiles.toString(), getActivity(), null);
            }
        }

        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_feed_files_attachment_searching, null));
        // Must run after rootView is assigned, because initProgress finds the progress bar through
        // it.
        initProgress();

        MyUtility.darkModeImagePlaceholderDarkGrey(activityContext, R.drawable.close_people);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // A refresh resets both first-page flags. It clears the shown list and the restore
        // snapshot only when connected, so offline the current rows stay on screen.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firsttime = true;
                searchRequested = false;

                if (MyUtility.isConnected()) {
                    if (listFilesAll != null) {
                        listFilesAll.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    if (listFilesAll_OLD != null)
                        listFilesAll_OLD.clear();
                }

                // The request goes out even offline, with no page token and an empty query. The
                // observer then handles any error and ends the refresh.
                feedAttachmentViewModel.getSearchData(getArguments().getString("itemType"), directoryId, tabType, null, "", fileType, 16, true);
            }

            @Override
            public void onRefreshDistance(int distance, float height) {
            }
        });

        cancel_action = rootView.get().findViewById(R.id.cancel_action);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().
                findViewById(R.id.rLayoutNodataAvailable);
        recentSearch_TextView_RL = rootView.get().findViewById(R.id.recentSearch_TextView_RL);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = (TextView) rootView.get().
                findViewById(R.id.noresultstextviewText);
        textViewseemore_results = (TextView) rootView.get().findViewById(R.id.textViewseemore_results);
        searchEditText = rootView.get().findViewById(R.id.postCommentEditText);
        searchEditText.setHint(getString(R.string.common_search) + "...");
        // Tints the left compound drawable grey with SRC_IN.
        searchEditText.getCompoundDrawables()[0].
                setColorFilter(new PorterDuffColorFilter
                        (ContextCompat.getColor(activityContext,
                                R.color.systemgrey2),
                                PorterDuff.Mode.SRC_IN));
        clearsearch = (ImageView) rootView.get().findViewById(R.id.clearsearch);

        // The adapters keep references to these lists, so later clears and addAll calls plus
        // notify calls update the screen without passing new lists.
        listFilesAll = new ArrayList<>();
        listFilesAll_OLD = new ArrayList<>();
        listFilesAll_RecentSearch = new ArrayList<>();

        recyclerView = (RecyclerView) (rootView.get().findViewById(R.id.recycler_view));
        recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0L);
        listFilesAll.clear();
        mAdapter = new Attachment_Search_File_Fragment_Adapter(tabType, fileType, AllFiles_Fragment.this, listFilesAll, recyclerView);
        mAdapter_recentSearch = new Files_RecentAttachement_Search_Adapter(AllFiles_Fragment.this, listFilesAll_RecentSearch);
        recyclerView.setAdapter(mAdapter);

        // The see-more-results label starts disabled and grey.
        textViewseemore_results.setEnabled(false);
        textViewseemore_results.setTextColor(getResources().getColor(R.color.systemgrey3));
        clearsearch.setVisibility(View.GONE);
        // clearsearch
        clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a multi-character query reports before greater than 1 to onTextChanged,
                // which then does not reload recents. The reload is done explicitly here instead.
                searchEditText.setText("");
                fecthRecentSearches = new FecthRecentSearches();
                fecthRecentSearches.execute();
                searchDataExists = false;
            }
        });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // caceledSearch turns focusability off. A touch turns it back on and returns
                // false, so the normal touch handling still focuses the field.
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.setFocusable(true);
                return false;
            }
        });

        // searchEditText
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!searchDataExists) {
                    if (hasFocus) {
                        // Remembers the first visible row so caceledSearch can scroll back near
                        // it.
                        recyclerPosition = mLayoutManager.findFirstVisibleItemPosition();

                        fecthRecentSearches = new FecthRecentSearches();
                        fecthRecentSearches.execute();

                        // On gaining focus the hint is removed and the cancel action is shown.
                        // Losing focus with empty text restores both.
                        searchEditText.setHint("");
                        cancel_action.setVisibility(View.VISIBLE);
                    } else {
                        // if edit text value is empty and has lost focus
                        if (searchEditText.getText().toString().length() < 1) {
                            cancel_action.setVisibility(View.GONE);
                            searchEditText.setHint("Search...");
                        }
                    }
                }
            }
        });
        /** Text watcher for edit text starts **/
        searchEditText.addTextChangedListener(this);

        // cancel action
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caceledSearch(false);
            }
        });

        feedAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("attachRepository")).get(FeedAttachmentViewModel.class);

        /** Observe Data search Data **/
        registerSearchObserver();
        feedAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), observerSearchData);
        // The list stays hidden behind the progress bar until the first response arrives.
        showLoading();
        firsttime = true;
        feedAttachmentViewModel.getSearchData(getArguments().getString("itemType"), directoryId, tabType, null, "", fileType, 16, true);

        // OnEditorAction
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when no KeyEvent is passed, as for an IME action button, and only on
                // non-empty text. It returns false, so the default editor handling still runs.
                // scrollListener is assigned later in this method, before any such action can
                // arrive.
                if (event == null) {
                    if (searchEditText != null && searchEditText.getText().toString().length() > 0) {
                        recyclerView.setAdapter(mAdapter);
                        // The query is stored as a recent search before the search starts. The
                        // scroll listener is reset so paging starts over for the new results.
                        addToRecentFileSearch(searchEditText.getText().toString());
                        scrollListener.resetState();
                        initateSearch();
                    }
                }
                return false;
            }
        });

        //EndlessScroll
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void hideKeyboard() {
                MyUtility.hideKeyBoard(AllFiles_Fragment.this.searchEditText);
            }

            @Override
            public void onLoadMore() {
                // Example: nextPageToken "" with the text "abc" and nextPageTokenSearch "" returns
                // early. nextPageToken "t1" with empty text continues.
                if (nextPageToken.isEmpty() && (searchEditText.getText().toString().length() == 0 || nextPageTokenSearch.isEmpty()))
                    return;
                try {
                    // Adds one "loadmore" placeholder row at the end. If the last row already is
                    // one, the list is only refreshed, so repeated triggers never stack
                    // placeholders.
                    if (listFilesAll.size() > 0 && !listFilesAll.get(listFilesAll.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                        ListOfItem object = new ListOfItem();
                        object.setPostType("loadmore");
                        listFilesAll.add(object);
                        mAdapter.notifyItemInserted(listFilesAll.size() - 1);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }

                // Marks the coming response as a later page, so a failure removes the placeholder
                // instead of showing the full error UI.
                firsttime = false;
                if (searchEditText.getText().toString().length() > 0
                        && !nextPageTokenSearch.isEmpty()) {
                    feedAttachmentViewModel.getSearchData(getArguments().getString("itemType"), directoryId, tabType,
                            nextPageTokenSearch, searchEditText.getText().toString(), fileType, 16, true);
                } else if (!nextPageToken.isEmpty()) {
                    feedAttachmentViewModel.getSearchData(getArguments().getString("itemType"), directoryId, tabType,
                            nextPageToken, searchEditText.getText().toString(), fileType, 16, true);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // Resets the scroll listener when the network reconnects, so a load-more that failed
        // offline can fire again.
        subscribeNetworkEventObserver();

        return rootView.get();
    }

    private void addToRecentFileSearch(String searchKey) {
        // Stored entries are read back later by FecthRecentSearches.getFileSearches.
        DatabaseManager_room.getInstance().insertFileSearch(searchKey);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // tabType and fileType are set in onCreateView. The null check covers visibility calls
        // that arrive before the view exists.
        if (isVisibleToUser && tabType != null && tabType.equalsIgnoreCase("owned_by_me")) {
            if (fileType.equalsIgnoreCase("intranet")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Intranet_OwnedByMe.toString(), getActivity(), null);
            } else if (fileType.equalsIgnoreCase("crm")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.CRM_OwnedByMe.toString(), getActivity(), null);
            } else if (MyUtility.isGoogleDrive(fileType)) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.GoogleDrive_OwnedByMe.toString(), getActivity(), null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Serialises the item with Gson, returns it under "fileresult" with result code 233, and
     * finishes the host activity.
     */
    public void fileSelected(ListOfItem item) {
        Gson gson = new Gson();
        String json_workfeed = gson.toJson(item);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("fileresult", json_workfeed);
        getActivity().setResult(233, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Drops the network subscription, then restores the full list while keeping the typed text
        // (forced is true).
        compositeDisposable.clear();
        caceledSearch(true);
        recyclerView.setVerticalScrollbarPosition(0);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed in onResume and disposed in onPause, so keyboard-hide events are handled only
        // while the fragment is resumed.
        closeKeyboardDisposable = FeedCloseKeyboardEvent.getBusInstance().toObservable().subscribe(new Consumer<CloseKeyboardEvent>() {
            @Override
            public void accept(CloseKeyboardEvent closeKeyboardEvent) {
                if (isAdded() && searchEditText != null) {
                    if (closeKeyboardEvent.isHideKeyboard()) {
                        MyUtility.hideKeyBoard(searchEditText);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        if (closeKeyboardDisposable != null)
            closeKeyboardDisposable.dispose();
        super.onPause();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so whitespace-only text counts as empty and hides the clear button.
        if (s.toString().trim().length() > 0) {
            clearsearch.setVisibility(View.VISIBLE);
            textViewseemore_results.setVisibility(View.GONE);
        } else {
            clearsearch.setVisibility(View.GONE);

            // Example: deleting the last character of "a" gives empty text with before 1, which
            // reloads recents. setText("") on "abc" gives before 3 and does not.
            if (before == 1) {
                fecthRecentSearches = new FecthRecentSearches();
                fecthRecentSearches.execute();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void registerSearchObserver() {
        observerSearchData = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse httpResponse) {
                // Every response, success or failure, hides the progress bar and ends any
                // pull-to-refresh.
                if (pb != null)
                    pb.setVisibility(View.GONE);

                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                if (httpResponse.getNetworkResposnse() instanceof APISuccessResponse) {

                    File file_response = (File) httpResponse.getNetworkResposnse().getResponseData();
                    handleHTTPSuccess(file_response);

                } else if (firsttime && httpResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    Throwable exceptionDetail = ((HttpErrorResponse) httpResponse.getNetworkResposnse()).getMessage();
                    setErrorUI(exceptionDetail, listFilesAll.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                } else if (!firsttime && httpResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    if (listFilesAll.size() > 0 && listFilesAll.get(listFilesAll.size() - 1).getPostType().
                            equalsIgnoreCase("loadmore")) {
                        // After the removal, the list size equals the placeholder's old index.
                        // Example: 5 rows with the placeholder at index 4 leave size 4, so
                        // notifyItemRemoved(4).
                        listFilesAll.remove(listFilesAll.size() - 1);
                        mAdapter.notifyItemRemoved(listFilesAll.size());
                    }
                }
            }
        };
    }

    /**
     * Appends rather than replaces. Callers that start a first page (refresh, initateSearch) clear
     * listFilesAll first, and onCreateView starts with new lists.
     */
    private void handleHTTPSuccess(File file_response) {
        // remove load more if exists
        if (listFilesAll.size() > 0 && listFilesAll.get(listFilesAll.size() - 1).getPostType().
                equalsIgnoreCase("loadmore")) {
            listFilesAll.remove(listFilesAll.size() - 1);
            mAdapter.notifyItemRemoved(listFilesAll.size());
        }

        // A status of "error" is treated like a missing result. On a first page with no recent
        // list shown, that shows the nothing-to-show view.
        if (file_response != null && file_response.getResult() != null
                && !file_response.getStatus().equalsIgnoreCase("error")) {
            if (file_response.getResult().getNextPageToken_string() != null)
                nextPageToken = file_response.getResult().getNextPageToken_string();
            else
                nextPageToken = "";

            if (file_response.getResult().getListOfItems() != null
                    && file_response.getResult().getListOfItems().size() > 0) {
                nothingtoShowHere_HIDE();
                listFilesAll.addAll(file_response.getResult().getListOfItems());
                // Only non-search pages go into the snapshot that caceledSearch restores.
                if (!searchRequested)
                    listFilesAll_OLD.addAll(file_response.getResult().getListOfItems());

                if (!isRecentListShown)
                    showAllFiles();

            } else if (!isRecentListShown && firsttime) {
                nothingtoShowHere_SHOW();
            }
        }
        // if already not set with data and first time then only set nothing to show
        else if (!isRecentListShown && firsttime) {
            nothingtoShowHere_SHOW();
        }
    }

    /**
     * Nothing to show start
     **/
    private void nothingtoShowHere_HIDE() {
        rLayoutNodataAvailable.setVisibility(View.GONE);
        // The recent-search header stays visible while the recent list is shown.
        if (!isRecentListShown)
            recentSearch_TextView_RL.setVisibility(View.GONE);
    }

    private void nothingtoShowHere_SHOW() {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        recentSearch_TextView_RL.setVisibility(View.GONE);
    }

    /**
     * File Search
     **/
    private class FecthRecentSearches extends AsyncTask<Void, Void, List<FileAttachmentRecentSearches>> {
        @Override
        protected List<FileAttachmentRecentSearches> doInBackground(Void... voids) {
            List<FileAttachmentRecentSearches> fileAttachmentRecentSearches = DatabaseManager_room.getInstance().getFileSearches();
            return fileAttachmentRecentSearches;
        }

        @Override
        protected void onPostExecute(List<FileAttachmentRecentSearches> fileAttachmentRecentSearches) {
            if (fileAttachmentRecentSearches != null && fileAttachmentRecentSearches.size() > 0) {
                // No UI update happens when no activity context was captured in onCreate.
                if (activityContext != null) {
                    if (listFilesAll_RecentSearch != null)
                        listFilesAll_RecentSearch.clear();

                    if (fileAttachmentRecentSearches.size() > 0) {
                        for (int i = 0; i < fileAttachmentRecentSearches.size(); i++) {
                            ListOfItem object = new ListOfItem();
                            object.setName(fileAttachmentRecentSearches.get(i).getDataJson());
                            listFilesAll_RecentSearch.add(object);
                        }
                    }
                    showRecentSearch();
                }
            }
            super.onPostExecute(fileAttachmentRecentSearches);
        }
    }

    private void showRecentSearch() {
        // Set before nothingtoShowHere_HIDE so that method keeps the recent-search header visible.
        isRecentListShown = true;
        nothingtoShowHere_HIDE();
        if (pb != null)
            pb.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        textViewseemore_results.setVisibility(View.GONE);

        recentSearch_TextView_RL.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(mAdapter_recentSearch);
    }

    /**
     * Besides showing files, it clears search state: isRecentListShown, nextPageTokenSearch and
     * searchDataExists.
     */
    private void showAllFiles() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.VISIBLE);
        textViewseemore_results.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
        isRecentListShown = false;
        nextPageTokenSearch = "";
        searchDataExists = false;
    }

    private void showUnabletofind() {
        recyclerView.setVisibility(View.GONE);
        recentSearch_TextView_RL.setVisibility(View.GONE);
        nothingtoShowHere_HIDE();
        textViewseemore_results.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list, the empty view and the see-more label while the progress bar, if found,
     * shows.
     */
    private void showLoading() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.GONE);
        textViewseemore_results.setVisibility(View.GONE);
        if (pb != null)
            pb.setVisibility(View.VISIBLE);
    }

    private void showSearchView() {
        recyclerView.setVisibility(View.VISIBLE);

        nothingtoShowHere_HIDE();
        textViewseemore_results.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Cancel the search
     **/
    private void caceledSearch(boolean forced) {
        searchDataExists = false;
        searchRequested = false;
        recyclerView.setAdapter(mAdapter);
        // show the actual files
        if (listFilesAll_OLD != null && listFilesAll_OLD.size() > 0) {
            // show files
            if (listFilesAll != null)
                listFilesAll.clear();

            listFilesAll.addAll(listFilesAll_OLD);

            // make to all file screen
            showAllFiles();
            nothingtoShowHere_HIDE();
            scrollListener.resetState();
            if (listFilesAll.size() >= (recyclerPosition + 1))
                mLayoutManager.scrollToPosition(recyclerPosition + 1);
        } else {
            // hide
            nothingtoShowHere_SHOW();
        }
        // change the adapter to feed
        recyclerView.setAdapter(mAdapter);

        cancel_action.setVisibility(View.GONE);
        searchEditText.setHint("Search...");
        // Focus is removed so the field stays inactive until touched again; onTouch restores it. A
        // forced call from onDestroyView keeps the typed text.
        searchEditText.setFocusableInTouchMode(false);
        searchEditText.setFocusable(false);
        if (!forced) // if its not forced then only set to null else retain the text
            searchEditText.setText(null);
        clearsearch.setVisibility(View.GONE);
        // The keyboard is hidden in a posted runnable, so it runs after the current focus and text
        // changes are handled.
        searchEditText.post(new Runnable() {
            @Override
            public void run() {
                MyUtility.hideKeyBoard(searchEditText);
            }
        });

        textViewseemore_results.setVisibility(View.GONE);
    }

    /**
     * Fills the field with a chosen recent query and moves the cursor to the end. The setText call
     * runs onTextChanged, which shows the clear button. The search then starts, and the field
     * loses focus with the keyboard hidden.
     */
    public void searchSelected(String searchKey) {
        searchEditText.setText("" + searchKey);
        searchEditText.setSelection(searchEditText.getText().length());
        initateSearch();
        searchEditText.setFocusable(false);
        MyUtility.hideKeyBoard(searchEditText);
    }

    /**
     * Starts a first search page with no token and the field text. searchRequested keeps the
     * results out of the restore snapshot. Setting isRecentListShown to false lets
     * handleHTTPSuccess switch the view to the results.
     */
    private void initateSearch() {
        isRecentListShown = false;

        showLoading();
        if (listFilesAll != null)
            listFilesAll.clear();

        firsttime = true;
        searchRequested = true;
        recyclerView.setAdapter(mAdapter);
        feedAttachmentViewModel.getSearchData(getArguments().getString("itemType"), directoryId, tabType, null, searchEditText.getText().toString(), fileType, 16, true);
    }

    //EventBus
    private void subscribeNetworkEventObserver() {
        // The subscription is held in compositeDisposable, which onDestroyView clears.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent networkEvent) {
                switch (networkEvent.getNetworkState()) {
                    case NETWORK_STATE_CONNECTED:
                        scrollListener.resetState();
                        break;

                    default:
                        break;
                }
            }
        }));
    }
    /**
     * Tints the progress bar, its background and its indeterminate drawable with the brand colour.
     * It needs rootView to be set first.
     */
    public void initProgress(){
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(csl);
        pb.setBackgroundTintList(csl);
        pb.setIndeterminateTintList(csl);
        pb.setIndeterminate(true);
    }
}
