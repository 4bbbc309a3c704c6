/*
 * A search screen that shows recent and popular searches from the local Room database and, as the
 * user types, autocomplete rows for the typed text. Both database reads run on AsyncTasks that
 * post back to the main thread. Typing two or more characters schedules a 500 ms debounced request
 * on SearchAutoCompleteViewModel. A LiveData observer hands each response to setResultFromServer,
 * which builds rows, or offline people rows when there is no connection, and pushes them into
 * mAdapter__recent. The recent and autocomplete rows share that adapter and the recentSearchList
 * field. A submitted query or tapped row opens a detail activity and is stored as a recent search.
 * All views are reached through the weak rootView, which onDestroyView clears, so late callbacks
 * check isAdded or rootView first.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.Model.Search.AutoComplete.AutoCompleteSearch;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.event.ProfilePicEventBus;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.search.adapter.AutoSearchListAdapter;
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Search.SearchAutoCompleteViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.SearchEditText;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Implements TextWatcher itself. onCreateView registers it on the search field and onDestroyView
 * removes it, so onTextChanged only runs while the views it touches exist.
 */
@Deprecated
public class SearchFragment extends BaseFragment implements TextWatcher {
    SearchEditText editTextSearchView;
    ImageButton clearsearch;

    private CustomRecyclerView recyclerView;
    CustomRecyclerView recycler_view_popular;
    private AutoSearchListAdapter mAdapter__recent;

    /**
     * Every view lookup goes through rootView.get(). ClearMemory sets the reference to null, so
     * code that may run after onDestroyView must check rootView or isAdded before using it.
     */
    WeakReference<View> rootView;

    private SearchAutoCompleteViewModel searchAutoCompleteViewModel;
    Observer<NetworkResponse> searchAutoCompleteObserver;
    /**
     * Static, so one value is shared by every instance. newInstance writes it, and the next
     * onCreateView reads it and resets it to false, so the keyboard opens once per
     * newInstance(true).
     */
    static boolean sshowKeyboard;

    boolean isRecentClick;

    LinearLayout recentSearch_TextView_RL;
    TextView seemore_results;
    TextView cancelBtn;
    private PullRefreshLayout mRefreshLayout;

    Gson utilHelper = new Gson();
    private Context activityContext;
    /**
     * Refills clear and add in place instead of assigning a new list; mAdapter__recent is handed a
     * copy of it after each change.
     */
    private ArrayList<Recent_search> recentSearchList = new ArrayList<>();
    /**
     * Replaced on each subscribeAppConfigEvent after the previous subscription is disposed. It is
     * disposed again in both onDestroyView and onDestroy.
     */
    private Disposable appConfigDisposable;
    /**
     * Holds the profile-picture subscription made in onCreateView. onDestroyView only clears it,
     * which keeps it usable for a new view, while onDestroy disposes it for good.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    List<String> dataListPopular_search;

    String stype;
    String scontent;

    /**
     * A java.util.Timer cannot schedule again once cancelled, so getAutoCompleteSearchResults
     * cancels this one and assigns a fresh Timer for every query.
     */
    private Timer timer = new Timer();
    /**
     * Debounce window in milliseconds. A query is only sent if no other keystroke reschedules the
     * timer within this time.
     */
    private final long DELAY = 500;

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty; the keyboard flag goes into the static field instead, so
     * it applies to whichever instance runs onCreateView next.
     */
    public static BaseFragment newInstance(boolean isShowKeyboard) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();

