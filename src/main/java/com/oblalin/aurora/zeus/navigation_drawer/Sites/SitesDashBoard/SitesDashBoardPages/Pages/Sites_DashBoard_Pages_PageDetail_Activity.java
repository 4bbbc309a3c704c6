/*
 * Shows the pages of one category within a site as a pull-to-refresh list loaded with a REST call.
 * newInstance stores the site id, category id and category name as arguments, and onCreateView
 * reads them back, sets up the toolbar and list, and starts the first load with a shimmer skeleton
 * showing. Each load asks for the first page and replaces the shared listPageDetails in place, so
 * the adapter built on that list sees the new rows. The isLoading flag stops a pull-to-refresh
 * from starting a second request while one is in flight. Two RxJava event-bus subscriptions
 * forward seen and read/unread changes to the adapter, and onDestroyView releases the views, the
 * list and the subscriptions.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages;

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
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.ContentSeenEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sites_DashBoard_Pages_PageDetail_Activity extends BaseFragment {

    /**
     * Set from getActivity() in onCreateView and cleared in ClearMemory, so the failure callback
     * can tell that the view was torn down before the response arrived.
     */
    private Context activityContext;
    private CustomRecyclerView recyclerView;
    private Sites_Dashboard_Pages_PageDetail_Activity_Adapter mAdapter;
    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview, noresultstextviewText;
    PullRefreshLayout mRefreshLayout = null;
    long startTime;
    /**
     * Backs the adapter. It is always cleared and refilled rather than replaced, because the
     * adapter holds this same instance. ClearMemory sets it to null, and onCreateView creates it
     * again.
     */
    List<ListOfItem> listPageDetails = new ArrayList<>();
    WeakReference<View> rootView;

    String siteId, categoryId;
    String categoryname;
    String strTitle;
    ImageView imageViewRefresh;
    TextView title;
    private WeakHashMap hashMap;
    /**
     * True when no request is in flight. Each fetch sets it to false, and both callbacks set it
     * back to true. The refresh listener only starts a fetch when it is true.
     */
    boolean isLoading = true;
    private Disposable contentSeenDisposable, contentMustReadDisposable ;

    //Argument values
    public final static String siteIds = "siteId";
    /**
     * The keys written by newInstance and read by onCreateView must be these same constants, since
     * the stored key strings differ from the field names.
     */
    public final static String categoryIds = "contentId"; //categoryContentId
    public final static String categoryNames = "tcategoryNamesitle";

    //skeletion layout
    ShimmerFrameLayout skeletonLayout;

    //region Get instance
    public static BaseFragment newInstance(String siteId, String categoryId, String categoryName) {
        BaseFragment fragment = new Sites_DashBoard_Pages_PageDetail_Activity();

        Bundle args = new Bundle();
        args.putString(siteIds, siteId);
        args.putString(categoryIds, categoryId);
        args.putString(categoryNames, categoryName);
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region getPageListingOnCategory_Site_SiteDashboard
    public void getPageListingOnCategory_Site_SiteDashboard(boolean isskeletoncall ,Context context, boolean isrefresh, final String siteId, final String categoryId) {

        startTime = System.currentTimeMillis();
        if(isskeletoncall)
            showSkeletonLayout();
        // Marks a request as in flight until one of the two callbacks below runs.
        isLoading = false;
        RequestModel requestModel = new RequestModel();
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        requestModel.setSiteId(siteId);
        requestModel.setNextPageToken(0);
        requestModel.setPageCategoryId(categoryId);
        requestModel.setType("page");
        ((BaseActivity) getActivity()).restInterface.getCategoryPageList(requestModel).enqueue(new Callback<Pages>() {
            @Override
            public void onFailure(Call<Pages> call, Throwable t) {
                t.printStackTrace();
                // Reset before the guard, so a later refresh is still allowed even when the
                // fragment has already left the screen.
                isLoading = true;
                if(activityContext != null && isAdded()){
                    hideSkeletonLayout();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // Error UI is only set when the host is an HttpRequestActivity, which turns
                    // the Throwable into the form setErrorUI takes. The current item count is
                    // passed along with it.
                    if (getActivity() instanceof HttpRequestActivity) {
                        Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(t);
                        setErrorUI(throwable, listPageDetails.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);

                    }
                }

            }

            @Override
            public void onResponse(Call<Pages> call, Response<Pages> response) {

                // Skips all UI work when the response arrives after the fragment was detached or
                // its activity is gone.
                if (getActivity() != null && isAdded()) {

                    isLoading = true;

                    hideSkeletonLayout();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // A call counts as a success only if the HTTP call succeeded, there is no
                    // error body, and the body's status is not "error" (compared ignoring case).
                    // Anything else goes to the handleError branch below.
                    if(response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")){
                        if (response.body() != null && response.body().getResult() != null) {
                            // A positive token is saved as is, and zero or negative is saved as
                            // -1. For example, a token of 20 saves 20 and a token of 0 saves -1.
                            if (response.body().getResult().getNextPageToken() > 0) {
                                SharedPreferencesManager.getInstance().savenextPageTokenPagesListing_Site_SitedashBoard(response.body().getResult().getNextPageToken());
                            } else {
                                SharedPreferencesManager.getInstance().savenextPageTokenPagesListing_Site_SitedashBoard(-1);
                            }

                            // Replaces the title taken from the arguments only when the first
                            // returned item carries a category name. Otherwise the argument-based
                            // title stays.
                            if (response.body().getResult().getListOfItems().size() > 0 && response.body().getResult().getListOfItems().get(0).getCategoryName()!=null) {

                                title.setText(response.body().getResult().getListOfItems().get(0).getCategoryName() );
                            }

                            // The list is refilled in place, so an adapter that already exists
                            // shows the new rows after it is notified.
                            if (listPageDetails != null) {
                                listPageDetails.clear();
                                listPageDetails.addAll(response.body().getResult().getListOfItems());
                                // The adapter is built once and reused on later refreshes. It
                                // receives the same list instance, the recycler view and both ids.
                                if (mAdapter == null)
                                    mAdapter = new Sites_Dashboard_Pages_PageDetail_Activity_Adapter(listPageDetails, activityContext, recyclerView, siteId, categoryId);
                                if (!isrefresh) {
                                    // A maximum of 0 for view type 0 means the pool keeps no
                                    // recycled views of that type, so rows of that type are
                                    // created fresh.
                                    recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0)  ;
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    // On refresh the adapter is only notified, and its own
                                    // next-page token is reset because the list now starts again
                                    // from the first page.
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setNextPageTokentodefault();
                                }
                                // A non-empty result makes the list visible and hides the no-data
                                // layout. An empty result shows the no-data layout instead.
                                if (listPageDetails != null && listPageDetails.size() > 0)  {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.setAdapter(mAdapter);
                                    rLayoutNodataAvailable.setVisibility(View.GONE);
                                } else {
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else if (response != null && listPageDetails != null) {
                        if (getActivity() instanceof HttpRequestActivity) {
                            Throwable throwable = ((HttpRequestActivity) getActivity()).handleError(response);
                            setErrorUI(throwable, listPageDetails.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                        }
                    }
                }

            }
        });
    }
    //endregion

    //region  OnCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activityContext = getActivity();
        // Needed when the same fragment instance gets a new view, for example when it returns from
        // the back stack, because ClearMemory set the list to null.
        if (listPageDetails == null) {
            listPageDetails = new ArrayList<>();
        }
        // Only the inflated view is held, through a WeakReference, and every lookup below goes
        // through rootView.get().
        rootView = new WeakReference<View>(inflater.inflate(R.layout.fragment_pagecategory_listing, null));

        skeletonLayout = (ShimmerFrameLayout) rootView.get().findViewById(R.id.skeletonLayout);
        siteId = getArguments().getString(siteIds);
        categoryId = getArguments().getString(categoryIds);
        categoryname = getArguments().getString(categoryNames);

        // With a null name argument, strTitle keeps whatever value it already had, which is null
        // on a first creation.
        if (categoryname != null) {
            strTitle = categoryname;
        }


        final Toolbar toolbar = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout relativeLayout_Close = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);
        title = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        title.setText(strTitle);
        relativeLayout_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button hands off to the activity's own back handling instead of
                // removing the fragment itself.
                getActivity().onBackPressed();
            }
        });


        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = (ImageView) rootView.get().findViewById(R.id.imageViewRefresh);
        // A vertical LinearLayoutManager built from the application context, plus default item
        // animations.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout = (RelativeLayout) rootView.get().findViewById(R.id.relativelayout);

        // The first load shows the skeleton and passes isrefresh = false, so the adapter gets
        // attached to the recycler view.
        getPageListingOnCategory_Site_SiteDashboard(true,activityContext, false, siteId, categoryId);

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the pull is ended at once instead of queuing a
                // second call.
                if (isLoading) {
                    imageViewRefresh.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    // A refresh hides the refresh icon and the no-data layout, and skips the
                    // skeleton because the list is already on screen.
                    getPageListingOnCategory_Site_SiteDashboard(false ,activityContext, true, siteId, categoryId);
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

        // Any scroll state change re-enables the pull layout and ends its refresh indicator.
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


        // Both bus subscriptions are made on every view creation and disposed in onDestroyView.
        registerContentSeenBus();
        registerContentReadUnreadBus();

        // Logs the screen view for analytics. The cast requires activityContext to be an Activity,
        // which holds because it comes from getActivity().
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Pages_List.toString(), (Activity) activityContext, null);

        return rootView.get();
    }
    //endregion


    private void ClearMemory() {
        activityContext = null;
        if (mRefreshLayout != null) {
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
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
        // Calls SharedPreferencesManager.reset() each time the view is torn down.
        SharedPreferencesManager.reset();
        if (imageViewRefresh != null) {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh = null;
        }

        // rootView is null again after this, so ClearMemory runs safely only once for each created
        // view.
        if (rootView!=null)
        {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

    }

    //region onDestroyView
    @Override
    public void onDestroyView() {
        // Clears references first and then disposes the bus subscriptions that onCreateView
        // created for this view.
        ClearMemory();
        contentMustReadDisposable.dispose();
        if (contentSeenDisposable != null) {
            contentSeenDisposable.dispose();
        }
        super.onDestroyView();
    }
    //endregion

    //dispose for Eventbus
    @Override
    public void onDestroy() {
        // A second dispose of the seen subscription. Disposing an RxJava Disposable that is
        // already disposed has no effect.
        if(contentSeenDisposable != null) {
            contentSeenDisposable.dispose();
        }

        // hideSkeletonLayout does nothing here if the fragment is no longer added.
        hideSkeletonLayout();
        super.onDestroy();
    }
    //end

    //region onPause
    @Override
    public void onPause() {

        super.onPause();
    }
    //endregion

    //region onResume
    @Override
    public void onResume() {

        super.onResume();

    }
    //endregion

    //region onStop
    @Override
    public void onStop() {
        super.onStop();
    }
    //endregion

    //region updateDataLatest
    public void updateDataLatest(List<ListOfItem> listPageDetails) {
        this.listPageDetails.clear();
        this.listPageDetails.addAll(listPageDetails);
        mAdapter.notifyDataSetChanged();

    }
    //endregion

    //region onSaveInstanceState
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }
    //endregion

    //region Event bus implementation
    //region ContentSeenEventBus
    private void registerContentSeenBus() {
        // Every seen event hands its id to the adapter, but only while the fragment is added and
        // an adapter exists.
        contentSeenDisposable =  ContentSeenEventBus.getBusInstance().
                toObservable().subscribe(new Consumer<ReadUnreadEvent>() {
                @Override
                public void accept(ReadUnreadEvent readUnreadEvent) {

                    if(isAdded() && isAdded() && mAdapter != null){
                        mAdapter.containsContenthasSeen(readUnreadEvent.getId());

                    }

                }
            });

    }
    //endregion

    private void registerContentReadUnreadBus(){
        // Only PAGE events are considered, and the whole list is redrawn only when
        // containsReadContent returns true for the event's id and read flag.
        contentMustReadDisposable =  ContentReadUnreadEventBus.getBusInstance().
                toObservable().subscribe(new Consumer<ReadUnreadEvent>() {
                    @Override
                    public void accept(ReadUnreadEvent readUnreadEvent) {

                        if(readUnreadEvent.getContentType() == ContentEnum.PAGE &&
                                isAdded() && mAdapter != null &&
                                mAdapter.containsReadContent(readUnreadEvent.getId(), readUnreadEvent.getIsRead())){
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    //end


    //region showSkeletonLayout
    private void showSkeletonLayout(){
        // Shows the skeleton and starts the shimmer animation, but only while the fragment is
        // added and the skeleton view has been found.
        if(skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }
   //endregion

    //region hideSkeletonLayout
    private void hideSkeletonLayout(){
        // Hides the skeleton and stops its shimmer. It is called from both callbacks and from
        // onDestroy, so it guards on isAdded.
        if(skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }
    //endregion

}
