/*
 * Runs a search screen: while the trimmed query has at most two characters it shows popular
 * searches and stored recent searches from the local Room database, and above that it hides both
 * and asks a ViewModel for autocomplete results after a 500 ms debounce. The fragment is its own
 * TextWatcher, so onTextChanged drives the timer. The timer posts the ViewModel call to the UI
 * thread, and the LiveData observer hands each response to an AsyncTask that builds Recent_search
 * rows off the main thread for the recent-search adapter. When offline, rows come from a local
 * people lookup instead. The IME search key or a touch on the "see results" row opens a detail
 * fragment and records the query. onDestroyView releases the views, so the async callbacks check
 * isAdded before touching them.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.AppDatabase;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteLatest;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.event.ProfilePicEventBus;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Search.SearchAutoCompleteViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.SearchEditText;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * recentSearchList is the state shared by the tasks below: FecthRecentSearches,
 * setResultFromServer and showOfflineData all fill the rows that the single RecentSearchAdapter
 * shows. Stored recent searches and autocomplete results therefore appear in the same
 * RecyclerView, one replacing the other.
 */
public class SearchFragment extends BaseFragment implements TextWatcher {

    private Context activityContext;
    /**
     * The flag is static rather than stored in the arguments Bundle, so one value is shared by all
     * instances. onCreateView reads it once and resets it to false, so a later view recreation
     * does not open the keyboard again.
     */
    static boolean sshowKeyboard;
    private RecentSearchAdapter mAdapter__recent;
    TextView cancelBtn;
    SearchEditText editTextSearchView;
    /**
     * Set in onCreateView and set to null by ClearMemory; code in between calls rootView.get()
     * without a null check.
     */
    WeakReference<View> rootView;
    private CustomRecyclerView recyclerView;
    CustomRecyclerView recycler_view_popular;
    /**
     * The IME search action needs the untrimmed text to be longer than this, and callGlobleSearch
     * then checks the trimmed text against 2 as well. Example: "ab " has length 3 and passes here,
     * but it trims to "ab" (length 2), so callGlobleSearch does nothing.
     */
    private final int MINIMUM_SEARCH_IME = 2;
    private PullRefreshLayout mRefreshLayout;
    public ProgressBar pb;
    Gson searchHelper = new Gson();
    TextView seemore_results;
    /**
     * The same list instance is handed to RecentSearchAdapter, so updates are made in place with
     * clear/addAll and followed by notifyDataSetChanged.
     */
    private ArrayList<Recent_search> recentSearchList = new ArrayList<>();
    ImageButton clearsearch;
    String scontent, stype;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable appConfigDisposable;
    List<String> dataListPopular_search;

    /**
     * A java.util.Timer cannot schedule again after cancel(), so getAutoCompleteSearchResults
     * replaces it with a new Timer each time. Other code only cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Debounce window: an autocomplete request goes out only when no further qualifying keystroke
     * comes within 500 ms.
     */
    private final long DELAY = 500; // milliseconds
    LinearLayout recentSearch_TextView_RL;
    private SearchAutoCompleteViewModel searchAutoCompleteViewModel;
    Observer<NetworkResponse> searchAutoCompleteObserver;


    /**
     * The arguments Bundle stays empty; the keyboard choice is carried by the static sshowKeyboard
     * instead.
     */
    public static BaseFragment newInstance(boolean showKeyboard) {
        SearchFragment mSearchFragment = new SearchFragment();
        Bundle args = new Bundle();
        sshowKeyboard = showKeyboard;
        mSearchFragment.setArguments(args);
        return mSearchFragment;
    }

    /**
     * Loads recent searches on a background thread, then switches between two sections. A
     * non-empty list shows the recent rows and their header and hides popularSearchView. A null or
     * empty list does the opposite.
     */
    private class FecthRecentSearches extends AsyncTask<Void, Void, List<Recent_search>> {
        @Override
        protected List<Recent_search> doInBackground(Void... params) {
            return DatabaseManager_room.getInstance().getRecentSearches();
        }

