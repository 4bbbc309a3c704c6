/*
 * Shows one site's pages, grouped by category, in a pull-to-refresh list, with a shimmer skeleton
 * while loading and a no-data panel for empty or failed results. onCreateView binds the views,
 * starts the first fetch and builds the adapter over the same listPages instance that the fetch
 * callback later clears and refills in place. The fetch posts a JSON body through the host
 * BaseActivity's restInterface. Its callback stores the next page token in
 * SharedPreferencesManager, then shows either the items or an error message, and a 403 reopens the
 * site screen as a site request. onDestroyView and onDestroy drop views, listeners and the list,
 * and reset the preferences manager.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Site_Dashboard_Pages_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * The adapter is built on this exact instance, so fetches must mutate it rather than assign a
     * new list, or the adapter would keep showing the old one.
     */
    List<ListOfItem> listPages = new ArrayList<>();
    private CustomRecyclerView recyclerView;
    private Site_Dashboard_Pages_Fragment_Adapter mAdapter;
    /**
     * Rebuilt on every fetch to carry siteId into the request call next to the JSON body.
     */
    private WeakHashMap hashMap;

    PullRefreshLayout mRefreshLayout = null;
    private Context activityContext;
    String siteId;

    /**
     * True means no request is in flight. A fetch sets it false, and an attached callback sets it
     * back to true. onRefresh only fetches while it is true, so repeated pulls do not stack
     * requests.
     */
    boolean isLoading = true;

    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    TextView noresultstextview, noresultstextviewText;


    ShimmerFrameLayout skeletonLayout;
    /**
     * Set when each fetch starts; onResponse subtracts it from the current time to get the elapsed
     * request time.
     */
    long startTime;
    /**
     * The inflated root is held weakly; every findViewById in onCreateView goes through it.
     */
    WeakReference<View> rootView;

    public Site_Dashboard_Pages_Fragment() {
    }

    /**
     * The passed list becomes the adapter's backing list and is cleared and refilled by each
     * fetch. A fragment recreated by the system goes through the no-argument constructor instead
     * and starts with the field's own empty list.
     */
    @SuppressLint("ValidFragment")
    public Site_Dashboard_Pages_Fragment(List<ListOfItem> listPages) {
        this.listPages = listPages;
    }

    /**
     * Runs from onDestroyView, so the fragment, which can outlive its view, keeps no view,
     * adapter, list or context. Nulling listPages also makes a response that arrives after
     * teardown skip its list update, because onResponse checks listPages before touching it.
     * onCreateView later builds a new list when the view is recreated.
     */
    private void ClearMemory() {
        activityContext = null;
        if (mRefreshLayout != null) {
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        if (listPages != null) {
            listPages.clear();
            listPages = null;
        }
        hashMap = null;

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

    /**
     * isAdded guards both skeleton helpers, because they are also reached from network callbacks
     * that can arrive after the fragment has been detached.
     */
    private void hideSkeletonLayout() {
        if (null != skeletonLayout && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    private void showSkeletonLayout() {
        if (null != skeletonLayout && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /**
     * isFetchLoading is true on the first load, which shows the skeleton, and false from
     * pull-to-refresh. getActivity() is cast to BaseActivity, so this must be called while the
     * fragment is attached to such an activity. isLoading is cleared before the request is queued.
     */
    public void getPageCategory_Site_SiteDashboard(boolean isFetchLoading, Context context, boolean isFreshData, final String siteId) {
        startTime = System.currentTimeMillis();


        if (isFetchLoading) {
            showSkeletonLayout();
        }

        isLoading = false;

        hashMap = new WeakHashMap();
        hashMap.put("siteId", siteId);

        // Always asks for the first page (nextPageToken 0), latest first, all categories grouped.
        // With siteId "abc" and a listing count of 16 the body is
        // {"siteId":"abc","sortBy":"latest","category":"all","groupCategories":true,"nextPageToken":0,"size":16}.
        String strBody = "{\"siteId\":\"" + siteId + "\",\"sortBy\":" + "\"latest\"" + ",\"category\":\"all\",\"groupCategories\":true,\"nextPageToken\":0,\"size\":" + SharedPreferencesManager.getListingCount() + "}";

        Call<PageCategories> getPageCategories = ((BaseActivity) getActivity()).restInterface.getPageCategory_Site_SiteDashboard(hashMap, strBody);
        // Retrofit's enqueue is asynchronous, and on Android its callbacks are delivered on the
        // main thread, which is why they can touch views directly.
        getPageCategories.enqueue(new Callback<PageCategories>() {
            @Override
            public void onResponse(@NonNull final Call<PageCategories> call, @NonNull final Response<PageCategories> response) {
                // The response may arrive after the user has left, so nothing runs unless the
                // fragment still has an activity and is added.
                if (Site_Dashboard_Pages_Fragment.this.getActivity() != null && isAdded()) {

                    isLoading = true;
                    long freshDatanetworkCallStartTime = System.currentTimeMillis();

                    long freshDatanetworkCallEndTime = System.currentTimeMillis();

                    // Measured from startTime, set when the request was made, not from the two
                    // timestamps just above, which are taken back to back.
                    long timeTakenForNetworkCall = freshDatanetworkCallEndTime - startTime;

                    hideSkeletonLayout();

                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                    // Only an HTTP success with no error body and a non-null body changes the list
                    // or the panel. Any other response just hides the skeleton and ends the
                    // refresh, keeping the old list on screen.
                    if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null) {
                        if (listPages != null) {
                            // Cleared before every branch, so an empty or error result leaves an
                            // empty list. The notify at the end of this block then applies to
                            // every outcome.
                            listPages.clear();
                            if (!response.body().getStatus().equalsIgnoreCase("error")) {
                                rLayoutNodataAvailable.setVisibility(View.GONE);
                                if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {

                                    // A positive token is saved as is, for example 20; a token of
                                    // zero or below is saved as -1.
                                    if (response.body().getResult().getNextPageToken() > 0) {
                                        SharedPreferencesManager.getInstance().savenextPageTokenPages_Site_SitedashBoard(response.body().getResult().getNextPageToken());
                                    } else {
                                        SharedPreferencesManager.getInstance().savenextPageTokenPages_Site_SitedashBoard(-1);
                                    }
                                    // Items are appended to the shared list one by one, so the
                                    // adapter sees them after the notify below.
                                    for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                                        listPages.add(response.body().getResult().getListOfItems().get(i));
                                    }

                                } else {
                                    // An empty or missing result shows the panel with the generic
                                    // no-items message and hides both the refresh icon and the
                                    // secondary text.
                                    noresultstextview.setText(getString(R.string.common_no_list_item));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // The error kind is read from the message text against the 404 and
                                // 403 string resources. 404 wins when both appear, and a message
                                // with neither, or an invalid one, leaves 0 for the generic path.
                                int errorCode = 0;
                                if (MyUtility.isValidString(response.body().getMessage()) && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403))))
                                    errorCode = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;

                                if (errorCode == 404) {
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    noresultstextview.setText(getResources().getString(R.string.error_404));
                                    noresultstextviewText.setVisibility(View.VISIBLE);
                                    noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                    imageViewRefresh.setVisibility(View.GONE);
                                } else if (errorCode == 403) {
                                    ((SiteDetailBase_Activity) getActivity()).finish();
                                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("site_source", "page").putExtra("siteId", siteId));
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    noresultstextview.setText(getResources().getString(R.string.error_403));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.VISIBLE);
                                    noresultstextviewText.setText(getResources().getString((R.string.error_content_detail_not_found)));
                                } else {
                                    // Other errors: an HttpRequestActivity host turns the response
                                    // into a Throwable for setErrorUI. The list size passed is
                                    // always 0 here because the list was cleared above.
                                    if ((Site_Dashboard_Pages_Fragment.this.getActivity() instanceof HttpRequestActivity)) {
                                        Throwable throwable = ((HttpRequestActivity) Site_Dashboard_Pages_Fragment.this.getActivity()).handleError(response);
                                        setErrorUI(throwable, listPages.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                                    } else {
                                        noresultstextview.setText(getString(R.string.common_no_list_item));
                                        imageViewRefresh.setVisibility(View.GONE);
                                        noresultstextviewText.setVisibility(View.GONE);
                                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);

                                    }

                                }

                            }

                            // Reached for every successful body, after the list has been refilled
                            // or left empty, and right before the adapter's own page token is
                            // reset.
                            mAdapter.notifyDataSetChanged();

                            mAdapter.setNextPageTokentodefault();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PageCategories> call, Throwable t) {
                // Covers requests that never produced a response. The list is not cleared here, so
                // setErrorUI gets the count of items still shown from an earlier load.
                t.printStackTrace();

                // Also requires a view, because the panel fields belong to the current view.
                // isLoading is restored only when this guard passes.
                if (Site_Dashboard_Pages_Fragment.this.getActivity() != null && isAdded() && getView() != null) {

                    hideSkeletonLayout();
                    if ((Site_Dashboard_Pages_Fragment.this.getActivity() instanceof HttpRequestActivity)) {
                        Throwable throwable = ((HttpRequestActivity) Site_Dashboard_Pages_Fragment.this.getActivity()).getThrowable(t);
                        setErrorUI(throwable, listPages.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    } else {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                        imageViewRefresh.setVisibility(View.GONE);
                        noresultstextviewText.setVisibility(View.GONE);
                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);

                    }

                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here and again in onCreateView, and handed to the adapter and the fetch calls. onResume later gives
        // the adapter the currently attached activity instead.
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sf_fragment_common_listing_categories, container, false);
        rootView = new WeakReference<>(view);
        // Null after ClearMemory ran on an earlier view, so a recreated view gets a fresh list
        // before the adapter is built on it.
        if (listPages == null) {
            listPages = new ArrayList<>();
        }
        activityContext = getActivity();

        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        // Read from a static field when the view is created, so that field must hold the
        // dashboard's site before this fragment is shown.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard;
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = (ImageView) rootView.get().findViewById(R.id.imageViewRefresh);
        recyclerView.setHasFixedSize(true);
        // The layout manager gets the application instance from simpplr.getInstance() as its
        // context, not the activity.
        LinearLayoutManager lm = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        // Started before the adapter exists. This works because the callback is delivered later on
        // the main thread, after onCreateView has returned and mAdapter has been set; onResponse
        // dereferences mAdapter.
        getPageCategory_Site_SiteDashboard(true, activityContext, false, siteId);

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulls during an in-flight request are ignored. Otherwise the no-data panel is
                // hidden and a fetch runs without the skeleton.
                if (isLoading) {
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getPageCategory_Site_SiteDashboard(false, activityContext, true, siteId);
                }
            }

            @Override
            public void onRefreshDistance(int totalOffset, float percent) {


            }
        });

        // Receives the same listPages instance that the fetch callback fills, plus the recycler
        // view and site id.
        mAdapter = new Site_Dashboard_Pages_Fragment_Adapter(listPages, activityContext, recyclerView, siteId);
        recyclerView.setAdapter(mAdapter);

        // Each scroll state change re-enables the refresh layout and calls completeRefresh, the
        // same pair of calls the fetch callbacks make.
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

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        activityContext = null;
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.removeAllViews();
            mRefreshLayout = null;
        }

        if (listPages != null) {
            listPages.clear();
            listPages = null;
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }

        if (recyclerView != null) {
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
        SharedPreferencesManager.reset();

        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setOnClickListener(null);
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }
        noresultstextviewText = null;
        noresultstextview = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // Views and the adapter are released before the base class tears down the view.
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An AppBarLayout offset of 0 means fully expanded, so pull-to-refresh works only then. An
        // offset of -40, for example, disables it.
        mRefreshLayout.setEnabled(offset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // mAdapter exists only between onCreateView and view teardown, so a resume without a view
        // skips this.
        if (mAdapter != null)
            mAdapter.setContext(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
