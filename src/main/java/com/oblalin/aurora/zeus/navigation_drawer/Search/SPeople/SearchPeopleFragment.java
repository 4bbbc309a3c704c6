/*
 * Shows the people results of a global search as a scrolling list, using results handed to the
 * constructor or rebuilt from the fragment arguments in onCreate. onCreateView builds either the
 * list or an empty/error panel, chosen by whether results exist and by the stored HTTP code.
 * Pull-to-refresh calls LoadPeople, which asks the BaseActivity's restInterface for the first page
 * of the query held in SearchDetailFragment.searchString and refills the same list object the
 * adapter shows. Later pages are left to SearchPeopleFragmentAdapter through the offset stored in
 * nextPageToken. onDestroyView releases the views and adapter, and onDestroy then empties and
 * drops the list.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteLatest;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.model.Search.autocomplete.ListofItems;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPeopleFragment extends BaseFragment{
    private CustomRecyclerView recyclerView;
    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview, noresultstextviewText;
    ImageView imageViewRefresh;
    /**
     * HTTP status of the search that produced the results; only 404 and 403 get their own error
     * text when the list is empty.
     */
    int rCode;
    private Context activityContext;
    /**
     * The adapter is given this exact list object, so LoadPeople changes what is shown by mutating
     * it in place and then notifying the adapter, never by swapping the reference.
     */
    ArrayList<AutoCompleteLatest> peopleResult;
    WeakReference<View> rootView;
    /**
     * Offset of the next page, passed to the adapter when it is built and updated after a refresh.
     */
    private int nextPageToken = 0;
    private SearchPeopleFragmentAdapter mAdapter;
    /**
     * Gate for pull-to-refresh: true means no LoadPeople request is pending.
     */
    boolean isLoading = true;
    PullRefreshLayout mRefreshLayout;

    /**
     * The results, response code and page count are kept in the arguments too, for a fragment the
     * system re-creates with the empty constructor. newInstance leaves peopleResult null and
     * nextPageToken at 0.
     */
    public SearchPeopleFragment(ArrayList<AutoCompleteLatest> peopleResult, int responseCode, int pageCount){
        this.peopleResult = peopleResult;
        this.rCode = responseCode;
        nextPageToken = pageCount;
        Bundle args = new Bundle();
        args.putString("peopleResult", new Gson().toJson(peopleResult));
        args.putInt("rCode", responseCode);
        args.putInt("pageCount", pageCount);
        setArguments(args);
    }

    public static SearchPeopleFragment newInstance(String param1) {

        SearchPeopleFragment fragment = new SearchPeopleFragment();
        Bundle args = new Bundle();
        args.putString("msg", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchPeopleFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
        // Arguments are read only when no list came through the constructor, which is the case
        // after the system re-creates the fragment with the empty constructor. For example,
        // arguments holding a JSON array of three people, rCode 200 and pageCount 16 restore a
        // three-item list with nextPageToken 16. Fragments from newInstance carry no such key, so
        // their list stays null.
        if (peopleResult == null && getArguments() != null && getArguments().getString("peopleResult") != null) {
            peopleResult = new Gson().fromJson(getArguments().getString("peopleResult"), new TypeToken<ArrayList<AutoCompleteLatest>>() {}.getType());
            rCode = getArguments().getInt("rCode");
            nextPageToken = getArguments().getInt("pageCount");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the root is held only through a
        // WeakReference; each lookup below reads it back with get().
        rootView = new WeakReference<>(inflater.inflate(R.layout.fragment_search, null));
        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        noresultstextviewText = (TextView)rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView)rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout)rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        imageViewRefresh = (ImageView)rootView.get().findViewById(R.id.imageViewRefresh);
        imageViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts a request only while online and with none pending; otherwise
                // the pull indicator is just ended so it does not keep spinning.
                if (MyUtility.isConnected() && isLoading)
                    LoadPeople();
                else{
                    if(mRefreshLayout != null ) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }

            }

            @Override
            public void onRefreshDistance(int distance, float distancePx) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll-state change of the list ends a running refresh indicator and
                // re-enables pulling.
                if(mRefreshLayout != null ) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // With at least one result, the adapter gets the activity, the shared list, the recycler
        // view, the REST interface and the current page offset; the activity must be a
        // BaseActivity or the cast fails.
        if(peopleResult != null && peopleResult.size()>0) {
            mAdapter = new SearchPeopleFragmentAdapter(getActivity(), peopleResult, recyclerView, ((BaseActivity)getActivity()).restInterface, nextPageToken);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setHasFixedSize(true);
            // The layout manager is built with the application instance rather than the activity.
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            //Hides the no data text if data is available
            rootView.get().findViewById(R.id.noresultstextview).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            rLayoutNodataAvailable.setVisibility(View.GONE);
        } else {

            // A null or empty list picks a panel by rCode. For example, rCode 403 shows error_403
            // with the not-found detail text, while rCode 200 with no items shows
            // common_no_list_item and hides the detail text. Every branch hides the list and the
            // refresh icon.
            if (rCode == HttpURLConnection.HTTP_NOT_FOUND) {
                recyclerView.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                noresultstextview.setText(getResources().getString(R.string.error_404));
                noresultstextviewText.setVisibility(View.VISIBLE);
                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                imageViewRefresh.setVisibility(View.GONE);
            } else if (rCode == HttpURLConnection.HTTP_FORBIDDEN) {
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


        }

        // The screen view is logged here only when the page title stored in SearchDetailFragment
        // equals this class's fully qualified name; setUserVisibleHint logs the same event when
        // the tab becomes visible.
        if(SearchDetailFragment.currentPageTitle.equalsIgnoreCase(getClass().getName())) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobalSearch_People.toString(), getActivity(), null);
        }
        return rootView.get();
    }

    @Override
    public void onDestroyView() {
        // Views and the adapter are released before the base class tears down the view.
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing empties the list object itself, so any other holder of the same reference, such
        // as the caller that passed it to the constructor, also sees it empty.
        if(peopleResult != null) {
            peopleResult.clear();
            peopleResult = null;
        }
        super.onDestroy();
    }

    /**
     * Drops the references to the adapter, the views and the context that onCreateView set up. The
     * adapter is notified before it is dropped, and the recycler view loses its pooled views,
     * children and adapter before its field is nulled.
     */
    private void ClearMemory() {
        activityContext = null;
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }
        if(recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if(rLayoutNodataAvailable != null){
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        // Runs on every view teardown of this fragment.
        SharedPreferencesManager.reset();
        if(imageViewRefresh != null){
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }

        noresultstextviewText = null;
        noresultstextview = null;
        if(rootView != null){
            View removeCallbacksRootView = rootView.get();
            removeCallbacksRootView.removeCallbacks(null);
            rootView = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void LoadPeople() {
        // isLoading is false while a request is in flight, so extra pulls only end the indicator.
        // It becomes true again in onResponse while attached, and in onFailure.
        isLoading=false;
        // Double quotes in the shared search string are escaped with a backslash before being sent
        // as the query. Each request asks for the first 16 items.
        String searchQuery= SearchDetailFragment.searchString.replace("\"","\\\"");
        // Offset 0 means each refresh reloads the first page from the start, however far the
        // adapter has paged.
        final RequestModel requestModel= new RequestModel();
        requestModel.setQ(searchQuery);
        requestModel.setSize(16);
        requestModel.setOffset(0);
        // The request goes through the activity's REST interface, so the activity must be a
        // BaseActivity.
        Call<AutoCompleteSearch> call = ((BaseActivity) getActivity()).restInterface.getGlobalSearchPeople(requestModel);
        call.enqueue(new Callback<AutoCompleteSearch>() {
            @Override
            public void onResponse(Call<AutoCompleteSearch> call, final Response<AutoCompleteSearch> response) {
                // Responses that arrive after the fragment has left its activity are ignored
                // entirely.
                if (getActivity() != null && isAdded()) {
                    isLoading=true;
                    // The old rows are cleared and the adapter told before the body is checked, so
                    // the list is emptied on every response while attached.
                    if(peopleResult !=null)
                        peopleResult.clear();
                    if(mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    if(mRefreshLayout != null ) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // Items are used only for a successful HTTP status with no error body, a
                    // non-null body and a message other than "error" in any case.
                    if (response != null && response.isSuccessful() && response.errorBody() == null &&
                            response.body() != null &&
                            !response.body().getMessage().equalsIgnoreCase("error")) {
                        if (response.body() != null) {
                            if(response.body().getResult() != null && response.body().getResult().getListOfItems().size() > 0){
                                if(peopleResult != null){
                                    // Each returned entry is unwrapped with getItem and appended
                                    // to the shared list in server order.
                                    for(int i = 0 ; i <= response.body().getResult().getListOfItems().size()-1 ; i++){
                                        peopleResult.add(response.body().getResult().getListOfItems().get(i).getItem());
                                    }
                                }
                                // The next offset is the end of this first page. When all
                                // records fit in one page of 16, -1 is passed to the adapter
                                // instead.
                                if(response.body().getResult().getTotalRecords() > 16){
                                   nextPageToken = response.body().getResult().getListOfItems().size();
                                    if(mAdapter != null)
                                        mAdapter.setNextPageTokentodefault(nextPageToken);
                                }else{
                                    if(mAdapter != null)
                                        mAdapter.setNextPageTokentodefault(-1);
                                }
                            }
                        }
                        // A single notify after all items are added redraws the list with the new
                        // page.
                        if(mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteSearch> call, Throwable t) {
                // On a network failure the list is left untouched; only the refresh gate is
                // reopened and the indicator ended.
                t.printStackTrace();
                isLoading=true;
                if(mRefreshLayout != null ) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the People search screen each time this page is shown to the user, before the base
        // class records the hint.
        if(isVisibleToUser) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobalSearch_People.toString(), getActivity(), null);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
