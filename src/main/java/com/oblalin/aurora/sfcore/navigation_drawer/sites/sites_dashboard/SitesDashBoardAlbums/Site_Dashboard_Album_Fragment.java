/*
 * Loads and shows the albums of the site open on the dashboard. onCreateView takes the site id
 * from SiteDashboardBaseFragment.siteid_atDashboard and sets up a two-column grid over
 * listAlbumsSiteDashBoard. It then wires pull-to-refresh, subscribes to read and unread events,
 * and starts getAlbums_Site_SiteDashboard with the skeleton shown. The fetch saves the next-page
 * token in SharedPreferencesManager before it calls the adapter's setNextPageTokentodefault, and
 * that shared token is how the adapter continues paging. isLoading is false while a request is
 * out. onDestroyView disposes the event subscription and drops the view references, but keeps the
 * album list.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The site dashboard's Albums tab: the site's albums in two columns, first page fetched here, the
 * following pages by Site_Dashboard_Album_Fragment_Adapter as the last row is bound.
 */
public class Site_Dashboard_Album_Fragment extends BaseFragment {

    WeakReference<View> rootView;
    private CustomRecyclerView recyclerView;
    private Site_Dashboard_Album_Fragment_Adapter mAdapter;
    PullRefreshLayout mRefreshLayout = null;
    ShimmerFrameLayout skeletonLayout;
    RelativeLayout rLayoutNodataAvailable;
    ImageView imageViewRefresh;
    TextView noresultstextview, noresultstextviewText;
    /**
     * The adapter shows this same list, so results are cleared and added in place.
     */
    List<Latest> listAlbumsSiteDashBoard = new ArrayList<>();
    /**
     * True means no request is in flight; a pull-to-refresh only fetches then.
     */
    boolean isLoading = true;
    private String siteID;
    /**
     * Set in onCreate and given to the adapter. onResume swaps in the current activity.
     */
    private Context activityContext;
    /**
     * Created in each onCreateView and disposed in onDestroyView, so each view has one
     * subscription.
     */
    private Disposable contentMustReadDisposable;

    public Site_Dashboard_Album_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so layout_* attributes on the layout's root
        // element are not applied.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_common_listing_categories, null));
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        imageViewRefresh.setVisibility(View.GONE);
        // The site open on the dashboard.
        siteID = SiteDashboardBaseFragment.siteid_atDashboard;

        // Two columns: album rows (view types 0 and 1) fill one cell, the loading footer spans both.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While mAdapter is null, every position counts as the footer and spans both
                // columns. Once it is set, two album cells share a row, and the loading footer
                // takes a whole row.
                int viewType = mAdapter != null ? mAdapter.getItemViewType(position) : Site_Dashboard_Album_Fragment_Adapter.ITEM_VIEW_TYPE_FOOTER;
                if (viewType == Site_Dashboard_Album_Fragment_Adapter.ITEM_VIEW_TYPE_BASIC_1 || viewType == Site_Dashboard_Album_Fragment_Adapter.ITEM_VIEW_TYPE_BASIC_2) {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is handed the list itself, the RecyclerView and the site id, which it uses
        // to load and append later pages.
        mAdapter = new Site_Dashboard_Album_Fragment_Adapter(listAlbumsSiteDashBoard, activityContext, recyclerView, siteID);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float percent) {
            }

            @Override
            public void onRefresh() {
                // The no-data panel is hidden before a refresh fetch, which passes false so that
                // the skeleton stays hidden over the current grid. When offline or busy, the
                // spinner is only stopped.
                if (MyUtility.isConnected() && isLoading) {
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getAlbums_Site_SiteDashboard(false);
                } else if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state ends a refresh animation that is still showing.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Subscribed before the first fetch and disposed in onDestroyView.
        registerContentReadUnreadBus();
        getAlbums_Site_SiteDashboard(true);
        return rootView.get();
    }

