/*
 * Lists files for an attachment picker, pages them in from a view model, and lets the user search
 * them, with past queries kept in a Room table and shown as a tappable list. Every fetch goes
 * through feedAttachmentViewModel.getSearchData, and each reply arrives in observerSearchData,
 * which hands successful pages to handleHTTPSuccess. The isIntranetFileSearch flag, set before a
 * request, decides whether that reply advances the numeric search offset or the server's page
 * token. Browse results are also copied into listFilesAll_OLD, so cancelling a search can put them
 * back into listFilesAll, the list the main adapter draws. The recycler view swaps between
 * mAdapter and mAdapter_recentSearch, and picking a file returns it to the host activity as JSON
 * and closes that activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Implements TextWatcher itself so that onTextChanged can toggle the clear button and reload
 * recent searches as the query is edited.
 */
public class AllFiles_Fragment extends BaseFragment implements TextWatcher {
    /**
     * First visible row, recorded when the search box gains focus; caceledSearch scrolls back near
     * it after restoring the browse list.
     */
    int recyclerPosition = 0;
    String tabType, fileType;
    /**
     * Stays empty unless the arguments carry itemType "site", in which case it takes the "id"
     * argument and is sent with every request.
     */
    String directoryId = "";

    /**
     * listFilesAll is the list mAdapter draws and may end in a "loadmore" placeholder row;
     * listFilesAll_OLD keeps browse results so they can be restored when a search is cancelled;
     * listFilesAll_RecentSearch holds past queries wrapped as items for mAdapter_recentSearch.
     */
    private List<ListOfItem> listFilesAll, listFilesAll_RecentSearch, listFilesAll_OLD;
    Attachment_Search_File_Fragment_Adapter mAdapter;
    Files_RecentAttachement_Search_Adapter mAdapter_recentSearch;
    RecyclerView recyclerView;
    EndlessScrollListener scrollListener;
    LinearLayoutManager mLayoutManager;

    /**
     * Server page token for browsing; empty means no further page, so onLoadMore requests nothing
     * more.
     */
    String nextPageToken = "";
    /**
     * Item offset of the next intranet search page, kept as a string; "0" means no search page is
     * pending, which both a fresh search and the end of the results set.
     */
    String nextPageTokenSearch = "0";
    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview, noresultstextviewText, textViewseemore_results;
    EditText searchEditText;
    TextView cancel_action;
    ImageView clearsearch;
    /**
     * firsttime marks that the pending request is for a first page, and only then are errors and
     * the empty state shown; isRecentListShown stops replies from switching the view away from the
     * recent-search list; the focus listener acts only while searchDataExists is false.
     */
    boolean isRecentListShown = false, firsttime = true, searchDataExists = false;

    LinearLayout recentSearch_TextView_RL;

    private FeedAttachmentViewModel feedAttachmentViewModel;
    Observer<NetworkResponse> observerSearchData;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable closeKeyboardDisposable;
    private WeakReference<View> rootView;
    public ProgressBar pb;
    PullRefreshLayout mRefreshLayout;
    FecthRecentSearches fecthRecentSearches;
    Context activityContext;

    /**
     * Set just before a request whose reply must advance nextPageTokenSearch instead of
     * nextPageToken and must not be added to listFilesAll_OLD; handleHTTPSuccess clears it again
     * on a successful reply.
     */
    private boolean isIntranetFileSearch = false;

    /**
     * Stores the raw query text; FecthRecentSearches later reads these rows back and shows each
     * one as a recent search.
     */
    private void addToRecentFileSearch(final String dataJson) {
        DatabaseManager_room.getInstance().insertFileSearch(dataJson);
    }

