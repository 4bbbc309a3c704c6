/*
 * Shows the pages of one site category as a fragment with a pull-to-refresh list, a shimmer
 * placeholder and an empty-state panel. newInstance stores the site id, category id and category
 * name as arguments, and onCreateView reads them back, builds the views and calls
 * getPageListingOnCategory_Site_SiteDashboard to fetch the first page. The response fills
 * listPageDetails, which the adapter holds by reference, so refreshes and updateDataLatest replace
 * its contents in place and then notify the adapter. Two event-bus subscriptions keep read and
 * seen markers current while the view exists, and onDestroyView disposes them and releases the
 * views through ClearMemory.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.ContentSeenEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views, adapter and list are set up in onCreateView and released in onDestroyView; each network
 * and bus callback checks isAdded before it touches them.
 */
public class Sites_DashBoard_Pages_PageDetail_Activity extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    public static final String siteIds = "siteId";
    public static final String categoryIds = "contentId";
    public static final String categoryNames = "tcategoryNamesitle";
    String siteId, categoryId, categoryname;
    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    private Context activityContext;
    private Sites_Dashboard_Pages_PageDetail_Activity_Adapter mAdapter;
    PullRefreshLayout mRefreshLayout = null;
    /**
     * This same instance is handed to the adapter's constructor, so its contents are replaced with
     * clear and addAll rather than by assigning a new list; ClearMemory sets it to null and
     * onCreateView creates it again.
     */
    List<ListOfItem> listPageDetails = new ArrayList();
    TextView title;
    /**
     * True when no page request is in flight: it is set false when a request starts and back to
     * true in both the response and failure callbacks, and the pull-to-refresh listener starts a
     * new request only while it is true.
     */
    boolean isLoading = true;
    ShimmerFrameLayout skeletonLayout;
    String strTitle;
    WeakReference<View> rootView;
    TextView noresultstextview, noresultstextviewText;
    /**
     * Created in onCreateView by the two register methods and disposed in onDestroyView, so events
     * stop reaching the adapter once the views are released.
     */
    private Disposable contentSeenDisposable,contentMustReadDisposable;
    private CustomRecyclerView recyclerView;
    /**
     * Rebuilt for each request and holds only the siteId entry, which is passed to the rest
     * interface alongside the JSON body.
     */
    private WeakHashMap hashMap;
    long startTime;

    /**
     * Releases what onCreateView built: views, listeners, adapter and list are cleared and set to
     * null, so the fragment keeps no view references while it has no view. A network failure that
     * arrives later finds activityContext null and returns early.
     */
    private void ClearMemory() {
        activityContext = null;
        if (mRefreshLayout != null) {
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        // Cleared before being dropped because the adapter was given this same list instance.
        if (listPageDetails != null) {
            listPageDetails.clear();
            listPageDetails = null;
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
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
    }

    /*
         * Hide Skeleton Loader
         */
    private void hideSkeletonLayout() {
        // Skipped when the fragment is detached, since the shimmer belongs to a view that may
        // already be released.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    /*

      * site id, category id and category name are passed as fragment arguments
 */
    public static Sites_DashBoard_Pages_PageDetail_Activity newInstance(String siteId, String categoryId, String categoryname) {
        // The values go into the argument bundle rather than into fields, so the framework can
        // recreate the fragment with the same ids.
        Sites_DashBoard_Pages_PageDetail_Activity fragment = new Sites_DashBoard_Pages_PageDetail_Activity();
        Bundle args = new Bundle();
        args.putString(siteIds, siteId);
        args.putString(categoryIds, categoryId);
        args.putString(categoryNames, categoryname);
        fragment.setArguments(args);
        return fragment;
    }

    /*
   This method will register Content unread bus
    */
    private void registerContentReadUnreadBus() {
        // Redraws the list when a page's read state changes elsewhere in the app.
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent>() {
                    @Override
                    public void accept(com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent readUnreadEvent) {
                        // Only page content matters here; other content types, and events arriving
                        // after the adapter is released, are ignored.
                        if(readUnreadEvent.getContentType() == ContentEnum.PAGE && isAdded() && mAdapter!=null) {
                            // A full notifyDataSetChanged runs only when containsReadContent
                            // returns true for the event's id and read flag, so events for pages
                            // that are not in the list cause no redraw.
                            if (mAdapter.containsReadContent(readUnreadEvent.getId(), readUnreadEvent.getIsRead())) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /*
  This method will register Content seen bus
   */
    private void registerContentSeenBus() {
        // Passes each content-seen event's id to the adapter while the fragment is attached; the
        // result of that call is not used and no notify is issued here.
        contentSeenDisposable = ContentSeenEventBus.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<ReadUnreadEvent>() {
                    @Override
                    public void accept(ReadUnreadEvent readUnreadEvent) {
                        if (isAdded() && isAdded() && mAdapter != null) {
                            mAdapter.containsContenthasSeen(readUnreadEvent.getId());
                        }
                    }
                });
    }

    /*
    Show Skeleton Loader
     */
    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }


    /*
    API call to get the list of pages of a category on the basis of site
     */


    public void getPageListingOnCategory_Site_SiteDashboard(final boolean firstTimeLoading, final Context context, final boolean isRefreshCall, final String siteId, final String categoryId) {
        startTime = System.currentTimeMillis();
        //show loader, if it is first time loading of data.
        if (firstTimeLoading) {
            showSkeletonLayout();
        }
        // Marks a request as in flight, so a pull-to-refresh during this call only ends the
        // refresh animation.
        isLoading = false;
        hashMap = new WeakHashMap();
        hashMap.put("siteId", siteId);
        // Always asks for the first page, ordered by display order: with siteId "s1", categoryId
        // "c2" and a listing count of 20, the body ends with
        // "groupCategories":false,"size":20,"nextPageToken":0}.
        String requestBody = "{\"siteId\":\"" + siteId + "\",\"sortBy\":\"displayOrder\",\"categoryId\":\"" + categoryId +
                "\",\"term\":\"\",\"groupCategories\":false,\"size\":" + SharedPreferencesManager.getListingCount() + ",\"nextPageToken\":0}";

        /*
         * pass the site id parameter as well as body in the form of request body
         */
        Call<Pages> getPages = ((BaseActivity) getActivity()).
              restInterface
                .getPageListingOnCategory_Site_SiteDashboard(hashMap, requestBody);
        // enqueue runs the call in the background and delivers onResponse or onFailure later, so
        // the fragment may have lost its view by then.
        getPages.enqueue(new retrofit2.Callback<Pages>() {
            @Override
            public void onResponse(Call<Pages> call, Response<Pages> response) {
                // Results are dropped when the fragment is no longer attached, because ClearMemory
                // may have nulled the view fields while the call was running.
                if (getActivity() != null && isAdded()) {
                    // Any answer, whether success or error, ends the loading state, hides the
                    // shimmer and stops the refresh spinner.
                    isLoading = true;
                    hideSkeletonLayout();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // Success also requires a body whose status is not "error", compared ignoring
                    // case; any other response goes to the error branch.
                    if (response != null && response.isSuccessful() && response.errorBody() == null
                            && !response.body().getStatus().equalsIgnoreCase("error")) {
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {

                                // The next-page token is stored in shared preferences, and a token
                                // of 0 or less is saved as -1; for example, 40 is stored as 40
                                // while 0 becomes -1.
                                if (response.body().getResult().getNextPageToken() > 0) {
                                    SharedPreferencesManager.
                                            getInstance().
                                            savenextPageTokenPagesListing_Site_SitedashBoard(response.body().getResult().getNextPageToken());
                                } else {
                                    SharedPreferencesManager.
                                            getInstance().
                                            savenextPageTokenPagesListing_Site_SitedashBoard(-1);
                                }
                                // The header changes from the argument name to the first item's
                                // category name when the list is non-empty and that name is
                                // present.
                                if (response.body().getResult().getListOfItems().size() > 0
                                        && response.body().getResult().getListOfItems().get(0).getCategoryName() != null) {
                                    title.setText(response.body().getResult().getListOfItems().get(0).getCategoryName());
                                }
                                // listPageDetails is null after ClearMemory, and in that case the
                                // result is discarded.
                                if (listPageDetails != null) {
                                    listPageDetails.clear();
                                    listPageDetails.addAll(response.body().getResult().getListOfItems());
                                    // The adapter is created once and reused by later refreshes,
                                    // since it wraps the same list instance.
                                    if (mAdapter == null)
                                        mAdapter = new Sites_Dashboard_Pages_PageDetail_Activity_Adapter(listPageDetails, activityContext, recyclerView, siteId, categoryId);
                                    // On the first load the adapter is attached; on a refresh the
                                    // existing adapter is notified and its next-page token is
                                    // reset, because this response is again the first page.
                                    if (!isRefreshCall) {
                                        // Keeps no recycled holders of view type 0 in the pool.
                                        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                                        recyclerView.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setNextPageTokentodefault();
                                    }
                                    // An empty result shows the no-data panel in place of the
                                    // list.
                                    if (listPageDetails != null && listPageDetails.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(mAdapter);
                                        rLayoutNodataAvailable.setVisibility(View.GONE);
                                    } else {
                                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else if (response != null && listPageDetails != null && getActivity() instanceof HttpRequestActivity) {
                        // error case
                        Throwable error = ((HttpRequestActivity) getActivity()).handleError(response);
                        // The hosting activity turns the error response into a Throwable, and
                        // setErrorUI receives it together with the current item count and the
                        // no-data views.
                        setErrorUI(error, listPageDetails.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                }
            }

            @Override
            public void onFailure(Call<Pages> call, Throwable t) {
                t.printStackTrace();
                isLoading = true;
                //if face issue with network connectivity
                if (activityContext == null || !isAdded()) {
                    return;
                }
                hideSkeletonLayout();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                // Same error path as an unsuccessful response, except that the Throwable comes
                // from getThrowable applied to the network failure.
                if (getActivity() instanceof HttpRequestActivity) {
                    Throwable error = ((HttpRequestActivity) getActivity()).getThrowable(t);
                    setErrorUI(error, listPageDetails.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept for the adapter and the analytics call, and cleared in ClearMemory.
        activityContext = getActivity();
        // The list is null when the view is created again after ClearMemory has run in
        // onDestroyView.
        if (listPageDetails == null) {
            listPageDetails = new ArrayList<>();
        }

        // Inflated without a parent, and the returned view is handed back to the framework at the
        // end of this method.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_pagecategory_listing, null));
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        // get the bundle arguments data
        siteId = getArguments().getString(siteIds);
        categoryId = getArguments().getString(categoryIds);
        categoryname = getArguments().getString(categoryNames);
        // The argument name is the initial header text, and a successful response may replace it.
        if (categoryname != null) {
            strTitle = categoryname;
        }
        // Define Variables, Layouts and view
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backbuttonlayout = rootView.get().findViewById(R.id.backbutton_action);
        title = rootView.get().findViewById(R.id.textviewHeader);
        title.setText(strTitle);
        backbuttonlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // REFRESH LAYOUT
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout = rootView.get().findViewById(R.id.relativelayout);

        // First load: the skeleton is shown and the refresh flag is false, so the adapter gets
        // attached in onResponse.
        getPageListingOnCategory_Site_SiteDashboard(true, activityContext, false, siteId, categoryId);

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is still running only finishes the pull animation
                // instead of sending a second call.
                if (isLoading) {
                    imageViewRefresh.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getPageListingOnCategory_Site_SiteDashboard(false, activityContext, true, siteId, categoryId);
                } else {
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
        // Any change of scroll state stops a running refresh spinner and enables pulling again.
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
        // Register Bus
        registerContentSeenBus();
        registerContentReadUnreadBus();

        // Logs the screen view; activityContext can be cast to Activity because it was taken from
        // getActivity.
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Pages_List.toString(), (Activity) activityContext, null);
        return rootView.get();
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
    public void onDestroy() {
        if (contentSeenDisposable != null) {
            contentSeenDisposable.dispose();
        }
        hideSkeletonLayout();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // ClearMemory runs before the subscriptions are disposed; both bus consumers check
        // mAdapter for null, so an event arriving in between does nothing.
        ClearMemory();
        contentMustReadDisposable.dispose();
        if (contentSeenDisposable != null) {
            contentSeenDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Writes nothing to the bundle; the ids survive recreation through the arguments set in
     * newInstance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Replaces the shown items with a list supplied by the caller while keeping the list instance
     * the adapter reads; it needs onCreateView and a first successful response to have set up
     * listPageDetails and mAdapter.
     */
    public void updateDataLatest(List<ListOfItem> listPageDetails)
    {
        this.listPageDetails.clear();
        this.listPageDetails.addAll(listPageDetails);
        mAdapter.notifyDataSetChanged();
    }
}
