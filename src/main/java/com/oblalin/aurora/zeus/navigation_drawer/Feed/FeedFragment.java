/*
 * Shows one paged feed list (home, site, content comments, favorites or search) in a RecyclerView
 * and keeps it in step with the server and with other screens. onCreateView builds the views and
 * the FeedAdapter, then registerViewModel asks for the first page; feedObserver receives each
 * NetworkResponse and passes successes through handleHTTPSuccess and handleAPISuccess into
 * handleFeedResult, which fills listFeed. Scrolling calls loadMoreItems, which uses nextPageToken
 * for the next page, while isLoading and fromStart decide whether a result replaces or extends the
 * list. listFeed is the adapter's own backing list, so every change to it is followed by a notify
 * call. Event-bus subscriptions patch single rows when posts are written, edited, deleted,
 * favorited or voted on, and link taps go to profiles, sites, search or a hidden web view that
 * turns the URL into an internal link.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.FeedCountEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FeedFavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.FeedObjectEvent;
import com.oblalin.aurora.zeus.bus.event.FeedVoteEvent;
import com.oblalin.aurora.zeus.bus.event.SeeMoreEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCountUpdate;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedFavoriteStaleEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.zeus.bus.eventbus.seeMore.SeeMoreEventBus;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.zeus.model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.model.feed.Result;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DeltaConverterTipTap;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedViewModel;
import com.oblalin.aurora.zeus.viewmodels.WritePostViewModel;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * Receives row callbacks from FeedAdapter (likes, favorites, deletes, links, retries, poll votes).
 * The host activity must implement CallBacksForReply; onAttach throws if it does not, and several
 * methods also cast getActivity() to specific host classes.
 */
public class FeedFragment extends BaseFragment implements FeedAdapter.FeedListener, FeedAdapter.FeedPollVote {

    /**
     * Bundle keys used by newInstance and read back throughout the fragment; the stored key is the
     * string value, so siteObject is saved under "siteobject" and feedFrom under "feedComingFrom".
     */
    public static final String siteNames = "siteNames";
    public static final String siteIds = "siteIds";
    public static final String siteBroadcast = "siteBroadcast";
    public static final String searchTermValue = "searchTerm";
    public static final String contentIDs = "contentId";
    public static final String contentType = "contentType";
    public static final String siteObject = "siteobject";
    public static final String feedFrom = "feedComingFrom";
    /**
     * Page size sent with every getFeedList request, whether it is the first page, a refresh or a
     * load-more.
     */
    public static final int PAGE_SIZE = 16;
    private final boolean showProgress = true;
    /**
     * Holds every event-bus subscription made while the view exists; onDestroyView clears it so no
     * bus callback reaches a destroyed view, and a cleared CompositeDisposable can still take the
     * subscriptions of a recreated view.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The same list object is handed to FeedAdapter, so rows are changed in place here and
     * announced with notify calls. When timelineChecks adds the "writepost" row it sits at index
     * 0, which is why the row-matching loops start at 1 and new local posts go in at index 1.
     */
    ArrayList<ListOfItem> listFeed;
    TextView noresultstextview, noresultstextviewText;
    TextView title;
    Toolbar toolbar;
    CustomRecyclerView recyclerView;
    TextView contentTitle;
    RelativeLayout rLayoutNodataAvailable;
    FeedAdapter mAdapter;
    View contentdetailNotificationLayout;
    LinearLayoutManager mLayoutManager;
    WeakReference<View> rootView;
    EventStandardViewModel eventStandardViewModel;
    ShimmerFrameLayout skeletonLayout;
    private EndlessScrollListener scrollListener;
    /**
     * Keeps isFragmentFocused in step with the window focus; it is added in onCreateView and
     * removed in onDestroyView.
     */
    ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;
    FeedListingTypes feedComingFrom;
    /**
     * Set whenever a favorite changes on any feed screen; setMenuVisibility refreshes the list
     * when the fragment becomes visible while this is true, and handleRefresh clears it again.
     */
    private boolean isFavoriteDataStale = false;
    private PullRefreshLayout mRefreshLayout;
    Observer<NetworkResponse> feedObserver;
    Observer<NetworkResponse> feedLinkObserver;
    Observer<NetworkResponse> feedPollObserver;
    Observer<LikeUnlikeFeed> feedDelete;
    Observer<NetworkResponse> writePostObserver;
    Observer<NetworkResponse> feedLikeFavoriteObserver;
    private FeedViewModel feedViewModel;
    private FeedLikeFavoriteViewModel feedLikeFavoriteViewModel;
    private FeedLinkViewModel feedLinkViewModel;
    private FeedPollViewModel feedPollViewModel;
    boolean isComingFromSearch = false;
    boolean isComingFromFavorites = false;
    String searchString = "";
    /**
     * handleRefresh does nothing while this is true, neither requesting a page nor showing the
     * offline error.
     */
    boolean isPostingComment = false;
    boolean isFragmentFocused = true;
    DialogUtil dialogUtil = new DialogUtil();
    private WritePostViewModel writePostViewModel;
    /**
     * True from the moment a page request is sent until its response is handled. It stops
     * loadMoreItems and handleRefresh from starting a second request, and it makes
     * registerFeedPostAddedTemp drop local post events while a page is loading.
     */
    private boolean isLoading = false;
    /**
     * True when the pending or last request was for the first page; handleFeedResult then replaces
     * the list instead of appending, and the HTTP-error path shows the empty-list message only in
     * this case.
     */
    private boolean fromStart = true;
    /**
     * Whether the "writepost" row may be added by timelineChecks; computed once in onCreateView
     * from the site object or the broadcast flag, and true by default for other listing types.
     */
    private boolean canPostOnSiteFeed = true;
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    /**
     * The item last opened for replies; poll vote events for this item's id redraw the whole list.
     */
    private ListOfItem openedReply;
    /**
     * Sort order and filter returned with the first page; later page requests and refreshes send
     * them back so all pages use the same ordering.
     */
    private String sortBy = "";
    private String filterType = "";
    /**
     * Token for the next page, taken from every successful response. A value of 0 or less stops
     * loadMoreItems; refresh resets it to 0, and an empty later page forces it to 0.
     */
    int nextPageToken = 0;
    /**
     * Request code passed to startActivityForResult for the campaign share screen and matched in
     * onActivityResult.
     */
    int shareCampaign = 332;
    /**
     * Set by the scroll listener just before loadMoreItems; feedObserver passes it to setErrorUI
     * on an HTTP error and resets it after every response.
     */
    private boolean isFromLoadMore;
    private CallBacksForReply callBacksForReply;

