/*
 * Shows a paged feed of posts or comments in a RecyclerView for one listing type: home, site,
 * content, favorites or search. onAttach requires the host to implement CallBacksForReply, and
 * onCreate reads the listing type from the arguments. onCreateView builds the views, the adapter,
 * the observers and the bus subscriptions; registerViewModel then sends the first page request.
 * FeedViewModel responses reach feedObserver, which stores nextPageToken and passes items through
 * handleHTTPSuccess, handleAPISuccess and handleFeedResult into listFeed, the list given to the
 * adapter. The isLoading and fromStart flags control paging, and posts written locally arrive on a
 * bus, go in at index 1 and are matched to the server result by request id.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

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
import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.Result;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.FeedCountEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.sfcore.bus.event.FeedFavoriteEvent;
import com.oblalin.aurora.sfcore.bus.event.FeedObjectEvent;
import com.oblalin.aurora.sfcore.bus.event.FeedVoteEvent;
import com.oblalin.aurora.zeus.bus.event.SeeMoreEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCountUpdate;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedDeleteUpdate;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedFavoriteStaleEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedObjectUpdate;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedVoteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedPostResponse;
import com.oblalin.aurora.zeus.bus.eventbus.seeMore.SeeMoreEventBus;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedViewModel;
import com.oblalin.aurora.sfcore.viewmodels.WritePostViewModel;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * Acts as the adapter's listener for likes, favorites, deletes, reply navigation, link clicks,
 * link previews, campaign sharing, poll votes and retries of failed posts, so row actions end up
 * in the view models and buses held here.
 */
public class FeedFragment extends BaseFragment implements FeedAdapter.FeedListener, FeedAdapter.FeedPollVote {
    Toolbar toolbar;
    /**
     * Set when a favorite is toggled here or arrives on the favorite bus; setMenuVisibility
     * refreshes the feed when the fragment becomes visible while this is true, and handleRefresh
     * clears it.
     */
    boolean isFavoriteDataStale = false;
    /**
     * Root view of the inflated layout, held weakly; onDestroyView reads it through get() to
     * remove the focus listener.
     */
    WeakReference<View> rootView;
    View contentdetailNotificationLayout;
    TextView title, contentTitle;
    LinearLayoutManager mLayoutManager;
    CustomRecyclerView recyclerView;
    FeedAdapter mAdapter;
    ShimmerFrameLayout skeletonLayout;
    private PullRefreshLayout mRefreshLayout;

    /**
     * Argument bundle keys shared with newInstance; contentType is also used as an Intent extra
     * key when profile, site and reply screens are launched.
     */
    public static final String contentType = "contentType", contentIDs = "contentId", siteNames = "siteNames",
            siteObject = "siteobject", siteIds = "siteIds", siteBroadcast = "siteBroadcast", feedComingfrom = "feedComingfrom",
            searchTermValue = "searchTerm";
    /**
     * Number of items asked for in each feed request, on the first page and on every later page.
     */
    public static final int PAGE_SIZE = 16;
    public static final String canUploadAllFileTypes = "canUploadAllFileTypes";
    /**
     * isComingFromFavorites limits favorite-failure rollback to the favorites listing and is
     * passed on to ReplyFragment.
     */
    boolean isComingFromSearch = false, isComingFromFavorites = false;
    /**
     * Sent with every feed request; onCreateView replaces the empty default only when the
     * search-term argument is a valid string.
     */
    String searchString = "";
    /**
     * handleRefresh does nothing while isPostingComment is true; isFragmentFocused follows window
     * focus and gates the feed-disabled dialog.
     */
    boolean isPostingComment = false, isFragmentFocused = true;
    ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;
    DialogUtil dialogUtil = new DialogUtil();

    /**
     * Rows shown by the adapter, each told apart by its postType string. Index 0 may be a
     * "writepost" row added by timelineChecks and the last row may be a "loadmore" placeholder,
     * which is why the post loops start at 1 and why the tail is checked before data is appended.
     */
    ArrayList<ListOfItem> listFeed;
    RelativeLayout rLayoutNodataAvailable;

    TextView noresultstextview, noresultstextviewText;

    /**
     * isLoading is true from a feed request until its response and blocks refresh, load-more and
     * local post events. isFromLoadMore is set by the scroll listener, passed to setErrorUI on
     * HTTP errors and reset after every feed response.
     */
    private boolean isLoading = false, isFromLoadMore;

    /**
     * True for the first page and for refreshes: handleAPISuccess then clears the list, and
     * handleHTTPSuccess takes the server's sort and filter values.
     */
    private boolean fromStart = true;


    private final boolean showProgress = true;

    /**
     * Paging trigger created in onCreateView; resetState is called on refresh and
     * setisDataLoading(false) after failures so scrolling can ask for more again.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Holds every event-bus subscription made by this fragment; onDestroyView clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Listing type, set by the one-argument constructor or, when arguments exist, from them in
     * onCreate; it drives toolbar visibility, analytics, posting rights, reply navigation and
     * local post matching.
     */
    FeedListingTypes feedComingFrom;

    /**
     * Whether a "writepost" row may be added; onCreateView sets it from the site's broadcast role
     * for SITE and from the siteBroadcast argument for CONTENT, and it stays true for the other
     * types.
     */
    private boolean canPostOnSiteFeed = true;

    private WritePostViewModel writePostViewModel;
    private FeedLinkViewModel feedLinkViewModel;
    private FeedLikeFavoriteViewModel feedLikeFavoriteViewModel;
    private FeedViewModel feedViewModel;
    private FeedPollViewModel feedPollViewModel;
    Observer<LikeUnlikeFeed> feedDelete;
    /**
     * Observers kept as fields so the same instances built in the register methods are passed to
     * observe().
     */
    Observer<NetworkResponse> feedLikeFavoriteObserver;
    Observer<NetworkResponse> feedLinkObserver;
    Observer<NetworkResponse> feedObserver;
    Observer<NetworkResponse> feedPollObserver;
    Observer<NetworkResponse> writePostObserver;
    /**
     * nextPageToken is the paging cursor from the last success response: "" asks for the first
     * page, and null stops loadMoreItems. sortBy and filterType come from the first page and are
     * sent again with later pages.
     */
    private String nextPageToken = "", sortBy = "", filterType = "";
    /**
     * Hidden WebView that holds the comments script; evaluateJavaScript runs a function from it to
     * turn a clicked link into JSON for internal link handling.
     */
    private ObservableWebView wbPlaceHolderForJavaScriptEvaluation;
    /**
     * Last post whose reply screen was opened; poll vote events for this post redraw the list.
     */
    private ListOfItem openedReply;
    private CallBacksForReply callBacksForReply;
    EventStandardViewModel eventStandardViewModel;

    /**
     * Request code for the campaign share screen; onActivityResult compares against it.
     */
    int shareCampaign = 332;

