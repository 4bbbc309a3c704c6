/*
 * Shows a paged list of social campaigns and keeps it in step with share and delete events.
 * onCreateView builds the views and wires pull-to-refresh and an endless-scroll listener; both
 * call getCampaignData, which asks the view model for the page at nextPageToken. Responses come
 * back through a LiveData observer, and campaignApiResponse routes them to handlers that replace
 * or extend listSocialCampaign and notify the adapter. isLoading is cleared when a request starts
 * and set again when a response arrives, so refresh and load-more are ignored while a request is
 * pending. Two event-bus subscriptions and the share activity's result mark campaigns as shared or
 * remove them from the same list.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.app.Activity;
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SocialCampaign;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignExpiredDeleted;
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignShared;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SocialCampaignViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class SocialCampaignFragment extends BaseFragment {
    /**
     * Set to true when a pull-down refresh starts, and set back to false when the next response or
     * error is handled.
     */
    boolean bIsPullDownRefresh = false;
    SocialCampaignViewModel campaignViewModel;
    Observer campaignObserver;
    /**
     * Kept in a field so the response observer can clear its loading flag once each page arrives.
     */
    EndlessScrollListener scrollListener;
    ShimmerFrameLayout skeletonLayout;
    /**
     * Event-bus subscriptions. Each register method disposes the previous subscription first, so
     * at most one of each is live, and both are disposed when the view is destroyed.
     */
    Disposable socialCampaignShared, socialCampaignDeletedExpired;
    /**
     * Shown while a delete or expire event is in progress, and hidden when it finishes or any
     * other event arrives.
     */
    ProgressBar deleteExpireProgress;
    private RelativeLayout rLayoutNodataAvailable;
    private TextView noresultstextview;
    private TextView noresultstextviewText;
    private ImageView imageViewRefresh;
    private PullRefreshLayout mRefreshLayout;
    private CustomRecyclerView recyclerView;
    /**
     * Entries can be null. A trailing null is the loading footer that onLoadMore appends, and it
     * is removed when the next page or an error arrives. ClearMemory sets this field to null.
     */
    private List<Campaign> listSocialCampaign;
    private WeakReference<View> rootView;
    private View transparentView;
    /**
     * True means no request is pending. getCampaignData sets it to false, and the response and
     * error paths set it back to true.
     */
    boolean isLoading = true;
    /**
     * True when the next response should replace the list (first load or pull refresh). False when
     * it should be appended. It also decides whether the no-data view may appear.
     */
    boolean fromStart = true;
    /**
     * Page token sent with each request. 0 means the first page when fromStart is set, and it also
     * means no further pages, which stops onLoadMore from fetching.
     */
    int nextPageToken = 0;
    /**
     * Number of campaigns requested per page.
     */
    private int size = 12;
    private SocialCampaignAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set to true on pull refresh and set to false by campaignApiResponse.
     */
    private boolean swipeinprogress = false;

    /**
     * Request code for the share activity; onActivityResult matches results against it.
     */
    private int shareCampaign = 331;
    DialogUtil dialogUtil;
    /**
     * Reset to true on every pull refresh, and set to false when a successful page reports no next
     * token.
     */
    boolean noLoadMoreDataAvailable=true;
    public SocialCampaignFragment() {

    }

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static SocialCampaignFragment newInstance() {
        SocialCampaignFragment fragment = new SocialCampaignFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ApplicationUtil.INSTANCE.setExecuted(false);
        // The list and paging state are reset here, so a recreated view starts again from the
        // first page.
        listSocialCampaign = new ArrayList<>();
        fromStart = true;
        nextPageToken = 0;
        dialogUtil = new DialogUtil();
        // The layout is inflated with a null parent, so layout params declared on its root are not
        // applied from a container. The fragment keeps only a weak reference to the view it
        // returns.
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_common_listing_socialcampaign, null));

        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        recyclerView = rootView.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        transparentView = rootView.get().findViewById(R.id.transparent_view);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        imageViewRefresh = rootView.get().findViewById(R.id.imageViewRefresh);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        mAdapter = new SocialCampaignAdapter(this, listSocialCampaign, getActivity(), getViewLifecycleOwner(), mLayoutManager, transparentView);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh only starts when no request is pending. It resets paging to the first
                // page, sets fromStart so the response replaces the list, and hides the
                // empty-state views. Otherwise the spinner is closed at once.
                if (isLoading) {
                    bIsPullDownRefresh = true;
                    swipeinprogress = true;
                    fromStart = true;
                    nextPageToken = 0;
                    noLoadMoreDataAvailable=true;
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getCampaignData();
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
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Load more results delivered
                if (isLoading && nextPageToken != 0) {
                    isLoading = false;
                    try {
                        // A null footer row is appended unless one is already last. On an empty
                        // list, get(size - 1) throws an index exception, which the empty catch
                        // swallows, so no footer is added.
                        if (listSocialCampaign.get(listSocialCampaign.size() - 1) != null) {
                            listSocialCampaign.add(null);
                            mAdapter.notifyItemInserted(listSocialCampaign.size() - 1);
                        }
                    } catch (Exception e) {

                    }
                    // fromStart is cleared so handleHTTPSuccesscampaign appends this page instead
                    // of clearing the list.
                    fromStart = false;
                    getCampaignData();

                }

            }

            @Override
            public void hideKeyboard() {

            }

        };
        recyclerView.addOnScrollListener(scrollListener);
        // The view model is built by a factory keyed on a repository name string.
        campaignViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("socialCampaignRepository")).get(SocialCampaignViewModel.class);
        campaignObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // Responses are ignored once the fragment is detached, or if they are null.
                // Otherwise the scroll listener's loading flag is cleared before the response is
                // handled.
                if (isAdded() && networkResponse != null) {
                    scrollListener.setisDataLoading(false);
                    campaignApiResponse(networkResponse);
                    hideSkeletonLayout();
                }
            }
        };
        // Observed with the view lifecycle as owner, so delivery stops when the view is
        // destroyed.
        campaignViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), campaignObserver);
        // The skeleton stays visible until the first response hides it.
        showSkeletonLayout();
        getCampaignData();
        noresultstextview.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        // initProgress runs before the delete/expire bus is registered, so deleteExpireProgress
        // exists when events arrive. The handlers still null-check it.
        initProgress();
        registerCampaignSharedBus();
        registerCampaignDeletedExpiredBus();
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_menu_socialcapmaign, getActivity(), null);
        enableBack();
        return rootView.get();
    }

    private void enableBack() {
        if (getActivity() instanceof Home_BaseActivity) {
            ((Home_BaseActivity) getActivity()).setBackToolbar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        // Resets the refresh layout's target position with no delay.
        if (mRefreshLayout != null) {
            mRefreshLayout.resetTargetLayoutDelay(0);
        }
        // Rebinds all rows on resume, so item state changed while the fragment was paused is
        // redrawn.
        mAdapter.notifyDataSetChanged();
        updateToolBarDetails(false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // The bus subscriptions are disposed before ClearMemory sets the list, adapter and views
        // to null. A later event would otherwise reach those null fields.
        if (socialCampaignDeletedExpired != null) {
            socialCampaignDeletedExpired.dispose();
        }
        if (socialCampaignShared != null) {
            socialCampaignShared.dispose();
        }
        ClearMemory();
        super.onDestroyView();
    }

    /**
     * Releases the views, listeners, adapter and list. After this call, listSocialCampaign,
     * mAdapter, recyclerView and mRefreshLayout are null, so code that uses them must not run
     * after onDestroyView.
     */
    private void ClearMemory() {
        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        if (listSocialCampaign != null) {
            listSocialCampaign.clear();
            listSocialCampaign = null;
        }
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.removeOnScrollListener(null);
            recyclerView.removeItemDecoration(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter = null;
        }
        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable.removeAllViews();
            rLayoutNodataAvailable = null;
        }
        com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.reset();
        noresultstextviewText = null;
        noresultstextview = null;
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

    private void campaignApiResponse(NetworkResponse networkResponse) {
        // The busy and refresh flags are reset and the UI is restored before dispatch, so every
        // response type leaves the fragment ready for the next request.
        bIsPullDownRefresh = false;
        isLoading = true;
        if (swipeinprogress) {
            swipeinprogress = false;
        }
        hideSkeletonLayout();
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        // The branch is chosen by the runtime type of the wrapped response. On success the payload
        // is cast to a Retrofit Response of SocialCampaign.
        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
            handleHTTPSuccesscampaign((Response<SocialCampaign>) networkResponse.getNetworkResposnse().getResponseData());
        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
            handleAPIErrorcampaign((APIErrorResponse) networkResponse.getNetworkResposnse());
        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
            // setErrorUI receives the current list size and !fromStart, which tells it whether the
            // failed request was a page append.
            setErrorUI(((HttpErrorResponse) networkResponse.getNetworkResposnse()).getMessage(), listSocialCampaign.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText, !fromStart);
        }
    }

    private void handleHTTPSuccesscampaign(Response<SocialCampaign> response) {
        if (getActivity() != null && isAdded()) {
            // A first page or refresh replaces the whole list. A later page first removes the
            // trailing null footer. For example, with 12 campaigns plus a footer at index 12,
            // index 12 is removed, the size drops to 12, and notifyItemRemoved(12) reports that
            // same index.
            if (listSocialCampaign != null && fromStart) {
                listSocialCampaign.clear();
            } else if (listSocialCampaign.size() > 0) {
                if (listSocialCampaign.get(listSocialCampaign.size() - 1) == null) {
                        listSocialCampaign.remove(listSocialCampaign.size() - 1);
                        mAdapter.notifyItemRemoved(listSocialCampaign.size());
                }
            }
            if (response != null && response.isSuccessful()) {
                if (response.errorBody() == null && response.body() != null) {
                    // Rows are added only if the body's status is not "error" (compared ignoring
                    // case), a result exists, and it holds at least one item.
                    if (!response.body().getStatus().equalsIgnoreCase("error") && response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                        // A positive token is stored for the next load-more. A token of 0 or less
                        // sets nextPageToken to 0, which ends paging. For example, a token of 2
                        // makes the next scroll request page 2, and a later token of 0 stops
                        // further requests.
                        if (response.body().getResult().getNextPageToken() > 0) {
                            nextPageToken = response.body().getResult().getNextPageToken();
                        } else {
                            nextPageToken = 0;
                            noLoadMoreDataAvailable=false;
                        }
                        fromStart = false;
                        listSocialCampaign.addAll(response.body().getResult().getListOfItems());
                    } else { //no data to show ui should come only for first page
                        // The no-data view is shown only for an empty first page. An empty later
                        // page leaves the loaded rows in place, with the footer already removed
                        // above.
                        if (fromStart) {
                            noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                            imageViewRefresh.setVisibility(View.GONE);
                            noresultstextview.setVisibility(View.VISIBLE);
                            noresultstextviewText.setVisibility(View.GONE);
                            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The whole list is rebound after every branch above, including the cleared list on a
            // first page.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void handleAPIErrorcampaign(APIErrorResponse response) {
        //error ui show for
        errorOccurredcampaignApi();
    }

    private void handleHttpErrorcampaign(HttpErrorResponse response) {
        //error ui. show
        errorOccurredcampaignApi();

    }

    /**
     * Shared error routine. It closes the refresh spinner, marks the fragment idle and hides the
     * skeleton. If the failed request was a page append, it drops the footer. If it was a first
     * load, it shows the no-data view.
     */
    private void errorOccurredcampaignApi() {
        if (getActivity() != null && isAdded()) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            isLoading = true;
            bIsPullDownRefresh = false;
            hideSkeletonLayout();
            // The footer is removed only for appends, because only onLoadMore adds it.
            if (!fromStart && listSocialCampaign != null && listSocialCampaign.size() > 0
                    && listSocialCampaign.get(listSocialCampaign.size() - 1) == null) {
                listSocialCampaign.remove(listSocialCampaign.size() - 1);
                mAdapter.notifyItemRemoved(listSocialCampaign.size());
            }
            if (fromStart) {
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                noresultstextviewText.setVisibility(View.GONE);
            }
        }
    }

    private void showSkeletonLayout() {
        // Guarded by isAdded, so a late call after detach does not touch the skeleton.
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

    /**
     * Marks a loaded campaign as shared on each network named in a shared event. Campaigns that
     * are not in the loaded pages (position -1) are ignored. Exceptions from the lookup or the
     * network objects are printed and dropped.
     */
    private void registerCampaignSharedBus() {
        if (socialCampaignShared != null) {
            socialCampaignShared.dispose();
        }
        socialCampaignShared = SocialCampaignShared.getBusInstance().toObservable().subscribe(new Consumer<CampaignSharedEvent>() {

            @Override
            public void accept(CampaignSharedEvent campaignSharedEvent) {
                if (isAdded()) {
                    if (mAdapter != null) {
                        try {
                             String id = campaignSharedEvent.getCampaignId();
                            int position = getCampaginPosition(id);
                            if (position != -1 && listSocialCampaign.get(position) != null && listSocialCampaign.get(position).getCampaignId().equalsIgnoreCase(id)) {
                                // Each network flag is handled on its own, so one event that names
                                // several networks can notify the same row more than once.
                                if (campaignSharedEvent.isShared_to_facebook() || campaignSharedEvent.isShared_to_linkedin() || campaignSharedEvent.isShared_to_twitter()) {
                                    if (campaignSharedEvent.isShared_to_facebook()) {
                                        listSocialCampaign.get(position).getNetworks().getFacebook().setHasShared(true);
                                        mAdapter.notifyItemChanged(position);
                                    }
                                    if (campaignSharedEvent.isShared_to_twitter()) {
                                        listSocialCampaign.get(position).getNetworks().getTwitter().setHasShared(true);
                                        mAdapter.notifyItemChanged(position);
                                    }
                                    if (campaignSharedEvent.isShared_to_linkedin()) {
                                        listSocialCampaign.get(position).getNetworks().getLinkedin().setHasShared(true);
                                        mAdapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Subscribes to delete/expire events. A started event shows the progress bar. A finished event
     * with a valid id hides the bar and removes that campaign's row. Any other event only hides
     * the bar.
     */
    private void registerCampaignDeletedExpiredBus() {
        if (socialCampaignDeletedExpired != null) {
            socialCampaignDeletedExpired.dispose();
        }
        socialCampaignDeletedExpired = SocialCampaignExpiredDeleted.getBusInstance().toObservable().subscribe(new Consumer<CampaignDeletedExpiredEvent>() {

            @Override
            public void accept(CampaignDeletedExpiredEvent campaignDeletedExpiredEvent) {
                if (isAdded()) {
                    try {

                        if (campaignDeletedExpiredEvent.isStarted()) {

                            if (deleteExpireProgress != null) {
                                deleteExpireProgress.setVisibility(View.VISIBLE);
                            }

                        } else if (campaignDeletedExpiredEvent.isFinished() && MyUtility.isValidString(campaignDeletedExpiredEvent.getCampaignId())) {
                            if (deleteExpireProgress != null) {
                                deleteExpireProgress.setVisibility(View.GONE);
                            }
                            String id = campaignDeletedExpiredEvent.getCampaignId();
                            int position = getCampaginPosition(id);
                            if (position != -1) {
                                listSocialCampaign.remove(position);
                                mAdapter.notifyItemRemoved(position);
                            }
                            // When the last row has been removed, the no-data view with its
                            // message is shown.
                            if (listSocialCampaign.size() == 0) {
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                                noresultstextview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (deleteExpireProgress != null) {
                                deleteExpireProgress.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Linear scan that returns the index of the first campaign whose id matches exactly
     * (case-sensitive). Returns -1 when the list is null or empty, or when nothing matches.
     */
    public int getCampaginPosition(String campaignId) {
        if (listSocialCampaign != null && listSocialCampaign.size() > 0) {
            for (int i = 0; i < listSocialCampaign.size(); i++) {
                if (listSocialCampaign.get(i).getCampaignId() != null && listSocialCampaign.get(i).getCampaignId().equals(campaignId)) {
                    return i;
                }
            }
        }
        return -1;

    }

    /**
     * Opens the share screen only when MyUtility.isValidCampaignNetwork accepts the campaign. The
     * campaign is passed as JSON under "sharedData", and the shareCampaign request code routes the
     * result back to onActivityResult.
     */
    public void shareClicked(int position, Campaign campaign) {
        if (MyUtility.isValidCampaignNetwork(campaign)) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            Gson gson = new Gson();
            intent.putExtra("sharedData", gson.toJson(campaign));
            startActivityForResult(intent, shareCampaign);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shareCampaign) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String id = data.getStringExtra("key");
                    int pos = getCampaginPosition(id);
                    if (pos != -1 && listSocialCampaign.get(pos) != null && listSocialCampaign.get(pos).getCampaignId().equalsIgnoreCase(id) && data.getIntExtra("isSharedSuccessful", 0) == ShareCampaignActivity.isSharedSuccessful) {

                        // If any network flag is set, those networks are marked as shared and the
                        // dialog is shown with false as its second argument. If none is set, the
                        // dialog gets true.
                        if (data.getBooleanExtra("shared_to_facebook", false) || data.getBooleanExtra("shared_to_twitter", false) || data.getBooleanExtra("shared_to_linkedin", false)) {

                            if (data.getBooleanExtra("shared_to_facebook", false)) {
                                listSocialCampaign.get(pos).getNetworks().getFacebook().setHasShared(true);
                                mAdapter.notifyItemChanged(pos);
                            }
                            if (data.getBooleanExtra("shared_to_twitter", false)) {
                                listSocialCampaign.get(pos).getNetworks().getTwitter().setHasShared(true);
                                mAdapter.notifyItemChanged(pos);
                            }
                            if (data.getBooleanExtra("shared_to_linkedin", false)) {
                                listSocialCampaign.get(pos).getNetworks().getLinkedin().setHasShared(true);
                                mAdapter.notifyItemChanged(pos);
                            }
                            dialogUtil.sucessErrorDialog(getActivity(), false, R.string.social_camapign_shared_message);
                        } else {
                            dialogUtil.sucessErrorDialog(getActivity(), true, R.string.social_camapign_shared_message);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // The subscriptions are made in onCreateView and disposed in onDestroyView; disposing
        // them again here is harmless.
        if (socialCampaignDeletedExpired != null) {
            socialCampaignDeletedExpired.dispose();
        }
        if (socialCampaignShared != null) {
            socialCampaignShared.dispose();
        }
        super.onDestroy();
    }

    /**
     * Marks the fragment busy, then requests one page: token nextPageToken, size 12, order
     * "latest". The first call sends token 0, and the result arrives through campaignObserver.
     */
    public void getCampaignData() {
        isLoading = false;
        campaignViewModel.getCampaignData(nextPageToken, size, "latest");
    }

    public void initProgress() {
        // Tints the progress bar's progress, background and indeterminate parts with the stored
        // brand color, then sets it to indeterminate, because delete and expire events report no
        // progress value.
        deleteExpireProgress = (ProgressBar) rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        deleteExpireProgress.setProgressTintList(csl);
        deleteExpireProgress.setBackgroundTintList(csl);
        deleteExpireProgress.setIndeterminateTintList(csl);
        deleteExpireProgress.setIndeterminate(true);
    }
}