    /**
     * Redraws the list when an album shown here is marked read or unread elsewhere.
     */
    private void registerContentReadUnreadBus() {
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance().toObservable().subscribe(new Consumer<ReadUnreadEvent>() {
            @Override
            public void accept(ReadUnreadEvent eventData) {
                // Only album events count, and only while the fragment is attached. The list is
                // redrawn only when containsReadContent reports a match for the event's id and
                // read flag.
                if (eventData.getContentType() == ContentEnum.ALBUM && isAdded()) {
                    if (mAdapter != null && mAdapter.containsReadContent(eventData.getId(), eventData.getIsRead())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the first page of the site's albums (sorted as promoted, the same body the adapter
     * pages with) and replaces the list. loader shows the skeleton on the first load.
     */
    public void getAlbums_Site_SiteDashboard(boolean loader) {
        if (loader) {
            showSkeletonLayout();
        }
        // Cleared before the call is queued, so a pull while this request is out does nothing.
        isLoading = false;
        // The site id goes both in the header map and in the body.
        WeakHashMap<String, String> headerparams = new WeakHashMap<>();
        headerparams.put("siteId", siteID);
        // This builds a body such as {"siteId":"<id>","sortBy":"promoted","term":"","size":N},
        // where N is the listing count from SharedPreferencesManager.
        String databody = "{\"siteId\":" + '"' + siteID + '"' + ","
                + "\"sortBy\":" + '"' + "promoted" + '"' + ","
                + "\"term\":" + '"' + "" + '"' + ","
                + "\"size\":" + SharedPreferencesManager.getListingCount() + "}";
        ((BaseActivity) getActivity()).restInterface.getAlbums_Site_SiteDashboard(headerparams, databody).enqueue(new Callback<AlbumList>() {
            @Override
            public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {
                // A response that arrives after the fragment or its view left is dropped.
                if (getActivity() == null || !isAdded() || mAdapter == null || recyclerView == null) {
                    return;
                }
                // Reset before the result is read, so a pull works again whatever the outcome.
                isLoading = true;
                hideSkeletonLayout();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                // The list is cleared before the response is checked, so an error response leaves
                // an empty grid.
                listAlbumsSiteDashBoard.clear();
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null
                        && !response.body().getStatus().equalsIgnoreCase("error")) {
                    // A successful response with no items shows the no-data panel and saves no
                    // token.
                    if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null
                            && response.body().getResult().getListOfItems().size() > 0) {
                        // A positive token is kept for the next page; -1 stops paging.
                        if (response.body().getResult().getNextPageToken() > 0) {
                            SharedPreferencesManager.getInstance().saveNextPageTokenAlbum_Site_SiteDashBoard(response.body().getResult().getNextPageToken());
                        } else {
                            SharedPreferencesManager.getInstance().saveNextPageTokenAlbum_Site_SiteDashBoard(-1);
                        }
                        listAlbumsSiteDashBoard.addAll(response.body().getResult().getListOfItems());
                        recyclerView.setVisibility(View.VISIBLE);
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                    } else {
                        // In the no-data panel only the main message shows; the refresh icon and
                        // the second line stay hidden.
                        noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                        imageViewRefresh.setVisibility(View.GONE);
                        noresultstextviewText.setVisibility(View.GONE);
                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    }
                } else if (getActivity() instanceof HttpRequestActivity) {
                    Throwable throwable = ((HttpRequestActivity) getActivity()).handleError(response);
                    // The size passed here is 0, because the list was cleared above.
                    setErrorUI(throwable, listAlbumsSiteDashBoard.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                } else {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
                // The adapter pages on from the token saved above.
                mAdapter.notifyDataSetChanged();
                mAdapter.setNextPageTokentodefault();
            }

            @Override
            public void onFailure(Call<AlbumList> call, Throwable error) {
                error.printStackTrace();
                // Unlike onResponse, this path checks only the activity and isAdded. It does not
                // clear the list, so the albums shown stay and their count goes to setErrorUI.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                if (getActivity() instanceof HttpRequestActivity) {
                    Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(error);
                    setErrorUI(throwable, listAlbumsSiteDashBoard.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                } else {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
                hideSkeletonLayout();
                // Set back so that a pull can retry after a failure.
                isLoading = true;
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // The adapter opens albums from the current activity.
            mAdapter.setContext(getActivity());
        }
    }

    private void showSkeletonLayout() {
        // These skeleton helpers change nothing once the view is gone or the fragment is detached.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    private void hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops read and unread events from reaching an adapter whose view is gone.
        if (contentMustReadDisposable != null) {
            contentMustReadDisposable.dispose();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // listAlbumsSiteDashBoard is kept, and the next onCreateView wraps it in a new adapter and
        // fetches the first page again.
        mAdapter = null;
        mRefreshLayout = null;
        rootView = null;
        super.onDestroyView();
    }
}
