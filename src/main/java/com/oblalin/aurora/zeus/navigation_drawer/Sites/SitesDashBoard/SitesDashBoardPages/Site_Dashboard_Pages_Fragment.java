/*
 * Shows a site's page categories as a list in the site dashboard, with a skeleton placeholder
 * while loading, pull-to-refresh, and a no-data panel for empty or error results. onCreateView
 * binds the views, reads the site id from a static field on the dashboard fragment, starts the
 * request, and builds the adapter over the same listPages instance. The Retrofit callback clears
 * and refills that list in place and then notifies the adapter, or picks an error message for the
 * panel. isLoading gates pull-to-refresh: a request clears it when it starts and sets it again
 * when it finishes. onDestroyView and onDestroy both release views, listeners and the list, and
 * reset the shared preferences manager.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages;

import android.content.Context;
import android.content.Intent;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.ListOfItem;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Callback;
import retrofit2.Response;

public class Site_Dashboard_Pages_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener{
    private CustomRecyclerView recyclerView;
    private Site_Dashboard_Pages_Fragment_Adapter mAdapter;
    /**
     * The adapter holds this exact list object. Responses clear and refill it in place instead of
     * replacing it, so notifyDataSetChanged is enough for new items to appear. It is null after
     * ClearMemory until onCreateView makes a new one.
     */
    List<ListOfItem> listPages = new ArrayList<>();
    private Context activityContext;
    PullRefreshLayout mRefreshLayout = null;
    /**
     * Starts true so the first pull-to-refresh is allowed. It is false between the start of a
     * request and the end of its callback.
     */
    boolean isLoading = true;
    String siteId;
    TextView noresultstextview, noresultstextviewText;
    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    /**
     * Later code reads the views through this reference with get() instead of holding the inflated
     * root directly.
     */
    WeakReference<View> rootView;
    private WeakHashMap hashMap;
    ShimmerFrameLayout skeletonLayout;
    /**
     * Set when each request starts; the response handler subtracts it from the current time to get
     * the elapsed milliseconds.
     */
    long startTime;

    public Site_Dashboard_Pages_Fragment() {
    }

    /**
     * Keeps the caller's list as listPages itself rather than a copy, so later responses clear and
     * refill the caller's list.
     */
    public Site_Dashboard_Pages_Fragment(List<ListOfItem> listOfTimelines) {
        this.listPages = listOfTimelines;

    }

    /**
     * Runs from onDestroyView. It nulls the view fields and the list, so a later onDestroy finds
     * most of them null and skips those blocks. Only the preferences reset runs in both.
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
        // Resets the shared preferences manager, the same singleton the response handler uses to
        // store the page token.
        SharedPreferencesManager.reset();
        hashMap = null;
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
    private void hideSkeletonLayout() {
        // isAdded skips the change when the fragment is no longer attached to an activity.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }
    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }


    /**
     * Every call asks for the first page only: size 16, grouped categories, token 0. So both the
     * first load and a refresh replace the list instead of appending to it. showProgress only
     * decides whether the skeleton is shown.
     */
    public void getPageCategory_Site_SiteDashboard(boolean showProgress, Context mContext, boolean isLoadMore, String siteId) {
        startTime = System.currentTimeMillis();
        if (showProgress)
            showSkeletonLayout();
        // Blocks onRefresh from starting a second request until this one's callback sets it back
        // to true.
        isLoading = false;


        RequestModel requestModel = new RequestModel();
        requestModel.setSize(16);
        requestModel.setGroupCategories(true);
        requestModel.setNextPageToken(0);

        // Needs the host activity to be a BaseActivity; the cast throws ClassCastException
        // otherwise. The siteId parameter, not the field, is sent.
        retrofit2.Call<PageCategories> call = ((BaseActivity) getActivity()).restInterface.getPageCategory_Site_SiteDashboard(siteId, requestModel);
        call.enqueue(new Callback<PageCategories>() {
            @Override
            public void onResponse(retrofit2.Call<PageCategories> call, Response<PageCategories> response) {
                // The callback can arrive after the fragment is detached or its view destroyed, so
                // it returns before touching any view. In that case isLoading stays false.
                if (getActivity() == null || !isAdded() || getView() == null)
                    return;

                isLoading = true;
                long currentTime = System.currentTimeMillis();
                // Elapsed request time, for example a start at 1000 and a response at 1350 give
                // 350 ms.
                long timediff = currentTime - startTime;
                long result = Long.parseLong(String.valueOf(timediff));
                hideSkeletonLayout();

                // The pull spinner is stopped for every response that reaches this point, whatever
                // the outcome.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

                // This path needs a 2xx status and no error body. Anything else goes to the final
                // else, which reports the HTTP code.
                if (response != null && response.isSuccessful() && (response.errorBody() == null)) {
                    if (response.body() != null) {
                        if (listPages != null) {
                            listPages.clear();

                            // A successful HTTP response can still report an error through its
                            // status string, compared here without regard to case.
                            if (!response.body().getStatus().equalsIgnoreCase("error")) {

                                rLayoutNodataAvailable.setVisibility(View.GONE);
                                if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
                                    // A positive token is stored as is; anything else is stored as
                                    // -1. For example, a token of 0 stores -1.
                                    if (response.body().getResult().getNextPageToken() > 0) {
                                        SharedPreferencesManager.getInstance().savenextPageTokenPages_Site_SitedashBoard(response.body().getResult().getNextPageToken());
                                    } else {
                                        SharedPreferencesManager.getInstance().savenextPageTokenPages_Site_SitedashBoard(-1);
                                    }
                                    // Appends each item to the list that was just cleared, which
                                    // is the list the adapter displays.
                                    for (int i = 0; i < response.body().getResult().getListOfItems().size(); i++) {
                                        listPages.add(response.body().getResult().getListOfItems().get(i));
                                    }

                                } else {
                                    // A missing or empty result shows the panel with the generic
                                    // no-items text and hides the refresh icon and the second text
                                    // line.
                                    noresultstextview.setText(getString(R.string.common_no_list_item));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                }
                            } else {

                                // Stays 0 unless the message contains the 404 or 403 text, in
                                // which case that code is used.
                                int responseCode = 0;
                                // responseCode is set only when the message contains the 404 or
                                // 403 text. The 404 check comes first, so a message containing
                                // both gives 404.
                                if (MyUtility.isValidString(response.body().getMessage()) && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) ||
                                        response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
                                    responseCode = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                                }

                                if (responseCode == 404) {
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    noresultstextview.setText(getResources().getString(R.string.error_404));
                                    noresultstextviewText.setVisibility(View.VISIBLE);
                                    noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                    imageViewRefresh.setVisibility(View.GONE);
                                } else if (responseCode == 403) {
                                    ((SiteDetailBase_Activity) getActivity()).finish();
                                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("site_source", "page").putExtra("siteId", siteId));
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    noresultstextview.setText(getResources().getString(R.string.error_403));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.VISIBLE);
                                    noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                } else if (getActivity() instanceof HttpRequestActivity) {
                                    Throwable t = ((HttpRequestActivity) getActivity()).handleError(response);
                                    setErrorUI(t, listPages.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                                } else {
                                    noresultstextview.setText(getString(R.string.common_no_list_item));
                                    imageViewRefresh.setVisibility(View.GONE);
                                    noresultstextviewText.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                }
                            }

                            // Runs after both the success and the error branch. Since the list was
                            // cleared first, an error result also empties the visible list.
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setNextPageTokentodefault();
                        }
                    }
                } else {
                    // The HTTP status becomes the message text, for example 500 becomes "500". The
                    // list is not cleared on this path, so the size passed can be above 0.
                    Throwable t = new Throwable("" + response.code());
                    setErrorUI(t, listPages.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PageCategories> call, Throwable t) {
                // The stack trace is printed before the attach check, so it is printed even if the
                // fragment is gone.
                t.printStackTrace();
                if (getActivity() == null || !isAdded() || getView() == null)
                    return;

                hideSkeletonLayout();

                if (getActivity() instanceof HttpRequestActivity) {
                    // The host activity converts the network failure into the Throwable that
                    // setErrorUI displays.
                    Throwable th = ((HttpRequestActivity) getActivity()).getThrowable(t);
                    setErrorUI(th, listPages.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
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

                // Set last, after the UI is updated, which lets the next pull-to-refresh start a
                // request.
                isLoading = true;
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter and the requests, and set again in onCreateView; ClearMemory and
        // onDestroy set it back to null.
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_listing_categories, container, false);
        rootView = new WeakReference<View>(view);
        // ClearMemory from an earlier view leaves listPages null, so a new list is made before the
        // adapter is built on it.
        if (listPages == null) {
            listPages = new ArrayList<>();
        }
        activityContext = getActivity();
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        // Read once per view creation from a static field on SiteDashboardBaseFragment, so that
        // field must be set before this view is created.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard;
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        recyclerView.setHasFixedSize(true);
        // The layout manager gets the application-wide instance as its context, not the activity.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);


        // The request is enqueued before the adapter exists. Retrofit on Android delivers the
        // callback later on the main thread, after this method has set mAdapter.
        getPageCategory_Site_SiteDashboard(true, activityContext, false, siteId);

            mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefreshDistance(int distance, float percent) {
                }

                @Override
                public void onRefresh() {
                    // Ignored while a request is in flight. Otherwise it hides the no-data panel
                    // and reloads with showProgress false, so only the pull spinner shows and not
                    // the skeleton.
                    if (isLoading) {
                        imageViewRefresh.setVisibility(View.GONE);
                        noresultstextviewText.setVisibility(View.GONE);
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                        getPageCategory_Site_SiteDashboard(false, activityContext, true, siteId);
                    }
                }
            });

            // Built over the same listPages instance that the callbacks refill, together with the
            // context, the recycler view and the site id.
            mAdapter = new Site_Dashboard_Pages_Fragment_Adapter(listPages, activityContext, recyclerView, siteId);
            recyclerView.setAdapter(mAdapter);


            // Any change in scroll state re-enables the pull layout and ends any refresh
            // animation.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                }
            });


        return view;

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

        // Gives the adapter the current activity each time the fragment resumes.
        if (mAdapter != null) {
            mAdapter.setContext(getActivity());
        }

    }

    /**
     * Left empty without calling super, so nothing is added to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Repeats ClearMemory's cleanup, then calls super last. After onDestroyView has run, most
     * fields are already null and only the preferences reset still acts.
     */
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
        // Releases the views before super.onDestroyView.
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded. Any
        // other offset, such as -120, disables it.
        mRefreshLayout.setEnabled(i == 0);
    }
}
