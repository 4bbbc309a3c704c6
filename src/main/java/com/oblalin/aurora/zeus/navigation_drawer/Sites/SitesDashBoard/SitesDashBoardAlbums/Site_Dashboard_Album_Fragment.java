/*
 * Shows a site's albums in a two-column grid that is filled from a single REST request for the
 * first page of published albums sorted by popularity. onCreate keeps the activity as a context,
 * and onCreateView wires the views, starts the first fetch, installs pull-to-refresh and the
 * adapter, and subscribes to read/unread events. The Retrofit callback clears and refills the list
 * that was handed to the adapter, then notifies the adapter. Alternatively it shows a no-data or
 * error panel. The isLoading flag is shared between the refresh listener and the callbacks and
 * decides whether a pull starts a new request.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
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

public class Site_Dashboard_Album_Fragment  extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private  CustomRecyclerView recyclerView;
    private  Site_Dashboard_Album_Fragment_Adapter mAdapter;

    PullRefreshLayout mRefreshLayout = null;
    /**
     * The same list instance is passed to the adapter at construction. The response handler clears
     * and refills this list and then calls notifyDataSetChanged, so this field and the adapter's
     * data must stay the same reference.
     */
    List<Latest> listAlbumsSiteDashBoard = new ArrayList<>();
    private Context activityContext;
    /**
     * True while no request is pending. It is set to false when a fetch starts and back to true
     * when a failure arrives or a response arrives while the fragment is attached.
     */
    boolean isLoading = true;
    private String siteID;
    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    TextView noresultstextviewText,noresultstextview;
    long startTime;
    ProgressBar pb;
    private Disposable contentMustReadDisposable;
    WeakHashMap hashMap;
    /**
     * The given list becomes the one handed to the adapter and rewritten by each response. With
     * the no-argument constructor, which Android uses when it recreates a fragment, the initial
     * empty ArrayList is used instead.
     */
    public Site_Dashboard_Album_Fragment(List<Latest> listItemCards) {
        this.listAlbumsSiteDashBoard = listItemCards;
    }

    public Site_Dashboard_Album_Fragment() {
        // Required empty public constructor
    }


    /**
     * Dereferences the no-data layout, refresh icon and text views directly, so it relies on
     * onCreateView having run. Listeners are removed before each reference is dropped.
     */
    @Override
    public void onDestroy() {
        rootView=null;
        activityContext=null;
        rLayoutNodataAvailable.removeAllViews();
        rLayoutNodataAvailable=null;
        imageViewRefresh.setOnClickListener(null);
        imageViewRefresh=null;
        // Clearing happens before the adapter notify below, so the adapter redraws with no rows
        // before it is released and detached from the RecyclerView.
        if (listAlbumsSiteDashBoard != null) {
            listAlbumsSiteDashBoard.clear();
            listAlbumsSiteDashBoard = null;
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
            recyclerView=null;
        }
        noresultstextviewText.setOnClickListener(null);
        noresultstextviewText=null;
        noresultstextview.setOnClickListener(null);
        noresultstextview=null;

        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView creates a new bus subscription, and disposing it here pairs with that.
        // After this, read/unread events no longer reach an adapter whose views are gone.
        contentMustReadDisposable.dispose();
    }

    /**
     * A broader release than onDestroy: it also empties the RecyclerView's recycled view pool,
     * clears the root view's callbacks and resets SharedPreferencesManager. Every reference is
     * null-checked first.
     */
    private void ClearMemory() {
        activityContext=null;
        if (mRefreshLayout!=null)
        {
            mRefreshLayout.clearAnimation();
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout=null;
        }
        if (listAlbumsSiteDashBoard != null) {
            listAlbumsSiteDashBoard.clear();
            listAlbumsSiteDashBoard = null;
        }

        hashMap=null;
        siteID=null;

        if (mAdapter != null)
        {
            mAdapter.notifyDataSetChanged();
            mAdapter=null;
        }
        if (recyclerView != null)
        {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView=null;
        }
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
        if(rLayoutNodataAvailable!=null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable=null;
        }
        if (imageViewRefresh!=null)
        {
            imageViewRefresh.clearColorFilter();
            imageViewRefresh.setImageDrawable(null);
            imageViewRefresh=null;
        }
        SharedPreferencesManager.reset();
        noresultstextviewText=null;
        noresultstextview=null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once per fragment instance. It is passed to the first fetch and to the adapter;
        // onResume later gives the adapter the activity attached at that moment.
        activityContext=getActivity();
    }
    /**
     * Set in onCreateView and read through get() by initProgress and the view lookups. The same
     * view is returned as the fragment's view.
     */
    WeakReference<View> rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = new WeakReference<View>(inflater.inflate(R.layout.fragment_sites_dashboard_album_sites, null));
        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        noresultstextviewText=rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview=rootView.get().findViewById(R.id.noresultstextview);
        // Read from a static field on SiteDashboardBaseFragment, so that field must hold the
        // current site before this view is created. The same id goes into the request and the
        // adapter.
        siteID = SiteDashboardBaseFragment.siteid_atDashboard;
        // Must come after inflation, because initProgress looks up the progress bar through
        // rootView. It must also come before the first fetch, which makes that bar visible.
        initProgress();

        rLayoutNodataAvailable=rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        // Starts hidden. It is shown only for an error or an empty result.
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh=rootView.get().findViewById(R.id.imageViewRefresh);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned only later in this method, but span sizes are looked up
                // during layout after the adapter is attached. For example, two items of the basic
                // types sit side by side, each using 1 of the 2 spans.
                switch (mAdapter.getItemViewType(position)) {
                    // View types 0 and 1 take one column, all others the full row
                    case Site_Dashboard_Album_Fragment_Adapter.ITEM_VIEW_TYPE_BASIC_1:
                    case Site_Dashboard_Album_Fragment_Adapter.ITEM_VIEW_TYPE_BASIC_2:
                        return 1;

                    default:
                        return 2;
                }
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout=rootView.get().findViewById(R.id.relativelayout);
        // The first fetch passes isFirstTry true so the progress bar shows. Retrofit delivers
        // Android callbacks on the main thread, so the response cannot be handled before this
        // method returns and mAdapter is set.
        getAlbums_Site_SiteDashboard(true, activityContext, false);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no request pending, the no-data panel is hidden and the list is fetched
                // again. Otherwise the spinner is just ended and isLoading is forced back to true,
                // so the next pull starts a request even if the earlier one has not returned.
                if (isLoading) {
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getAlbums_Site_SiteDashboard(false, activityContext, true);
                } else {
                    isLoading = true;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(int distance, float mPercent) {
            }


        });
        mAdapter = new Site_Dashboard_Album_Fragment_Adapter(listAlbumsSiteDashBoard, activityContext, recyclerView, siteID);
        recyclerView.setAdapter(mAdapter);
        // Any scroll state change re-enables pull-to-refresh and ends a running refresh animation.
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


        // Subscribed last, so mAdapter already exists when the first event can arrive.
        registerContentReadUnreadBus();
        return rootView.get();
    }
    /* Refreshes the list when an album's read state changes */
    private void registerContentReadUnreadBus() {
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance()
                .toObservable().subscribe(new Consumer<ReadUnreadEvent>() {
                    @Override
                    public void accept(ReadUnreadEvent readUnreadEvent ) {
                        // Only album events are handled, and only while the fragment is added. A
                        // full redraw happens only when the adapter's containsReadContent returns
                        // true for the event's id and read flag.
                        if (readUnreadEvent.getContentType()== ContentEnum.ALBUM && isAdded()) {
                            if (mAdapter != null && mAdapter.containsReadContent(readUnreadEvent.getId(), readUnreadEvent.getIsRead())) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull to refresh only while the app bar is fully expanded
        mRefreshLayout.setEnabled((verticalOffset == 0));
    }


    /**
     * Always requests page 0, both on first load and on refresh. The page size comes from the
     * stored listing count. The call is asynchronous, and its callback resets the loading state
     * and refresh spinner.
     */
    public void getAlbums_Site_SiteDashboard(boolean isFirstTry, Context context, boolean fromswipe) {
        startTime = System.currentTimeMillis();
        if (isFirstTry){
            pb.setVisibility(View.VISIBLE);
        }
        // Marks a request as pending, so a pull arriving before the callback takes the other
        // branch of onRefresh.
        isLoading = false;
        RequestModel requestModelAlbum_Sites=new RequestModel();
        requestModelAlbum_Sites.setStatus("published");
        requestModelAlbum_Sites.setSize(SharedPreferencesManager.getListingCount());
        requestModelAlbum_Sites.setSortBy("popularity");
        requestModelAlbum_Sites.setSiteId(siteID);
        requestModelAlbum_Sites.setNextPageToken(0);
        requestModelAlbum_Sites.setType("album");
        // The host activity must be a BaseActivity; the cast fails otherwise. Its restInterface
        // supplies the call.
        Call<AlbumList> siteListcall = ((BaseActivity) getActivity()).restInterface.getSiteAlbums(requestModelAlbum_Sites);
        siteListcall.enqueue(new Callback<AlbumList>() {
            @Override
            public void onFailure(Call<AlbumList> call, Throwable t) {
                t.printStackTrace();
                // When the host can map errors, its mapped throwable and the current item count go
                // to setErrorUI. Otherwise a generic no-items message is shown, but only while the
                // fragment is attached.
                if(getActivity() instanceof HttpRequestActivity) {
                    Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(t);
                    setErrorUI(throwable,listAlbumsSiteDashBoard.size(),rLayoutNodataAvailable,noresultstextview,noresultstextviewText);
                }else{
                    if (getActivity() != null && isAdded()) {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                        imageViewRefresh.setVisibility(View.GONE);
                        noresultstextviewText.setVisibility(View.GONE);
                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on both failure branches, so the progress bar and refresh spinner never
                // stay active after a failed call.
                pb.setVisibility(View.GONE);
                isLoading = true;
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }

            @Override
            public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {
                // A detached fragment ignores the response entirely, so no views or list are
                // touched.
                if (getActivity() == null || !isAdded()) {

                } else {
                    // The idle state is restored before the response is inspected, so each early
                    // return below leaves the progress bar hidden and refresh usable.
                    isLoading = true;
                    pb.setVisibility(View.GONE);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    // An unsuccessful HTTP result or an error body becomes a Throwable whose
                    // message is the status code, e.g. a 500 response gives the message "500".
                    if (response == null || !response.isSuccessful() || response.errorBody() != null) {
                        Throwable throwable = new Throwable(response.code() + "");
                        setErrorUI(throwable,listAlbumsSiteDashBoard.size(),rLayoutNodataAvailable,noresultstextview,noresultstextviewText);
                        return;
                    }
                    // These returns happen before the list is cleared, so the items already shown
                    // stay in place.
                    if (response.body() == null) {
                        return;
                    }
                    if (listAlbumsSiteDashBoard == null) {
                        return;
                    }
                    // The list is replaced, not appended, so after a refresh only the first page
                    // is shown. On the error path the grid ends up empty, because the notify below
                    // still runs.
                    listAlbumsSiteDashBoard.clear();
                    // The body's status field is compared case-insensitively, so "Error" and
                    // "ERROR" also take this branch.
                    if (response.body().getStatus().equalsIgnoreCase("error")) {
                        int errorCode = 0;
                        if (response.body().getMessage() != null && (response.body().getMessage().contains(getResources().getString(R.string.error_404)) || response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
                            // The code is taken from which text the message contains. If neither
                            // code string is found, errorCode stays 0 and the default branch handles it.
                            errorCode = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                        }
                        // A 404 keeps the user here with a not-found panel. A 403 replaces the
                        // host activity. Any other error, including errorCode 0, is passed to the
                        // host's handleError when available.
                        switch (errorCode) {
                            case 404:
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_404));
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                imageViewRefresh.setVisibility(View.GONE);
                                break;
                            case 403:
                                ((SiteDetailBase_Activity) getActivity()).finish();
                                startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("site_source", "album").putExtra("siteId", siteID));
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_403));
                                imageViewRefresh.setVisibility(View.GONE);
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                                break;
                            default:
                                if(getActivity() instanceof HttpRequestActivity) {
                                    Throwable throwable = ((HttpRequestActivity) getActivity()).handleError(response);
                                    setErrorUI(throwable,listAlbumsSiteDashBoard.size(),rLayoutNodataAvailable,noresultstextview,noresultstextviewText);
                                }else{
                                        noresultstextview.setText(getString(R.string.common_no_list_item));
                                        imageViewRefresh.setVisibility(View.GONE);
                                        noresultstextviewText.setVisibility(View.GONE);
                                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                    }

                                break;
                        }
                    } else {
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                        if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
                            // A positive token is stored for the adapter's paging. Any token of
                            // zero or below is saved as -1, so a returned 0 is stored as -1.
                            if (response.body().getResult().getNextPageToken() > 0) {
                                SharedPreferencesManager.getInstance().saveNextPageTokenAlbum_Site_SiteDashBoard(response.body().getResult().getNextPageToken());
                            }
                            else
                            {
                                SharedPreferencesManager.getInstance().saveNextPageTokenAlbum_Site_SiteDashBoard(-1);
                            }
                            listAlbumsSiteDashBoard.addAll(response.body().getResult().getListOfItems());
                        }
                        else
                        {
                           noresultstextview.setText(getString(R.string.common_no_list_item));
                            imageViewRefresh.setVisibility(View.GONE);
                            noresultstextviewText.setVisibility(View.GONE);
                            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                            // no data available
                        }
                    }


                    // Reached after every path that cleared the list, whether it now holds new
                    // items or is empty for an error. The adapter's own page token is then reset.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setNextPageTokentodefault();

                }
            }// end of onResponse
            // end of callback
        });
    }




    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdapter != null) {
            // Gives the adapter the activity attached now, in place of the one captured in
            // onCreate.
            mAdapter.setContext(getActivity());
        }
    }

    /**
     * Requires rootView to be set. The progress, background and indeterminate tints all use the
     * stored brand colour, and the bar is made indeterminate since no progress value is tracked.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(csl);
        pb.setBackgroundTintList(csl);
        pb.setIndeterminateTintList(csl);
        pb.setIndeterminate(true);
    }
}
