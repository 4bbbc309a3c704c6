/*
 * Shows a paged list of social campaigns in a RecyclerView by loading pages through a view model
 * and merging each network response into one list that the adapter renders. getCampaignData closes
 * the request gate and asks for page 0 when fromStart is true, or for nextPageToken otherwise. The
 * LiveData observer then passes the response to campaignApiResponse, which resets the loading
 * state and dispatches on success, API error or HTTP error. Pull-to-refresh restarts from page 0,
 * while the endless scroll listener appends a null footer row and fetches the next page. Two
 * RxJava bus subscriptions and the share screen's result update or remove rows by campaign id, and
 * onDestroyView disposes the subscriptions before releasing the views.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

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

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignExpiredDeleted;
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignShared;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SocialCampaign;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SocialCampaignViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class SocialCampaignFragment extends BaseFragment {

    /**
     * Created in onCreateView; its LiveData delivers every page result to campaignObserver.
     */
    SocialCampaignViewModel campaignViewModel;
    Observer campaignObserver;
    private SocialCampaignAdapter mAdapter;
    /**
     * The inflated layout, read through get() by onCreateView, initProgress and ClearMemory.
     */
    private WeakReference<View> rootView;
    /**
     * Set true when a pull-to-refresh starts, and cleared again when a response or error arrives.
     */
    boolean bIsPullDownRefresh = false;
    private RelativeLayout rLayoutNodataAvailable;
    private PullRefreshLayout mRefreshLayout;
    /**
     * Gate for new requests, where true means no request is in flight. getCampaignData sets it
     * false, and campaignApiResponse and errorOccurredcampaignApi set it back to true, so
     * onRefresh and onLoadMore start a request only while it is true.
     */
    boolean isLoading = true;
    /**
     * Page number for the next load-more request, taken from the last successful page. A value of
     * 0 means there is no further page, and it stops onLoadMore from firing.
     */
    int nextPageToken = 0;
    /**
     * True when the next response should replace the list (first load or refresh) rather than be
     * appended. It also selects page 0 in getCampaignData and decides whether an empty or failed
     * result shows the full-screen no-data layout.
     */
    boolean fromStart = true;
    private View transparentView;


    private TextView noresultstextview, noresultstextviewText;
    DialogUtil dialogUtil;
    private boolean swipeinprogress = false;
    private ImageView imageViewRefresh;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page size sent with every request.
     */
    private int size = 12;
    private CustomRecyclerView recyclerView;
    /**
     * Request code for ShareCampaignActivity; onActivityResult handles only results that carry it.
     */
    private int shareCampaign = 331;
    ProgressBar deleteExpireProgress;

    /**
     * Set back to true on refresh and set false once a response reports no next page.
     */
    boolean noLoadMoreDataAvailable = true;

    EndlessScrollListener scrollListener;

    /**
     * Each register method disposes any earlier subscription before subscribing again, so at most
     * one is active per bus.
     */
    Disposable socialCampaignDeletedExpired;
    Disposable socialCampaignShared;

    /**
     * Rows shared with the adapter, which receives this same instance, so every change here must
     * be followed by a notify call. A trailing null entry stands for the load-more footer while a
     * next page is being fetched.
     */
    private List<Campaign> listSocialCampaign;
    ShimmerFrameLayout skeletonLayout;


    /**
     * Releases view and list references when the view goes away. onDestroyView calls it only after
     * disposing both bus subscriptions, so the bus handlers are unsubscribed before the fields
     * they touch are nulled.
     */
    private void ClearMemory() {
        if (mRefreshLayout != null) {
            mRefreshLayout.removeAllViews();
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout = null;
        }
        if (listSocialCampaign != null) {
            // The adapter holds this same instance, so clearing it here empties the adapter's data
            // too.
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
        SharedPreferencesManager.reset();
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

    /**
     * Creates the fragment with an empty arguments bundle; no data is passed in.
     */
    public static SocialCampaignFragment newInstance() {
        SocialCampaignFragment fragment = new SocialCampaignFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ApplicationUtil.INSTANCE.setExecuted(false);

        // A fresh list is made on every view creation, and it must exist before the adapter below
        // is built on it.
        listSocialCampaign = new ArrayList<>();
        fromStart = true;

        dialogUtil = new DialogUtil();

        rootView = new WeakReference<>(inflater.inflate(R.layout.fragment_common_listing_socialcampaign, null));

        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);

        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        transparentView = rootView.get().findViewById(R.id.transparent_view);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        imageViewRefresh = (ImageView) rootView.get().findViewById(R.id.imageViewRefresh);

        rLayoutNodataAvailable.setVisibility(View.GONE);

        // The adapter receives this fragment, the shared list, the layout manager and the
        // transparent overlay view.
        mAdapter = new SocialCampaignAdapter(this, listSocialCampaign, getActivity(), getViewLifecycleOwner(), mLayoutManager, transparentView);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload starts only when no request is in flight. Otherwise the spinner is
                // stopped at once so the pull gesture does not stay stuck.
                if (isLoading) {
                    bIsPullDownRefresh = true;
                    swipeinprogress = true;
                    // fromStart makes getCampaignData request page 0 and makes the response
                    // replace the list.
                    fromStart = true;
                    noLoadMoreDataAvailable = true;
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getCampaignData();
                } else if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }
            }

            @Override
            public void onRefreshDistance(int i, float v) {
            }
        });

      scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // A nextPageToken of 0 means the last page is loaded, so reaching the end of the
                // list does nothing.
                if (isLoading && nextPageToken != 0) {
                    isLoading = false;
                    try {
                        // A footer is added only if the last row is not already one, so repeated
                        // triggers do not stack footers. The success and error handlers remove it
                        // again.
                        if (listSocialCampaign.get(listSocialCampaign.size() - 1) != null) {
                            listSocialCampaign.add(null);
                            mAdapter.notifyItemInserted(listSocialCampaign.size() - 1);
                        }
                    } catch (Exception e) {
                        // an empty list has no last item to check
                    }
                    fromStart = false;
                    getCampaignData();
                }
            }

            @Override
            public void hideKeyboard() {

            }

        };

        recyclerView.addOnScrollListener(scrollListener);

        // The factory receives the repository name as a string key.
        campaignViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("socialCampaignRepository")).get(SocialCampaignViewModel.class);

        campaignObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                // Results are ignored once the fragment is detached, and null values are ignored
                // too.
                if (isAdded()) {
                    if (networkResponse != null) {
                        scrollListener.setisDataLoading(false);
                        campaignApiResponse(networkResponse);
                        hideSkeletonLayout();
                    }
                }
            }
        };

        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // restarts with the next view.
        campaignViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), campaignObserver);

        // First load: fromStart was set true above, so this shows the skeleton and requests page
        // 0.
        showSkeletonLayout();
        getCampaignData();
        noresultstextview.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.GONE);

        // Needs rootView, so it runs only after inflation.
        initProgress();
        registerCampaignSharedBus();
        registerCampaignDeletedExpiredBus();
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_menu_socialcapmaign, getActivity(), null);
        enableBack();
        return rootView.get();
    }

    /**
     * Shared handling for every response: it reopens the request gate, stops the refresh spinner
     * and skeleton, then dispatches on the response type. A response of any other type only gets
     * this reset.
     */
    private void campaignApiResponse(NetworkResponse networkResponse) {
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
        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
            handleHTTPSuccesscampaign((Response<SocialCampaign>) networkResponse.getNetworkResposnse().getResponseData());
        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
            handleAPIErrorcampaign((APIErrorResponse) networkResponse.getNetworkResposnse());
        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
            // Passes the HTTP error message, the current row count, the no-data views and whether
            // this was a load-more request.
            setErrorUI(((HttpErrorResponse) networkResponse.getNetworkResposnse()).getMessage(), listSocialCampaign.size(), rLayoutNodataAvailable, noresultstextview, noresultstextviewText, !fromStart);
        }
    }

    private void handleAPIErrorcampaign(APIErrorResponse networkResposnse) {
        errorOccurredcampaignApi();
    }

    private void handleHttpErrorcampaign(HttpErrorResponse networkResposnse) {
        errorOccurredcampaignApi();
    }

    /**
     * Merges one page into the list. For example, with 12 campaigns plus a null footer and
     * fromStart false, a response holding 12 items and token 2 removes the footer, notifies
     * removal at 12, sets nextPageToken to 2 and grows the list to 24.
     */
    private void handleHTTPSuccesscampaign(Response<SocialCampaign> responseData) {
        if (getActivity() != null && isAdded()) {
            // A first page replaces the list; the else branch runs for load-more pages.
            if (this.listSocialCampaign != null && fromStart)
                this.listSocialCampaign.clear();
            else {
                if (this.listSocialCampaign.size() > 0) {
                    if (this.listSocialCampaign.get(listSocialCampaign.size() - 1) == null) {
                        this.listSocialCampaign.remove(this.listSocialCampaign.size() - 1);
                        // After the removal, size() equals the removed index, so it is the
                        // position to notify.
                        mAdapter.notifyItemRemoved(this.listSocialCampaign.size());
                    }
                }
            }

            // A failed or bodiless HTTP response leaves the list as the clearing or footer removal
            // above left it; the adapter is still notified below.
            if (responseData == null || !responseData.isSuccessful() || responseData.errorBody() != null || responseData.body() == null) {

            } else if (responseData.body().getStatus().equalsIgnoreCase("error") || (responseData.body().getResult() == null || responseData.body().getResult().getListOfItems() == null) || responseData.body().getResult().getListOfItems().size() <= 0) {
                // Only a first page shows the no-data layout; an empty load-more page leaves the
                // existing rows on screen.
                if (fromStart) {
                    noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                    imageViewRefresh.setVisibility(View.GONE);
                    noresultstextview.setVisibility(View.VISIBLE);
                    noresultstextviewText.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
            } else {
                rLayoutNodataAvailable.setVisibility(View.GONE);
                // A token of 0 or less ends paging, because nextPageToken 0 blocks onLoadMore.
                if (responseData.body().getResult().getNextPageToken() > 0) {
                    nextPageToken = responseData.body().getResult().getNextPageToken();
                } else {
                    nextPageToken = 0;
                    noLoadMoreDataAvailable = false;
                }
                // Later responses append until a refresh sets fromStart again.
                fromStart = false;
                this.listSocialCampaign.addAll(responseData.body().getResult().getListOfItems());
            }
            // Runs after every branch, so a clear or footer removal above is displayed even when
            // no items came back.
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Reached through handleAPIErrorcampaign. It resets the same state as campaignApiResponse,
     * drops a pending footer on a load-more error, and shows the no-data layout for a failed first
     * page.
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
            // Only a load-more request adds a footer, so it is removed only then, and only when
            // the last row really is the null footer.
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

    /**
     * Skipped while detached. It runs on several response paths, so a second call for the same
     * response just repeats the hide.
     */
    private void hideSkeletonLayout() {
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
     * A start event shows the top progress bar. A finish event with a valid id hides it, removes
     * the matching row and shows no-data when the list becomes empty; any other event only hides
     * the bar. Exceptions are printed and swallowed, so the subscription is not ended by an error
     * in the handler.
     */
    private void registerCampaignDeletedExpiredBus() {
        if (socialCampaignDeletedExpired != null) {
            socialCampaignDeletedExpired.dispose();
        }
        socialCampaignDeletedExpired = SocialCampaignExpiredDeleted.getBusInstance().toObservable().
                subscribe(new Consumer<CampaignDeletedExpiredEvent>() {
                    @Override
                    public void accept(CampaignDeletedExpiredEvent event) {
                        if (isAdded()) {
                            try {
                                if (event.isStarted()) {
                                    if (deleteExpireProgress != null)
                                        deleteExpireProgress.setVisibility(View.VISIBLE);
                                } else if (event.isFinished() && MyUtility.isValidString(event.getCampaignId())) {
                                    if (deleteExpireProgress != null)
                                        deleteExpireProgress.setVisibility(View.GONE);
                                    String postId = event.getCampaignId();
                                    // Returns -1 when the id is not in the list, for example when
                                    // the row was already removed; the empty-list check still runs
                                    // in that case.
                                    int position = getCampaginPosition(postId);
                                    if (position != -1) {
                                        listSocialCampaign.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                    }
                                    if (listSocialCampaign.size() == 0) {
                                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                        noresultstextview.setText(getResources().getString(R.string.common_no_list_item));
                                        noresultstextview.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (deleteExpireProgress != null)
                                        deleteExpireProgress.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Linear search by exact, case-sensitive id that returns the first matching index, or -1 when
     * the list is null, empty or has no match. Rows whose id is null are skipped.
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
     * Applies the shared state reported on the bus to the matching row and redraws it. This is the
     * same update onActivityResult makes from the share screen's result.
     */
    private void registerCampaignSharedBus() {
        if (socialCampaignShared != null) {
            socialCampaignShared.dispose();
        }
        socialCampaignShared = SocialCampaignShared.getBusInstance().toObservable().
                subscribe(new Consumer<CampaignSharedEvent>() {
                    @Override
                    public void accept(CampaignSharedEvent event) {
                        if (isAdded() && mAdapter != null) {
                            try {
                                String campaignId = event.getCampaignId();
                                int position = getCampaginPosition(campaignId);
                                if (position != -1 && listSocialCampaign.get(position) != null && listSocialCampaign.get(position).getCampaignId().equalsIgnoreCase(campaignId)) {
                                    // Each network flag is checked on its own, so one event can
                                    // mark several networks; notifying the same row more than once
                                    // just redraws it.
                                    if (event.isShared_to_facebook() || event.isShared_to_linkedin() || event.isShared_to_twitter()) {
                                        if (event.isShared_to_facebook()) {
                                            listSocialCampaign.get(position).getNetworks().getFacebook().setHasShared(true);
                                            mAdapter.notifyItemChanged(position);
                                        }
                                        if (event.isShared_to_twitter()) {
                                            listSocialCampaign.get(position).getNetworks().getTwitter().setHasShared(true);
                                            mAdapter.notifyItemChanged(position);
                                        }
                                        if (event.isShared_to_linkedin()) {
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
                });
    }


    /**
     * Every resume redraws all rows and updates the toolbar before the superclass call.
     */
    @Override
    public void onResume() {
        if (mRefreshLayout != null)
            mRefreshLayout.resetTargetLayoutDelay(0);
        mAdapter.notifyDataSetChanged();
        updateToolBarDetails(false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Tints the top progress bar with the brand color from preferences and makes it indeterminate.
     * The delete/expire bus handler later shows and hides it.
     */
    public void initProgress() {
        deleteExpireProgress = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList brandColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        deleteExpireProgress.setProgressTintList(brandColor);
        deleteExpireProgress.setBackgroundTintList(brandColor);
        deleteExpireProgress.setIndeterminateTintList(brandColor);
        deleteExpireProgress.setIndeterminate(true);
    }

    /**
     * Disposes both bus subscriptions before ClearMemory nulls the list, adapter and views that
     * their handlers use.
     */
    @Override
    public void onDestroyView() {
        if (socialCampaignDeletedExpired != null)
            socialCampaignDeletedExpired.dispose();
        if (socialCampaignShared != null)
            socialCampaignShared.dispose();
        ClearMemory();
        super.onDestroyView();
    }

    /**
     * Opens the share screen only for a campaign that passes MyUtility.isValidCampaignNetwork1,
     * sending it as Gson JSON under "sharedData". The result returns to onActivityResult under the
     * shareCampaign request code.
     */
    public void shareClicked(int position, Campaign bulletinsModel) {
        if (MyUtility.isValidCampaignNetwork1(bulletinsModel)) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            intent.putExtra("sharedData", new Gson().toJson(bulletinsModel));
            startActivityForResult(intent, shareCampaign);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shareCampaign) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The campaign id comes back under "key". A null data intent throws here and
                    // is caught below.
                    String campaignId = data.getStringExtra("key");
                    int position = getCampaginPosition(campaignId);
                    if (position != -1 && listSocialCampaign.get(position) != null && listSocialCampaign.get(position).getCampaignId().equalsIgnoreCase(campaignId)) {
                        // Only a result whose isSharedSuccessful extra equals
                        // ShareCampaignActivity.isSharedSuccessful is applied. If any network flag
                        // is set, those networks are marked and the dialog gets false as its
                        // second argument; if no flag is set, it gets true.
                        if (data.getIntExtra("isSharedSuccessful", 0) == ShareCampaignActivity.isSharedSuccessful) {
                            if (data.getBooleanExtra("shared_to_facebook", false) || data.getBooleanExtra("shared_to_twitter", false) || data.getBooleanExtra("shared_to_linkedin", false)) {
                                if (data.getBooleanExtra("shared_to_facebook", false)) {
                                    listSocialCampaign.get(position).getNetworks().getFacebook().setHasShared(true);
                                    mAdapter.notifyItemChanged(position);
                                }
                                if (data.getBooleanExtra("shared_to_twitter", false)) {
                                    listSocialCampaign.get(position).getNetworks().getTwitter().setHasShared(true);
                                    mAdapter.notifyItemChanged(position);
                                }
                                if (data.getBooleanExtra("shared_to_linkedin", false)) {
                                    listSocialCampaign.get(position).getNetworks().getLinkedin().setHasShared(true);
                                    mAdapter.notifyItemChanged(position);
                                }
                                dialogUtil.sucessErrorDialog(getActivity(), false, R.string.social_camapign_shared_message);
                            } else {
                                dialogUtil.sucessErrorDialog(getActivity(), true, R.string.social_camapign_shared_message);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the request gate, then asks for page 0 on a first load or refresh and for
     * nextPageToken otherwise, always with the page size and "latest". The result arrives through
     * campaignObserver. For example, after a first page returned token 2, reaching the end of the
     * list requests page 2 with size 12.
     */
    public void getCampaignData() {
        isLoading = false;
        int page = fromStart ? 0 : nextPageToken;
        campaignViewModel.getCampaignData(page, size, "latest");
    }

    @Override
    public void onDestroy() {
        // The bus subscriptions are made in onCreateView and disposed in onDestroyView; disposing
        // them again here is harmless.
        if (socialCampaignDeletedExpired != null)
            socialCampaignDeletedExpired.dispose();
        if (socialCampaignShared != null)
            socialCampaignShared.dispose();
        super.onDestroy();
    }

    /**
     * Switches the toolbar to back-navigation only when the host is Home_BaseActivity; any other
     * host is left unchanged.
     */
    private void enableBack() {
        if (getActivity() instanceof Home_BaseActivity) {
            ((Home_BaseActivity) getActivity()).setBackToolbar();
        }
    }

}