    /**
     * Captures the host as CallBacksForReply; onCreateView and redirecToReply call it without a
     * null check, so a host that does not implement the interface fails here with a
     * RuntimeException instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ((context instanceof CallBacksForReply)) {
            callBacksForReply = (CallBacksForReply) context;
        } else {
            throw new RuntimeException("interface not impelemented ");
        }
    }

    /**
     * Packs the feed's context into the arguments bundle. The site JSON is stored only for SITE
     * feeds, and "fromNotification" is always false from this factory. Every later read of
     * arguments relies on these keys.
     */
    public static BaseFragment newInstance(boolean siteBroadcast, String siteNames, String siteIds,
                                           String contentId, FeedListingTypes feedListingTypes,
                                           String siteObject, String searchTerm, String originalSiteId) {
        FeedFragment myFragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putString(contentIDs, contentId);
        if (feedListingTypes == FeedListingTypes.SITE) {
            args.putString(FeedFragment.siteObject, siteObject);
        }
        args.putSerializable(feedFrom, feedListingTypes);
        args.putBoolean(FeedFragment.siteBroadcast, siteBroadcast);
        args.putString(FeedFragment.searchTermValue, searchTerm);
        args.putString(FeedFragment.siteIds, siteIds);
        args.putString("originalSiteId", originalSiteId);
        args.putString(FeedFragment.siteNames, siteNames);
        args.putBoolean("fromNotification", false);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * The order below matters: the adapter and the scroll listener must exist before
     * registerViewModel, because its offline branch uses both and its first response fills the
     * adapter's list. The method returns the inflated root that rootView refers to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The listing type chosen in newInstance drives most later branches; a missing
            // argument leaves it null, which onResume handles by looking at the host activity
            // instead.
            feedComingFrom = (FeedListingTypes) getArguments().getSerializable(feedFrom);
            if (feedComingFrom != null) {
                isComingFromFavorites = feedComingFrom == FeedListingTypes.FAVORITE;
            }
        }
        // Clears any reply post id the host kept from an earlier reply screen.
        callBacksForReply.setReplyPostId("");
        if (MyUtility.isValidString(getArguments().getString(searchTermValue)))
            searchString = getArguments().getString(searchTermValue);
        // The root is held through a WeakReference; all view lookups below go through
        // rootView.get() while the strong reference is still on the stack here.
        rootView = new WeakReference<>(inflater.inflate(R.layout.commment_feed_fragment, container, false));
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        wbPlaceHolderForJavaScriptEvaluation = rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        // Loads the helper script into the hidden web view now, so evaluateJavaScript has
        // something to call when a link is tapped.
        initializeWebViewForJavaScriptEvaluation();
        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);
        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);
        contentTitle = (TextView) rootView.get().findViewById(R.id.contentTitle);
        mRefreshLayout = rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        listFeed = new ArrayList<>();
        rLayoutNodataAvailable = rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = rootView.get().findViewById(R.id.noresultstextviewText);
        toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        // For these four listing types the toolbar stays hidden; any other non-null type shows it.
        // onResume repeats the same rule, since the host may change visibility in between.
        if (feedComingFrom != null) {
            if (feedComingFrom == FeedListingTypes.FAVORITE || feedComingFrom == FeedListingTypes.SEARCH || feedComingFrom == FeedListingTypes.SITE || feedComingFrom == FeedListingTypes.HOME) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }


        RelativeLayout backButtonLayout = rootView.get().findViewById(R.id.backbutton_action);
        title = rootView.get().findViewById(R.id.textviewHeader);
        title.setText(getResources().getString(R.string.screen_title_comments));

        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Empty string when no content type was passed; only content feeds are expected to carry
        // one.
        String contentType1 = FeedFragment.this.getArguments() != null && FeedFragment.this.getArguments().containsKey(FeedFragment.contentType) ? FeedFragment.this.getArguments().getString(FeedFragment.contentType) : "";

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Height given to the adapter: the screen height minus the drawer host's toolbar and
        // bottom bar. For example 2000 px minus a 160 px toolbar and a 140 px bar gives 1700 px;
        // other hosts get the full screen height.
        int actualHeight = displayMetrics.heightPixels;
        if (getActivity() instanceof NavigationDrawerActivity) {

            actualHeight = actualHeight - (((NavigationDrawerActivity) getActivity()).toolbar.getHeight() + ((NavigationDrawerActivity) getActivity()).bottomNavigationView.getHeight());
        }
        mAdapter = new FeedAdapter(getActivity(), FeedFragment.this, listFeed, recyclerView, display, getArguments().getString(contentIDs),
                feedComingFrom, getArguments().getString(siteObject), getArguments().getString(siteIds),
                getArguments().getString("originalSiteId"), contentType1, actualHeight);
        recyclerView.setAdapter(mAdapter);

        // The three observers below receive standardized event dates for a given list position.
        // Each update is posted to the RecyclerView so it runs on a later UI pass, and the size
        // check drops results whose position no longer exists after a refresh.
        eventStandardViewModel.getDateGroupTimeLine().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            // Only "groupedtimelines" rows hold nested posts, so the date goes to
                            // the nested post at the inner adapter position; the outer row is
                            // redrawn in either case.
                            if (listFeed.get(eventDetailDateModel.getPosition()).getPostType().equalsIgnoreCase("groupedtimelines"))
                                listFeed.get(eventDetailDateModel.getPosition()).getListOfPost().get(eventDetailDateModel.getAdapterInAdapterPosition()).getPostedOn().setEventStandardDate(eventDetailDateModel);
                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });
            }
        });

        eventStandardViewModel.getDateFeedListingLink().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            // Link-type rows keep the standardized date on the item itself.
                            listFeed.get(eventDetailDateModel.getPosition()).setStandardizedEvent(eventDetailDateModel);
                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });
            }
        });

        eventStandardViewModel.getDateFeedListingTimeline().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            // Timeline rows keep the date on their postedOn object.
                            listFeed.get(eventDetailDateModel.getPosition()).getPostedOn().setEventStandardDate(eventDetailDateModel);
                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });
            }
        });

        // Decides whether the write-post row is allowed. For a SITE feed the site JSON is parsed
        // with Gson: a broadcast site allows posting only for an owner or manager, so broadcast
        // with isManager true gives true and broadcast with neither role gives false, while a
        // non-broadcast site always allows it. A CONTENT feed allows posting unless the broadcast
        // argument is set. Each branch except SITE also records a screen view.
        if (feedComingFrom == FeedListingTypes.SITE) {
            Gson gson = new Gson();
            Latest site = gson.fromJson(getArguments().getString(siteObject), Latest.class);
            if (site != null) {
                if (site.getIsBroadcast()) {
                    canPostOnSiteFeed = site.getIsOwner() || site.getIsManager();
                } else {
                    canPostOnSiteFeed = true;
                }
            }
        } else if (feedComingFrom == FeedListingTypes.CONTENT) {

            canPostOnSiteFeed = !getArguments().getBoolean(siteBroadcast);
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Feed.CONTENT_FEEDVIEW.toString(), getActivity(), "FeedBaseActivity");

        } else if (feedComingFrom == FeedListingTypes.HOME) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Feed.HOME_FEEDVIEW.toString(), getActivity(), "Home_BaseActivity");
        } else if (feedComingFrom == FeedListingTypes.FAVORITE) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Feed.event_favorite_feed.toString(), getActivity(), "FavouriteBaseFragment");
        } else if (feedComingFrom == FeedListingTypes.SEARCH) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Feed.event_search_feed.toString(), getActivity(), "SearchDetailFragment");
        }

        // onLoadMore marks the request as coming from scrolling before asking for the next page,
        // so an HTTP error for that page is shown in load-more form.
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                isFromLoadMore = true;
                loadMoreItems();

            }

            @Override
            public void hideKeyboard() {

            }

        };

        recyclerView.addOnScrollListener(scrollListener);

        // Pull-to-refresh goes through handleRefresh, which either starts a first-page request or
        // ends the refresh animation itself.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handleRefresh();
            }

            @Override
            public void onRefreshDistance(int distance, float fraction) {

            }
        });

        focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                isFragmentFocused = hasFocus;
            }
        };
        rootView.get().getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);

        backButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Bus subscriptions are tied to compositeDisposable and LiveData observers to
        // getViewLifecycleOwner(), so both end with this view. registerViewModel also sends the
        // first page request.
        registerforfeeddisabledDialog();

        registerViewModel();

        registerSeeMoreEventBus();

        registerFeedCountBus();

        registerFeedPostAddedTemp();

        registerFeedFavoriteDataStale();

        registerWritePostViewModel();
        registerFeedPollViewModel();
        registerPollVoteCastedBus();
        return rootView.get();
    }

    /**
     * Any favorite change on any feed screen marks this list stale and updates the matching row
     * through the adapter, including changes this fragment broadcasts itself from
     * feedItemFavoriteClick. Errors on the bus are ignored.
     */
    private void registerFeedFavoriteDataStale() {


        compositeDisposable.add(FeedFavoriteStaleEventBus.getBusInstance().toObservable().subscribe(new Consumer<FeedFavoriteEvent>() {
            @Override
            public void accept(FeedFavoriteEvent event) {
                if (isAdded()) {
                    isFavoriteDataStale = true;
                    mAdapter.updateFavoriteItem(event.getFeedElementId(), event.isFavorite());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {

            }
        }));
    }


    /**
     * When the feed is turned off, only the feed fragment that is currently visible shows the
     * dialog. It raises the host's flag first so other fragments in the same BaseActivity skip the
     * event, and the dialog appears only while this window has focus.
     */
    private void registerforfeeddisabledDialog() {
        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable().subscribe(new Consumer<FeedDisabledDialog>() {
            @Override
            public void accept(FeedDisabledDialog feedDisabledDialog) {

                if (!feedDisabledDialog.isFeedon()) {
                    if (getVisibleFragment() && !((BaseActivity) getActivity()).isFeedDisabledDialogShowing) {
                        ((BaseActivity) getActivity()).isFeedDisabledDialogShowing = true;
                        if (isFragmentFocused)
                            dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, FeedFragment.this);
                    }

                }

            }
        }));
    }

    /**
     * Stores each row's expanded or collapsed text state on the item itself, without a notify
     * call, so the state is kept when the row is rebound after scrolling.
     */
    private void registerSeeMoreEventBus() {
        compositeDisposable.add(SeeMoreEventBus.getBusInstance().toObservable().subscribe(new Consumer<SeeMoreEvent>() {
            @Override
            public void accept(SeeMoreEvent event) {
                updateSeeMoreState(event.getPosition(), event.isSeeMoreShowing());
            }
        }));
    }

    /**
     * Hides the host's snackbar before pausing; the cast requires a NavigationDrawerActivity host.
     */
    @Override
    public void onPause() {
        ((NavigationDrawerActivity) getActivity()).hideSnackBar();
        super.onPause();

    }

    /**
     * Recomputes toolbar visibility on every resume. With no listing type, it is hidden inside
     * Home_BaseActivity or SiteDetailBase_Activity and shown elsewhere; the return value of
     * getVisibleFragment is not used here.
     */
    @Override
    public void onResume() {
        super.onResume();

        getVisibleFragment();
        if (feedComingFrom != null) {
            if (feedComingFrom == FeedListingTypes.FAVORITE || feedComingFrom == FeedListingTypes.SEARCH
                    || feedComingFrom == FeedListingTypes.SITE || feedComingFrom == FeedListingTypes.HOME) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            if ((!(getActivity() instanceof Home_BaseActivity)) && (!(getActivity() instanceof SiteDetailBase_Activity))) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Reports whether a FeedFragment is on screen. For SITE feeds it searches the parent
     * fragment's children for any visible fragment whose class name contains "FeedFragment";
     * otherwise it checks only the last fragment added to the activity's manager. Any exception,
     * such as a missing parent, is logged and the result is false.
     */
    public boolean getVisibleFragment() {

        try {
            if (feedComingFrom == FeedListingTypes.SITE) {
                List<Fragment> fragments = getParentFragment().getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    if (fragments != null) {
                        for (int i = 0; i < fragments.size(); i++) {
                            if (fragments.get(i) != null && fragments.get(i).getClass().getName().contains("FeedFragment") && fragments.get(i).isVisible()) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    if (fragments.get(fragments.size() - 1) != null && fragments.get(fragments.size() - 1).isVisible() && fragments.get(fragments.size() - 1).getClass().getName().contains("FeedFragment")) {
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

        return false;


    }

    /**
     * Fetches the next page. It returns at once while a request is pending or no further page
     * exists. Otherwise it appends one "loadmore" spinner row, unless the last row already is one,
     * and requests the page with the fresh flag false and fromStart false, so handleFeedResult
     * appends. For example, with nextPageToken 16 and isLoading false, one spinner row is added
     * and page token 16 is requested. On an empty list, get(-1) throws; the catch logs it and the
     * request is still sent.
     */
    private void loadMoreItems() {


        if (isLoading || nextPageToken <= 0) return;
        isLoading = true;

        try {
            if (!listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {

                ListOfItem item = new ListOfItem();
                item.setPostType("loadmore");
                listFeed.add(item);
                mAdapter.notifyItemInserted(listFeed.size() - 1);
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
        }

        fromStart = false;

        feedViewModel.getFeedList(feedComingFrom, sortBy, filterType,
                getArguments().getBoolean("fromNotification"), false,
                getArguments().getString(contentIDs), FeedFragment.PAGE_SIZE,
                nextPageToken, searchString,
                getArguments().getString(siteIds));


    }

    /**
     * Gets the feed, like/favorite and link view models from the factory by repository name. Each
     * observer field is built before it is passed to observe, and registerFeedDeleteObserver needs
     * feedViewModel, so these calls keep this order. The skeleton is shown before the first
     * request.
     */
    public void registerViewModel() {
        feedViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedRepository")).get(FeedViewModel.class);
        feedLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLikeFavorite")).get(FeedLikeFavoriteViewModel.class);
        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView")).get(FeedLinkViewModel.class);
        registerLinkObserver();
        feedLinkViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLinkObserver);
        registerFeedLikeFavoriteObserver();
        registerFeedObserver();
        registerFeedDeleteObserver();
        feedLikeFavoriteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLikeFavoriteObserver);
        feedViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserver);
        if (skeletonLayout != null) {
            showSkeletonLayout();
        }
        fromStart = true;
        // Online, the first page is requested with sort and filter cleared and nextPageToken still
        // 0 at creation. Offline, the skeleton is hidden, the write-post row is added if posting
        // is allowed (timelineChecks runs only then, because of the short-circuit &&), any spinner
        // row is removed and the no-connection error is shown.
        if (MyUtility.isConnected()) {
            isLoading = true;
            sortBy = "";
            filterType = "";

            feedViewModel.getFeedList(feedComingFrom, sortBy, filterType,
                    getArguments().getBoolean("fromNotification"), true, getArguments().getString(contentIDs),
                    FeedFragment.PAGE_SIZE, nextPageToken, searchString, getArguments().getString(FeedFragment.siteIds));
        } else {
            // fromStart was set to true just above, so this branch always runs when offline.
            if (fromStart) {
                hideSkeletonLayout();
                boolean isNotifyDataSetRequired = canPostOnSiteFeed && timelineChecks();
                if (isNotifyDataSetRequired) {
                    mAdapter.notifyDataSetChanged();
                }

                if (!MyUtility.isConnected()) {
                    if (listFeed.size() > 0) {
                        if (listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                            listFeed.remove(listFeed.size() - 1);
                            mAdapter.notifyItemRemoved(listFeed.size());
                        }
                    }
                    scrollListener.setisDataLoading(false);
                    setErrorUI(new Throwable("ERROR_INTERNETCONNECTION"), listFeed.size() - 1, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                }

            }


        }
    }

    /**
     * The observer's body is empty, so write-post responses cause no change through this observer;
     * retryFailedComment only sends the request.
     */
    public void registerWritePostViewModel() {
        writePostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("writePostRepository")).get(WritePostViewModel.class);

        writePostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
            }
        };

        writePostViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), writePostObserver);

    }

    /**
     * Poll vote responses are observed without any handling here; updateVote only sends the vote.
     */
    public void registerFeedPollViewModel() {
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote")).get(FeedPollViewModel.class);
        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
            }
        };
        feedPollViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedPollObserver);

    }

    /**
     * A successful response carries an ExternalLink preview, which feedLinkResponse puts on its
     * row; error responses and responses arriving after the fragment is detached are ignored.
     */
    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (networkResponse == null) return;
                if (isAdded()) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        APISuccessResponse APISuccessResponse = ((APISuccessResponse) networkResponse.getNetworkResposnse());
                        feedLinkResponse((ExternalLink) APISuccessResponse.getResponseData());
                    }
                }
            }
        };
    }

    /**
     * Sends each like or favorite response to the handler for its kind: success, API error or HTTP
     * error. Responses after detach are dropped.
     */
    private void registerFeedLikeFavoriteObserver() {
        feedLikeFavoriteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (networkResponse == null) return;
                if (isAdded()) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleHTTPSuccessLikeFavoriteFeed((APISuccessResponse) networkResponse.getNetworkResposnse());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLikeFavoriteFeed(apiErrorResponse);
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        HttpErrorResponse likeFavoriteFailure = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLikeFavoriteFeedHttpError(likeFavoriteFailure);
                    }
                }
            }
        };
    }

    /**
     * The response extensions carry the request name, the row's adapter position and the state the
     * user asked for. On failure the adapter receives the negated state, so the row returns to
     * what it showed before the tap: liking row 3 and failing calls
     * upadteAdapterOnLikeResponseFailure(3, false). A position of -1 means no row to change.
     * Favorite failures are rolled back only in the FAVORITE listing.
     */
    private void handleAPIErrorLikeFavoriteFeed(APIErrorResponse likeFavoriteFailure) {

        if (likeFavoriteFailure.getResponseExtensions().get("request").equals("likeFeed")) {

            if ((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition") != -1)
                mAdapter.upadteAdapterOnLikeResponseFailure((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition"), !((boolean) likeFavoriteFailure.getResponseExtensions().get("isLiked")));


        } else if (likeFavoriteFailure.getResponseExtensions().get("request").equals("favoriteFeed")) {

            if (isComingFromFavorites) {
                if ((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition") != -1)
                    mAdapter.upadteAdapterOnFavoriteResponseFailure((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition"), !((boolean) likeFavoriteFailure.getResponseExtensions().get("isfavorited")));

            }

        }


    }


    /**
     * Same rollback as for API errors, applied to HTTP-level failures.
     */
    private void handleAPIErrorLikeFavoriteFeedHttpError(HttpErrorResponse likeFavoriteFailure) {

        if (likeFavoriteFailure.getResponseExtensions().get("request").equals("likeFeed")) {


            if ((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition") != -1)
                mAdapter.upadteAdapterOnLikeResponseFailure((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition"), !((boolean) likeFavoriteFailure.getResponseExtensions().get("isLiked")));


        } else if (likeFavoriteFailure.getResponseExtensions().get("request").equals("favoriteFeed")) {
            if (isComingFromFavorites) {
                if ((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition") != -1)
                    mAdapter.upadteAdapterOnFavoriteResponseFailure((int) likeFavoriteFailure.getResponseExtensions().get("adapterPosition"), !((boolean) likeFavoriteFailure.getResponseExtensions().get("isfavorited")));

            }

        }

    }


    /**
     * Only successful like requests reach the adapter, with the row position and an empty string;
     * successful favorites need no change here.
     */
    private void handleHTTPSuccessLikeFavoriteFeed(APISuccessResponse apiSuccessResponse) {

        if (apiSuccessResponse != null && apiSuccessResponse.getResponseExtensions() != null) {
            if ("likeFeed".equals(apiSuccessResponse.getResponseExtensions().get("request"))) {
                mAdapter.upadteAdapterOnLikeFavoriteResponseSuccess((int) apiSuccessResponse.getResponseExtensions().get("adapterPosition"), "");
            }
        }


    }


    /**
     * Every non-null response ends the pending request and hides the skeleton. On success,
     * nextPageToken is stored before handleHTTPSuccess, because handleFeedResult reads it to
     * decide whether to fetch another page straight away.
     */
    private void registerFeedObserver() {

        feedObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (networkResponse == null) return;

                isLoading = false;
                hideSkeletonLayout();
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    APISuccessResponse feedResult = ((APISuccessResponse) networkResponse.getNetworkResposnse());
                    nextPageToken = feedResult.getNextPageTokenInteger();
                    handleHTTPSuccess((Result) feedResult.getResponseData());

                } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                    APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                    String reponse = apiErrorResponse.getMessage();

                    // Only these two API error messages change the screen; the check compares
                    // against the feed-disabled text and the localized 403 string, and any other
                    // API error message leaves the list as it is.
                    if (reponse.equalsIgnoreCase("Feed is disabled")) {
                        handleAPIError();
                    } else if (reponse.equalsIgnoreCase(simpplr.getInstance().getString(R.string.error_403))) {
                        handleAPIError_403();

                    }
                } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                    HttpErrorResponse message = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                    Throwable errorMessage = message.getMessage();

                    if (isAdded() && fromStart && canPostOnSiteFeed) {
                        hideSkeletonLayout();
                        boolean isNotifyDataSetRequired = listFeed.isEmpty() && timelineChecks();
                        if (isNotifyDataSetRequired) {
                            mAdapter.notifyDataSetChanged();
                        }
                        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        noresultstextview.setText(com.oblalin.aurora.zeus.R.string.common_no_list_item);
                        noresultstextviewText.setText("");
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                    if (listFeed.size() > 0) {
                        if (listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                            listFeed.remove(listFeed.size() - 1);
                            mAdapter.notifyItemRemoved(listFeed.size());
                        }
                    }
                    scrollListener.setisDataLoading(false);
                    setErrorUI(errorMessage, listFeed.size() - 1, rLayoutNodataAvailable, noresultstextview, noresultstextviewText, isFromLoadMore);

                }
                // Reset after every response, so a later first-page error is not shown as a
                // load-more error.
                isFromLoadMore = false;
            }
        };

    }

    /**
     * Receives updated items from other screens. When the event's content id matches this feed, a
     * reply analytics event is sent; then every row from index 1 whose id matches the event's id,
     * ignoring case, is replaced by the event's item and redrawn. Any exception is logged and the
     * row scan stops.
     */
    private void registerFeedCountBus() {
        compositeDisposable.add(FeedObjectUpdate.getBusInstance().toObservable().subscribe(new Consumer<FeedObjectEvent>() {
            @Override
            public void accept(FeedObjectEvent event) {
                if (isAdded()) {
                    try {

                        if (MyUtility.isValidString(event.getContentId()) && event.getContentId().equalsIgnoreCase(getArguments().getString(contentIDs))) {
                            FeedFragment.this.sendMixPanelEvent(MixPanelEvents.commentReply, getArguments().getString(contentIDs), getArguments().getString(FeedFragment.contentType));
                        }
                        for (int i = 1; i < listFeed.size(); i++) {
                            if (listFeed.get(i) != null) {
                                if (listFeed.get(i).getId() != null) {
                                    if (listFeed.get(i).getId().equalsIgnoreCase(event.getId())) {
                                        listFeed.set(i, event.getListOfItem());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }


                            }
                        }
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * A vote on the item currently open in the reply screen redraws the whole list so its poll
     * results update; votes on other items are ignored.
     */
    private void registerPollVoteCastedBus() {

        compositeDisposable.add(
                FeedVoteEventBus.FeedEventBusInstance.
                        getInstance().toObservable().
                        subscribe(new Consumer<FeedVoteEvent>() {

                            @Override
                            public void accept(FeedVoteEvent event) {
                                if (openedReply != null && event.getFeedId().equals(openedReply.getId()))
                                    mAdapter.notifyDataSetChanged();
                            }
                        })
        );

    }

    /**
     * Receives local post progress events from the write screen. They are dropped while a page is
     * loading and must match this feed's listing type; SITE events also need the same site id and
     * CONTENT events the same content id, while any HOME event is accepted. FAVORITE and SEARCH
     * feeds never take these events.
     */
    private void registerFeedPostAddedTemp() {
        compositeDisposable.add(HomeFeedPostResponse.getBusInstance().toObservable().subscribe(new Consumer<ListOfItem>() {
            @Override
            public void accept(ListOfItem item) {

                if (isAdded()) {
                    if (!isLoading) {
                        if (feedComingFrom == item.getFeedListingTypes()) {
                            if (item.getFeedListingTypes() == FeedListingTypes.SITE && item.getChattergroupSiteId().equalsIgnoreCase(getArguments().getString(siteIds))) {
                                addPostTemperory(item);
                            } else if (item.getFeedListingTypes() == FeedListingTypes.CONTENT && item.getContentId().equalsIgnoreCase(getArguments().getString(contentIDs))) {
                                addPostTemperory(item);
                            } else if (item.getFeedListingTypes() == FeedListingTypes.HOME) {
                                addPostTemperory(item);
                            }
                        }
                    }
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.getMessage();

            }
        }));

    }

    /**
     * Resets the failed row to "post" and sends the comment again, using the listing type,
     * mentions, content id, site ids and request id stored on that row, so a later "added" or
     * "failed" event can find it by request id.
     */
    @Override
    public void retryFailedComment(List<MediaFileItems> attachedImagesFiles, int position, String comment) {
        retryingFailedComment(comment, position);
        boolean isSetReview = false;
        writePostViewModel.writePost(isSetReview, listFeed.get(position).getFeedListingTypes(), attachedImagesFiles, listFeed.get(position).getUserMentionedList(), comment, false, 0, listFeed.get(position).getContentId(), listFeed.get(position).getSiteId(), listFeed.get(position).getRequestId(), listFeed.get(position).getChattergroupSiteId(), false);


    }

    /**
     * Left empty; this overload takes no action in this fragment.
     */
    @Override
    public void retryFailedComment(int position, String comment) {

    }

    @Override
    public void hideKeyBoard() {

    }


    /**
     * A delete result that is null, has no status or has any status other than "success" triggers
     * a full refresh, so the list matches the server again.
     */
    private void registerFeedDeleteObserver() {


        feedDelete = new Observer<LikeUnlikeFeed>() {

            @Override
            public void onChanged(LikeUnlikeFeed likeUnlikeFeed) {


                if (likeUnlikeFeed == null || likeUnlikeFeed.getStatus() == null || !likeUnlikeFeed.getStatus().equalsIgnoreCase("success")) {
                    handleRefresh();
                }
            }
        };


        feedViewModel.feedDeleteResponse.observe(getViewLifecycleOwner(), feedDelete);


        // Delete broadcasts carry the post id and a flag. Rows are removed here when the flag is
        // true, or on any delete event in the FAVORITE listing; deleteFeedItem always sends true,
        // so this fragment's own deletes always remove the row.
        compositeDisposable.add(FeedDeleteUpdate.getBusInstance().toObservable().subscribe(new Consumer<Pair>() {
            @Override
            public void accept(Pair pair) {
                if (feedComingFrom == FeedListingTypes.FAVORITE || ((boolean) pair.second)) {
                    mAdapter.deleteFeedItem((String) pair.first);
                }
            }
        }));


    }


    /**
     * Home feeds open the replies in FeedBaseActivity, passing the item as Gson JSON. Other feeds
     * add a ReplyFragment to the host's container and back stack; the content type is passed only
     * for CONTENT feeds, and a SITE host must be a SiteDetailBase_Activity because it keeps a
     * reference to the reply fragment.
     */
    @Override
    public void redirecToReply(ListOfItem listOfItem, boolean showKeyboard) {
        openedReply = listOfItem;
        if (feedComingFrom == FeedListingTypes.HOME) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.HOME_FEEDREPLY.toString(), getActivity(), null);
            startActivity(new Intent(getActivity(), FeedBaseActivity.class)
                    .putExtra("contentType", "json").putExtra("showKeyboard", showKeyboard).putExtra("contentdata", new Gson().toJson(listOfItem)));

        } else {
            String contetenTypegetArguments = "";
            if (feedComingFrom == FeedListingTypes.CONTENT) {
                contetenTypegetArguments = getArguments().getString(contentType);
            }

            boolean isSite = feedComingFrom == FeedListingTypes.SITE;
            ReplyFragment myFragment = new ReplyFragment(showKeyboard, getArguments().getString(siteIds), listOfItem, true, true, getArguments().getString("originalSiteId"), isComingFromFavorites,  contetenTypegetArguments,isSite);
            if (feedComingFrom == FeedListingTypes.SITE) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.SITE_FEEDREPLY.toString(), getActivity(), null);
                ((SiteDetailBase_Activity) getActivity()).replyFragment = myFragment;
            } else if (feedComingFrom == FeedListingTypes.CONTENT) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.CONTENT_FEEDREPLY.toString(), getActivity(), null);
            }
            // The host learns about the reply fragment before the transaction is committed.
            callBacksForReply.setReplyFragment(myFragment);
            FragmentTransaction fragmentTransaction = callBacksForReply.getFragmentManagerInstance().beginTransaction();
            fragmentTransaction.add(R.id.container_layout, myFragment).addToBackStack("replyFragment");
            fragmentTransaction.commit();

            if (getActivity() instanceof SiteDetailBase_Activity) {
                ((SiteDetailBase_Activity) getActivity()).highlightBottomNavigation(myFragment);
            }
        }


    }

    /**
     * Shows the refresh spinner and scrolls to the top before refreshing; if handleRefresh cannot
     * start a request, it ends the spinner itself.
     */
    @Override
    public void refeshScreen() {
        mRefreshLayout.setRefreshing(true);
        recyclerView.smoothScrollToPosition(0);
        handleRefresh();
    }

    /**
     * Rebuilds the list from the items cached in MyUtility when the feed is on and the cache is
     * not empty, treating them as a first page. When the feed is off and the disabled dialog has
     * already appeared, the list is replaced by the disabled message and pull-to-refresh is turned
     * off; otherwise the dialog is shown.
     */
    public void refreshFromDataSource() {
        if (isAdded()) {
            if (SharedPreferencesManager.isFeedOn()) {
                if (MyUtility.getInstance().getListOfItems_feed().size() > 0) {
                    scrollListener.resetState();
                    handleFeedResult(MyUtility.getInstance().getListOfItems_feed(), true);
                }
            } else if (MyUtility.isFeedDialogDisplayed) {
                recyclerView.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                noresultstextview.setText(getString(R.string.error_feed_disabled_title));
                if (noresultstextviewText != null) {
                    noresultstextviewText.setText(getString(R.string.error_feed_disabled_message));
                    noresultstextviewText.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.setEnabled(false);
            } else {
                dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, this);
            }
        }
    }

    /**
     * Starts a link preview fetch; the position and unique id come back in the ExternalLink and
     * are checked in feedLinkResponse.
     */
    @Override
    public void externalLinkApi(int id, String url, String uniqueId) {


        feedLinkViewModel.fetchUrlDataEmbedly(id, url, uniqueId);

    }

    /**
     * Positions at or past the end of the list are ignored.
     */
    private void updateSeeMoreState(int position, boolean isSeeMoreShowing) {
        if (listFeed != null && listFeed.size() > position) {
            listFeed.get(position).setShowMoreShowing(isSeeMoreShowing);

        }
    }

    /**
     * Marks the list stale and broadcasts the change, which also reaches this fragment's own
     * subscription and updates the row. The request is observed with the fragment itself as
     * lifecycle owner. The check in the Runnable runs 500 ms later on the list as it is then: in
     * the FAVORITE listing, an unfavorite sends a count decrement with the current size, and an
     * empty list, or one holding only the write-post row, shows the empty message.
     */
    @Override
    public void feedItemFavoriteClick(int position, String feedElementId, boolean isFavoritd) {

        isFavoriteDataStale = true;
        FeedFavoriteStaleEventBus.getBusInstance().sendEvent(new FeedFavoriteEvent(isFavoritd, feedElementId));

        final String parameter = isFavoritd ? "favorite" : "unfavorite";
        feedLikeFavoriteViewModel.favoriteFeedItem(position, feedElementId, parameter).observe(this, feedLikeFavoriteObserver);

        final boolean favorited = isFavoritd;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (feedComingFrom == FeedListingTypes.FAVORITE) {
                    if (!favorited) {
                        FeedCountEvent event = new FeedCountEvent();
                        event.setCountDecriment(true);
                        event.setCommentCount(listFeed.size());
                        event.setContentId(getArguments().getString(contentIDs));
                        FeedCountUpdate.getBusInstance().sendEvent(event);
                    }

                    if (listFeed.size() == 0 || (listFeed.size() == 1 && listFeed.get(0).getPostType() != null && listFeed.get(0).getPostType().equalsIgnoreCase("writepost"))) {
                        nofeed();
                    }

                }
            }
        }, 500);

    }


    /**
     * Offline, no request is sent, and the network error appears only when the host is a
     * NetworkActivity. Online, the like or unlike request is sent, and only likes in CONTENT feeds
     * are logged for analytics.
     */
    @Override
    public void feedItemLikeClick(int position, String id, String currentPostId, boolean isLiked) {
        if (MyUtility.isConnected()) {
            final String parameter = isLiked ? "like" : "unlike";
            feedLikeFavoriteViewModel.likeFeedItem(position, currentPostId, parameter).observe(getViewLifecycleOwner(), feedLikeFavoriteObserver);

            if (FeedListingTypes.CONTENT == feedComingFrom && isLiked) {
                FeedFragment.this.sendMixPanelEvent(MixPanelEvents.commentLike, getArguments().getString(contentIDs), getArguments().getString(FeedFragment.contentType));
            }
        } else {
            if (getActivity() instanceof NetworkActivity) {
                ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
        }

    }

    /**
     * Sends the delete and, 500 ms later, logs it, sends a count decrement with the list size at
     * that moment and broadcasts the id with the flag true, which the subscription in
     * registerFeedDeleteObserver uses to remove the row. The empty-state check follows using the
     * list as it is then.
     */
    @Override
    public void deleteFeedItem(int position, final String currentPostId) {
        feedViewModel.deleteFeedItem(currentPostId, position).observe(getViewLifecycleOwner(), feedDelete);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                FeedFragment.this.sendMixPanelEvent(MixPanelEvents.postDelete, currentPostId);
                FeedCountEvent event = new FeedCountEvent();
                event.setCountDecriment(true);
                event.setCommentCount(listFeed.size());
                event.setContentId(getArguments().getString(contentIDs));
                FeedCountUpdate.getBusInstance().sendEvent(event);
                FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(currentPostId, true));
                if (listFeed.size() == 0 || (listFeed.size() == 1 && listFeed.get(0).getPostType() != null && listFeed.get(0).getPostType().equalsIgnoreCase("writepost"))) {
                    nofeed();
                }

            }
        }, 500);

    }


    /**
     * Clearing compositeDisposable ends every bus subscription made in onCreateView and keeps it
     * usable for the next view.
     */
    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

        // The focus listener is removed while rootView still refers to this view, so it no longer
        // updates isFragmentFocused after the view is gone.
        if (focusChangeListener != null) {
            rootView.get().getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }
        super.onDestroyView();
    }


    /**
     * A first-page result empties the list and tells the adapter before handleFeedResult fills it
     * again; the list is made visible in either case.
     */
    private void handleAPISuccess(List<ListOfItem> feedResult) {

        if (FeedFragment.this.fromStart) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();

        }
        recyclerView.setVisibility(View.VISIBLE);
        handleFeedResult(feedResult, fromStart);
    }

    /**
     * Feed-disabled response: clears any rows, ends the refresh spinner, lets the scroll listener
     * load again and replaces the list with the disabled title.
     */
    private void handleAPIError() {
        if (listFeed.size() > 0) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        scrollListener.setisDataLoading(false);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        noresultstextview.setText(getString(R.string.error_feed_disabled_title));
        recyclerView.setVisibility(View.GONE);

    }


    /**
     * Access-denied response: like handleAPIError, but the toolbar title and the message both show
     * the 403 text and the secondary line explains the content was not found.
     */
    private void handleAPIError_403() {
        if (listFeed.size() > 0) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        scrollListener.setisDataLoading(false);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.error_403));
        noresultstextview.setText(getString(R.string.error_403));
        recyclerView.setVisibility(View.GONE);
        noresultstextviewText.setVisibility(View.VISIBLE);
        noresultstextviewText.setText(getString(R.string.error_content_detail_not_found));


    }

    /**
     * Merges one page into listFeed. A first page clears the list. A later page first drops the
     * spinner row: a null page releases the scroll listener, and an empty page sets nextPageToken
     * to 0 so no further page is requested. Non-empty results are appended; for a first page into
     * an empty list, timelineChecks runs first so the write-post row ends up at index 0. When
     * fewer than 5 items arrive and another page exists, the next page is requested at once, so 3
     * items with token 32 lead straight to page 32.
     */
    private void handleFeedResult(List<ListOfItem> listOfItems, boolean fromStart) {
        isLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }

        hideSkeletonLayout();
        if (listFeed != null && fromStart) {
            listFeed.clear();

        } else {
            if (listFeed.size() > 0) {
                if (listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                    listFeed.remove(listFeed.size() - 1);
                    mAdapter.notifyItemRemoved(listFeed.size());
                }
            }

            if (listOfItems == null) {
                scrollListener.setisDataLoading(false);
            } else if (listOfItems != null) {
                if (listOfItems.size() == 0) {
                    nextPageToken = 0;
                }
            }
        }
        if (listOfItems != null && listOfItems.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rLayoutNodataAvailable.setVisibility(View.GONE);
            if (listFeed.size() > 0) {
                int previousListSize = listFeed.size() + 1;

                listFeed.addAll(listOfItems);
                mAdapter.notifyItemRangeInserted(previousListSize, listOfItems.size());
            } else {
                if (fromStart && canPostOnSiteFeed) {
                    timelineChecks();
                }
                listFeed.addAll(listOfItems);
            }
            mAdapter.notifyDataSetChanged();
            if (nextPageToken > 0 && listOfItems.size() < 5) {
                loadMoreItems();
            }
        } else {
            // An empty first page shows the empty message, with the write-post row still added
            // when posting is allowed.
            if (fromStart) {
                nofeed();
                if (canPostOnSiteFeed) timelineChecks();
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Adds the "writepost" row used as the list header. For listing types other than SEARCH and
     * FAVORITE, with a feed mode that is neither timeline-content nor timeline, it adds the row
     * when none is first and returns true. In timeline mode no row is added and the result is
     * false. The result tells callers to notify the adapter; callers run it on an empty list so
     * the row lands at index 0.
     */
    private boolean timelineChecks() {
        boolean isChanged = false;
        if (feedComingFrom != FeedListingTypes.SEARCH && feedComingFrom != FeedListingTypes.FAVORITE
                && !SharedPreferencesManager.getInstance().getFeedMode().equalsIgnoreCase(AppConstants.key_timeline_content)) {

            if (!SharedPreferencesManager.getInstance().getFeedMode().equalsIgnoreCase(AppConstants.key_timeline)) {
                isChanged = true;
                if (listFeed.isEmpty() || (listFeed.get(0) != null && !listFeed.get(0).getPostType().equals("writepost"))) {
                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setPostType("writepost");
                    listFeed.add(listOfItem);

                }
            }


        } else if (feedComingFrom == FeedListingTypes.CONTENT) {
            // content comments keep the write-post row in timeline-content mode
            isChanged = true;
            ListOfItem listOfItem = new ListOfItem();
            listOfItem.setPostType("writepost");
            listFeed.add(listOfItem);
        }
        return isChanged;

    }

    private String makeLinksInBody(String body, List<AuthoredBy> userMentionedList) {
        if (userMentionedList.size() > 0 && (body.contains("@") || body.contains("#"))) {

            String linkString = body;
            for (int i = 0; i < userMentionedList.size(); i++) {

                if (body.contains("@" + userMentionedList.get(i).getName())) {
                    linkString = linkString.replaceAll("@" + userMentionedList.get(i).getName(), "<a href=dummyUrl>@" + userMentionedList.get(i).getName() + "</a>");
                } else if (linkString.contains("#" + userMentionedList.get(i).getName())) {
                    linkString = linkString.replaceAll("#" + userMentionedList.get(i).getName(),
                            "<a href=dummyUrl>#" + userMentionedList.get(i).getName() + "</a>");
                }
            }
            body = linkString;


        }
        return body;
    }

    /**
     * Links pointing to "dummyUrl" are ignored. Otherwise a mention whose id appears in the URL
     * opens that person or site, a matching topic starts a global search by its name with the
     * saved search item cleared, and any other URL is handed to the web view for conversion.
     */
    @Override
    public void handleLinkClick(String url, int position) {
        if (MyUtility.isValidString(url) && url.equalsIgnoreCase("dummyUrl")) {
            return;
        }
        final ListOfMention listOfMention = getClickedMentionedLink(url, position);
        if (listOfMention == null) {
            final ListOfTopic listOfTopic = getClickedTopicObject(url, position);
            if (listOfTopic != null) {
                SharedPreferencesManager.getInstance().setCurrentSearchItem("");
                MyUtility.callGlobleSearch_withoutQuotes(listOfTopic.getName(), getActivity());
            } else {
                evaluateJavaScript(url);
            }
        } else {
            handleMentionedLinkClick(listOfMention, url);
        }
    }

    public void evaluateJavaScript(final String url) {
        // the link is passed as an escaped JS string literal so it cannot break out of the call
        String converJsonData = "window.simpplrConvertHrefToJson(" + JSONObject.quote(url) + ", " + "' '" + ", " + "'" + SharedPreferencesManager.getBaseUrlInternalLink().replaceAll("(^https?://)", "").replaceAll("/$", "") + "');";
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript(converJsonData, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                InternalLinkHandlerUtility.internalLinkClickHandling(value, getActivity(), false);
            }
        });

    }

    /**
     * Loads the comment helper script as HTML with the app's base URL as origin, so the script's
     * functions exist in this hidden web view when evaluateJavaScript calls them later.
     */
    private void initializeWebViewForJavaScriptEvaluation() {

        final WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        };
        wbPlaceHolderForJavaScriptEvaluation.setWebViewClient(webViewClient);
        wbPlaceHolderForJavaScriptEvaluation.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(),
                MyUtility.getCommentsJStoLoad(), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());

    }


    private void handleHTTPError() {

    }

    /**
     * Sort and filter are taken from the first page only, so later pages and refreshes keep the
     * server's first choice; empty values leave the previous ones in place.
     */
    private void handleHTTPSuccess(Result feedResult) {
        if (FeedFragment.this.fromStart) {
            if (MyUtility.isValidString(feedResult.getSortBy()))
                sortBy = feedResult.getSortBy();

            if (MyUtility.isValidString(feedResult.getType()))
                filterType = feedResult.getType();
        }
        handleAPISuccess(feedResult.getListOfItems());


    }

    /**
     * Online, with no comment being posted and no request pending, it resets paging, clears the
     * stale flag and requests the first page with the current sort and filter. Otherwise it stops
     * the spinner, and offline it removes any spinner row and shows the connection error at the
     * last data position, excluding the write-post row: for [writepost, a, b] that position is 2.
     */
    public void handleRefresh() {

        if (MyUtility.isConnected() && !isPostingComment && !isLoading) {
            isLoading = true;
            isFavoriteDataStale = false;
            scrollListener.resetState();
            fromStart = true;
            nextPageToken = 0;
            feedViewModel.getFeedList(feedComingFrom, sortBy, filterType,
                    getArguments().getBoolean("fromNotification"), true,
                    getArguments().getString(contentIDs), FeedFragment.PAGE_SIZE,
                    nextPageToken, searchString, getArguments().getString(FeedFragment.siteIds));

        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            if (!MyUtility.isConnected() && !isPostingComment && !isLoading) {
                if (listFeed.size() > 0) {
                    if (listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                        listFeed.remove(listFeed.size() - 1);
                        mAdapter.notifyItemRemoved(listFeed.size());
                    }
                }

                int pos_ = listFeed.size();
                if (listFeed.size() > 0 && listFeed.get(0).getPostType().equals("writepost")) {
                    pos_ = pos_ - 1;
                }
                scrollListener.setisDataLoading(false);
                setErrorUI(new Throwable("ERROR_INTERNETCONNECTION"), pos_, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
            }
        }
    }


    /**
     * Returns the first mention on the row whose id occurs anywhere in the URL, or null when the
     * position is out of range or nothing matches.
     */
    private ListOfMention getClickedMentionedLink(String url, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {
            List<ListOfMention> listOfMentions = listFeed.get(position).getListOfMentions();
            if (listOfMentions != null && listOfMentions.size() > 0) {
                for (ListOfMention listOfMention : listOfMentions) {
                    if (url.contains(listOfMention.getId())) {
                        return listOfMention;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Same substring match as for mentions, against the row's topics.
     */
    private ListOfTopic getClickedTopicObject(String url, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {

            List<ListOfTopic> listOfTopics = listFeed.get(position).getListOfTopics();
            if (listOfTopics != null && listOfTopics.size() > 0) {
                for (ListOfTopic listOfTopic : listOfTopics) {
                    if (url.contains(listOfTopic.getId())) {

                        return listOfTopic;
                    }
                }
            }

        }
        return null;
    }

    /**
     * People mentions open the user's own profile when the id matches the signed-in user, another
     * profile otherwise, and fall back to the unsupported-link handler when the id is null. Site
     * mentions open the site screen; other mention types do nothing.
     */
    private void handleMentionedLinkClick(ListOfMention listOfMention, String url) {
        switch (listOfMention.getType()) {

            case "People":
                String authoredId = listOfMention.getId();
                if (authoredId != null && authoredId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {

                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                } else if (authoredId != null) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class).putExtra("peopleId", authoredId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                } else {
                    MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                }
                break;

            case "Site":
                handleMentionedSiteClick(listOfMention.getId(), listOfMention.getName());
                break;

        }
    }

    /**
     * The site id is also sent as the chatter group id, and the source extra tells the site screen
     * whether it was opened from a site feed or from any other feed.
     */
    private void handleMentionedSiteClick(String mentionedSiteId, String mentionedSiteName) {
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class)
                .putExtra("contentType", "SiteRequest").putExtra("siteId", mentionedSiteId)
                .putExtra("comingFromLink", true).putExtra("title", mentionedSiteName).putExtra("site_source", feedComingFrom == FeedListingTypes.SITE ? "site_dashbaord" : "home_feed")
                .putExtra("chatterGroupId", mentionedSiteId).putExtra("landTo", "0"));
    }


    /**
     * Only campaigns with a valid network open the share screen; the campaign info goes as Gson
     * JSON with the row position, and the result comes back to onActivityResult.
     */
    @Override
    public void shareCampaignClicked(Metadata metadata, int position) {

        if (MyUtility.isValidCampaignNetwork(metadata)) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            intent.putExtra("sharedData1", new Gson().toJson(metadata.getCampaignInfo()));
            intent.putExtra("itemPosition", position);
            startActivityForResult(intent, shareCampaign);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a share, the dialog's flag is true when none of the three networks reports a
        // share, so it shows the error form; any exception, such as missing result data, is
        // printed and no dialog is shown.
        if (requestCode == shareCampaign) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    boolean shared_to_facebook = data.getBooleanExtra("shared_to_facebook", false);
                    boolean shared_to_twitter = data.getBooleanExtra("shared_to_twitter", false);
                    boolean shared_to_linkedin = data.getBooleanExtra("shared_to_linkedin", false);
                    dialogUtil.sucessErrorDialog(getActivity(), !shared_to_facebook && !shared_to_twitter && !shared_to_linkedin, R.string.social_camapign_shared_message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The isAdded check keeps a response that arrives after the fragment is detached from touching
     * the skeleton view.
     */
    private void hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.showShimmer(true);
        }
    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);

        }
    }

    /**
     * The adapter confirms that the row at this position still carries the preview's unique id, so
     * a preview arriving after the list has changed is not placed on a different row.
     */
    private void feedLinkResponse(ExternalLink aLink) {
        if (mAdapter.getUniqueId(aLink.getAdapterPosition(), aLink.getUniqueId())) {
            listFeed.get(aLink.getAdapterPosition()).setExternalLink(aLink);
            mAdapter.notifyItemChanged(aLink.getAdapterPosition());
        }
    }

    /**
     * Shows the empty panel with a message chosen by listing type and clears the secondary line;
     * it does not hide the RecyclerView.
     */
    private void nofeed() {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        if (feedComingFrom == FeedListingTypes.CONTENT) {
            noresultstextview.setText(R.string.comments_empty_message);

        } else if (feedComingFrom == FeedListingTypes.SEARCH || feedComingFrom == FeedListingTypes.FAVORITE) {
            noresultstextview.setText(R.string.common_no_list_item);
        } else {
            noresultstextview.setText(R.string.feed_empty_message);

        }
        noresultstextviewText.setText("");
    }

    /**
     * Handles the server's confirmation of a posted item. Rows from index 1 with the same request
     * id or the same server id take the server's body (converted from editor JSON to HTML), links,
     * likes, mentions, topics, files and a copied author, become "uploaded", and are logged for
     * analytics. If no row matched, the item is inserted at index 1. A count event with the new
     * list size follows, and the rating prompt may appear.
     */
    private void updateCommentAdded(ListOfItem item, int position, int requestId, boolean isExternalShare) {
        if (listFeed != null && listFeed.size() != 0) {
            if (listFeed.size() >= 1) {
                boolean willBeAddedInlist = false;
                for (int i = 1; i < listFeed.size(); i++) {

                    if (listFeed.get(i).getRequestId() == requestId || (listFeed.get(i).getId() != null && listFeed.get(i).getId().equalsIgnoreCase(item.getId()))) {
                        item.setPostType("uploaded");
                        DeltaConverterTipTap converterTipTap;
                        converterTipTap = new DeltaConverterTipTap();
                        String body;
                        body = converterTipTap.jsonToHtmlParsing(item.getBody());
                        listFeed.get(i).setBody(body);
                        listFeed.get(i).setListOfLinks(item.getListOfLinks());
                        listFeed.get(i).setCreatedAt(item.getCreatedAt());
                        listFeed.get(i).setIsLiked(item.getIsLiked());
                        listFeed.get(i).setLikeCount(item.getLikeCount());
                        listFeed.get(i).setLikeId("");
                        listFeed.get(i).setId(item.getId());
                        listFeed.get(i).setListOfMentions(item.getListOfMentions());
                        listFeed.get(i).setListOfTopics(item.getListOfTopics());
                        listFeed.get(i).setPostType("uploaded");
                        listFeed.get(i).clearAttachedFiles();
                        listFeed.get(i).setListOfFiles(item.getListOfFiles());
                        AuthoredBy authoredBy = new AuthoredBy();
                        authoredBy.setUserId(item.getAuthoredBy().getUserId());
                        authoredBy.setName(item.getAuthoredBy().getName());
                        authoredBy.setDepartment(item.getAuthoredBy().getDepartment());
                        authoredBy.setImg(item.getAuthoredBy().getImg());
                        authoredBy.setUrl(item.getAuthoredBy().getUrl());
                        listFeed.get(i).setAuthoredBy(authoredBy);

                        FireBaseAnalytics.getInstance().setEvent_feed_post_create(listFeed.get(i).getId(), feedComingFrom,
                                getArguments().getString(contentIDs), getArguments().getString(siteIds));
                        if (MyUtility.isValidString(item.getId())) {
                            FeedFragment.this.sendMixPanelEventPostCreate(MixPanelEvents.postCreate, item.getId(), isExternalShare);
                        }
                        mAdapter.notifyItemChanged(i);
                        // The row below is redrawn as well, since its look may depend on the row
                        // above.
                        mAdapter.notifyItemChanged(i + 1);

                        willBeAddedInlist = true;

                    }
                }

                if (!willBeAddedInlist) {
                    listFeed.add(1, item);
                    mAdapter.notifyItemInserted(1);
                    mAdapter.notifyItemChanged(2);
                    recyclerView.scrollToPosition(0);
                }

                FeedCountEvent event = new FeedCountEvent();
                event.setCommentCount(listFeed.size());
                event.setContentId(getArguments().getString(contentIDs));
                FeedCountUpdate.getBusInstance().sendEvent(event);

                rLayoutNodataAvailable.setVisibility(View.GONE);
            }

            if (MyUtility.showReviewRatingAlert()) {
                dialogUtil.rateExperienceThumbView(getActivity());
            }

        } else {

            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Marks every row from index 1 with this request id as "postfailed", so the adapter can offer
     * a retry.
     */
    private void updateCommentAddedFailed(String body, int position, int requestId) {
        if (listFeed != null && listFeed.size() != 0) {
            if (listFeed.size() >= 1) {
                for (int i = 1; i < listFeed.size(); i++) {
                    if (listFeed.get(i).getRequestId() == requestId) {
                        listFeed.get(i).setPostType("postfailed");
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * A retried post returns to the "post" state at its given position, and the list is shown
     * again in place of the empty panel.
     */
    private void retringAgainExistsingComment(String body, int position, int requestId) {

        recyclerView.setVisibility(View.VISIBLE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        if (listFeed == null || listFeed.size() == 0) {
            return;
        }
        if (listFeed.size() >= position) {
            listFeed.get(position).setPostType("post");
            mAdapter.notifyItemChanged(position);
        }

    }

    private void retryingFailedComment(String body, int position) {

        if (listFeed != null && listFeed.size() > 0) {
            if (listFeed.size() >= position) {
                listFeed.get(position).setPostType("post");
                mAdapter.notifyItemChanged(position);
            }
        }

    }

    /**
     * Builds post-create analytics. post_type is "comment" for CONTENT feeds and "post" otherwise;
     * source is "external_share" for shared posts, else "main_feed" for home, "site_feed" for
     * sites, the lowercased content type for content (a content type of "Page" gives "page") and
     * "main_feed" for any other type. The event is still sent if building the properties throws.
     */
    private void sendMixPanelEventPostCreate(MixPanelEvents eventName, String postId, boolean isExternalShare) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("post_id", postId);
            String post_type = "";
            post_type = (feedComingFrom == FeedListingTypes.CONTENT) ? "comment" : "post";
            jsonObject.put("post_type", post_type);
            String source = "main_feed";
            if (isExternalShare) {
                source = "external_share";
            } else {
                if (feedComingFrom == FeedListingTypes.HOME) {
                    source = "main_feed";
                } else if (feedComingFrom == FeedListingTypes.SITE) {
                    source = "site_feed";
                } else if (feedComingFrom == FeedListingTypes.CONTENT) {
                    if (getArguments() != null) {
                        String contentTypeValue = getArguments().getString(contentType);
                        if (contentTypeValue != null) {
                            source = contentTypeValue.toLowerCase();
                        }
                    }
                }
            }
            jsonObject.put("source", source);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName, jsonObject);
    }

    private void sendMixPanelEvent(MixPanelEvents eventName, String postId) {
        JSONObject jsonObject = new JSONObject();
        try {
            String post_type = "";
            post_type = (feedComingFrom == FeedListingTypes.CONTENT) ? "comment" : "post";
            jsonObject.put("post_id", postId);
            jsonObject.put("post_type", post_type);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName, jsonObject);
    }

    /**
     * Content analytics carry the content id and the type lowercased before capitalize; a null
     * type throws inside the try, so the event goes out without these properties.
     */
    private void sendMixPanelEvent(MixPanelEvents eventName, String postId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("content_type", MyUtility.capitalize(type.toLowerCase()));
            jsonObject.put("content_id", postId);


        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(eventName, jsonObject);
    }

    /**
     * Builds a local row for a post that is still being sent: HTML body plus the raw editor text,
     * a creation time formatted as yyyy-MM-dd'T'HH:mm:ss in UTC, no likes, an empty id and the
     * request id that later "added" or "failed" events match on. Attachments become ListOfFile
     * entries, videos using their entry id as both id and video id, and the author comes from the
     * signed-in user's preferences. The row is inserted at index 1, under the write-post row.
     */
    private void addPostOnClick(ListOfItem item) {
        if (FeedListingTypes.CONTENT == feedComingFrom) {
            sendMixPanelEvent(MixPanelEvents.contentComment, getArguments().getString(contentIDs), getArguments().getString(contentType));
        }
        List<MediaFileItems> list = item.getAttachedImagesFiles();

        ListOfItem writepost = new ListOfItem();
        DeltaConverterTipTap converterTipTap;
        converterTipTap = new DeltaConverterTipTap();
        writepost.setBody(converterTipTap.jsonToHtmlParsing(item.getBody()));
        writepost.setBodyRealText(item.getBody());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("utc"));
        Date date = new Date();
        long milliSeconds = date.getTime();
        String nowAsISO = df.format(milliSeconds);
        writepost.setCreatedAt(nowAsISO);

        writepost.setIsLiked(false);
        writepost.setIsFavorited(false);
        writepost.setLikeId("");
        writepost.setPostType("post");
        writepost.setRecentComments(null);
        writepost.setLikeCount(0);
        writepost.setId("");
        writepost.setRequestId(item.getRequestId());
        if (list != null && list.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ListOfFile file = new ListOfFile();
                file.setId(list.get(i).getFileId());
                file.setImage(list.get(i).isImage());
                file.setVideo(list.get(i).isVideo());
                if (list.get(i).isVideo()) {
                    file.setContext("native_video");
                    file.setVideoId(list.get(i).getEntryId());
                    file.setId(list.get(i).getEntryId());
                    file.setThumbnail(list.get(i).getThumbnail());
                }
                file.setName(list.get(i).getName());
                file.setTitle(list.get(i).getTitle());
                file.setUrl(list.get(i).getUrl());
                file.setType(list.get(i).getType());
                file.setSize(list.get(i).getSize());
                file.setProvider(list.get(i).getProvider());
                file.setRootDirectory(list.get(i).getRootDirectory());
                file.setFileExtension(list.get(i).getFileExtension());
                listOfFiles.add(file);

            }
            writepost.setListOfFiles(listOfFiles);
        }
        writepost.setAttachedImagesFiles(item.getAttachedImagesFiles());
        writepost.setUserMentionedList(item.getUserMentionedList());
        writepost.setFeedListingTypes(item.getFeedListingTypes());
        writepost.setChattergroupSiteId(item.getChattergroupSiteId());
        writepost.setContentId(item.getContentId());
        AuthoredBy authoredBy = new AuthoredBy();
        authoredBy.setUserId(SharedPreferencesManager.getsfUserId());
        authoredBy.setName(SharedPreferencesManager.getUserName());
        authoredBy.setDepartment(SharedPreferencesManager.getInstance().getMyDepartment());
        authoredBy.setImg(SharedPreferencesManager.getMediumPhotoUrl());
        writepost.setAuthoredBy(authoredBy);
        recyclerView.setVisibility(View.VISIBLE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        listFeed.add(1, writepost);
        mAdapter.notifyItemInserted(1);
        mAdapter.notifyItemChanged(2);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Dispatches on the progress text: "posting" adds the local row, "added" confirms it, "failed"
     * marks it failed and "retry" resets it to "post"; any other text is ignored.
     */
    private void addPostTemperory(ListOfItem item) {
        if (item.getResponse().equalsIgnoreCase("posting")) {
            addPostOnClick(item);
        } else if (item.getResponse().equalsIgnoreCase("added")) {
            updateCommentAdded(item.getResult(), 0, item.getRequestId(), item.isExternalShare());
        } else if (item.getResponse().equalsIgnoreCase("failed")) {
            updateCommentAddedFailed(item.getBody(), 0, item.getRequestId());
        } else if (item.getResponse().equalsIgnoreCase("retry")) {
            retringAgainExistsingComment(item.getBody(), item.getPosition(), item.getRequestId());
        }
    }

    /**
     * Reloads the list when the fragment becomes visible after a favorite changed elsewhere.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        if (visible && isFavoriteDataStale) {
            handleRefresh();
        }


    }
    @Override
    public void updateVote(String pollId, String attemptId) {
        feedPollViewModel.castVote(pollId, attemptId);
    }

    /**
     * When a HOME feed is shown again after being hidden, the toolbar details are updated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (feedComingFrom == FeedListingTypes.HOME) {
                updateToolBarDetails(false);
            }
        }
    }

    /**
     * Supplied by the host activity: the fragment manager used for the reply transaction, storage
     * for the reply post id, and a place to keep the open reply fragment.
     */
    public interface CallBacksForReply {
        FragmentManager getFragmentManagerInstance();

        void setReplyPostId(String str);

        void setReplyFragment(BaseFragment baseFragment);
    }
}