        sshowKeyboard = isShowKeyboard;
        fragment.setArguments(bundle);
        return fragment;
    }

    public ProgressBar pb;

    /**
     * Needs rootView to be set, so onCreateView calls it right after inflating. The bar is tinted
     * with the brand colour and left indeterminate; setResultFromServer shows it before each
     * result build and hides it afterwards.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList brand_colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(brand_colorStateList);
        pb.setBackgroundTintList(brand_colorStateList);
        pb.setIndeterminateTintList(brand_colorStateList);
        pb.setIndeterminate(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityContext = getActivity();
        // The inflated hierarchy is only reachable through the WeakReference, and onCreateView
        // returns rootView.get() at its end.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_activity_search_, null));
        final Drawable upArrow_close_cancel;
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        initProgress();

        // The toolbar is only installed as the action bar when the host is a
        // NavigationDrawerActivity; other hosts get a coloured toolbar with no action-bar wiring.
        if (getActivity() != null && getActivity() instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) getActivity()).setToolBarHamburgerIcon(toolbar);
            ((NavigationDrawerActivity) getActivity()).setSupportActionBar(toolbar);
            ((NavigationDrawerActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recycler_view_popular = rootView.get().findViewById(R.id.recycler_view_popular);
        MyUtility.removeTopPaddingE(recycler_view_popular);

        upArrow_close_cancel = activityContext.getDrawable(R.drawable.close_search);

        // API 29 and above use the BlendMode filter; older versions fall back to the PorterDuff
        // overload of setColorFilter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            upArrow_close_cancel.setColorFilter(new BlendModeColorFilter(activityContext.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else
        {
            upArrow_close_cancel.setColorFilter(activityContext.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        editTextSearchView = rootView.get().findViewById(R.id.searchEditTextPeopleTab);
        clearsearch = rootView.get().findViewById(R.id.clearsearch);
        clearsearch.setVisibility(View.GONE);
        editTextSearchView.setCursorVisible(true);
        editTextSearchView.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextSearchView.requestFocus();
        cancelBtn = rootView.get().findViewById(R.id.cancelBtn);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(view -> {
            if (isAdded()) {
                getActivity().finish();
            }
        });
        editTextSearchView.setLongClickable(true);

        // Consumes the one-shot static flag: the keyboard is shown and the flag is reset, so the
        // next view created does not reopen the keyboard unless newInstance(true) runs again.
        if (SearchFragment.sshowKeyboard) {
            MyUtility.showKeyBoard();
            Bundle arguments = new Bundle();
            sshowKeyboard = false;
        }

        editTextSearchView.requestFocus();

        // Pull-to-refresh starts disabled. Typing two or more characters, a finished result build,
        // or a list scrolled fully to its first item enables it again.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }

        // Both branches only end the refresh animation and re-enable the layout. When connected
        // this happens after 2000 ms, and the isAdded check covers the fragment being detached in
        // that time.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                if (MyUtility.isConnected()) {
                    mRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.setEnabled(true);
                                    mRefreshLayout.completeRefresh();
                                }
                            }
                        }
                    }, 2000);
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                }

            }

            @Override
            public void onRefreshDistance(int distance, float refreshProgress) {

            }
        });

        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        MyUtility.removeTopPaddingE(recyclerView);
        NestedScrollView scrollView = rootView.get().findViewById(R.id.scroll_view);
        // Scrolling hides the keyboard only when the field holds text, and ends any running
        // refresh. In a NavigationDrawerActivity the snack bar is hidden once scrolled below the
        // top and shown again at scrollY 0.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (editTextSearchView != null && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }

                if (!(getActivity() instanceof NavigationDrawerActivity)) {
                    return;
                }
                if(scrollY>0){
                    ((NavigationDrawerActivity) getActivity()).hideSnackBar();
                }else {
                    ((NavigationDrawerActivity) getActivity()).showSnackBar();
                }
            }
        });


        subscribeAppConfigEvent();
        recentSearch_TextView_RL = rootView.get().findViewById(R.id.recentSearch_TextView_RL);
        // The click handler casts each item to Recent_search. This holds because every row given
        // to the adapter is one, including the replacement row built in shownRows.
        mAdapter__recent = new AutoSearchListAdapter(new IRecyclerViewClickListener<ISearchBaseModel>() {
            @Override
            public <T> void onItemClick(T item) {
                openRow((Recent_search) item);
            }
        });
        recyclerView.setAdapter(mAdapter__recent);
        seemore_results = (rootView.get().findViewById(R.id.seemore_results));
        int brand_color = SharedPreferencesManager.getBrandColor();
        seemore_results.setTextColor(brand_color);
        // Acts only on ACTION_UP. It always returns false, so the touch is not consumed. When
        // offline, the error is shown only if the host is a NetworkActivity.
        seemore_results.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (MyUtility.isConnected()) {
                    callGlobleSearch();
                } else {
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }

                return false;
            }
        });

        showPopularSearch();

        // The raw text must be longer than one character, while callGlobleSearch checks the
        // trimmed text. For example, " a" has length 2 and passes here, but trims to "a" (length
        // 1), so no search starts. The action is reported as handled for every IME search press,
        // even one that starts nothing.
        editTextSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    if (editTextSearchView.getText().toString().length() > 1) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.completeRefresh();
                            mRefreshLayout.setEnabled(false);

                        }
                        callGlobleSearch();

                    }

                }
                return handled;
            }
        });
        // setText("") fires onTextChanged with empty text, which hides the clear button. The
        // handler then hides the see-more label, stops any pending autocomplete and reloads the
        // popular and recent lists.
        clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSearchView.setText("");
                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                    mRefreshLayout.setEnabled(false);
                }
                if (timer != null) {
                    timer.cancel();
                }
                showPopularSearch();
                getRecentData();
                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                    mRefreshLayout.setEnabled(false);
                }
                if (timer != null) {
                    timer.cancel();
                }


            }
        });

        // Makes the keyboard send IME_ACTION_SEARCH, the only action the editor listener above
        // responds to.
        editTextSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editTextSearchView.addTextChangedListener(this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Touching the popular list has the same keyboard and refresh effects as scrolling the
        // page.
        recycler_view_popular.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (editTextSearchView != null && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast relies on GetDataFromDb having installed a LinearLayoutManager. The
                // position is -1 (no position) when no item is fully visible, so refresh is
                // enabled only when the first item is fully shown.
                int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                mRefreshLayout.setEnabled(scrollPosition == 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (editTextSearchView != null && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Reads the LinearLayoutManager captured from onCreateView rather than the
                // callback argument; both refer to the recent list's manager.
                int scrollPosition = ((LinearLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition();
                mRefreshLayout.setEnabled(scrollPosition == 0);


            }
        });

        // registerFeedObserver creates searchAutoCompleteViewModel. The debounced task in
        // getAutoCompleteSearchResults dereferences it, so it must exist before any typed query
        // fires.
        getRecentData();
        registerFeedObserver();
        if (getActivity() instanceof SearchDetailBase_Activity) {
            ((SearchDetailBase_Activity) getActivity()).unlockDrawer();
        }

        // When the bus emits true and the host is a NavigationDrawerActivity, isToolbarImageSet is
        // cleared before setToolBarHamburgerIcon runs again on this toolbar.
        compositeDisposable.add(ProfilePicEventBus.INSTANCE.toObservable().subscribe((update) -> {
            if (update != null && update && getActivity() instanceof NavigationDrawerActivity) {
                ((NavigationDrawerActivity) getActivity()).isToolbarImageSet = false;
                ((NavigationDrawerActivity) getActivity()).setToolBarHamburgerIcon(toolbar);
            }
        }));

        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SearchScreen.Search.toString(), getActivity(), null);
        return rootView.get();
    }

    /**
     * Logs the analytics event with the untrimmed text before any check, so it fires even when the
     * query is too short to search. Either way the see-more label is hidden.
     */
    private void callGlobleSearch() {
        FireBaseAnalytics.getInstance().searchEvent(editTextSearchView.getText().toString(), "globalsearch");

        seemore_results.setVisibility(View.GONE);
        seemore_results.setText("");
        String search_query = editTextSearchView.getText().toString().trim();
        // Needs at least two characters after trimming. For example, "  hr " becomes "hr" and is
        // searched, while " h " is not.
        if (search_query.length() > 1) {

            MyUtility.hideKeyBoard(editTextSearchView);
            Intent intent = new Intent(getActivity(), SearchDetailBase_Activity.class)
                    .putExtra("contentType", "SeachDetail")
                    .putExtra("searchString", search_query);
            startActivity(intent);

            // Stored with type "string", and Name_type is the name followed by the type ("hr"
            // gives "hrstring"), the same concatenation openRow uses when it re-saves a row.
            Recent_search recent_search = new Recent_search();
            recent_search.setType("string");
            recent_search.setName(search_query);
            recent_search.setName_type(search_query + "string");
            recent_search.setDate(new Date());
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(recent_search);
            MyUtility.hideKeyBoard(editTextSearchView);
        }
    }

    /**
     * Opens a recent or suggested row as the quick search does (a profile, a site, a content item, or
     * the full results for its name); a suggestion is kept as a recent search.
     */
    private void openRow(Recent_search row) {
        MyUtility.hideKeyBoard(editTextSearchView);
        // A null type becomes "", and lowercasing with Locale.ROOT keeps the comparisons below
        // independent of the device locale. Types such as "Site" or "PERSON" therefore still
        // match.
        String type = row.getType() == null ? "" : row.getType().toLowerCase(Locale.ROOT);
        // The default intent carries the title and content id. The people and content branches add
        // to it, while the site branch and the fallback branch replace it completely.
        Intent intent = new Intent(getActivity(), DetailActivity_All.class).putExtra("showApprovreject", false)
                .putExtra("title", row.getName()).putExtra("contentId", row.getContentId());
        if (type.equals("people") || type.equals("person")) {
            // Needs a non-null people id on people rows; setResultFromServer sets one from the
            // result id or the offline People row. It picks SelfProfile when the id matches the
            // stored one, ignoring case.
            boolean self = row.getPeopleId().equalsIgnoreCase(SharedPreferencesManager.getPeopleId());
            intent.putExtra("comingFrom", "contentFeed").putExtra("peopleId", row.getPeopleId())
                    .putExtra("contentType", self ? "SelfProfile" : "OtherProfile");
        } else if (type.equals("site")) {
            intent = new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                    .putExtra("categoryId", "").putExtra("categoryName", "").putExtra("siteId", row.getSiteId())
                    .putExtra("title", "").putExtra("isAccessRequested", "").putExtra("isFeatured", "");
        } else if (type.equals("page") || type.equals("event") || type.equals("album") || type.equals("blogpost") || type.equals("blog_post")) {
            // "blogpost" and "blog_post" both map to BlogDetail. "page", "event" and "album" map
            // to their own detail types.
            intent.putExtra("mediaId", "").putExtra("contentType", type.equals("page") ? "PageDetail"
                    : type.equals("event") ? "EventDetail" : type.equals("album") ? "AlbumDetail" : "BlogDetail");
        } else { // a string, or the last row's full results for the typed term
            // Also covers "", "string" and any unmatched type. A "nothing" row uses the field
            // text, because shownRows replaced that row's name with the display label.
            intent = new Intent(getActivity(), SearchDetailBase_Activity.class).putExtra("contentType", "SeachDetail")
                    .putExtra("searchString", type.equals("nothing") ? editTextSearchView.getText().toString().trim() : row.getName());
        }
        // Only rows flagged recent_orlocal are re-saved, with a fresh date and Name_type rebuilt
        // from the unlowered type ("Ann" plus "people" gives "Annpeople"). "nothing" rows are
        // never saved.
        if (row.isRecent_orlocal() && !type.equals("nothing")) {
            row.setDate(new Date());
            row.setName_type(row.getName() + row.getType());
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(row);
        }
        startActivity(intent);
    }

    /** The rows as the list shows them: the last ("nothing") row reads "See all results for …", as zeus's does. */
    private ArrayList<ISearchBaseModel> shownRows(List<Recent_search> rows) {
        // Copies the list, so the replacement only affects what the adapter shows and leaves the
        // caller's list unchanged.
        ArrayList<ISearchBaseModel> shown = new ArrayList<>(rows);
        for (int i = 0; i < shown.size(); i++) {
            if ("nothing".equalsIgnoreCase(rows.get(i).getType())) {
                Recent_search all = new Recent_search();
                // The replacement carries only the formatted label and the "nothing" type. The
                // name is trimmed first, because nothingFound stores the untrimmed field text.
                all.setName(getString(R.string.search_see_results, rows.get(i).getName().trim()));
                all.setType("nothing");
                shown.set(i, all);
            }
        }
        return shown;
    }

    /**
     * An AsyncTask instance can execute only once, so each reload creates a new task.
     */
    private void getRecentData() {
        new FecthRecentSearches().execute();
    }

    private void showPopularSearch() {
        // Each call builds a new task and, if results exist, a new adapter and layout manager for
        // the popular list.
        new GetDataFromDb().execute("popularSearch");
    }

    /**
     * Reads popular searches from Room off the main thread. onPostExecute runs on the main thread
     * and shows the popular section only when at least one entry came back.
     */
    private class GetDataFromDb extends AsyncTask<String, String, List<String>> {
        @Override
        protected List<String> doInBackground(String... notificationType) {
            AppDatabase db = AppDatabase.getDatabase(simpplr.getInstance());
            return db.getDao().getPopularSearchResults();
        }

        @Override
        protected void onPostExecute(List<String> result) {
            // The fragment may have been detached while the query ran, so views are only touched
            // when it is still added.
            if (isAdded()) {
                if (result != null && result.size() > 0) {
                    rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.VISIBLE);
                    PopularSearchAdapter popularSearchAdapter = new PopularSearchAdapter(result);
                    recycler_view_popular = rootView.get().findViewById(R.id.recycler_view_popular);
                    recycler_view_popular.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
                    recycler_view_popular.setLayoutManager(mLayoutManager);
                    recycler_view_popular.setAdapter(popularSearchAdapter);
                } else {
                    rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.GONE);
                }
            }
            super.onPostExecute(result);
        }
    }

    /*Function to fetch Recent Search List*/
    private class FecthRecentSearches extends AsyncTask<Void, Void, List<Recent_search>> {
        @Override
        protected List<Recent_search> doInBackground(Void... li) {
            return DatabaseManager_room.getInstance().getRecentSearches();
        }

        @Override
        protected void onPostExecute(List<Recent_search> recentSearches) {
            // Recent rows and the popular view are shown alternately: with at least one recent row
            // the popular view is hidden; a null or empty result, or a cleared context, shows
            // popular instead. The list is recreated here if ClearMemory nulled it.
            if (isAdded()) {
                if (recentSearches != null && recentSearches.size() > 0 && activityContext != null) {
                    if (recentSearchList != null) {
                        recentSearchList.clear();
                    } else {
                        recentSearchList = new ArrayList<>();
                    }
                    recentSearchList.addAll(recentSearches);
                    recyclerView.setVisibility(View.VISIBLE);
                    recentSearch_TextView_RL.setVisibility(View.VISIBLE);
                    mAdapter__recent.updateData(new ArrayList<>(recentSearchList));
                    rootView.get().findViewById(R.id.popularSearchView).setVisibility(View.GONE);
                } else {
                    rootView.get().findViewById(R.id.popularSearchView).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    recentSearch_TextView_RL.setVisibility(View.GONE);
                }
            }
            super.onPostExecute(recentSearches);
        }
    }

    /**
     * Disposing the old subscription first keeps repeated calls from delivering each event more
     * than once. Every event is passed on to onMessageEvent.
     */
    private void subscribeAppConfigEvent() {
        if (appConfigDisposable != null) {
            appConfigDisposable.dispose();
        }
        appConfigDisposable = AppConfigUpdatesEventBus.getBusInstance()
                .toObservable()
                .subscribe(new Consumer<AppConfigEvent>() {
                    @Override
                    public void accept(AppConfigEvent appConfigEvent) {
                        SearchFragment.this.onMessageEvent(appConfigEvent);
                    }
                });
    }


    private void registerFeedObserver() {
        // Observed with the view's lifecycle owner, so updates stop once the view is
        // destroyed.
        searchAutoCompleteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("searchAutoComplete")).get(SearchAutoCompleteViewModel.class);
        searchAutoCompleteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                if (networkResponse != null) {
                    // On success the response data is cast to AutoCompleteSearch, and the query
                    // text is read from the "textBody" response extension. Each response starts
                    // its own setResultFromServer task.
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        AutoCompleteSearch autoCompleteSearch = (AutoCompleteSearch) (networkResponse.getNetworkResposnse().getResponseData());
                        String textBody = (String) ((APISuccessResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");
                        new setResultFromServer(textBody).execute(autoCompleteSearch);

                    } else if (!(networkResponse.getNetworkResposnse() instanceof APISuccessResponse)) {
                        // Any non-success response that is not an HttpErrorResponse is treated as
                        // an APIErrorResponse. An AutoCompleteSearch with status "error" then
                        // makes the connected branch build no rows, while the offline branch still
                        // searches people by textBody.
                        String textBody = "";
                        if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                            textBody = (String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");
                        } else {
                            textBody = (String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");
                        }
                        AutoCompleteSearch autoCompleteSearch1 = new AutoCompleteSearch();
                        autoCompleteSearch1.setStatus("error");

                        new setResultFromServer(textBody).execute(autoCompleteSearch1);
                    }
                }

            }
        };
        searchAutoCompleteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), searchAutoCompleteObserver);
    }

    /*Private class that fills recentSearchList from the autocomplete response,
      or from the offline people search when there is no connection.
     */
    private class setResultFromServer extends AsyncTask<AutoCompleteSearch, Void, String> {
        /**
         * The query text taken from the response extensions. It is used only for the offline
         * people search.
         */
        String queryText;
        // Each task builds its own rows, apart from the fragment's list used on the main thread.
        private ArrayList<Recent_search> recentSearchList = new ArrayList<>();

        public setResultFromServer(String textBody) {
            this.queryText = textBody;
        }

        /**
         * Runs on the main thread before doInBackground; onPostExecute hides the bar again when
         * the fragment is still added.
         */
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(AutoCompleteSearch... searches) {
            // The branch depends on connectivity when the task runs, not on the response type. A
            // connected error response therefore yields no rows, and onPostExecute leaves the
            // adapter as onTextChanged left it.
            if (MyUtility.isConnected()) {
                try {
                    AutoCompleteSearch server_data = searches[0];
                    // Rows are only built when the status is "success", compared ignoring case.
                    if ((server_data != null) && (server_data.getStatus() != null) && (server_data.getStatus().equalsIgnoreCase("success"))) {
                        Recent_search recent_search = null;
                        if (recentSearchList != null) {
                            if (recentSearchList.size() > 0) {
                                recentSearchList.clear();
                            }
                            for (int xy = 0; xy < server_data.getResult().size(); xy++) {
                                recent_search = new Recent_search();
                                recent_search = recent_search == null ? new Recent_search() : recent_search;
                                // The name falls back to the title; when both are null or empty
                                // the row keeps no name.
                                if ((server_data.getResult().get(xy).getName() != null) && (server_data.getResult().get(xy).getName().length() > 0)) {
                                    recent_search.setName(server_data.getResult().get(xy).getName());
                                } else if ((server_data.getResult().get(xy).getTitle() != null) && (server_data.getResult().get(xy).getTitle().length() > 0)) {
                                    recent_search.setName(server_data.getResult().get(xy).getTitle());
                                }
                                String type = server_data.getResult().get(xy).getType();
                                recent_search.setRecent_orlocal(true);
                                if (server_data.getResult().get(xy).getImgTHUMB240BY180URL() != null) {
                                    recent_search.setImg(server_data.getResult().get(xy).getImgTHUMB240BY180URL());
                                } else {
                                    recent_search.setImg("");
                                }
                                // "site" rows get site id and access, and "person" becomes
                                // "people" with a people id. Any other type keeps its content id,
                                // with an image taken from the thumbnail, then the img field, then
                                // "". A null type leaves the type unset, so openRow falls back to
                                // a full search.
                                if (type != null) {
                                    recent_search.setType(type);
                                    if (type.equalsIgnoreCase("site")) {
                                        recent_search.setType(type);
                                        recent_search.setImg(server_data.getResult().get(xy).getImgTHUMB240BY180URL());
                                        recent_search.setSiteId(server_data.getResult().get(xy).getId());
                                        recent_search.setAccess(server_data.getResult().get(xy).getAccess());
                                    } else if (type.equalsIgnoreCase("person")) {
                                        recent_search.setType("people");
                                        recent_search.setPeopleId(server_data.getResult().get(xy).getId());
                                        recent_search.setImg(server_data.getResult().get(xy).getImg());
                                    } else {
                                        recent_search.setType(type);
                                        recent_search.setContentId(server_data.getResult().get(xy).getId());

                                        if (server_data.getResult().get(xy).getImgTHUMB240BY180URL() != null) {
                                            recent_search.setImg(server_data.getResult().get(xy).getImgTHUMB240BY180URL());
                                        } else if (server_data.getResult().get(xy).getImg() != null) {
                                            recent_search.setImg(server_data.getResult().get(xy).getImg());
                                        } else {
                                            recent_search.setImg("");
                                        }
                                        if (server_data.getResult().get(xy).getStartsAt() != null) {
                                            recent_search.setStartsAt(server_data.getResult().get(xy).getStartsAt());
                                        }
                                        recent_search.setContentId(server_data.getResult().get(xy).getId());

                                    }

                                }

                                recentSearchList.add(recent_search);

                            }
                        }
                        // The "nothing" row is appended after all results, even when the result
                        // list is empty, so a successful reply always shows at least that one row.
                        nothingFound();


                    }
                } catch (JsonSyntaxException jse) {
                    try {
                        BugFenderUtil.logErrorModule(jse);
                        jse.printStackTrace();
                        nothingFound();
                        return "";
                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }

                } catch (IllegalStateException e) {
                    try {

                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);

                        nothingFound();
                        return "";
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        BugFenderUtil.logErrorModule(e1);
                    }

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        BugFenderUtil.logErrorModule(e1);
                    }
                }
            } else {
                // Offline, the local people table is searched for queryText, and each match
                // becomes a "people" row with its medium photo. No "nothing" row is added here
                // unless a JSON or illegal-state exception occurs.
                Recent_search recent;
                List<People> people_list = new ArrayList<>();
                people_list = DatabaseManager_room.getInstance().getpeopleSearchOffline(queryText);
                try {

                    MyUtility.print("people list size " + people_list.size());
                    if (people_list.size() > 0) {
                        if (recentSearchList != null) {
                            if (recentSearchList.size() > 0) {
                                recentSearchList.clear();
                            }
                        } else {
                            recentSearchList = new ArrayList<>();
                        }
                        for (int xy = 0; xy < people_list.size(); xy++) {
                            recent = new Recent_search();
                            recent = recent == null ? new Recent_search() : recent;
                            recent.setName(people_list.get(xy).getName());
                            recent.setRecent_orlocal(true);
                            recent.setType("people");
                            recent.setPeopleId(people_list.get(xy).getPeopleId());
                            recent.setImg(people_list.get(xy).getMediumPhotoUrl());
                            recentSearchList.add(recent);

                        }
                    }
                } catch (JsonSyntaxException jse) {
                    BugFenderUtil.logErrorModule(jse);
                    jse.printStackTrace();
                    nothingFound();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    nothingFound();
                } catch (Exception e) {
                    e.printStackTrace();
                    BugFenderUtil.logErrorModule(e);
                }
            }

            return "";
        }

        /**
         * Appends an entry of type "nothing" that carries the text currently typed in the search field.
         */
        private void nothingFound() {
            // Reads the field text at the moment the row is built, which can differ from the query
            // text the response was made for.
            Recent_search recent_search = new Recent_search();
            recent_search.setName(editTextSearchView.getText().toString());
            recent_search.setType("nothing");
            recent_search.setRecent_orlocal(true);
            recentSearchList.add(recent_search);
        }

        @Override
        protected void onPostExecute(String s) {
            // Results are ignored once the fragment is detached. Adapter data is replaced only
            // when at least one row exists, so an empty build keeps the list cleared by
            // onTextChanged.
            if (isAdded()) {
                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                pb.setVisibility(View.GONE);
                if (recentSearchList.size() > 0) {

                    recyclerView.setVisibility(View.VISIBLE);

                    mAdapter__recent.updateData(shownRows(recentSearchList));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Thresholds use trimmed text. Length 0 only hides the clear button. Length 1 shows it, stops
     * pending autocomplete and reloads popular and recent lists when before differs from count.
     * Length 2 or more hides the recent section, clears rows and schedules a debounced request.
     * For example, going from "hr" to "h" deletes one char (before 1, count 0) and triggers the
     * reload.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
            clearsearch.setVisibility(View.VISIBLE);
            if (s.toString().trim().length() > 1) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                }
                seemore_results.setVisibility(View.VISIBLE);
                seemore_results.setText(getString(R.string.search_see_results, s.toString().trim()));
                recentSearch_TextView_RL.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                }
                // Empties the shared list and gives the adapter an empty copy, so stale rows
                // vanish while the new request is pending.
                if (recentSearchList != null) {
                    recentSearchList.clear();
                    mAdapter__recent.updateData(new ArrayList<>(recentSearchList));
                }

                getAutoCompleteSearchResults(s.toString().trim());
                rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.GONE);
            } else {
                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                    mRefreshLayout.setEnabled(false);
                }
                // Stops a query scheduled at two or more characters from firing after the text has
                // shrunk to one.
                if (timer != null) {
                    timer.cancel();
                }
                if (before != count) {
                    showPopularSearch();
                    getRecentData();
                }
            }

        } else {
            clearsearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Saves the trimmed query through setCurrentSearchItem before the keyboard is hidden.
        SharedPreferencesManager.getInstance().setCurrentSearchItem(editTextSearchView.getText().toString().trim());
        MyUtility.hideKeyBoard(editTextSearchView);
        super.onPause();

    }

    /**
     * Unlocks the drawer again each time the fragment is shown, as onCreateView does on creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() instanceof SearchDetailBase_Activity) {
                ((SearchDetailBase_Activity) getActivity()).unlockDrawer();
            }
        }
    }

    /**
     * Disposing an already-disposed subscription has no effect, so disposing here after
     * onDestroyView does no harm.
     */
    @Override
    public void onDestroy() {
        if (appConfigDisposable != null) {
            appConfigDisposable.dispose();
        }

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        super.onDestroy();

    }

    @Override
    public void onStop() {
        MyUtility.hideKeyBoard(editTextSearchView);
        super.onStop();

    }

    /**
     * The watcher is removed before ClearMemory nulls the views, so no later text change can reach
     * onTextChanged with missing fields.
     */
    @Override
    public void onDestroyView() {
        editTextSearchView.removeTextChangedListener(this);
        if (appConfigDisposable != null) {
            appConfigDisposable.dispose();
        }
        compositeDisposable.clear();
        ClearMemory();
        super.onDestroyView();
    }

    /**
     * Drops the references to the view hierarchy, adapter and lists after the view is destroyed.
     * The recent list becomes null, which FecthRecentSearches and onTextChanged both check for.
     */
    private void ClearMemory() {
        SharedPreferencesManager.reset();
        activityContext = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }

        if (recentSearchList != null) {
            recentSearchList.clear();
            recentSearchList = null;
        }

        if (dataListPopular_search != null) {
            dataListPopular_search.clear();
            dataListPopular_search = null;
        }

        if (mAdapter__recent != null) {
            mAdapter__recent.notifyDataSetChanged();
            mAdapter__recent = null;
        }

        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }


        scontent = null;
        stype =null;

        if (recentSearch_TextView_RL != null) {
            recentSearch_TextView_RL.removeAllViews();
            recentSearch_TextView_RL = null;
        }

    }

    /**
     * Runs on each qualifying keystroke. Typing "h", "hr" and "hrm" within 500 ms cancels the
     * first two timers, so only "hrm" is requested.
     */
    private void getAutoCompleteSearchResults(final String queryString) {
        // Debounce: only the query still pending after DELAY ms reaches the view model
        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread. It stops if the fragment
                        // has no activity by then, and otherwise moves the view-model call onto
                        // the main thread.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchAutoCompleteViewModel.getAutoCompleteSearchResults(queryString);
                            }
                        });

                    }
                },
                DELAY
        );
    }

    /**
     * Reloads the recent list only for event type 2, and only while rootView exists, that is,
     * between onCreateView and ClearMemory.
     */
    public void onMessageEvent(AppConfigEvent event) {
        if (event.getiEventType() == 2 && rootView != null) {
            getRecentData();
        }
    }

}
