/*
 * Shows the members or followers of one site in a pull-to-refresh list. newInstance stores the
 * site id and a list type in the arguments. onCreateView reads them, sets up the heading, progress
 * bar, empty-state views and a SiteMemberPeopleAdapter over membersList, then calls
 * getMembersList. That method sends one first-page request through the activity's restInterface.
 * Its Retrofit callback refills membersList in place or shows an empty or error state.
 * isLoadingApi stops a pull-to-refresh from starting a second request while one is pending, and
 * onDestroyView calls ClearMemory to drop views and listeners.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteAboutMemberFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the site id; onCreateView reads it back into
     * siteId.
     */
    public static final String chatterGroupIds = "contentId";
    public static final String ownerPeopleIds = "ownerPeopleId";
    /**
     * Held per instance and set by newInstance. It is not kept in the arguments Bundle, so a
     * fragment the system recreates gets an empty list.
     */
    private List<ListOfItem> managerlists = new ArrayList<>();
    /**
     * Title and detail texts inside rLayoutNodataAvailable, used for both the no-results message
     * and the error messages.
     */
    private TextView noresultstextview, noresultstextviewText;
    private RelativeLayout rLayoutNodataAvailable;
    /**
     * The same list object is handed to mAdapter, and onResponse clears and refills it in place,
     * so it must not be swapped for a new list while the adapter is attached.
     */
    private ArrayList<ListOfItem> membersList;
    WeakReference<View> rootView;
    private String siteId;
    /**
     * Next page token from the last non-empty result, or -1 when the server reports no further
     * page; passed to the adapter after each response.
     */
    int PeopleLoadMoreCount;
    boolean isLoading;
    /**
     * True when no request is pending. getMembersList clears it and both callbacks set it again,
     * and onRefresh only sends a request while it is true.
     */
    boolean isLoadingApi = true;
    CustomRecyclerView recycler_view;
    private SiteMemberPeopleAdapter mAdapter;
    private Context activityContext;
    private PullRefreshLayout mRefreshLayout;
    public ProgressBar pb;
    String strTitle;
    long startTime;

    /**
     * Compared case-insensitively with the "type" argument to pick the heading; any other value,
     * including "followers", gets the followers heading.
     */
    String typeMember = "members";
    String typeFollowers= "followers";

    /**
     * Runs from onDestroyView and also resets SharedPreferencesManager. Nulling activityContext
     * and mAdapter makes late callbacks skip their work, since onFailure checks activityContext
     * and onResponse checks mAdapter.
     */
    private void ClearMemory() {
        SharedPreferencesManager.reset();
        activityContext = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }

        if (membersList != null) {
            membersList.clear();
            membersList = null;
        }

        if (mAdapter != null) {
            // Notified after the list is emptied, so the RecyclerView drops rows whose items are
            // gone.
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }
        if (recycler_view != null) {
            recycler_view.getRecycledViewPool().clear();
            recycler_view.removeOnScrollListener(null);
            recycler_view.removeItemDecoration(null);
            recycler_view.removeAllViews();
            recycler_view.setAdapter(null);
            recycler_view = null;
        }


        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }

        noresultstextviewText = noresultstextview = null;
        siteId = null;

        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }

    }

    /**
     * The type is sent as the request type and picks the heading. For example,
     * newInstance("members", managers, "123") yields arguments contentId=123 and type=members.
     */
    public static BaseFragment newInstance(String type,List<ListOfItem> managerslists, String chatterGroupId) {
        SiteAboutMemberFragment listingFragment = new SiteAboutMemberFragment();
        // Stored on this instance. The adapter reads it later in onCreateView.
        listingFragment.managerlists = managerslists;
        Bundle bundle = new Bundle();
        bundle.putString(chatterGroupIds, chatterGroupId);
        bundle.putString("type", type);
        listingFragment.setArguments(bundle);
        return listingFragment;
    }


    /**
     * Always asks for the first page: the token is fixed at 0 and the size comes from
     * SharedPreferencesManager.getListingCount(). It needs onCreateView to have run first, because
     * it uses pb, siteId and the host activity.
     */
    public void getMembersList(final boolean LoaderEnabled, final Context activityContext, int tempCount) {
        startTime = System.currentTimeMillis();
        isLoading = true;
        isLoadingApi = false;
        // Only the first load shows the top progress bar; pull-to-refresh passes false because the
        // refresh layout shows its own indicator.
        if (LoaderEnabled) pb.setVisibility(View.VISIBLE);

        RequestModel requestModel = new RequestModel();
        requestModel.setSize(SharedPreferencesManager.getListingCount());
        requestModel.setNextPageToken(0);
        requestModel.setType(getArguments().getString("type"));

        // The host must be a BaseActivity, whose restInterface builds the members call for this
        // site.
        Call<PeopleFavoriteListing> call = ((BaseActivity) getActivity()).restInterface.getMembers(siteId, requestModel);
        call.enqueue(new Callback<PeopleFavoriteListing>() {
            @Override
            public void onFailure(Call<PeopleFavoriteListing> call, Throwable t) {
                // The field is qualified because the parameter of the same name shadows it.
                // ClearMemory nulls this field, so failures that arrive after the view is gone are
                // ignored.
                if (SiteAboutMemberFragment.this.activityContext != null && isAdded()) {
                    t.printStackTrace();
                    isLoadingApi = true;
                    pb.setVisibility(View.GONE);

                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                    // Only an HttpRequestActivity can map the raw Throwable; with any other host
                    // no error UI is shown.
                    if (getActivity() instanceof HttpRequestActivity) {
                        Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(t);
                        setErrorUI(throwable, membersList.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                }
            }

            @Override
            public void onResponse(Call<PeopleFavoriteListing> call, Response<PeopleFavoriteListing> response) {
                // Skips the update once the fragment is detached or its view is destroyed, because
                // the views used below are nulled in ClearMemory.
                if (getActivity() != null && isAdded() && mAdapter != null) {
                    // Marks the request as finished and stops both indicators before looking at
                    // the result, whatever its outcome.
                    isLoadingApi = true;
                    pb.setVisibility(View.GONE);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                    if (response != null && response.isSuccessful() && response.errorBody() == null) {
                        isLoading = false;
                        if (response.body() != null) {
                            // Clearing, then adding into the list the adapter holds, replaces the
                            // rows, so a refresh shows fresh data instead of appending.
                            if (membersList != null) {
                                membersList.clear();
                            }

                            int errorCode = 0;
                            if ((response.body().getMessage() != null && response.body().getMessage().contains(getResources().getString(R.string.error_404))) ||
                                    (response.body().getMessage() != null && response.body().getMessage().contains(getResources().getString(R.string.error_403)))) {
                                // errorCode stays 0 unless the message contains the 404 or 403
                                // string. In that case it is set to the matching code.
                                errorCode = response.body().getMessage().contains(getResources().getString(R.string.error_404)) ? 404 : 403;
                            }
                            // Branch order: a status other than "error" is a normal result. After
                            // that come the 404 and 403 codes taken from the message, then the
                            // HttpRequestActivity handler, and last the generic no-items text.
                            if (!response.body().getStatus().equalsIgnoreCase("error")) {
                                rLayoutNodataAvailable.setVisibility(View.GONE);
                                if (response.body().getResult() != null && response.body().getResult().getPeople() != null && response.body().getResult().getPeople().size() > 0) {
                                    // Example: a token of 20 sets PeopleLoadMoreCount to 20, and a
                                    // token of 0 sets it to -1. An empty people list leaves the
                                    // earlier value untouched.
                                    if (response.body().getResult().getNextPageToken()> 0) {
                                        PeopleLoadMoreCount = response.body().getResult().getNextPageToken();
                                    } else
                                        PeopleLoadMoreCount = -1;
                                    membersList.addAll(response.body().getResult().getPeople());
                                } else {
                                    noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                                    noresultstextviewText.setVisibility(View.GONE);
                                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                }

                            } else if (errorCode == 404) {
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_404));
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                            } else if (errorCode == 403) {
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.error_403));
                                noresultstextviewText.setVisibility(View.VISIBLE);
                                noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));

                            } else if (getActivity() instanceof HttpRequestActivity) {
                                setErrorUI(((HttpRequestActivity) getActivity()).handleError(response), membersList.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                            } else {
                                noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                                noresultstextviewText.setVisibility(View.GONE);
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                            }
                            // Runs on every branch of a non-null body. On error branches the
                            // adapter gets the value left by an earlier response, or 0 before any
                            // page loaded.
                            mAdapter.setNextPageTokentodefault(PeopleLoadMoreCount);
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // A non-2xx code or an error body becomes a Throwable whose message is the
                        // status code, for example "500". It is handed to setErrorUI with the
                        // current list size, and isLoading stays true.
                        setErrorUI(new Throwable(response.code() + ""), membersList.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                }
            }
        });
    }

    /**
     * Needs rootView to be set; tints the bar with the brand colour and makes it indeterminate,
     * since no progress amount is known.
     */
    public void initProgress() {
        pb = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());

        pb.setProgressTintList(color);
        pb.setBackgroundTintList(color);
        pb.setIndeterminateTintList(color);
        pb.setIndeterminate(true);
    }

    public SiteAboutMemberFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activityContext = getActivity();
        siteId = getArguments().getString(chatterGroupIds);
        // Inflated without a parent, so layout attributes of the root that depend on a parent are
        // not applied.
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_site_dashboard_about_members, null));
        Toolbar toolbar = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backButton = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);
        TextView textviewHeading = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        if(getArguments().getString("type").equalsIgnoreCase(typeMember)) {
            textviewHeading.setText(getString(R.string.site_about_members));
        }else {
            textviewHeading.setText(getString(R.string.site_about_followers));
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        initProgress();
        // A new list for each created view; it must exist before the adapter is built below.
        membersList = new ArrayList<ListOfItem>();
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        recycler_view = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        mRefreshLayout= (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // The adapter gets the manager list from newInstance, the shared membersList, the site id
        // and the activity's REST interface.
        mAdapter = new SiteMemberPeopleAdapter(getArguments().getString("type"),managerlists,activityContext, membersList,siteId,((BaseActivity)getActivity()).restInterface);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setVisibility(View.VISIBLE);
        // Any scroll state change ends a pending refresh animation and re-enables pulling.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // First load for this view, with the progress bar shown.
        getMembersList(true, activityContext, 0);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests again only when nothing is pending; otherwise it just ends the refresh
                // animation so the pull does not stay stuck.
                if (isLoadingApi)
                    getMembersList(false, activityContext, 0);
                else if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }

            @Override
            public void onRefreshDistance(int distance, float percent) {

            }
        });

        // Logs the members screen view for this fragment, whichever list type it shows.
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Members_Screen.toString(),getActivity(),null);

        return rootView.get();

    }

    @Override
    public void onDestroy() {
        // onDestroyView has already run ClearMemory, which does not null pb, so pb still refers to
        // the last inflated bar here.
        pb.setVisibility(View.GONE);
        super.onDestroy();

    }

    /**
     * Writes nothing to outState, so after recreation the list is fetched again from onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void onDestroyView() {
        ClearMemory();
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The host must be a NavigationDrawerActivity; it is asked to show its snackbar on each
     * resume.
     */
    @Override
    public void onResume() {
        ((NavigationDrawerActivity) getActivity()).showSnackBar();

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