        @Override
        protected void onPostExecute(List<Recent_search> dataList) {
            // The view may have been destroyed while the query ran; ClearMemory would have nulled
            // rootView and the views used below.
            if(!isAdded()){
                return;
            }
            // activityContext is null after ClearMemory, so this also skips the update once the
            // view is gone.
            if (dataList != null && dataList.size() > 0 && activityContext != null) {


                if (recentSearchList != null) {
                    recentSearchList.clear();
                } else {
                    recentSearchList = new ArrayList<>();
                }
                recentSearchList.addAll(dataList);
                recyclerView.setVisibility(View.VISIBLE);
                recentSearch_TextView_RL.setVisibility(View.VISIBLE);

                // notifyDataSetChanged is needed because the adapter reads recentSearchList
                // directly and was not told about the clear/addAll above.
                mAdapter__recent.notifyDataSetChanged();

                rootView.get().findViewById(R.id.popularSearchView).setVisibility(View.GONE);


            } else {
                rootView.get().findViewById(R.id.popularSearchView).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recentSearch_TextView_RL.setVisibility(View.GONE);
            }

            super.onPostExecute(dataList);
        }
    }

    private void getRecentData() {
        new FecthRecentSearches().execute();
    }

    /**
     * Colors the top progress bar with the brand color and makes it indeterminate. The result
     * tasks show it in onPreExecute and hide it in onPostExecute.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept as a field for building drawables, adapters and layout managers; ClearMemory sets
        // it back to null.
        activityContext = getActivity();
        // Inflate the layout for this fragment
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_search_, null));
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        initProgress();

        // Only a NavigationDrawerActivity host gets this toolbar installed as its action bar with
        // the hamburger icon.
        if (getActivity() != null && getActivity() instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) getActivity()).setToolBarHamburgerIcon(toolbar);
            ((NavigationDrawerActivity) getActivity()).setSupportActionBar(toolbar);
            ((NavigationDrawerActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recycler_view_popular = rootView.get().findViewById(R.id.recycler_view_popular);
        MyUtility.removeTopPaddingE(recycler_view_popular);

        Drawable myIcon = activityContext.getDrawable(R.drawable.close_search);

        // Both branches tint the close icon with stickwhite using SRC_ATOP. From Android Q the
        // BlendModeColorFilter form is used; older versions use the PorterDuff mode overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            myIcon.setColorFilter(activityContext.getColor(R.color.stickwhite), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            myIcon.setColorFilter(new BlendModeColorFilter(activityContext.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        }

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        editTextSearchView = rootView.get().findViewById(R.id.searchEditTextPeopleTab);

        clearsearch = rootView.get().findViewById(R.id.clearsearch);


        // 178 of 255 gives the clear button background roughly 70% opacity (178 / 255 ≈ 0.70).
        clearsearch.getBackground().setAlpha(178);
        editTextSearchView.setCursorVisible(true);
        editTextSearchView.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextSearchView.requestFocus();

        cancelBtn = rootView.get().findViewById(R.id.cancelBtn);
        clearsearch.setVisibility(View.GONE);

        cancelBtn.setVisibility(View.VISIBLE);

        cancelBtn.setOnClickListener(v -> {
            if (isAdded()) {
                getActivity().finish();
            }
        });

        editTextSearchView.setLongClickable(true);

        // The keyboard opens only for the first view created after newInstance(true), because the
        // static flag is cleared right after.
        if (sshowKeyboard) {
            MyUtility.showKeyBoard();
            Bundle bundle = new Bundle();
            sshowKeyboard = false;

        }
        editTextSearchView.requestFocus();


        // Pull-to-refresh starts disabled. It is enabled when the query passes two characters,
        // when results arrive, or by the scroll listeners when a list is at its top.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        // A refresh reloads nothing; it only ends the refresh animation, after 2000 ms when
        // connected or at once when offline. The delayed runnable checks isAdded and null because
        // ClearMemory may null mRefreshLayout before it runs.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (MyUtility.isConnected()) {
                    mRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || mRefreshLayout == null) {
                                return;
                            }
                            mRefreshLayout.setEnabled(true);
                            mRefreshLayout.completeRefresh();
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
            public void onRefreshDistance(int distance, float fraction) {

            }

        });


        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        MyUtility.removeTopPaddingE(recyclerView);
        NestedScrollView scrollView = rootView.get().findViewById(R.id.scroll_view);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldscrollX, int oldscrollY) {
                // Scrolling with text in the field closes the keyboard so the results are not
                // covered; with an empty field the keyboard stays open.
                if (null != editTextSearchView && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }

                // Any scroll away from the top hides the snackbar, and it shows again at scrollY
                // 0. Only a NavigationDrawerActivity host has the snackbar.
                if (!(getActivity() instanceof NavigationDrawerActivity)) {
                    return;
                }
                if (scrollY > 0) {
                    ((NavigationDrawerActivity) getActivity()).hideSnackBar();
                } else {
                    ((NavigationDrawerActivity) getActivity()).showSnackBar();
                }
            }
        });


        // Subscribes so that app-config events of type 2 reload the recent searches; any earlier
        // subscription is disposed first.
        subscribeAppConfigEvent();

        recentSearch_TextView_RL = rootView.get().findViewById(R.id.recentSearch_TextView_RL);
        // The adapter is given the fragment's list instance itself, which is why every task below
        // updates that list in place.
        mAdapter__recent = new RecentSearchAdapter(recentSearchList, activityContext);


        recyclerView.setAdapter(mAdapter__recent);

        seemore_results = (TextView) rootView.get().findViewById(R.id.seemore_results);
        seemore_results.setTextColor(SharedPreferencesManager.getBrandColor());

        // onTouch receives every event of a gesture (down, move, up), so the search runs only
        // on the up event. Returning false lets the view handle the touch as usual.
        seemore_results.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // When offline, the error is shown only if the host is a NetworkActivity;
                // otherwise the touch does nothing.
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

        // showPopularSearch and getRecentData below each start an independent AsyncTask, so the
        // order in which their onPostExecute runs is not fixed.
        showPopularSearch();
        editTextSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true for the search action marks it handled even when the text is too
                // short, so no search and no default IME handling take place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editTextSearchView.getText().toString().length() > MINIMUM_SEARCH_IME) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.completeRefresh();
                            mRefreshLayout.setEnabled(false);
                        }

                        callGlobleSearch();

                    }
                    return true;
                }

                return false;
            }
        });


        // Resets the screen to its empty-query state: clears the field, hides the "see results"
        // row, disables pull-to-refresh, drops any pending autocomplete, and reloads the popular
        // and recent lists.
        clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires onTextChanged at once with an empty query, which only hides
                // this clear button; the rest of the reset is done here.
                editTextSearchView.setText("");
                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                    mRefreshLayout.setEnabled(false);
                }

                // Cancelling drops a debounced request that has not fired yet. A response already
                // in flight can still reach the observer.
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
        // Makes the keyboard offer a search key, which arrives in onEditorAction above as
        // IME_ACTION_SEARCH.
        editTextSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The fragment itself is the watcher, and onDestroyView removes it so text events stop
        // once the views are released.
        editTextSearchView.addTextChangedListener(this);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // For the popular list, any scroll-state change with text in the field hides the keyboard
        // and ends a running refresh. onScrolled allows pull-to-refresh only while the list is at
        // its top.
        recycler_view_popular.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (null != editTextSearchView && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                // when no item is fully visible. Refresh is enabled only for 0: scrolled so that
                // item 3 is topmost gives 3 != 0 and disables it.
                mRefreshLayout.setEnabled(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);

            }

        });

        // Same rules for the recent/results list, using the layout manager captured above instead
        // of casting the one from the callback.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (null != editTextSearchView && editTextSearchView.getText().length() > 0) {
                    MyUtility.hideKeyBoard(editTextSearchView);
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRefreshLayout.setEnabled(mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);

            }

        });


        // Initial load of the recent searches. registerFeedObserver then connects the autocomplete
        // LiveData before any typing can trigger a request.
        getRecentData();
        registerFeedObserver();
        // Unlocks the drawer when hosted in SearchDetailBase_Activity; onHiddenChanged repeats
        // this whenever the fragment is shown again.
        if (getActivity() instanceof SearchDetailBase_Activity) {
            ((SearchDetailBase_Activity) getActivity()).unlockDrawer();
        }

        // When the profile picture changes, isToolbarImageSet is reset so setToolBarHamburgerIcon
        // draws the toolbar icon again. The subscription lives in compositeDisposable, which is
        // cleared with the view.
        compositeDisposable.add(ProfilePicEventBus.INSTANCE.toObservable().subscribe(profilePicUpdated -> {
            if (profilePicUpdated != null && profilePicUpdated) {
                if (getActivity() instanceof NavigationDrawerActivity) {
                    ((NavigationDrawerActivity) getActivity()).isToolbarImageSet = false;
                    ((NavigationDrawerActivity) getActivity()).setToolBarHamburgerIcon(toolbar);
                }
            }
        }));

        // Reports the search screen view to analytics on every view creation.
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SearchScreen.Search.toString(), getActivity(), null);
        return rootView.get();
    }

    /**
     * dispose() leaves the CompositeDisposable unable to hold subscriptions, since anything added
     * later is disposed at once. That is why onDestroyView only calls clear().
     */
    @Override
    public void onDestroy() {
        if (null != appConfigDisposable) {
            appConfigDisposable.dispose();

        }

        if (null != compositeDisposable) {
            compositeDisposable.dispose();

        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removing the watcher first stops onTextChanged from reaching views that ClearMemory is
        // about to release.
        editTextSearchView.removeTextChangedListener(this);
        if (null != appConfigDisposable) {
            appConfigDisposable.dispose();
        }
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones in onCreateView.
        compositeDisposable.clear();
        ClearMemory();
        super.onDestroyView();
    }

    /**
     * Drops the view references: afterwards rootView, mRefreshLayout, recyclerView,
     * recentSearchList, the adapter and recentSearch_TextView_RL are null. Any later callback
     * touching them must first check isAdded or null, as the async tasks do.
     */
    private void ClearMemory() {
        SharedPreferencesManager.reset();
        activityContext = null;
        if (null != rootView) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

        if (null != mRefreshLayout) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }


        if (null != recentSearchList) {
            recentSearchList.clear();
            recentSearchList = null;
        }

        if (null != dataListPopular_search) {
            dataListPopular_search.clear();
            dataListPopular_search = null;
        }


        // The adapter still holds the list cleared above, so this notify tells it the data set is
        // now empty before the reference is dropped.
        if (null != mAdapter__recent) {
            mAdapter__recent.notifyDataSetChanged();
            mAdapter__recent = null;
        }

        if (null != recyclerView) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }


        scontent = null;
        stype = null;

        if (null != recentSearch_TextView_RL) {
            recentSearch_TextView_RL.removeAllViews();
            recentSearch_TextView_RL = null;
        }

    }

    /**
     * Nothing is written to outState; the current query is persisted separately in onPause.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Logs the raw query to analytics and hides the "see results" row. When the trimmed query has
     * more than two characters, it also opens SearchDetailFragment and stores the query as a
     * recent search of type "string".
     */
    private void callGlobleSearch() {
        FireBaseAnalytics.getInstance().searchEvent(editTextSearchView.getText().toString(), "globalsearch");
        seemore_results.setVisibility(View.GONE);
        seemore_results.setText("");
        String query = editTextSearchView.getText().toString().trim();
        if (query.length() > 2) {
            MyUtility.hideKeyBoard(editTextSearchView);

            BaseFragment fragment = SearchDetailFragment.newInstance(query);
            // add() rather than replace keeps this fragment and its view alive under the detail
            // screen. The "searchDetail" back-stack entry lets Back return here.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).addToBackStack("searchDetail").commit();

            Recent_search ins5 = new Recent_search();
            ins5.setType("string");
            ins5.setName(query);
            // The name_type key joins the query and its type, for example "sales" becomes
            // "salesstring", which insertOrUpdateRecentSearch receives with the current date.
            ins5.setName_type(query + "string");
            ins5.setDate(new Date());
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(ins5);


            MyUtility.hideKeyBoard(editTextSearchView);
        }
    }

    /**
     * Each time a hide/show transaction makes the fragment visible again, the drawer is unlocked
     * again for a SearchDetailBase_Activity host.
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
     * The TimerTask runs on the Timer's own background thread, so the ViewModel call is posted to
     * the UI thread. Example: typing "mar" then "mark" within 500 ms cancels the first task, and
     * only "mark" is requested.
     */
    private void getAutoCompleteSearchResults(String querystring) {

        // Restart the delay on every call so only the last query within DELAY is sent
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                android.app.Activity activity = getActivity();
                // getActivity() is null once the fragment is detached, and the request is then
                // dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        searchAutoCompleteViewModel.getAutoCompleteSearchResults(querystring);

                    }
                });
            }
        }, DELAY);


    }


    /**
     * Branches on the trimmed length. 0 only hides the clear button. 1–2 hides "see results",
     * disables refresh, cancels the timer and may reload popular and recent lists. Above 2, for
     * example "abc", it shows "see results" for the query, hides the recent and popular sections,
     * empties the shared list and schedules autocomplete.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String query = s.toString().trim();

        if (query.length() > 0) {
            clearsearch.setVisibility(View.VISIBLE);
            if (query.length() > 2) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                }

                seemore_results.setVisibility(View.VISIBLE);
                seemore_results.setText(getString(R.string.search_see_results, query));
                recentSearch_TextView_RL.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                // getAutoCompleteSearchResults cancels again and creates a fresh Timer, so the
                // cancel here is not what lets the new task run.
                if (timer != null) {
                    timer.cancel();
                }
                // Empties the shared list now so stored recent rows are not shown while the
                // autocomplete request is pending.
                if (recentSearchList != null) {
                    recentSearchList.clear();
                    mAdapter__recent.notifyDataSetChanged();
                }

                getAutoCompleteSearchResults(query);

                rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.GONE);

            } else {

                seemore_results.setVisibility(View.GONE);
                seemore_results.setText("");
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                    mRefreshLayout.setEnabled(false);
                }


                if (timer != null) {
                    timer.cancel();
                }

                // before is the number of replaced characters and count the number inserted.
                // Typing one character (0 → 1) reloads the lists, while a same-length replacement
                // (1 → 1) does not.
                if (before != count) {
                    showPopularSearch();
                    getRecentData();
                }

            }
        } else {
            clearsearch.setVisibility(View.GONE);
        }

    }


    /**
     * The ViewModel is scoped to this fragment, and the view is the lifecycle owner, so the
     * observer is removed when the view is destroyed.
     */
    private void registerFeedObserver() {
        // ViewModelProviders.of(this, …) scopes the ViewModel to this fragment, and the factory is
        // keyed "searchAutoComplete".
        searchAutoCompleteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("searchAutoComplete"))
                .get(SearchAutoCompleteViewModel.class);
        searchAutoCompleteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // A success response is cast to AutoCompleteSearch, and its "textBody" extension
                // holds the query text passed to setResultFromServer. Other responses are acted on
                // only when offline: the query text is read from the response's extensions and
                // showOfflineData runs the local people lookup. Online errors change nothing on
                // screen.
                if (networkResponse != null) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        AutoCompleteSearch autoCompleteSearchResponse = (AutoCompleteSearch) networkResponse.getNetworkResposnse().getResponseData();
                        String querytext = (String) ((APISuccessResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");
                        new setResultFromServer(querytext).execute(autoCompleteSearchResponse);

                    } else {
                        if (!MyUtility.isConnected()) {
                            String querytext = "";
                            if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                                querytext = (String) ((APISuccessResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");

                            } else {
                                if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                                    querytext = (String) ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");

                                } else {
                                    querytext = (String) ((APIErrorResponse) networkResponse.getNetworkResposnse()).getResponseExtensions().get("textBody");

                                }
                            }

                            new showOfflineData(querytext).execute();
                        }
                    }
                }
            }
        };

        searchAutoCompleteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), searchAutoCompleteObserver);
    }

    /**
     * Required by TextWatcher; all text handling is in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    /**
     * Builds its own recentSearchList inside doInBackground, then copies it into the adapter's
     * list and notifies the adapter only in onPostExecute. The returned String is not used.
     */
    private class setResultFromServer extends AsyncTask<AutoCompleteSearch, Void, String> {
        /**
         * Used only on the offline path, as the key for the local people search.
         */
        String queryText;
        // Shadows the fragment's list so the background work never touches what the adapter reads.
        private ArrayList<Recent_search> recentSearchList = new ArrayList<>();

        setResultFromServer(String querytext) {
            queryText = querytext;
        }

        @Override
        protected void onPreExecute() {
            // Paired with the hide in onPostExecute; if the fragment is gone by then, that hide is
            // skipped.
            pb.setVisibility(View.VISIBLE);
        }

        /**
         * Appends one row of type "nothing" carrying the current field text. It writes to this
         * task's own list, not to the adapter's.
         */
        private void nothingFound() {
            Recent_search listOfItems = new Recent_search();
            listOfItems.setName(editTextSearchView.getText().toString());
            listOfItems.setType("nothing");
            listOfItems.setRecent_orlocal(true);
            recentSearchList.add(listOfItems);
        }


        /**
         * Online, a response whose message equals "success" ignoring case has each item mapped by
         * itemType, and then one "nothing" row is appended. Example: a site item and a people item
         * become [site, people, nothing]. Offline, rows come from the local people table. The
         * empty return value is ignored by onPostExecute.
         */
        @Override
        protected String doInBackground(AutoCompleteSearch... params) {
            if (MyUtility.isConnected()) {

                try {
                    AutoCompleteSearch autoCompleteSearch = params[0];

                    if (autoCompleteSearch != null && autoCompleteSearch.getMessage() != null && autoCompleteSearch.getMessage().equalsIgnoreCase("success")) {

                        if (recentSearchList != null) {
                            if (recentSearchList.size() > 0) {
                                recentSearchList.clear();
                            }
                            List<AutoCompleteLatest> dataList = new ArrayList<>();
                            for (int i = 0; i < autoCompleteSearch.getResult().getListOfItems().size(); i++) {
                                Recent_search listOfItems = new Recent_search();
                                dataList.add(autoCompleteSearch.getResult().getListOfItems().get(i).getItem());
                                listOfItems = new Recent_search();
                                listOfItems.setName(dataList.get(i).getTitle());

                                // Items with a null itemType keep only the title as name and the
                                // recent flag, with no type, image or ids.
                                String itemType = autoCompleteSearch.getResult().getListOfItems().get(i).getItemType();
                                listOfItems.setRecent_orlocal(true);

                                if (itemType != null) {
                                    listOfItems.setType(itemType);

                                    if (itemType.equalsIgnoreCase("site")) {
                                        listOfItems.setType(itemType);
                                        listOfItems.setImg(dataList.get(i).getImg());
                                        listOfItems.setAccess(dataList.get(i).getAccess());
                                        listOfItems.setSiteId(dataList.get(i).getId());
                                        // Name was already set to the title above, so this only
                                        // matters if the title setter differs; for people the
                                        // person's name replaces the title when valid.
                                        if (MyUtility.isValidString(dataList.get(i).getTitle())) {
                                            listOfItems.setName(dataList.get(i).getTitle());
                                        }

                                    } else if (itemType.equalsIgnoreCase("people")) {
                                        listOfItems.setType("people");
                                        listOfItems.setPeopleId(dataList.get(i).getId());
                                        if (MyUtility.isValidString(dataList.get(i).getName())) {
                                            listOfItems.setName(dataList.get(i).getName());
                                        }

                                        listOfItems.setImg(dataList.get(i).getProfileImageUrlOriginal());
                                    } else {
                                        listOfItems.setType(dataList.get(i).getType());
                                        listOfItems.setContentId(dataList.get(i).getId());

                                        if (dataList.get(i).getImgLandscape() != null) {
                                            listOfItems.setImg(dataList.get(i).getImgLandscape());
                                        } else {
                                            listOfItems.setImg("");
                                        }

                                        if (dataList.get(i).getStartsAt() != null) {
                                            listOfItems.setStartsAt(dataList.get(i).getStartsAt());
                                        }

                                        // If getSite() returned null, the NullPointerException
                                        // would land in the generic catch below. The rows mapped
                                        // so far would be kept and no "nothing" row added.
                                        listOfItems.setSiteId(dataList.get(i).getSite().getSiteId());
                                    }
                                }
                                recentSearchList.add(listOfItems);
                            }

                        }
                        nothingFound();
                    }

                } catch (JsonSyntaxException tx) {
                    try {
                        BugFenderUtil.logErrorModule(tx);
                        tx.printStackTrace();
                        nothingFound();
                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }
                } catch (IllegalStateException ed) {
                    try {
                        ed.printStackTrace();
                        BugFenderUtil.logErrorModule(ed);
                        nothingFound();
                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    }

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        BugFenderUtil.logErrorModule(e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BugFenderUtil.logErrorModule(ex);
                    }
                }
            } else {
                // A non-empty local result replaces the rows with people rows carrying name, id
                // and medium photo. A null or empty result leaves the list empty, so onPostExecute
                // leaves the adapter untouched.
                List<People> peopleList = DatabaseManager_room.getInstance().getpeopleSearchOffline(queryText);

                if (peopleList != null) {
                    try {
                        if (peopleList.size() > 0) {


                            if (recentSearchList != null) {
                                if (recentSearchList.size() > 0) {
                                    recentSearchList.clear();
                                }
                            } else {
                                recentSearchList = new ArrayList<>();
                            }

                            for (int i = 0; i < peopleList.size(); i++) {
                                Recent_search listOfItems = new Recent_search();
                                listOfItems = new Recent_search();
                                listOfItems.setName(peopleList.get(i).getName());
                                listOfItems.setRecent_orlocal(true);
                                listOfItems.setType("people");
                                listOfItems.setPeopleId(peopleList.get(i).getPeopleId());
                                listOfItems.setImg(peopleList.get(i).getMediumPhotoUrl());
                                recentSearchList.add(listOfItems);
                            }
                        }

                    } catch (JsonSyntaxException e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                        nothingFound();
                    } catch (IllegalStateException ed) {
                        ed.printStackTrace();
                        nothingFound();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BugFenderUtil.logErrorModule(ex);
                    }
                }


            }

            return "";
        }

        /**
         * Always hides "see results" and the progress bar and enables pull-to-refresh. The
         * adapter's list is replaced only when this task produced rows; SearchFragment.this is
         * needed to reach the fragment's list past the shadowing field.
         */
        @Override
        protected void onPostExecute(String channel_id) {
            if(!isAdded()){
                return;
            }
            seemore_results.setVisibility(View.GONE);
            seemore_results.setText("");
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            pb.setVisibility(View.GONE);
            if (recentSearchList.size() > 0) {
                SearchFragment.this.recentSearchList.clear();
                SearchFragment.this.recentSearchList.addAll(recentSearchList);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter__recent.notifyDataSetChanged();

            }

        }
    }

    /**
     * Runs GetDataFromDb; the section is shown or hidden in its onPostExecute.
     */
    private void showPopularSearch() {

        new GetDataFromDb().execute("popularSearch");

    }


    /**
     * Reads popular search strings through the application database DAO. A non-empty result shows
     * popularSearchll and gives recycler_view_popular a new adapter and layout manager on every
     * run; an empty or null result hides the section.
     */
    private class GetDataFromDb extends AsyncTask<String, String, List<String>> {

        @Override
        protected List<String> doInBackground(String... params) {
            return AppDatabase.getDatabase(simpplr.getInstance()).getDao().getPopularSearchResults();
        }

        @Override
        protected void onPostExecute(List<String> result) {
            if(!isAdded()){
                return;
            }
            if (result != null && result.size() > 0) {
                rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.VISIBLE);
                PopularSearchAdapter mAdapter = new PopularSearchAdapter(result);

                recycler_view_popular = rootView.get().findViewById(R.id.recycler_view_popular);
                recycler_view_popular.setHasFixedSize(true);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
                recycler_view_popular.setLayoutManager(mLayoutManager);
                recycler_view_popular.setAdapter(mAdapter);
            } else {
                rootView.get().findViewById(R.id.popularSearchll).setVisibility(View.GONE);
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Unlike setResultFromServer, this task has no list of its own. Its doInBackground and
     * nothingFound write straight into the fragment's recentSearchList, and onPostExecute only
     * notifies the adapter.
     */
    private class showOfflineData extends AsyncTask<String, Void, String> {
        String queryText;
        showOfflineData(String querytext) {
            queryText = querytext;
        }

        @Override
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);
        }


        private void nothingFound() {
            Recent_search listOfItems = new Recent_search();
            listOfItems.setName(editTextSearchView.getText().toString());
            listOfItems.setType("nothing");
            listOfItems.setRecent_orlocal(true);
            recentSearchList.add(listOfItems);
        }


        @Override
        protected String doInBackground(String... params) {
            // Connectivity is checked again on the worker thread. If the connection is back,
            // nothing is loaded and onPostExecute only hides the progress bar.
            if (!MyUtility.isConnected()) {
                List<People> peopleList = DatabaseManager_room.getInstance().getpeopleSearchOffline(queryText);

                try {
                    // A null peopleList makes this line throw a NullPointerException, which only
                    // the generic catch below logs, adding no rows.
                    MyUtility.print("people list size " + peopleList.size());
                    if (peopleList.size() > 0) {


                        if (recentSearchList != null) {
                            if (recentSearchList.size() > 0) {
                                recentSearchList.clear();
                            }
                        } else {
                            recentSearchList = new ArrayList<>();
                        }

                        for (int i = 0; i < peopleList.size(); i++) {
                            Recent_search listOfItems = new Recent_search();
                            listOfItems = new Recent_search();
                            listOfItems.setName(peopleList.get(i).getName());
                            listOfItems.setRecent_orlocal(true);
                            listOfItems.setType("people");
                            listOfItems.setPeopleId(peopleList.get(i).getPeopleId());
                            listOfItems.setImg(peopleList.get(i).getMediumPhotoUrl());
                            recentSearchList.add(listOfItems);
                        }
                    }

                } catch (JsonSyntaxException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                    nothingFound();
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                    nothingFound();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BugFenderUtil.logErrorModule(ex);
                }


            }

            return "";
        }

        @Override
        protected void onPostExecute(String channel_id) {
            if(!isAdded()){
                return;
            }
            seemore_results.setVisibility(View.GONE);
            seemore_results.setText("");
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            pb.setVisibility(View.GONE);
            // The rows were already written into the adapter's list in doInBackground, so only the
            // notify and the visibility change are needed here.
            if (recentSearchList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter__recent.notifyDataSetChanged();

            }

        }
    }

    @Override
    public void onStop() {

        // Closes the keyboard whenever the screen stops being visible, for example when another
        // activity covers it.
        MyUtility.hideKeyBoard(editTextSearchView);
        super.onStop();

    }


    /**
     * Disposing first keeps repeated onCreateView calls from stacking subscriptions to the
     * app-config bus.
     */
    private void subscribeAppConfigEvent() {
        if (appConfigDisposable != null) {
            appConfigDisposable.dispose();
        }
        appConfigDisposable = AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(this::onMessageEvent);
    }

    /**
     * Only event type 2 reloads the recent searches, and only while the view exists; other types
     * are ignored.
     */
    public void onMessageEvent(AppConfigEvent event) {
        if (event.getiEventType() == 2 && rootView != null) {
            getRecentData();
        }
    }

    @Override
    public void onPause() {
        // Saves the trimmed query in shared preferences each time the fragment pauses;
        // onSaveInstanceState stores nothing itself.
        SharedPreferencesManager.getInstance().setCurrentSearchItem(editTextSearchView.getText().toString().trim());
        MyUtility.hideKeyBoard(editTextSearchView);
        super.onPause();


    }


}