    /*  Start Mixpanel Events  */
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String contentId, String contentType) {
        JSONObject props = new JSONObject();
        try {
            props.put("content_type", MyUtility.capitalize(contentType.toLowerCase()));
            props.put("content_id", contentId);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, props);
    }

    /**
     * post_type is "comment" in the CONTENT listing and "post" in every other listing; a JSON
     * failure is logged and the event goes out anyway.
     */
    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String postId) {
        JSONObject props = new JSONObject();
        try {
            String postType =
                    feedComingFrom == FeedListingTypes.CONTENT
                            ? "comment" : "post";

            props.put("post_id", postId);
            props.put("post_type", postType);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, props);
    }

    /**
     * Source is "external_share" when isExternalShare is set. Otherwise SITE gives "site_feed" and
     * CONTENT gives the lower-cased contentType argument when present, so a "Page" argument yields
     * "page". HOME, FAVORITE, SEARCH and a CONTENT listing with no argument all keep "main_feed".
     */
    private void sendMixPanelEventPostCreate(MixPanelEvents mixPanelEvents, String postId, boolean isExternalShare) {
        JSONObject props = new JSONObject();
        try {
            props.put("post_id", postId);

            String postType =
                    feedComingFrom == FeedListingTypes.CONTENT
                            ? "comment" : "post";
            props.put("post_type", postType);

            String source = "main_feed";
            if (isExternalShare) {
                source = "external_share";
            } else if (feedComingFrom != FeedListingTypes.HOME) {
                if (feedComingFrom == FeedListingTypes.SITE) {
                    source = "site_feed";
                } else if (feedComingFrom == FeedListingTypes.CONTENT) {
                    if (getArguments() != null) {
                        String receivedContentType = getArguments().getString("contentType");
                        if (receivedContentType != null) {
                            source = receivedContentType.toLowerCase();
                        }
                    }

                }
            }

            props.put("source", source);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, props);
    }
    /*  End Mixpanel Events  */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // callBacksForReply is set in onAttach, which throws when the host lacks the interface, so
        // it is non-null here; the host's reply post id is cleared for each new view.
        callBacksForReply.setReplyPostId("");
        // Arguments are required here; every path that builds this fragment through newInstance
        // sets them.
        if (MyUtility.isValidString(getArguments().getString(searchTermValue))) {
            searchString = getArguments().getString(searchTermValue);
        }
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_commment_feed_fragment, container, false));
        // The date view model is scoped to this fragment and handed to the adapter; date results
        // requested through it come back through the three observers below.
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel.class);
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);
        wbPlaceHolderForJavaScriptEvaluation = (ObservableWebView) rootView.get().findViewById(R.id.wb_place_holder_web_view_for_java_script);
        // The WebView is set up when the view is created so the script is already loading by the
        // time a link is tapped.
        initializeWebViewForJavaScriptEvaluation();
        recyclerView = (CustomRecyclerView) rootView.get().findViewById(R.id.recycler_view);

        contentdetailNotificationLayout = rootView.get().findViewById(R.id.contentdetailNotificationLayout);
        contentTitle = (TextView) rootView.get().findViewById(R.id.contentTitle);


        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        listFeed = new ArrayList<>();
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);

        toolbar = (Toolbar) rootView.get().findViewById(R.id.toolbar);
        // Toolbar takes the brand color stored in preferences.
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        // Favorite, search, site and home feeds sit inside another screen and hide their own
        // toolbar; any other type shows it. A null type leaves the layout's visibility as it is,
        // and onResume applies the same rule again.
        if (feedComingFrom != null) {
            if (feedComingFrom == FeedListingTypes.FAVORITE
                    || feedComingFrom == FeedListingTypes.SEARCH
                    || feedComingFrom == FeedListingTypes.SITE
                    || feedComingFrom == FeedListingTypes.HOME) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }

        RelativeLayout backButtonLayout = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);
        title = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        title.setText(getResources().getString(R.string.screen_title_comments));

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The layout manager is built with the application instance as its context.
        mLayoutManager = new LinearLayoutManager(simpplr.getInstance());
        recyclerView.setLayoutManager(mLayoutManager);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        String contenttype = "";
        if (getArguments() != null && getArguments().containsKey(FeedFragment.contentType)) {
            contenttype = getArguments().getString(contentType);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // List height passed to the adapter: the full display height, minus the toolbar and bottom
        // navigation heights when the host is NavigationDrawerActivity. For example, 2000 px with
        // a 150 px toolbar and a 120 px bar gives 1730.
        int feedListHeight = displayMetrics.heightPixels;
        if (getActivity() instanceof NavigationDrawerActivity) {
            feedListHeight =
                    displayMetrics.heightPixels - (((NavigationDrawerActivity) getActivity()).toolbar.getHeight()
                            + ((NavigationDrawerActivity) getActivity()).bottomNavigationView.getHeight());
        }

        // Stays null when the argument is absent, so the adapter receives null rather than false.
        Boolean canUploadAllFileTypesValue = null;
        if (getArguments().containsKey(canUploadAllFileTypes)) {
            canUploadAllFileTypesValue = getArguments().getBoolean(canUploadAllFileTypes);
        }

        // The adapter receives the same listFeed object that this fragment later changes, followed
        // by notify calls on each change.
        mAdapter = new FeedAdapter(getActivity(), eventStandardViewModel, this, listFeed, recyclerView, display,
                getArguments().getString(contentIDs), feedComingFrom,
                getArguments().getString(siteObject), getArguments().getString(siteIds),
                getArguments().getString("originalSiteId"), contenttype, feedListHeight, canUploadAllFileTypesValue);
        recyclerView.setAdapter(mAdapter);

        // Grouped timeline dates. The update is posted to the RecyclerView so it runs on the UI
        // thread, outside the current layout pass, and the position is checked against the list
        // size because rows may have changed since the request. For "groupedtimelines" rows the
        // date goes to the nested post at adapterInAdapterPosition; the row is redrawn either way.
        eventStandardViewModel.getDateGroupTimeLine().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            if (listFeed.get(eventDetailDateModel.getPosition()).getPostType().equalsIgnoreCase("groupedtimelines")) {
                                listFeed.get(eventDetailDateModel.getPosition()).getListOfPost().get(eventDetailDateModel.getAdapterInAdapterPosition()).getPostedOn().setEventStandardDate(eventDetailDateModel);

                            }

                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });

            }
        });

        // Feed-listing link dates are stored on the row itself, with the same deferral and bounds
        // check.
        eventStandardViewModel.getDateFeedListingLink().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            listFeed.get(eventDetailDateModel.getPosition()).setStandardizedEvent(eventDetailDateModel);

                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });

            }
        });

        // Timeline dates are stored on the row's postedOn object, with the same deferral and
        // bounds check.
        eventStandardViewModel.getDateFeedListingTimeline().observe(getViewLifecycleOwner(), new Observer<EventDetailDateModel>() {
            @Override
            public void onChanged(EventDetailDateModel eventDetailDateModel) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listFeed.size() > eventDetailDateModel.getPosition()) {
                            listFeed.get(eventDetailDateModel.getPosition()).getPostedOn().setEventStandardDate(eventDetailDateModel);

                            mAdapter.notifyItemChanged(eventDetailDateModel.getPosition());
                        }
                    }
                });

            }
        });


        // For SITE the site JSON argument is parsed. On a broadcast site only owners or managers
        // may post, and on other sites anyone may. A null site detail keeps the default of true.
        if (feedComingFrom == FeedListingTypes.SITE) {
            ContentListing contentListing = new Gson().fromJson(getArguments().getString(siteObject), ContentListing.class);
            if (contentListing.getResult().getSiteDetail() != null) {
                if (contentListing.getResult().getSiteDetail().getIsBroadcast()) {
                    canPostOnSiteFeed = contentListing.getResult().getSiteDetail().getIsOwner() || contentListing.getResult().getSiteDetail().getIsManager();
                } else {
                    canPostOnSiteFeed = true;
                }
            }
        } else if (feedComingFrom == FeedListingTypes.CONTENT) {
            // For CONTENT, posting is allowed unless the siteBroadcast argument is true.
            canPostOnSiteFeed = !getArguments().getBoolean(siteBroadcast);

            //FirebaseScreenViewAnalytics
            FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Feed.CONTENT_FEEDVIEW.toString(),
                    getActivity(),
                    "FeedBaseActivity");

        } else if (feedComingFrom == FeedListingTypes.HOME) {
            //FirebaseScreenViewAnalytics
            FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Feed.HOME_FEEDVIEW.toString(),
                    getActivity(),
                    "Home_BaseActivity");

        } else if (feedComingFrom == FeedListingTypes.FAVORITE) {
            //FirebaseScreenViewAnalytics
            FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Feed.event_favorite_feed.toString(),
                    getActivity(),
                    "FavouriteBaseFragment");

        } else if (feedComingFrom == FeedListingTypes.SEARCH) {
            //FirebaseScreenViewAnalytics
            FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Feed.event_search_feed.toString(),
                    getActivity(),
                    "SearchDetailFragment");
        }


        // onLoadMore marks the request as paging, so a later HTTP error is reported as a load-more
        // failure, then asks for the next page; hideKeyboard does nothing here.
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
        // Pull-to-refresh goes through handleRefresh; distance callbacks are ignored.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                handleRefresh();
            }

            @Override
            public void onRefreshDistance(int distance, float fraction) {
            }
        });
        // Tracks whether the window has focus; onDestroyView removes this listener.
        focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                isFragmentFocused = hasFocus;
            }
        };
        rootView.get().getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        // These run after the adapter, scroll listener and skeleton exist, because
        // registerViewModel sends the first request and its offline branch, like the bus handlers,
        // uses them.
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
     * Loads the comments script as an HTML page with the stored base URL as its origin, with
     * JavaScript enabled, so later evaluateJavascript calls can reach the function it defines; the
     * client override only calls super.
     */
    private void initializeWebViewForJavaScriptEvaluation() {
        wbPlaceHolderForJavaScriptEvaluation.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        wbPlaceHolderForJavaScriptEvaluation.getSettings().setJavaScriptEnabled(true);
        wbPlaceHolderForJavaScriptEvaluation.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(),
                MyUtility.getCommentsJStoLoad(), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());
    }

    /**
     * Refreshes only when online, not posting and not already loading, resetting the paging state
     * and asking for the first page with a reload flag and empty sort and filter. Otherwise it
     * ends the spinner. When offline with nothing in flight, it also drops the "loadmore" row and
     * shows the connection error at the post count: [writepost, a, b] gives position 2.
     */
    public void handleRefresh() {
        if ((MyUtility.isConnected()) && !isPostingComment && !isLoading) {
            isLoading = true;
            isFavoriteDataStale = false;
            scrollListener.resetState();
            fromStart = true;
            sortBy = "";
            filterType = "";
            nextPageToken = "";
            feedViewModel.getFeedList(feedComingFrom, "", "", getArguments().getBoolean("fromNotification"), true,
                    getArguments().getString(contentIDs), PAGE_SIZE, nextPageToken, searchString);
        } else {
            // The refresh layout is null-checked through a ViewGroup reference before the spinner
            // is stopped.
            ViewGroup viewGroup = (ViewGroup) mRefreshLayout;
            if (viewGroup != null) {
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

                int errorPosition = listFeed.size();
                if (listFeed.size() > 0) {
                    if (listFeed.get(0).getPostType().equals("writepost")) {
                        errorPosition = errorPosition - 1;
                    }
                }
                scrollListener.setisDataLoading(false);
                setErrorUI(new Throwable("ERROR_INTERNETCONNECTION"), errorPosition, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
            }
        }
    }

    /**
     * Skipped while a request is in flight or once nextPageToken is null. One "loadmore" row is
     * appended unless the tail already has one; on an empty list the lookup throws, which is
     * logged, and the request is still sent. The stored sort and filter are sent again, with the
     * reload flag false.
     */
    private void loadMoreItems() {
        if (!isLoading && nextPageToken != null) {
            isLoading = true;
            try {
                if (!listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                    ListOfItem listOfItem = new ListOfItem();
                    listOfItem.setPostType("loadmore");
                    listFeed.add(listOfItem);
                    mAdapter.notifyItemInserted(listFeed.size() - 1);
                }
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }

            // Marks the coming response as an appended page, so handleAPISuccess keeps the
            // existing rows.
            fromStart = false;
            feedViewModel.getFeedList(feedComingFrom, sortBy, filterType, getArguments().getBoolean("fromNotification"), false,
                    getArguments().getString(contentIDs), PAGE_SIZE, nextPageToken, searchString);
        }
    }

    /**
     * On a first-page response the old rows are cleared and the adapter notified before
     * handleFeedResult rebuilds the list.
     */
    private void handleAPISuccess(List<ListOfItem> result) {
        if (fromStart) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
        handleFeedResult(result, fromStart);
    }

    private void handleHTTPError() {

    }

    /**
     * Does nothing once the fragment is detached or before the skeleton exists.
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
     * Feed-disabled state: clears all rows, stops the spinner and paging, shows the disabled title
     * and hides the list.
     */
    private void handleAPIError() {
        if (listFeed.size() > 0) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();
        }

        ViewGroup viewGroup = (ViewGroup) mRefreshLayout;
        if (viewGroup != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        scrollListener.setisDataLoading(false);

        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        noresultstextview.setText(getString(R.string.error_feed_disabled_title));
        recyclerView.setVisibility(View.GONE);

    }

    /**
     * Rolls back an optimistic like or favorite. The response extensions carry the request kind,
     * the row's adapterPosition (-1 means no row) and the state that was attempted, and the
     * adapter receives the opposite state: an attempted isLiked of true sends false. Favorite
     * rollback happens only in the favorites listing.
     */
    private void handleAPIErrorLikeFavoriteFeed(APIErrorResponse apiErrorResponse) {
        if (apiErrorResponse.getResponseExtensions().get("request").equals("likeFeed")) {

            if ((int) apiErrorResponse.getResponseExtensions().get("adapterPosition") != -1) {
                mAdapter.upadteAdapterOnLikeResponseFailure((int) apiErrorResponse.getResponseExtensions().get("adapterPosition"),
                        (boolean) apiErrorResponse.getResponseExtensions().get("isLiked") ? false : true);
            }


        } else if (apiErrorResponse.getResponseExtensions().get("request").equals("favoriteFeed")) {
            if (isComingFromFavorites) {
                if ((int) apiErrorResponse.getResponseExtensions().get("adapterPosition") != -1) {

                    mAdapter.upadteAdapterOnFavoriteResponseFailure((int) apiErrorResponse.getResponseExtensions().get("adapterPosition"),
                            (boolean) apiErrorResponse.getResponseExtensions().get("isfavorited") ? false : true);
                }
            }

        }
    }

    /**
     * Same rollback as handleAPIErrorLikeFavoriteFeed, driven by the extensions attached to an
     * HTTP failure instead of an API error.
     */
    private void handleAPIErrorLikeFavoriteFeedHttpError(HttpErrorResponse httpErrorResponse) {
        if (httpErrorResponse.getResponseExtensions().get("request").equals("likeFeed")) {
            if ((int) httpErrorResponse.getResponseExtensions().get("adapterPosition") != -1) {
                mAdapter.upadteAdapterOnLikeResponseFailure((int) httpErrorResponse.getResponseExtensions().get("adapterPosition"),
                        (boolean) httpErrorResponse.getResponseExtensions().get("isLiked") ? false : true);
            }

        } else if (httpErrorResponse.getResponseExtensions().get("request").equals("favoriteFeed")) {
            if (isComingFromFavorites) {
                if ((int) httpErrorResponse.getResponseExtensions().get("adapterPosition") != -1) {

                    mAdapter.upadteAdapterOnFavoriteResponseFailure((int) httpErrorResponse.getResponseExtensions().get("adapterPosition"),
                            (boolean) httpErrorResponse.getResponseExtensions().get("isfavorited") ? false : true);
                }
            }

        }
    }

    /**
     * Access-denied state: clears rows, stops the spinner and paging, puts the 403 text in both
     * the header and the empty view, and adds the not-found message below.
     */
    private void handleAPIError_403() {
        if (listFeed.size() > 0) {
            listFeed.clear();
            mAdapter.notifyDataSetChanged();
        }

        ViewGroup viewGroup = (ViewGroup) mRefreshLayout;
        if (viewGroup != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        scrollListener.setisDataLoading(false);

        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.error_403));
        noresultstextview.setText(getString(R.string.error_403));
        recyclerView.setVisibility(View.GONE);
        noresultstextviewText.setVisibility(View.VISIBLE);
        noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));

    }

    /**
     * On the first page the server's sortBy and type are kept when non-empty, so loadMoreItems
     * requests later pages with the same ordering and filter.
     */
    private void handleHTTPSuccess(Result result) {
        if (fromStart) {
            if (MyUtility.isValidString(result.getSortBy())) {
                sortBy = result.getSortBy();

            }
            if (MyUtility.isValidString(result.getType())) {
                filterType = result.getType();
            }
        }

        handleAPISuccess(result.getListOfItems());
    }

    private void feedFromSearch(Result result, String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    /**
     * Stores the expanded or collapsed text state on the row so it survives rebinding; positions
     * outside the list are ignored.
     */
    private void updateSeeMoreState(int position, boolean isSeeMoreShowing) {
        if (listFeed != null && listFeed.size() > position) {
            listFeed.get(position).setShowMoreShowing(isSeeMoreShowing);
        }
    }

    /**
     * Marks every row from index 1 whose requestId matches as "postfailed" and redraws it; index 0
     * is skipped because it may be the write box.
     */
    private void updateCommentAddedFailed(String reply, int position, int requestId) {

        if (listFeed != null && listFeed.size() != 0 && listFeed.size() >= 1) {


            for (int y = 1; y < listFeed.size(); y++) {
                if (listFeed.get(y).getRequestId() == requestId) {
                    listFeed.get(y).setPostType("postfailed");
                    mAdapter.notifyItemChanged(y);
                }
            }


        }
    }

    /**
     * Puts the row at the given position back to "post", the pending look, and makes the list
     * visible for a retried post.
     */
    private void retringAgainExistsingComment(String reply, int position, int requestId) {
        recyclerView.setVisibility(View.VISIBLE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        if (listFeed != null && listFeed.size() != 0) {
            if (listFeed.size() >= position) {
                listFeed.get(position).setPostType("post");
                mAdapter.notifyItemChanged(position);
            }


        }
    }

    /**
     * Same reset to "post" without touching visibility; retryFailedComment calls it before it
     * resends.
     */
    private void retryingFailedComment(String reply, int position) {
        if (listFeed != null && listFeed.size() > 0) {
            if (listFeed.size() >= position) {
                listFeed.get(position).setPostType("post");
                mAdapter.notifyItemChanged(position);
            }


        }
    }

    /**
     * Matches the server result to the optimistic row by requestId or server id, copies its
     * content, marks it "uploaded", gives it a fresh author copy and redraws it and the row below.
     * With no match, the result goes in at index 1. For example, a pending row with requestId 7
     * and id "" takes id "abc" from a reply with requestId 7. On an empty list only the empty view
     * is shown.
     */
    private void updateCommentAdded(ListOfItem reply, int position, int requestId, boolean isExternalShare) {
        if (listFeed != null && listFeed.size() != 0) {


            if (listFeed != null && listFeed.size() != 0 && listFeed.size() >= 1) {


                boolean isContentAdded = false;
                for (int y = 1; y < listFeed.size(); y++) {
                    if (listFeed.get(y).getRequestId() == requestId || listFeed.get(y).getId().equalsIgnoreCase(reply.getId())) {
                        reply.setPostType("uploaded");
                        listFeed.get(y).setBody(reply.getBody());
                        listFeed.get(y).setBody(reply.getBody());
                        listFeed.get(y).setListOfLinks(reply.getListOfLinks());
                        listFeed.get(y).setCreatedAt(reply.getCreatedAt());
                        listFeed.get(y).setIsLiked(reply.getIsLiked());
                        listFeed.get(y).setLikeCount(reply.getLikeCount());
                        listFeed.get(y).setLikeId("");
                        listFeed.get(y).setId(reply.getId());
                        listFeed.get(y).setListOfMentions(reply.getListOfMentions());
                        listFeed.get(y).setListOfTopics(reply.getListOfTopics());
                        listFeed.get(y).setPostType("uploaded");
                        listFeed.get(y).clearAttachedFiles();
                        listFeed.get(y).setListOfFiles(reply.getListOfFiles());
                        AuthoredBy authoredBy = new AuthoredBy();
                        authoredBy.setUserId(reply.getAuthoredBy().getUserId());
                        authoredBy.setName(reply.getAuthoredBy().getName());
                        authoredBy.setDepartment(reply.getAuthoredBy().getDepartment());
                        authoredBy.setImg(reply.getAuthoredBy().getImg());
                        authoredBy.setUrl(reply.getAuthoredBy().getUrl());
                        listFeed.get(y).setAuthoredBy(authoredBy);

                        // An analytics event is logged for each matched row with the new id,
                        // listing type, content id and site id; the second event needs a valid
                        // server id.
                        FireBaseAnalytics.getInstance().setEvent_feed_post_create(listFeed.get(y).getId(), feedComingFrom, getArguments().getString(contentIDs),
                                getArguments().getString(siteIds));
                        if (MyUtility.isValidString(reply.getId())) {
                            sendMixPanelEventPostCreate(MixPanelEvents.postCreate, reply.getId(), isExternalShare);
                        }
                        isContentAdded = true;
                        mAdapter.notifyItemChanged(y);
                        mAdapter.notifyItemChanged(y + 1);
                    }

                }
                // No pending row matched, for example after a refresh replaced the rows, so the
                // server copy is inserted under the write box and the list scrolls to the top.
                if (!isContentAdded) {
                    listFeed.add(1, reply);
                    mAdapter.notifyItemInserted(1);
                    mAdapter.notifyItemChanged(1 + 1);
                    recyclerView.scrollToPosition(0);

                }
                //To update count for content feed comments
                //            (total comment count in content detail)
                FeedCountEvent feedCountEvent = new FeedCountEvent();
                // The comment count sent to the content detail screen is the current row count of
                // this list.
                feedCountEvent.setCommentCount(listFeed.size());
                feedCountEvent.setContentId(getArguments().getString(FeedFragment.contentIDs));
                FeedCountUpdate.getBusInstance().sendEvent(feedCountEvent);


                rLayoutNodataAvailable.setVisibility(View.GONE);
            }

            /////////////FEEDBACK//////////
            if (MyUtility.showReviewRatingAlert()) {
                dialogUtil.rateExperienceThumbView(getActivity());

            }
        } else {
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Builds the optimistic row for a post the user just submitted: linked body plus raw text,
     * current time, no likes, empty id and the caller's requestId, which updateCommentAdded and
     * updateCommentAddedFailed later match. Attachments become ListOfFile entries, and the author
     * comes from the stored user profile. The row goes in at index 1 under the write box.
     */
    private void addPostOnClick(ListOfItem reply) {
        if (FeedListingTypes.CONTENT == feedComingFrom) {
            sendMixPanelEvent(MixPanelEvents.contentComment, getArguments().getString(contentIDs), getArguments().getString(FeedFragment.contentType));
        }
        List<MediaFileItems> attachedImagesFiles = reply.getAttachedImagesFiles();
        ListOfItem listOfItem = new ListOfItem();
        listOfItem.setBody(makeLinksInBody(reply.getBody(), reply.getUserMentionedList()));
        listOfItem.setBodyRealText(reply.getBody());
        // Timestamp is formatted in UTC after adding the stored user time-zone offset to the epoch
        // millis; an offset of 19800000 ms turns 12:00:00 into "…T17:30:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
        long currentTime = new Date().getTime();
        listOfItem.setCreatedAt(dateFormat.format(currentTime + SharedPreferencesManager.getInstance().getCurrentUserTimeZone()));
        listOfItem.setIsLiked(false);
        listOfItem.setIsFavorited(false);
        listOfItem.setLikeId("");
        listOfItem.setPostType("post");
        listOfItem.setRecentComments(null);
        listOfItem.setLikeCount(0);
        listOfItem.setId("");
        listOfItem.setRequestId(reply.getRequestId());
        if (attachedImagesFiles != null && attachedImagesFiles.size() > 0) {
            List<ListOfFile> listOfFiles = new ArrayList<>();
            for (int i = 0; i < attachedImagesFiles.size(); i++) {
                ListOfFile listOfFile = new ListOfFile();
                listOfFile.setId(attachedImagesFiles.get(i).getFileId());
                listOfFile.setImage(attachedImagesFiles.get(i).isImage());
                listOfFile.setVideo(attachedImagesFiles.get(i).isVideo());
                // Videos use the entry id as both file id and video id, with the "native_video"
                // context and a thumbnail.
                if (attachedImagesFiles.get(i).isVideo()) {
                    listOfFile.setContext("native_video");
                    listOfFile.setVideoId(attachedImagesFiles.get(i).getEntryId());
                    listOfFile.setId(attachedImagesFiles.get(i).getEntryId());
                    listOfFile.setThumbnail(attachedImagesFiles.get(i).getThumbnail());
                }
                listOfFile.setName(attachedImagesFiles.get(i).getName());
                listOfFile.setTitle(attachedImagesFiles.get(i).getTitle());
                listOfFile.setUrl(attachedImagesFiles.get(i).getUrl());
                listOfFile.setType(attachedImagesFiles.get(i).getType());
                listOfFile.setSize(attachedImagesFiles.get(i).getSize());
                listOfFile.setProvider(attachedImagesFiles.get(i).getProvider());
                listOfFile.setRootDirectory(attachedImagesFiles.get(i).getRootDirectory());
                listOfFile.setFileExtension(attachedImagesFiles.get(i).getFileExtension());
                listOfFiles.add(listOfFile);
            }
            listOfItem.setListOfFiles(listOfFiles);
        }
        listOfItem.setAttachedImagesFiles(reply.getAttachedImagesFiles());
        listOfItem.setUserMentionedList(reply.getUserMentionedList());
        listOfItem.setFeedListingTypes(reply.getFeedListingTypes());
        listOfItem.setChattergroupSiteId(reply.getChattergroupSiteId());
        listOfItem.setContentId(reply.getContentId());
        AuthoredBy authoredBy = new AuthoredBy();
        authoredBy.setUserId(SharedPreferencesManager.getsfUserId());
        authoredBy.setName(SharedPreferencesManager.getUserName());
        authoredBy.setDepartment(SharedPreferencesManager.getInstance().getMyDepartment());
        authoredBy.setImg(SharedPreferencesManager.getMediumPhotoUrl());
        listOfItem.setAuthoredBy(authoredBy);
        recyclerView.setVisibility(View.VISIBLE);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        listFeed.add(1, listOfItem);
        mAdapter.notifyItemInserted(1);
        mAdapter.notifyItemChanged(2);
        recyclerView.scrollToPosition(0);
    }

    // Wraps the mentioned users and topics of a local post body in placeholder links.
    private String makeLinksInBody(String body, List<AuthoredBy> mentionedList) {
        // Runs only when there are mentions and the body holds "@" or "#"; mentionedList must be
        // non-null. "@name" is looked up in the original body and "#name" in the partly linked
        // one, and replace changes every occurrence: "hi @Ann" becomes "hi <a
        // href=dummyUrl>@Ann</a>". handleLinkClick ignores the dummyUrl links.
        if (mentionedList.size() > 0 && (body.contains("@") || body.contains("#"))) {
            String linkedBody = body;
            for (int i = 0; i < mentionedList.size(); i++) {
                if (body.contains("@" + mentionedList.get(i).getName())) {
                    linkedBody = linkedBody.replace("@" + mentionedList.get(i).getName(),
                            "<a href=dummyUrl>@" + mentionedList.get(i).getName() + "</a>");
                } else if (linkedBody.contains("#" + mentionedList.get(i).getName())) {
                    linkedBody = linkedBody.replace("#" + mentionedList.get(i).getName(),
                            "<a href=dummyUrl>#" + mentionedList.get(i).getName() + "</a>");
                }
            }
            body = linkedBody;
        }
        return body;
    }

    /**
     * Appends a "writepost" row and returns true when the write box belongs in this feed. Callers
     * use it on an empty list, so the row lands at index 0. Search and favorites never get one.
     * The timeline_content mode adds it only for CONTENT, the timeline mode adds none, and any
     * other mode adds it for every remaining listing type.
     */
    private boolean timelineChecks() {
        if (feedComingFrom == FeedListingTypes.SEARCH || feedComingFrom == FeedListingTypes.FAVORITE) {
            return false;
        } else if (SharedPreferencesManager.getInstance().getFeedMode().equalsIgnoreCase(AppConstants.key_timeline_content)) {

            if (feedComingFrom == FeedListingTypes.CONTENT) {
                ListOfItem listOfItem = new ListOfItem();
                listOfItem.setPostType("writepost");
                listFeed.add(listOfItem);
                return true;
            } else {
                return false;
            }

        } else if (SharedPreferencesManager.getInstance().getFeedMode().equalsIgnoreCase(AppConstants.key_timeline)) {

            return false;

        } else {
            ListOfItem listOfItem = new ListOfItem();
            listOfItem.setPostType("writepost");
            listFeed.add(listOfItem);
            return true;
        }

    }

    /**
     * Creates the feed, like/favorite and link view models by repository key and observes them
     * with the view lifecycle, so the observers go away with the view. It then shows the skeleton
     * and, when online, asks for the first page with the empty initial token.
     */
    public void registerViewModel() {
        feedViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedRepository"))
                .get(FeedViewModel.class);
        feedLikeFavoriteViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLikeFavorite"))
                .get(FeedLikeFavoriteViewModel.class);
        feedLinkViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedLinkView"))
                .get(FeedLinkViewModel.class);
        registerLinkObserver();
        feedLinkViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLinkObserver);
        registerFeedLikeFavoriteObserver();
        registerFeedObserver();
        registerFeedDeleteObserver();
        feedLikeFavoriteViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedLikeFavoriteObserver);
        feedViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), feedObserver);
        if (skeletonLayout != null)
            showSkeletonLayout();
        fromStart = true;
        if (MyUtility.isConnected()) {
            isLoading = true;
            sortBy = "";
            filterType = "";
            feedViewModel.getFeedList(feedComingFrom, "", "", getArguments().getBoolean("fromNotification"), true,
                    getArguments().getString(contentIDs), PAGE_SIZE, nextPageToken, searchString);
        } else {
            // Offline at start: the write box, where posting is allowed, and the connection error
            // are shown instead of the skeleton.
            if (fromStart) {
                hideSkeletonLayout();
                if (canPostOnSiteFeed && timelineChecks()) {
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
                    // With an empty list the error position passed here is -1; with only the write
                    // box it is 0.
                    setErrorUI(new Throwable("ERROR_INTERNETCONNECTION"), listFeed.size() - 1, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                }
            }
        }

    }


    /**
     * Only like responses are handled here. A result string longer than five characters is taken
     * as the new like id, and anything shorter gives "", so "true" gives an empty id. The adapter
     * stores the id at the row position carried in the extensions.
     */
    private void handleHTTPSuccessLikeFavoriteFeed(APISuccessResponse result) {

        if (result.getResponseExtensions().get("request").equals("likeFeed")) {

            LikeUnlikeFeed status = (LikeUnlikeFeed) result.getResponseData();
            String likeId = "";
            if (status.getResult().toString() != null && !status.getResult().toString().isEmpty() && status.getResult().toString().length() > 5) {
                likeId = status.getResult().toString();
            }
            mAdapter.upadteAdapterOnLikeFavoriteResponseSuccess(
                    (int) result.getResponseExtensions().get("adapterPosition"), likeId);
        }

    }

    /**
     * Only successful link previews are applied; error responses are dropped.
     */
    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (networkResponse != null && isAdded()) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        feedLinkResponse((ExternalLink) networkResponse.getNetworkResposnse().getResponseData());
                    }
                }
            }
        };
    }

    /**
     * The adapter checks that the row at the stored position still carries the unique id the
     * preview was requested for, so a preview is not applied to a row that has moved or changed.
     */
    private void feedLinkResponse(ExternalLink externalLink) {
        if (mAdapter.getUniqueId(externalLink.getAdapterPosition(), externalLink.getUniqueId())) {
            listFeed.get(externalLink.getAdapterPosition()).setExternalLink(externalLink);
            mAdapter.notifyItemChanged(externalLink.getAdapterPosition());
        }

    }

    /**
     * Merges a page into the list. It clears isLoading, stops the spinner and hides the skeleton.
     * A reload empties the list first. A later page drops the "loadmore" row, a null page stops
     * the scroll listener's loading and an empty page sets the token to "".
     */
    private void handleFeedResult(List<ListOfItem> feedList, boolean isReload) {

        isLoading = false;
        ViewGroup viewGroup = (ViewGroup) mRefreshLayout;
        if (viewGroup != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        hideSkeletonLayout();

        if (listFeed != null && isReload) {
            listFeed.clear();
        } else {
            if (listFeed.size() > 0) {
                if (listFeed.get(listFeed.size() - 1).getPostType().equalsIgnoreCase("loadmore")) {
                    listFeed.remove(listFeed.size() - 1);
                    mAdapter.notifyItemRemoved(listFeed.size());
                }
            }
            if (feedList == null) {
                scrollListener.setisDataLoading(false);
            } else {
                if (feedList.size() == 0) {
                    nextPageToken = "";
                }
            }

        }
        // Non-empty page: it is appended, and on a reload into an empty list the write box goes
        // first when posting is allowed. A reload of a,b,c with posting allowed gives [writepost,
        // a, b, c].
        if (feedList != null && feedList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rLayoutNodataAvailable.setVisibility(View.GONE);
            if (listFeed.size() > 0) {
                int startPos = listFeed.size() + 1;
                listFeed.addAll(feedList);
                mAdapter.notifyItemRangeInserted(startPos, feedList.size());
            } else {
                if (isReload) {
                    if (canPostOnSiteFeed) {
                        timelineChecks();
                    }
                }
                listFeed.addAll(feedList);
            }
            mAdapter.notifyDataSetChanged();

            // A page under five items with more available asks for the next page at once, since a
            // short page may not fill the screen enough to trigger scroll paging.
            if (MyUtility.isValidString(nextPageToken)) {
                if (feedList.size() < 5) {
                    loadMoreItems();
                }
            }


        } else {
            // Empty reload: shows the empty message and still adds the write box so the user can
            // post into an empty feed.
            if (isReload) {
                nofeed();
                if (canPostOnSiteFeed) {
                    timelineChecks();
                }
                mAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * Empty-state text depends on the listing: comments for content, a generic message for search
     * and favorites, and the feed message for the rest.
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
     * Local post lifecycle events from the write screen. They are ignored while detached or
     * loading, and apply only to the same listing type and, for site or content feeds, the same
     * site or content id. Favorite and search events are never applied. The error consumer keeps
     * stream errors away from RxJava's global handler.
     */
    private void registerFeedPostAddedTemp() {
        compositeDisposable.add(HomeFeedPostResponse.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<ListOfItem>() {
                    @Override
                    public void accept(ListOfItem reply) {
                        if (isAdded() && !isLoading) {
                            if (feedComingFrom == reply.getFeedListingTypes()) {
                                if (reply.getFeedListingTypes() == FeedListingTypes.SITE) {
                                    if (reply.getChattergroupSiteId().equalsIgnoreCase(getArguments().getString(FeedFragment.siteIds))) {
                                        addPostTemperory(reply);
                                    }
                                } else if (reply.getFeedListingTypes() == FeedListingTypes.CONTENT) {
                                    if (reply.getContentId().equalsIgnoreCase(getArguments().getString(contentIDs))) {
                                        addPostTemperory(reply);
                                    }
                                } else if (reply.getFeedListingTypes() == FeedListingTypes.HOME) {
                                    addPostTemperory(reply);
                                }
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /**
     * A favorite change made here or on another screen marks this feed stale and updates the
     * matching item's favorite state in the adapter.
     */
    private void registerFeedFavoriteDataStale() {
        compositeDisposable.add(FeedFavoriteStaleEventBus.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FeedFavoriteEvent>() {
                    @Override
                    public void accept(FeedFavoriteEvent favoriteEvent) {
                        if (isAdded()) {
                            isFavoriteDataStale = true;
                            mAdapter.updateFavoriteItem(favoriteEvent.getFeedElementId(), favoriteEvent.isFavorite());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /**
     * Dispatches on the event's response: "posting" adds the pending row, "added" reconciles it,
     * "failed" marks it failed and "retry" resets it; other values are ignored.
     */
    private void addPostTemperory(ListOfItem reply) {
        if (reply.getResponse().equalsIgnoreCase("posting")) {
            addPostOnClick(reply);
        } else if (reply.getResponse().equalsIgnoreCase("added")) {
            updateCommentAdded(reply.getResult(), 0, reply.getRequestId(), reply.isExternalShare());
        } else if (reply.getResponse().equalsIgnoreCase("failed")) {
            updateCommentAddedFailed(reply.getBody(), 0, reply.getRequestId());
        } else if (reply.getResponse().equalsIgnoreCase("retry")) {
            retringAgainExistsingComment(reply.getBody(), reply.getPosition(), reply.getRequestId());
        }
    }

    /**
     * Delete results are observed with no action, and list removal is driven by the bus. A pair of
     * (post id, flag) removes the post here when this is the favorites feed or the flag is true;
     * deleteFeedItem sends true so every listening feed drops it.
     */
    private void registerFeedDeleteObserver() {
        feedViewModel.feedDeleteResponse.observe(getViewLifecycleOwner(), new Observer<LikeUnlikeFeed>() {
            @Override
            public void onChanged(LikeUnlikeFeed likeUnlikeFeed) {

            }
        });
        compositeDisposable.add(FeedDeleteUpdate.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<Pair>() {
                    @Override
                    public void accept(Pair pair) {
                        if ((feedComingFrom == FeedListingTypes.FAVORITE) || ((boolean) pair.second)) {
                            mAdapter.deleteFeedItem((String) pair.first);
                        }
                    }
                }));
    }

    /**
     * Sends like/favorite responses to the success handler or to one of the two rollback handlers;
     * responses after detachment are dropped.
     */
    private void registerFeedLikeFavoriteObserver() {
        feedLikeFavoriteObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (networkResponse != null && isAdded()) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        handleHTTPSuccessLikeFavoriteFeed((APISuccessResponse) networkResponse.getNetworkResposnse());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLikeFavoriteFeed(apiErrorResponse);
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        HttpErrorResponse httpErrorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIErrorLikeFavoriteFeedHttpError(httpErrorResponse);
                    }
                }
            }
        };
    }

    /**
     * Every non-null response clears isLoading and hides the skeleton. On success the new token is
     * stored first, so a null token ends paging. API errors are matched by message text, "Feed is
     * disabled" or the localized 403 string, and any other message changes nothing. On an HTTP
     * error the spinner stops, the "loadmore" row is dropped and setErrorUI shows the error.
     */
    private void registerFeedObserver() {
        feedObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                // stop animating Shimmer and hide the layout
                if (networkResponse != null) {

                    isLoading = false;
                    hideSkeletonLayout();
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        nextPageToken = ((APISuccessResponse) networkResponse.getNetworkResposnse()).getNextPageToken();

                        handleHTTPSuccess((Result) networkResponse.getNetworkResposnse().getResponseData());
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        if (apiErrorResponse.getMessage().equalsIgnoreCase("Feed is disabled")) {
                            handleAPIError();
                        } else if (apiErrorResponse.getMessage().equalsIgnoreCase(simpplr.getInstance().getString(R.string.error_403))) {
                            handleAPIError_403();
                        }
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        Throwable error = ((HttpErrorResponse) networkResponse.getNetworkResposnse()).getMessage();
                        // Offline on the first load of a feed that allows posting: the write box
                        // is kept available and the generic empty message shown before the shared
                        // error handling below.
                        if (!MyUtility.isConnected()) {
                            if (isAdded() && fromStart && canPostOnSiteFeed) {
                                hideSkeletonLayout();
                                if (listFeed.isEmpty() && timelineChecks()) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                                noresultstextview.setText(R.string.common_no_list_item);
                                noresultstextviewText.setText("");
                            }
                        }
                        ViewGroup viewGroup = (ViewGroup) mRefreshLayout;
                        if (viewGroup != null) {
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
                        setErrorUI(error, listFeed.size() - 1, rLayoutNodataAvailable, noresultstextview, noresultstextviewText, isFromLoadMore);
                    }
                    // Reset after every response so a later first-page error is not reported as a
                    // load-more failure.
                    isFromLoadMore = false;

                }
            }
        };
    }


    /**
     * Home feed replies open FeedBaseActivity with the post serialized as JSON. Other feeds push a
     * ReplyFragment into the host's container_layout on the back stack "replyFragment". A site
     * feed assumes its host is SiteDetailBase_Activity and stores the fragment there.
     */
    @Override
    public void redirecToReply(ListOfItem listOfItem, boolean isShowKeyBoard) {
        openedReply = listOfItem;

        if (feedComingFrom == FeedListingTypes.HOME) {
            //FirebaseScreenViewAnalytics
            FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.ReplyFeed.HOME_FEEDREPLY.toString(),
                    getActivity(),
                    null);

            startActivity(new Intent(getActivity(), FeedBaseActivity.class)
                    .putExtra(contentType, "json")
                    .putExtra("showKeyboard", isShowKeyBoard)
                    .putExtra("contentdata", new Gson().toJson(listOfItem)));
        } else {

            // The reply screen receives the content type only for content comments; other feeds
            // pass "".
            String postType = "";
            if (feedComingFrom == FeedListingTypes.CONTENT) {
                postType = getArguments().getString(FeedFragment.contentType);
            }


            ReplyFragment replyFragment = new ReplyFragment(isShowKeyBoard, getArguments()
                    .getString(siteIds), listOfItem, true, true,
                    getArguments().getString("originalSiteId"), isComingFromFavorites, postType, (feedComingFrom == FeedListingTypes.SITE));

            if (feedComingFrom == FeedListingTypes.SITE) {
                //FirebaseScreenViewAnalytics
                FireBaseAnalytics.getInstance().setScreenView(
                        ScreenViewMapping.ReplyFeed.SITE_FEEDREPLY.toString(),
                        getActivity(),
                        null);


                ((SiteDetailBase_Activity) getActivity()).replyFragment = replyFragment;
            } else if (feedComingFrom == FeedListingTypes.CONTENT) {
                //FirebaseScreenViewAnalytics
                FireBaseAnalytics.getInstance().setScreenView(
                        ScreenViewMapping.ReplyFeed.CONTENT_FEEDREPLY.toString(),
                        getActivity(),
                        null);

            }


            // The host keeps the reply fragment before the transaction is committed.
            callBacksForReply.setReplyFragment(replyFragment);

            FragmentTransaction fragmentTransaction = callBacksForReply.getFragmentManagerInstance().beginTransaction();
            int layoutContainer = R.id.container_layout;
            fragmentTransaction.add(layoutContainer, replyFragment);
            fragmentTransaction.addToBackStack("replyFragment");

            fragmentTransaction.commit();
            if (getActivity() instanceof SiteDetailBase_Activity) {
                ((SiteDetailBase_Activity) getActivity()).highlightBottomNavigation(replyFragment);
            }
        }


    }

    @Override
    public void hideKeyBoard() {

    }

    /**
     * Online, the like request goes out with the row position so the response can update or roll
     * back that row, and content comments log analytics only when isLiked is true. Offline, a
     * NetworkActivity host shows the connection error.
     */
    @Override
    public void feedItemLikeClick(int position, String likeId, String feedElementId, boolean isLiked) {
        if (MyUtility.isConnected()) {

            feedLikeFavoriteViewModel.likeFeedItem(feedElementId, isLiked, likeId, position);
            if (FeedListingTypes.CONTENT == feedComingFrom) {
                if (isLiked) {
                    sendMixPanelEvent(MixPanelEvents.commentLike, getArguments().getString(contentIDs), getArguments().getString(FeedFragment.contentType));
                }
            }

        } else {
            if (getActivity() instanceof NetworkActivity) {
                ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
        }
    }

    /**
     * Broadcasts the change on the stale bus, which this fragment also receives, then sends the
     * request. After 500 ms on the calling thread's looper, the favorites feed sends a count
     * decrement for an unfavorite and shows the empty state once nothing but the write box is
     * left.
     */
    @Override
    public void feedItemFavoriteClick(int position, String feed_element_id, boolean favorited) {
        isFavoriteDataStale = true;
        FeedFavoriteStaleEventBus.getBusInstance().sendEvent(new FeedFavoriteEvent(favorited, feed_element_id));
        feedLikeFavoriteViewModel.favoriteFeedItem(feed_element_id, favorited, position);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (feedComingFrom == FeedListingTypes.FAVORITE) {
                    /* count code */
                    if (!favorited) {
                        FeedCountEvent feedCountEvent = new FeedCountEvent();
                        feedCountEvent.setCountDecriment(true);
                        feedCountEvent.setCommentCount(listFeed.size());
                        feedCountEvent.setContentId(getArguments().getString(FeedFragment.contentIDs));
                        FeedCountUpdate.getBusInstance().sendEvent(feedCountEvent);
                    }

                    if (listFeed.size() == 0 || (listFeed.size() == 1 && (listFeed.get(0).getPostType() != null && listFeed.get(0).getPostType().equalsIgnoreCase("writepost")))) {
                        nofeed();
                    }
                }
            }
        }, 500);
    }

    /**
     * Sends the delete, then after 500 ms logs analytics, sends a count decrement, broadcasts the
     * delete so every feed removes the post, and shows the empty state when no posts remain.
     */
    @Override
    public void deleteFeedItem(int position, String id) {
        feedViewModel.deleteFeedItem(id, position);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMixPanelEvent(MixPanelEvents.postDelete, id);


                //To update count for content feed comments(total comment count in content detail)
                FeedCountEvent feedCountEvent = new FeedCountEvent();
                feedCountEvent.setCountDecriment(true);
                feedCountEvent.setCommentCount(listFeed.size());
                feedCountEvent.setContentId(getArguments().getString(FeedFragment.contentIDs));
                FeedCountUpdate.getBusInstance().sendEvent(feedCountEvent);

                FeedDeleteUpdate.getBusInstance().sendEvent(new Pair<>(id, true));
                if (listFeed.size() == 0 || (listFeed.size() == 1 && (listFeed.get(0).getPostType() != null && listFeed.get(0).getPostType().equalsIgnoreCase("writepost")))) {
                    nofeed();
                }
            }
        }, 500);
    }

    /**
     * Asks the link view model for preview data; the row position and unique id come back on the
     * ExternalLink so feedLinkResponse can check them.
     */
    @Override
    public void externalLinkApi(int adapterPosition, String url, String uniqueID) {
        feedLinkViewModel.fetchUrlDataEmbedly(adapterPosition, url, uniqueID);
    }

    /**
     * Order of resolution: dummyUrl links from pending posts are ignored, then a mention on the
     * row, then a topic that runs a global search on its name, and anything else goes to the
     * script for internal link handling.
     */
    @Override
    public void handleLinkClick(String url, int position) {
        if (MyUtility.isValidString(url) && url.equalsIgnoreCase("dummyUrl"))
            return;

        ListOfMention listOfMention = getClickedMentionedLink(url, position);
        if (listOfMention == null) {
            ListOfTopic listOfTopic = getClickedTopicObject(url, position);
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

    /**
     * Returns the first mention on the row whose URL equals the clicked URL exactly; an
     * out-of-range position or missing list gives null.
     */
    private ListOfMention getClickedMentionedLink(String url, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {

            List<ListOfMention> mentionList = listFeed.get(position).getListOfMentions();
            if (mentionList != null && mentionList.size() > 0) {
                for (ListOfMention mention : mentionList) {
                    if (mention.getUrl() != null && mention.getUrl().equals(url)) {
                        return mention;
                    }
                }
            }
        }
        return null;
    }

    /**
     * People mentions open the user's own profile or another person's profile, and a person with
     * no id goes to the unsupported-link handler. Site mentions open the site screen. Any other
     * type does nothing.
     */
    private void handleMentionedLinkClick(ListOfMention listOfMention, String url) {
        switch (listOfMention.getType()) {
            case "People":
                String peopleId = listOfMention.getId();
                if (peopleId != null && peopleId.equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                    getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra(contentType, "SelfProfile"));

                } else {
                    if (peopleId != null) {
                        getActivity().startActivity(new Intent(getActivity(), DetailActivity_All.class)
                                .putExtra("peopleId", peopleId)
                                .putExtra("comingFrom", "contentFeed")
                                .putExtra(contentType, "OtherProfile"));
                    } else {
                        MyUtility.handleUnsupportedLinks(getActivity(), url, false);
                    }
                }

                break;
            case "Site":
                String siteName = listOfMention.getName(), siteId = listOfMention.getId();
                handleMentionedSiteClick(siteId, siteName);
                break;
        }
    }

    /**
     * The site id travels in the chatterGroupId extra while siteId is "". site_source is
     * "site_dashbaord" from a site feed and "home_feed" otherwise, and landTo "0" picks the
     * landing tab.
     */
    private void handleMentionedSiteClick(String siteId, String siteName) {
        getActivity().startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class)
                .putExtra(contentType, "SiteRequest")
                .putExtra("siteId", "")
                .putExtra("comingFromLink", true)
                .putExtra("title", siteName)
                .putExtra("site_source", (feedComingFrom == FeedListingTypes.SITE) ? "site_dashbaord" : "home_feed")
                .putExtra("chatterGroupId", siteId)
                .putExtra("landTo", "0")
        );
    }

    private ListOfTopic getClickedTopicObject(String url, int position) {
        if (listFeed != null && position >= 0 && listFeed.size() > position) {

            List<ListOfTopic> mentionList = listFeed.get(position).getListOfTopics();
            if (mentionList != null && mentionList.size() > 0) {
                for (ListOfTopic mention : mentionList) {
                    if (mention.getUrl() != null && mention.getUrl().equals(url)) {
                        return mention;
                    }
                }
            }
        }
        return null;
    }

    public void evaluateJavaScript(String javaScriptParam) {
        String baseUrlForJavaScript = SharedPreferencesManager.getBaseUrl().replaceAll("(^https?://)", "").replaceAll("/$", "");
        // The link goes in as a quoted JS string literal.
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson(" +
                JSONObject.quote(String.valueOf(javaScriptParam)) + ", ' ', '" + baseUrlForJavaScript + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                InternalLinkHandlerUtility.internalLinkClickHandling(s, getActivity(), false);
            }
        });
    }

    /**
     * The dialog is shown only when the event says the feed is off, this feed is visible, the
     * host's flag says no dialog is showing and the window has focus. The host must be a
     * BaseActivity.
     */
    private void registerforfeeddisabledDialog() {
        compositeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog feedDisabledDialog) {
                        if (!feedDisabledDialog.isFeedon()) {
                            if (getVisibleFragment()) {
                                if (!((BaseActivity) getActivity()).isFeedDisabledDialogShowing) {
                                    ((BaseActivity) getActivity()).isFeedDisabledDialogShowing = true;
                                    if (isFragmentFocused) {
                                        dialogUtil.feedEnabled_DisabledDialog(getActivity(), null, FeedFragment.this);
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Clearing the subscriptions stops bus events from reaching views that are being torn down;
     * the focus listener is removed from the same root view it was added to.
     */
    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (focusChangeListener != null) {
            rootView.get().getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }
        super.onDestroyView();
    }

    /**
     * See-more toggles from the adapter arrive on the bus and are stored on the matching row.
     */
    private void registerSeeMoreEventBus() {
        compositeDisposable.add(SeeMoreEventBus.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<SeeMoreEvent>() {
                    @Override
                    public void accept(SeeMoreEvent seeMoreEvent) {
                        updateSeeMoreState(seeMoreEvent.getPosition(), seeMoreEvent.isSeeMoreShowing());
                    }
                }));
    }

    /**
     * Updated posts from other screens replace rows with the same id from index 1 onward and are
     * redrawn. A reply on this content also logs an analytics event, and any exception is logged.
     */
    private void registerFeedCountBus() {
        compositeDisposable.add(FeedObjectUpdate.getBusInstance().toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FeedObjectEvent>() {
                    @Override
                    public void accept(FeedObjectEvent feedObjectEvent) {
                        if (isAdded()) {
                            try {
                                if (MyUtility.isValidString(feedObjectEvent.getContentId())) {
                                    if (feedObjectEvent.getContentId().equalsIgnoreCase(getArguments().getString(contentIDs))) {
                                        sendMixPanelEvent(MixPanelEvents.commentReply, getArguments().getString(contentIDs), getArguments().getString(FeedFragment.contentType));
                                    }
                                }
                                for (int y = 1; y < listFeed.size(); y++) {
                                    if (listFeed.get(y) != null) {
                                        if (listFeed.get(y).getId().equalsIgnoreCase(feedObjectEvent.getId())) {
                                            listFeed.set(y, feedObjectEvent.getListOfItem());
                                            mAdapter.notifyItemChanged(y);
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
     * Site feeds check every fragment of the parent's child manager, the last entry included.
     * Other feeds require the top fragment of the activity to be a visible FeedFragment.
     * The name check also matches any class whose name contains "FeedFragment". Any exception
     * yields false.
     */
    public boolean getVisibleFragment() {
        try {
            if (feedComingFrom == FeedListingTypes.SITE) {
                List<Fragment> fragmentList = getParentFragment().getChildFragmentManager().getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) != null && fragmentList.get(i).getClass().getName().contains("FeedFragment") && fragmentList.get(i).isVisible()) {
                            return true;
                        }
                    }
                    return false;
                }
            } else {
                List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    if (fragmentList.get(fragmentList.size() - 1) != null) {
                        if (fragmentList.get(fragmentList.size() - 1).isVisible() &&
                                fragmentList.get(fragmentList.size() - 1).getClass().getName().contains("FeedFragment")) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every listing except search assumes the host is NavigationDrawerActivity and hides its
     * snackbar.
     */
    @Override
    public void onPause() {

        if (feedComingFrom != null && !feedComingFrom.equals(FeedListingTypes.SEARCH)) {
            if (getActivity() != null) {
                ((NavigationDrawerActivity) getActivity()).hideSnackBar();
            }
        }
        super.onPause();
    }

    /**
     * Applies the toolbar rule again on return; with no listing type the host class decides, and
     * home or site hosts hide it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVisibleFragment();
        if (feedComingFrom != null) {
            if (feedComingFrom == FeedListingTypes.FAVORITE || feedComingFrom == FeedListingTypes.SEARCH || feedComingFrom == FeedListingTypes.SITE || feedComingFrom == FeedListingTypes.HOME) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            if (getActivity() instanceof Home_BaseActivity || getActivity() instanceof SiteDetailBase_Activity) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Called as the fragment becomes the visible page; a stale favorites state triggers a refresh
     * then.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && isFavoriteDataStale) {
            handleRefresh();

        }
    }

    /**
     * When shown again, the home feed asks for its toolbar details to be updated.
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
     * Opens the share screen only for a campaign whose network MyUtility accepts, passing it as
     * JSON with the row position.
     */
    @Override
    public void shareCampaignClicked(Campaign campaign, int position) {
        if (MyUtility.isValidCampaignNetwork(campaign)) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            intent.putExtra("sharedData", new Gson().toJson(campaign));
            intent.putExtra("itemPosition", position);
            startActivityForResult(intent, shareCampaign);
        }
    }

    /**
     * Forwards a poll vote to the poll view model; its responses are observed with no action.
     */
    @Override
    public void updateVote(String pollOptionId, String voteId) {
        feedPollViewModel.castVote(pollOptionId, voteId);
    }

    /**
     * shared_to_other is true when none of the three network extras is set, and it chooses which
     * form of the success dialog is shown. A null data intent throws, and the exception is
     * printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shareCampaign) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    int resId = R.string.social_camapign_shared_message;
                    boolean shared_to_other = !data.getBooleanExtra("shared_to_facebook", false)
                            && !data.getBooleanExtra("shared_to_twitter", false)
                            && !data.getBooleanExtra("shared_to_linkedin", false);
                    dialogUtil.sucessErrorDialog(getActivity(), shared_to_other, resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Observed with the fragment's own lifecycle, unlike the feed observers, which use the view
     * lifecycle.
     */
    public void registerFeedPollViewModel() {
        feedPollViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("feedPollVote"))
                .get(FeedPollViewModel.class);
        feedPollObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
            }
        };

        feedPollViewModel.fetchValueFromRepository().observe(this, feedPollObserver);
    }

    /**
     * Write-post view model used to resend failed posts; its responses are observed with no action
     * here, while posting progress arrives on the post bus.
     */
    public void registerWritePostViewModel() {
        writePostViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("writePostRepository"))
                .get(WritePostViewModel.class);
        writePostObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

            }
        };

        writePostViewModel.fetchValueFromRepository().observe(this, writePostObserver);
    }

    /**
     * A vote on the post whose reply screen was opened redraws the whole list so poll results
     * update.
     */
    private void registerPollVoteCastedBus() {
        compositeDisposable.add(FeedVoteEventBus.FeedEventBusInstance.getInstance()
                .toObservable()
                .subscribe(new io.reactivex.functions.Consumer<FeedVoteEvent>() {
                    @Override
                    public void accept(FeedVoteEvent feedVoteEvent) {
                        if (openedReply != null) {
                            if (feedVoteEvent.getFeedId().equals(openedReply.getId())) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }));
    }

    /**
     * Resets the row to pending, then resends it with the listing type, mentions, content, site,
     * request and group ids stored on that row, so the result matches the same row by requestId.
     */
    @Override
    public void retryFailedComment(List<MediaFileItems> files, int position, String previosPostText) {
        retryingFailedComment(previosPostText, position);
        writePostViewModel.writePost(false, listFeed.get(position).getFeedListingTypes(), files, listFeed.get(position).getUserMentionedList(),
                previosPostText, false, 0, listFeed.get(position).getContentId(), listFeed.get(position).getSiteId(), listFeed.get(position).getRequestId(),
                listFeed.get(position).getChattergroupSiteId(), false);

    }

    @Override
    public void retryFailedComment(int position, String previosPostText) {

    }

    /**
     * Shows the spinner and scrolls to the top before refreshing; the refresh may still be refused
     * while loading or offline.
     */
    @Override
    public void refeshScreen() {
        mRefreshLayout.setRefreshing(true);
        recyclerView.smoothScrollToPosition(0);
        handleRefresh();
    }


    /**
     * With the feed on, the list is rebuilt from the shared cached items as a reload when any
     * exist. With the feed off, the disabled state is shown and pull-to-refresh disabled if the
     * dialog was already displayed; otherwise the dialog is shown.
     */
    public void refreshFromDataSource() {
        if (isAdded()) {
            if (SharedPreferencesManager.isFeedOn()) {
                if (MyUtility.getInstance().getListOfItems_feed().size() > 0) {
                    scrollListener.resetState();
                    handleFeedResult(MyUtility.getInstance().getListOfItems_feed(), true);
                }
            } else {
                if (MyUtility.isFeedDialogDisplayed) {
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
    }

    /**
     * The host must implement CallBacksForReply; any other context throws at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallBacksForReply) {
            callBacksForReply = (CallBacksForReply) context;
        } else {
            throw new RuntimeException("interface not impelemented ");
        }
    }

    /**
     * Needed for the framework to recreate the fragment; newInstance uses it and passes everything
     * through arguments.
     */
    public FeedFragment() {
    }

    /**
     * Sets the listing type directly; onCreate overwrites it when arguments exist.
     */
    public FeedFragment(FeedListingTypes feedListingTypes) {
        this.feedComingFrom = feedListingTypes;
        if (this.feedComingFrom != null
                && (this.feedComingFrom == FeedListingTypes.FAVORITE)) {
            isComingFromFavorites = true;
        }
    }

    /**
     * Arguments win over the constructor value, and arguments without the type key leave
     * feedComingFrom null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            feedComingFrom = (FeedListingTypes) getArguments().getSerializable(feedComingfrom);
            isComingFromFavorites = feedComingFrom == FeedListingTypes.FAVORITE;
        }
    }

    /**
     * Builds the arguments read in onCreate and onCreateView. The site JSON is stored only for
     * SITE, the fromNotification flag is always false, and siteCreateUrl is stored under
     * "originalSiteId".
     */
    public static BaseFragment newInstance(boolean isFromBroadcast, String siteName, String siteId, String content_id, FeedListingTypes feedComingFrom, String siteobject, String searchTerm, String siteCreateUrl) {
        FeedFragment homeFeedFragment = new FeedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(feedComingfrom, feedComingFrom);
        bundle.putString(contentIDs, content_id);
        if (feedComingFrom == FeedListingTypes.SITE) {
            bundle.putString(siteObject, siteobject);
        }

        bundle.putBoolean(siteBroadcast, isFromBroadcast);

        bundle.putString(searchTermValue, searchTerm);
        bundle.putString(FeedFragment.siteIds, siteId);
        bundle.putString("originalSiteId", siteCreateUrl);
        bundle.putString(siteNames, siteName);
        bundle.putBoolean("fromNotification", false);
        homeFeedFragment.setArguments(bundle);
        return homeFeedFragment;

    }


    /**
     * Services the host provides for reply navigation: the fragment manager that hosts
     * ReplyFragment, a place to keep it, and the current reply post id.
     */
    public interface CallBacksForReply {
        FragmentManager getFragmentManagerInstance();

        void setReplyFragment(BaseFragment replyFragment);

        void setReplyPostId(String postId);
    }


}