    /**
     * The subscription goes into compositeDisposable, which onDestroyView clears; this must be
     * called after scrollListener is built, because the callback calls resetState on it.
     */
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable()
                                    .subscribe(new Consumer<NetworkEvent>() {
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
     * Puts an empty itemType and no "id", so with these arguments alone directoryId stays empty.
     */
    public static AllFiles_Fragment newInstance(String tabType, String fileType) {
        AllFiles_Fragment f = new AllFiles_Fragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putString("fileType", fileType);
        args.putString("itemType", "");
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that FecthRecentSearches can skip its view update when no activity was attached
        // at creation.
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        if (MyUtility.isValidString(getArguments().getString("itemType")) &&
                getArguments().getString("itemType").equalsIgnoreCase("site")) {
            directoryId = getArguments().getString("id");
        }

        fecthRecentSearches = new FecthRecentSearches();

        // Logs the screen view for the "all" tab here, once per view creation; the "owned_by_me"
        // tab is logged from setUserVisibleHint instead.
        if (tabType.equalsIgnoreCase("all")) {
            if (fileType.equalsIgnoreCase("intranet")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Intranet_AllFiles.toString(), getActivity(), null);
            } else if (fileType.equalsIgnoreCase("crm")) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.CRM_AllFiles.toString(), getActivity(), null);

            } else if (MyUtility.isGoogleDrive(fileType)) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.GoogleDrive_AllFiles.toString(), getActivity(), null);
            }
        }

        // Inflate the layout for this fragment
        rootView = new WeakReference<>(inflater.inflate(R.layout.feed_files_attachment_searching, null));
        // Must come after inflation, because it looks the progress bar up in rootView.
        initProgress();
        MyUtility.darkModeImagePlaceholderDarkGrey(activityContext, R.drawable.close_people);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // Pull-to-refresh reloads from the first page and sets firsttime, so an empty or failed
        // reply shows the empty or error state.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firsttime = true;
                if (MyUtility.isConnected()) {
                    // The on-screen list is emptied only when a connection is available, so an
                    // offline refresh keeps what is shown until the reply arrives.
                    if (listFilesAll != null) {
                        listFilesAll.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // With a query typed, the search restarts at offset "0" and the flag routes the
                // reply to the offset. Without a query, the browse backup is emptied too, because
                // the fresh first page refills it.
                if (searchEditText.getText().toString().length() > 0) {
                    nextPageTokenSearch = "0";
                    isIntranetFileSearch = true;
                    feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, nextPageTokenSearch, searchEditText.getText().toString(), fileType, 16, true);
                } else {
                    if (listFilesAll_OLD != null) {
                        listFilesAll_OLD.clear();
                    }
                    feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, null, "", fileType, 16, true);
                }
            }

            @Override
            public void onRefreshDistance(int distance, float percent) {
            }
        });
        cancel_action = (TextView) rootView.get().findViewById(R.id.cancel_action);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        recentSearch_TextView_RL = rootView.get().findViewById(R.id.recentSearch_TextView_RL);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        textViewseemore_results = rootView.get().findViewById(R.id.textViewseemore_results);
        searchEditText = rootView.get().findViewById(R.id.postCommentEditText);
        searchEditText.setHint(getString(R.string.common_search) + "...");
        // Index 0 is the start-side compound drawable; the layout must supply one, since it is
        // tinted without a null check.
        Drawable searchDrawable = searchEditText.getCompoundDrawables()[0];
        PorterDuffColorFilter filter = new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(activityContext, R.color.systemgrey2), PorterDuff.Mode.SRC_IN);
        searchDrawable.setColorFilter(filter);
        clearsearch = rootView.get().findViewById(R.id.clearsearch);
        listFilesAll = new ArrayList<>();
        listFilesAll_OLD = new ArrayList<>();
        listFilesAll_RecentSearch = new ArrayList<>();
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        // configure the item animator
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0L);

        listFilesAll.clear();
        // listFilesAll is handed to mAdapter here and is afterwards only cleared and refilled in
        // place, never reassigned.
        mAdapter = new Attachment_Search_File_Fragment_Adapter(tabType, fileType, this, listFilesAll, recyclerView);
        mAdapter_recentSearch = new Files_RecentAttachement_Search_Adapter(this, listFilesAll_RecentSearch);


        recyclerView.setAdapter(mAdapter);
        // The "see more" results text starts disabled and greyed out.
        textViewseemore_results.setEnabled(false);
        textViewseemore_results.setTextColor(getResources().getColor(R.color.systemgrey3));

        clearsearch.setVisibility(View.GONE);
        // Clearing the text does not restore the browse list; it loads recent searches to show in
        // its place. A new task is made each time because an AsyncTask can be executed only once.
        clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");

                fecthRecentSearches = new FecthRecentSearches();
                fecthRecentSearches.execute();
                searchDataExists = false;
            }
        });

        // The field is made focusable again on touch because caceledSearch and searchSelected turn
        // focus off; returning false lets the touch be handled as usual.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.setFocusable(true);
                return false;
            }
        });

        // Gaining focus saves the scroll position and shows recent searches; losing focus with an
        // empty box restores the hint and hides the cancel action.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!searchDataExists) {
                    if (hasFocus) {
                        recyclerPosition = mLayoutManager.findFirstVisibleItemPosition();
                        fecthRecentSearches = new FecthRecentSearches();
                        fecthRecentSearches.execute();

                        searchEditText.setHint("");
                        cancel_action.setVisibility(View.VISIBLE);

                    } else {
                        if ((searchEditText.getText().toString().length() < 1)) {
                            cancel_action.setVisibility(View.GONE);
                            searchEditText.setHint("Search...");

                        }

                    }
                }
            }
        });
        searchEditText.addTextChangedListener(this);
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caceledSearch(false);
            }
        });

        // registerSearchObserver must run before the observer is attached to the view model's
        // LiveData, which is bound to the view lifecycle, so no reply arrives after the view is
        // gone.
        feedAttachmentViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("attachRepository")).get(FeedAttachmentViewModel.class);
        registerSearchObserver();
        feedAttachmentViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), observerSearchData);

        // First load: the spinner is shown and the first page is requested with no token and an
        // empty query.
        showLoading();
        firsttime = true;
        feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, null, "", fileType, 16, true);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The body runs only when no KeyEvent is passed, as for an IME action button. A
                // submitted non-empty query is then saved to recent searches before the search
                // starts.
                if (!(event instanceof KeyEvent)) {
                    if (searchEditText != null && searchEditText.getText().toString().length() > 0) {
                        recyclerView.setAdapter(mAdapter);
                        addToRecentFileSearch(searchEditText.getText().toString());
                        scrollListener.resetState();
                        initateSearch();
                    }
                }
                return false;
            }
        });
        // Endless scrolling: onLoadMore shows a "loadmore" row and then requests the next page
        // with whichever token applies.
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void hideKeyboard() {
                MyUtility.hideKeyBoard(searchEditText);
            }

            @Override
            public void onLoadMore() {
                try {
                    // No row is added when no page is pending: the search offset is "0" and either
                    // the browse token is empty or an intranet query is typed. For example, with
                    // nextPageTokenSearch "0", nextPageToken "" and an empty query, neither a row
                    // nor a request follows.
                    if (nextPageTokenSearch.equalsIgnoreCase("0") && (nextPageToken.isEmpty() || (searchEditText.getText().toString().length() > 0 && "intranet".equalsIgnoreCase(fileType)))) {

                    } else {
                        // The row is appended only if the list does not already end in one, so
                        // repeated calls add at most one.
                        if ((listFilesAll.size() > 0) && (!listFilesAll.get(listFilesAll.size() - 1).getPostType().equalsIgnoreCase("loadmore"))) {
                            ListOfItem feedTopicItem = new ListOfItem();
                            feedTopicItem.setPostType("loadmore");
                            listFilesAll.add(feedTopicItem);
                            mAdapter.notifyItemInserted(listFilesAll.size() - 1);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);

                    e.printStackTrace();
                }
                // Every page after this point is not a first page, so its failure only drops the
                // loading row.
                firsttime = false;
                // A typed query with a pending offset fetches the next search page. Otherwise, for
                // an empty query or a non-intranet source, the browse token is sent with the
                // current text, and an empty token means no request.
                if (searchEditText.getText().toString().length() > 0 && !nextPageTokenSearch.equalsIgnoreCase("0")) {
                    isIntranetFileSearch = true;
                    feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, nextPageTokenSearch, searchEditText.getText().toString(), fileType, 16, true);
                } else if (searchEditText.getText().toString().length() == 0 || !"intranet".equalsIgnoreCase(fileType)) {
                    if (!nextPageToken.isEmpty()) {
                        feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, nextPageToken, searchEditText.getText().toString(), fileType, 16, true);

                    }
                }
            }
        };

        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);

        subscribeNetworkEventObserver();

        return rootView.get();
    }

    /**
     * Puts the saved browse list back into listFilesAll, or shows the empty state when none was
     * saved, then leaves search mode. fromAdapterStandpoint true keeps the typed text;
     * onDestroyView passes true and the cancel action passes false.
     */
    private void caceledSearch(boolean fromAdapterStandpoint) {
        nextPageTokenSearch = "0";
        searchDataExists = false;
        recyclerView.setAdapter(mAdapter);
        if (listFilesAll_OLD != null && listFilesAll_OLD.size() > 0) {
            if (listFilesAll != null) {
                listFilesAll.clear();
            }
            listFilesAll.addAll(listFilesAll_OLD);
            showAllFiles();
            nothingtoShowHere_HIDE();
            scrollListener.resetState();
            // Scrolls one past the saved position when the list is long enough. For example, a
            // saved position 4 with 10 restored rows scrolls to position 5, while with 3 rows no
            // scroll happens.
            if (listFilesAll.size() >= recyclerPosition + 1) {
                mLayoutManager.scrollToPosition(recyclerPosition + 1);
            }
        } else {
            nothingtoShowHere_SHOW();
        }
        recyclerView.setAdapter(mAdapter);
        cancel_action.setVisibility(View.GONE);
        searchEditText.setHint("Search...");
        searchEditText.setFocusableInTouchMode(false);
        searchEditText.setFocusable(false);

        if (!fromAdapterStandpoint) {
            // Clearing the text fires onTextChanged, which reloads recent searches only if exactly
            // one character was removed.
            searchEditText.setText(null);
        }

        clearsearch.setVisibility(View.GONE);
        // Posted to the view's message queue, so the keyboard is hidden after this method has
        // returned.
        searchEditText.post(new Runnable() {
            @Override
            public void run() {
                MyUtility.hideKeyBoard(searchEditText);
            }
        });
        textViewseemore_results.setVisibility(View.GONE);
    }

    /**
     * Drops any trailing "loadmore" row first, then appends the page and advances one of the two
     * tokens, chosen by isIntranetFileSearch.
     */
    private void handleHTTPSuccess(File file) {
        if (listFilesAll.size() > 0) {
            if ((listFilesAll.get(listFilesAll.size() - 1).getPostType().equalsIgnoreCase("loadmore"))) {
                listFilesAll.remove(listFilesAll.size() - 1);
                // After removal, the size equals the removed row's old index, so that is the
                // position reported.
                mAdapter.notifyItemRemoved(listFilesAll.size());
            }
        }
        // A null file, a null result or an "error" status counts as no data; the empty state then
        // shows only for a first page and only while recent searches are not on screen.
        if (file != null && file.getResult() != null && !file.getStatus().equalsIgnoreCase("error")) {

            if (file.getResult().getListOfItems() != null && file.getResult().getListOfItems().size() > 0) {
                nothingtoShowHere_HIDE();

                listFilesAll.addAll(file.getResult().getListOfItems());
                // Only browse pages are backed up, so caceledSearch can restore the list without
                // fetching again.
                if (!isIntranetFileSearch) {
                    listFilesAll_OLD.addAll(file.getResult().getListOfItems());
                }
                if (!isRecentListShown) {
                    showAllFiles();
                }
            } else {
                if (!isRecentListShown) {
                    if (firsttime) {
                        nothingtoShowHere_SHOW();
                    }
                }
            }

            // Offset arithmetic, for example with totalRecords 25 and 10 items per reply: "0"
            // becomes "10", then "20", then "25". The request at "25" meets 25 >= 25 and resets
            // the offset to "0", which ends search paging. With totalRecords 0 the offset is left
            // unchanged.
            if (isIntranetFileSearch) {// searching through search box
                isIntranetFileSearch = false;
                if (file.getResult().getTotalRecords() > 0) {
                    if (Integer.parseInt(nextPageTokenSearch) >= file.getResult().getTotalRecords()) {
                        nextPageTokenSearch = "0";
                    } else {
                        nextPageTokenSearch = "" + (Integer.parseInt(nextPageTokenSearch) + file.getResult().getListOfItems().size());
                    }
                }

            } else {
                // A missing token becomes empty, which onLoadMore reads as the last page.
                if (file.getResult().getNextPageToken_string() != null) {
                    nextPageToken = file.getResult().getNextPageToken_string();
                } else {
                    nextPageToken = "";
                }

            }

        } else {
            if (!isRecentListShown) {
                if (firsttime) {
                    nothingtoShowHere_SHOW();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {

        // Drops the network-state subscription, then restores the browse list through
        // caceledSearch(true), which leaves the query text as it is.
        compositeDisposable.clear();
        caceledSearch(true);
        recyclerView.setVerticalScrollbarPosition(0);
        super.onDestroyView();
    }

    /**
     * Tints the progress, background and indeterminate lists with the brand colour from shared
     * preferences and makes the bar indeterminate. showLoading shows it; showRecentSearch and the
     * search observer hide it.
     */
    public void initProgress() {
        pb = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList stateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(stateList);
        pb.setBackgroundTintList(stateList);
        pb.setIndeterminateTintList(stateList);
        pb.setIndeterminate(true);
    }

    /**
     * The recent-search header is left alone while the recent list is on screen.
     */
    private void nothingtoShowHere_HIDE() {
        rLayoutNodataAvailable.setVisibility(View.GONE);
        if (!isRecentListShown) {
            recentSearch_TextView_RL.setVisibility(View.GONE);
        }
    }

    private void nothingtoShowHere_SHOW() {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        recentSearch_TextView_RL.setVisibility(View.GONE);
    }

    /**
     * Returns to the file list and clears both the recent-list and searchDataExists flags. It does
     * not swap the adapter back, so callers set mAdapter themselves where needed.
     */
    private void showAllFiles() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.VISIBLE);
        textViewseemore_results.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        isRecentListShown = false;
        searchDataExists = false;
    }

    /**
     * Sets the flag first, so later replies keep this list on screen; the recycler view is then
     * switched to the recent-search adapter.
     */
    private void showRecentSearch() {
        isRecentListShown = true;
        nothingtoShowHere_HIDE();
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);
        textViewseemore_results.setVisibility(View.GONE);
        recentSearch_TextView_RL.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(mAdapter_recentSearch);

    }

    /**
     * Hides the list and shows the spinner until the observer hides it on the next reply.
     */
    private void showLoading() {
        nothingtoShowHere_HIDE();
        recyclerView.setVisibility(View.GONE);
        textViewseemore_results.setVisibility(View.GONE);
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    private void showSearchView() {
        recyclerView.setVisibility(View.VISIBLE);
        nothingtoShowHere_HIDE();
        textViewseemore_results.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void showUnabletofind() {
        recyclerView.setVisibility(View.GONE);
        recentSearch_TextView_RL.setVisibility(View.GONE);
        nothingtoShowHere_HIDE();
        textViewseemore_results.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Subscribed on each resume and disposed in onPause, so only a resumed fragment reacts and
        // resuming again does not stack subscriptions. The keyboard is hidden only when the event
        // asks for it and the fragment is still added.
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * A blank or whitespace-only query hides the clear button. Recent searches reload only when
     * the edit removed exactly one character and left nothing, as when backspacing a one-letter
     * query, not when a longer text is cleared at once.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if ((charSequence.toString().trim().length() > 0)) {
            clearsearch.setVisibility(View.VISIBLE);
            textViewseemore_results.setVisibility(View.GONE);
        } else {
            clearsearch.setVisibility(View.GONE);
            if (before == 1) {
                fecthRecentSearches = new FecthRecentSearches();
                fecthRecentSearches.execute();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Every reply, good or bad, first hides the spinner and ends any pull-to-refresh; only success
     * responses reach handleHTTPSuccess.
     */
    public void registerSearchObserver() {
        observerSearchData = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }


                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    handleHTTPSuccess((File) networkResponse.getNetworkResposnse().getResponseData());
                } else {
                    // Errors are only shown when loading a first page. A failed later page only
                    // drops the loading row.
                    if (firsttime) {
                        // Only an HttpErrorResponse on a first page updates the error view; other
                        // failure types leave the screen unchanged.
                        if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            Throwable throwable = null;
                            throwable = ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getMessage();
                            setErrorUI(throwable, listFilesAll.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                        }
                    } else if (listFilesAll.size() > 0 && listFilesAll.get(listFilesAll.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                        listFilesAll.remove(listFilesAll.size() - 1);
                        mAdapter.notifyItemRemoved(listFilesAll.size());
                    }
                }

            }
        };
    }


    /**
     * Starts a search from scratch: clears the list, resets the offset to "0", marks a first page
     * and requests with no token. Only an intranet source sets the flag, so other sources page
     * with the server token, and their search results are also added to listFilesAll_OLD.
     */
    private void initateSearch() {
        isRecentListShown = false;
        showLoading();
        if (listFilesAll != null) {
            listFilesAll.clear();
        }
        nextPageTokenSearch = "0";
        firsttime = true;
        recyclerView.setAdapter(mAdapter);
        if (MyUtility.isValidString(fileType) && fileType.equalsIgnoreCase("intranet")) {
            isIntranetFileSearch = true;
        }
        feedAttachmentViewModel.getSearchData(false, getArguments().getString("itemType"), directoryId, tabType, null, searchEditText.getText().toString(), fileType, 16, true);

    }


    /**
     * Reads stored searches off the main thread, then on the main thread fills
     * listFilesAll_RecentSearch and shows it. An empty table, or no activity attached at creation,
     * leaves the screen as it is.
     */
    private class FecthRecentSearches extends AsyncTask<Void, Void, List<FileAttachmentRecentSearches>> {


        @Override
        protected List<FileAttachmentRecentSearches> doInBackground(Void... voids) {

            List<FileAttachmentRecentSearches> fileRecentSearch = DatabaseManager_room.getInstance().getFileSearches();
            return fileRecentSearch;
        }

        @Override
        protected void onPostExecute(List<FileAttachmentRecentSearches> file) {
            if (file != null && file.size() > 0 && activityContext != null) {
                if (listFilesAll_RecentSearch != null) {
                    listFilesAll_RecentSearch.clear();
                }
                if (file.size() > 0) {
                    for (int i = 0; i < file.size(); i++) {
                        ListOfItem fileAttachment = new ListOfItem();
                        // The stored query text is carried in the item's name.
                        fileAttachment.setName(file.get(i).getDataJson());
                        listFilesAll_RecentSearch.add(fileAttachment);

                    }

                }
                showRecentSearch();
            }
            super.onPostExecute(file);
        }
    }

    /**
     * Returns the chosen item, serialized by Gson, under "fileresult" with result code 233. The
     * caller must match both.
     */
    public void fileSelected(ListOfItem fileObject) {
        String fileSTr = (new Gson()).toJson(fileObject);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("fileresult", fileSTr);
        getActivity().setResult(233, returnIntent);
        getActivity().finish();
    }

    /**
     * Unlike the editor action, this path does not add the query to recent searches. The cursor is
     * placed at the end, and the field stays non-focusable until it is touched again.
     */
    public void searchSelected(String query) {
        searchEditText.setText("" + query);
        searchEditText.setSelection(searchEditText.getText().length());
        initateSearch();
        searchEditText.setFocusable(false);
        MyUtility.hideKeyBoard(searchEditText);
    }

    /**
     * The tabType null check covers calls made before onCreateView has read the arguments.
     * fileType is read at the same point, so it is set whenever tabType is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (tabType != null && tabType.equalsIgnoreCase("owned_by_me")) {
                if (fileType.equalsIgnoreCase("intranet")) {
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.Intranet_OwnedByMe.toString(), getActivity(), null);
                } else if (fileType.equalsIgnoreCase("crm")) {
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.CRM_OwnedByMe.toString(), getActivity(), null);
                } else if (MyUtility.isGoogleDrive(fileType)) {
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileAttachmentScreenRemote.GoogleDrive_OwnedByMe.toString(), getActivity(), null);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
