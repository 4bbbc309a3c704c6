/*
 * Shows the people results of a global search in a pull-to-refresh list, or an empty state chosen
 * by a response code when there are none. The results and code come from the two-argument
 * constructor, which also stores them in the arguments as JSON, or are read back from those
 * arguments in onCreate. onCreateView hands that list object to the adapter, and a pull refresh
 * re-queries the server for the shared search term, then clears and refills the same list in
 * place. The next page token from each response is saved in shared preferences for paging.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search.SPeople;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people.PeopleSearch;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class SearchPeopleFragment extends BaseFragment {

    private Context activityContext;

    private SearchPeopleFragmentAdapter mAdapter;

    /**
     * Held weakly; ClearMemory drops the reference when the view is destroyed, and onCreateView
     * sets a new one.
     */
    WeakReference<View> rootView;
    private CustomRecyclerView recyclerView;

    TextView noresultstextview, noresultstextviewText;
    RelativeLayout rLayoutNodataAvailable;

    PullRefreshLayout mRefreshLayout;

    ImageView imageViewRefresh;


    /**
     * The adapter receives this exact list object, and LoadPeople clears and refills it in place.
     * Assigning a new list to this field would leave the adapter holding the old one.
     */
    ArrayList<ListOfItem> peopleResult;
    int rCode;
    /**
     * True means no request is in flight and a refresh may start. LoadPeople sets it false and
     * both callbacks set it back, but onResponse returns before resetting it if the fragment is no
     * longer attached.
     */
    boolean isLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
        // A fragment the system re-creates with the empty constructor reads its results back from
        // the arguments; one from newInstance starts with none.
        if (peopleResult == null) {
            String saved = getArguments() == null ? null : getArguments().getString("peopleResult");
            // The TypeToken keeps the generic element type, so Gson rebuilds ListOfItem objects
            // rather than generic maps.
            peopleResult = saved == null ? new ArrayList<>() : new Gson().fromJson(saved, new TypeToken<ArrayList<ListOfItem>>() {}.getType());
            // getInt returns 0 when the key is absent, which leads to the generic empty state in
            // onCreateView.
            rCode = getArguments() == null ? 0 : getArguments().getInt("rCode");
        }
    }

    /**
     * rCode chooses the empty state when peopleResult is empty: 404 and 403 get their own texts,
     * and any other value gets the generic one. Both are kept in the arguments too.
     */
    public SearchPeopleFragment(ArrayList<ListOfItem> peopleResult, int rCode) {
        // The list is kept by reference and also serialized here, so later changes to it are not
        // written back to the arguments.
        this.peopleResult = peopleResult;
        this.rCode = rCode;
        Bundle args = new Bundle();
        args.putString("peopleResult", new Gson().toJson(peopleResult));
        args.putInt("rCode", rCode);
        setArguments(args);
    }

    public SearchPeopleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_search, null));
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);

        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        imageViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // Only onRefresh acts; it stops the spinner itself whenever no request is started, so the
        // spinner does not stay on screen.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float fraction) {
            }

            @Override
            public void onRefresh() {
                // Example: with no connection, or while an earlier request is still pending, no
                // call is made and the indicator is completed at once.
                if (MyUtility.isConnected() && isLoading) {
                    LoadPeople();
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                }
            }
        });

        // Any change in scroll state re-enables the pull layout and ends a visible refresh
        // indicator.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The adapter is set even when the initial results are empty, so a refresh can fill it.
        mAdapter = new SearchPeopleFragmentAdapter(getActivity(), peopleResult, recyclerView, ((BaseActivity) getActivity()).restInterface);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Chooses the first screen. Example: an empty list with rCode 404 shows the error_404
        // title with the not-found detail text; an empty list with rCode 500 falls to the last
        // branch, which shows common_no_list_item and hides the detail text.
        if (peopleResult.size() > 0) {
            rootView.get().findViewById(R.id.noresultstextview).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            rLayoutNodataAvailable.setVisibility(View.GONE);

        } else if (this.rCode == 404) {
            recyclerView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            noresultstextview.setText(getResources().getString(R.string.error_404));
            noresultstextviewText.setVisibility(View.VISIBLE);
            noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
            imageViewRefresh.setVisibility(View.GONE);
        } else if (this.rCode == 403) {
            recyclerView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            noresultstextview.setText(getResources().getString(R.string.error_403));
            imageViewRefresh.setVisibility(View.GONE);
            noresultstextviewText.setVisibility(View.VISIBLE);
            noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
        } else {
            noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
            imageViewRefresh.setVisibility(View.GONE);
            noresultstextviewText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }
        // Logs the screen view only when the search page's current title equals this class name;
        // setUserVisibleHint also logs it whenever the fragment becomes visible.
        if (SearchDetailFragment.currentPageTitle.equalsIgnoreCase(getClass().getName()))
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobalSearch_People.toString(), getActivity(), null);

        return rootView.get();
    }

    /**
     * Builds the request body from the shared search term by hand and asks for up to 16 people.
     * Results arrive on the Retrofit callback, which updates the list and views.
     */
    private void LoadPeople() {
        isLoading = false;
        String phrase = SearchDetailFragment.searchString;
        // Escapes each backslash and double quote and then wraps the term in quotes, so it lands
        // as a JSON string. For example, ab"c becomes "ab\"c".
        phrase = phrase.replace("\\", "\\\\");
        phrase = phrase.replace("\"", "\\\"");
        phrase = "\"" + phrase + "\"";

        // Concatenating null writes the literal null, so a term of ab gives
        // {"term":"ab","siteId":null,"size":16}.
        String params = "{\"term\":"+ phrase+",\"siteId\":"+null+",\"size\":16}";

        ((BaseActivity) getActivity()).restInterface.getGlobalSearchResults_People(params).enqueue(new Callback<PeopleSearch>() {
            @Override
            public void onFailure(Call<PeopleSearch> call, Throwable t) {
                t.printStackTrace();
                isLoading = true;
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }

            @Override
            public void onResponse(Call<PeopleSearch> call, Response<PeopleSearch> response) {
                // Drops the response once the fragment is detached, since its views and activity
                // may be gone.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                isLoading = true;
                if (peopleResult != null) {
                    // Cleared before the status is checked, so an unsuccessful response, or one
                    // whose status is error, leaves the list empty without changing the visible
                    // views.
                    peopleResult.clear();
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                // Success needs an HTTP success code, no error body and a status that is not error
                // in any letter case.
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {


                    if (response.body() != null && response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
                        if(peopleResult != null)
                        {
                            for (PeopleSearchListItem item : response.body().getResult().getListOfItems()) {
                                // Each search item is converted to the ListOfItem type that the
                                // list holds.
                                peopleResult.add(SearchPeopleFragmentAdapter.toListOfItem(item));
                            }
                            // A positive token is saved for loading the next page, and zero or a
                            // negative value is stored as -1. Example: a token of 16 is saved as
                            // 16; 0 is saved as -1.
                            if (response.body().getResult().getNextPageToken() > 0)
                            {
                                SharedPreferencesManager.getInstance().setNextPageTokenSearchPeople(response.body().getResult().getNextPageToken());
                            }
                            else
                            {
                                SharedPreferencesManager.getInstance().setNextPageTokenSearchPeople(-1);
                            }
                        }
                    }
                    if (mAdapter != null) {
                        // The adapter is notified of the refilled list and its own page token is
                        // reset. The list views are shown only when results came back, so an empty
                        // reply keeps the current empty-state screen.
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setNextPageTokentodefault();
                        if (peopleResult.size() > 0) {
                            noresultstextview.setVisibility(View.GONE);
                            noresultstextviewText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            rLayoutNodataAvailable.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases view references before the framework tears the view down; the result list
        // survives so a later onCreateView can rebuild from it.
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cleared here rather than in onDestroyView because onCreateView reads this list again if
        // the fragment gets a new view.
        if (peopleResult != null) {
            peopleResult.clear();
            peopleResult = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static SearchPeopleFragment newInstance(String text) {
        // Only a "msg" entry is stored, while onCreate reads "peopleResult" and "rCode". An
        // instance made here starts with an empty list and rCode 0, so it shows the generic empty
        // state.
        SearchPeopleFragment f = new SearchPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Releases views and adapter held by this fragment; the results are released in onDestroy.
     */
    private void ClearMemory() {
        // Drops each view and adapter reference so the destroyed view hierarchy is not held by the
        // fragment.
        activityContext = null;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        // Resets the shared preferences manager each time the view is destroyed.
        SharedPreferencesManager.reset();

        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }
        noresultstextviewText = null;
        noresultstextview = null;

        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Records the people-search screen view each time the fragment is reported visible, before
        // passing the hint on.
        if (isVisibleToUser) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobalSearch_People.toString(), getActivity(), null);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
