/*
 * Shows a private site that the user cannot open yet, with a way to ask for membership.
 * newInstance packs the site id, name, flags and analytics fields into the argument Bundle, and
 * onCreateView reads them, binds the views and starts getMembershipStatus, either at once or after
 * a 3 second delay. A Retrofit callback then decides what to show: for a non-admin without access
 * it fills the site fields and calls InitializeUi to draw the request screen. When the user has
 * access and redirection is enabled, it opens SiteDetailBase_Activity instead. An RxJava event-bus
 * subscription updates the same request button from outside, and onDestroyView releases the views
 * with ClearMemory and disposes that subscription.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.bus.event.PrivateSiteAccessEvent;
import com.oblalin.aurora.zeus.bus.eventbus.site_approval_rejection.PrivateSiteAccessApprovalRejectionEventBus;
import com.oblalin.aurora.zeus.constants.SimpplrConstantsKt;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Category;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.Errors;
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must be a BaseActivity, because getMembershipStatus casts getActivity() to it
 * to reach its REST interface; other code calls it through its BaseFragment type.
 */
public class SiteDashBoard_Request_Activity extends BaseFragment {

    /**
     * These are the argument keys shared by the newInstance builders and onCreateView.
     * onCreateView reads the site id with the literal "siteid", which equals siteids, so the two
     * must change together.
     */
    public static final String categoryNames = "categoryNames";
    public static final String siteids = "siteid";
    public static final String CHATTER_GROUP_ID = "chatterGroupId";
    WeakHashMap hashMap;
    public String siteid;
    public String siteName;
    public String categoryName;
    public String categoryid;
    public String chatterGroupID;
    TextView btnRequest;
    TextView membershipRequested;
    private Context activityContext;
    TextView title;
    WeakReference<View> rootView;
    PullRefreshLayout mRefreshLayout;
    /**
     * This flag comes from the dashboard response. InitializeUi uses it to choose between the
     * "requested" label and the request button, and it attaches the click listener only while the
     * flag is false.
     */
    boolean isAccessrequested=false;
    public boolean isFeatured;
    private GradientDrawable d_btnFollow;
    ImageView imageViewFeatured;
    ImageView imageViewUserSiteAbtImage;
    TextView textViewSiteName;
    TextView textViewInDepartment;
    TextView noresultstextview, noresultstextviewText;
    RelativeLayout rLayoutNodataAvailable;
    /**
     * This is true while no dashboard request is in flight. onRefresh starts a fetch only when it
     * is true and clears it, and both Retrofit callbacks set it back, so overlapping pulls just
     * end the refresh animation.
     */
    boolean isLoading=true;
    Drawable drawable;
    /**
     * The "0" default is replaced in onCreateView by the LAND_TO argument, which is null if the
     * caller never set it. The value is passed on unchanged to SiteDetailBase_Activity.
     */
    private String landTo="0";
    public static String isFeatureds="isFeatureds";
    public static final String isAccessrequesteds = "contentId";
    public static final String isredirectionEnabled = "redirection";
    public static final String LAND_TO = "landTo";
    /**
     * This value is read from the "site_source" argument and sent as "site_source" in the
     * three-argument site-view analytics event.
     */
    String siteSource="";

    /**
     * This holds the bus subscription made in registerPrivateSiteAccessRequestBus. onDestroyView
     * disposes it so that bus events no longer reach views that ClearMemory has set to null.
     */
    private Disposable privateSiteAccessRequestDisposable;

    /**
     * Called from onDestroyView before the subscription is disposed. It detaches the button
     * listener, clears the image drawables and drops the view and string fields, then calls
     * SharedPreferencesManager.reset(). After this runs, InitializeUi and the bus handler would
     * meet null views, so neither may run again.
     */
    private void ClearMemory() {
        hashMap=null;
        siteid=null;
        siteName=null;
        categoryName=null;
        categoryid  =null;
        if(btnRequest!=null){
            btnRequest.setOnClickListener(null);
            btnRequest=null;
        }
        if(imageViewFeatured!=null){
            imageViewFeatured.setImageDrawable(null);
            imageViewFeatured=null;
        }
        if(imageViewUserSiteAbtImage!=null){
            imageViewUserSiteAbtImage.setImageDrawable(null);
            imageViewUserSiteAbtImage=null;
        }
        SharedPreferencesManager.reset();
        if(d_btnFollow!=null){
            d_btnFollow.setColorFilter(null);
            d_btnFollow=null;
        }
        textViewSiteName=null;
        textViewInDepartment=null;
        if(rootView!=null){
            rootView.get().removeCallbacks(null);
            rootView=null;
        }
    }
    /**
     * Runs only from onResponse, after siteName, categoryName, categoryid, isAccessrequested and
     * isFeatured have been copied from the server result. It relies on the views bound past the
     * early return in onCreateView, and it also records the private-site screen view for
     * analytics.
     */
    private void InitializeUi() {
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.PrivateSite_Request.toString(), (Activity)activityContext, null);

        title.setText(siteName);


        // Both views are reset to the default before choosing, so a second call after a
        // pull-to-refresh does not keep the visibility left by the previous result.
        membershipRequested.setVisibility(View.GONE);
        btnRequest.setVisibility(View.VISIBLE);
        if (isAccessrequested) {
            membershipRequested.setVisibility(View.VISIBLE);
            btnRequest.setVisibility(View.GONE);

        } else {
            // The button is drawn in the shared d_btnFollow: a 1dp systemgrey5 stroke, 4dp corners
            // and a fill in the brand colour. The bus handler repeats these exact steps when a
            // request is rejected.
            btnRequest.setText(getResources().getString(R.string.site_user_role_request_membership));
            btnRequest.setEnabled(true);
            btnRequest.setTextColor(getResources().getColor(R.color.stickwhite));

            d_btnFollow.setStroke(MyUtility.convertDpToPixel(1.0F, activityContext), getResources().getColor(R.color.systemgrey5));
            d_btnFollow.setCornerRadius(MyUtility.convertDpToPixel(4.0F));
            d_btnFollow.setColor(SharedPreferencesManager.getBrandColor());
            d_btnFollow.setShape(GradientDrawable.RECTANGLE);

            btnRequest.setBackground(d_btnFollow);
        }


        if (isFeatured) {
            imageViewFeatured.setVisibility(View.GONE);
        } else {
            imageViewFeatured.setVisibility(View.GONE);
        }

        imageViewUserSiteAbtImage.setImageResource(R.drawable.site_icon_without_border);
        textViewSiteName.setText(siteName);
        // The category line is shown only for a non-empty name. Tapping it while online adds a
        // SiteListingFragment for that category (CATEGORY_SITES) into container_layout and puts it
        // on the back stack, so Back returns here. commitAllowingStateLoss lets the commit go
        // ahead even after the activity has saved its state. When offline, the tap does nothing.
        if (categoryName != null && !categoryName.isEmpty()) {

            textViewInDepartment.setVisibility(View.VISIBLE);
            textViewInDepartment.setText(this.categoryName);
            textViewInDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyUtility.CheckInternetConnectivity(activityContext)) {
                        Fragment siteListingFragment = new SiteListingFragment();
                        Bundle args = new Bundle();
                        args.putString("categoryName", categoryName);
                        args.putString("categoryId", categoryid);
                        args.putInt("listType", SiteListViewModel.CATEGORY_SITES);
                        siteListingFragment.setArguments(args);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container_layout, siteListingFragment).addToBackStack("eventDetail").commitAllowingStateLoss();
                    }

                }
            });

        } else {
            textViewInDepartment.setVisibility(View.GONE);
        }

        // The listener is attached only while no request exists. A tap while connected swaps to
        // the "requested" label at once, before the server answers, then logs the action, shows
        // the confirmation dialog and sends the request through SyncServerOperations. When
        // offline, a NetworkActivity host shows its network error and any other host shows
        // nothing.
        if(!isAccessrequested){
            btnRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtility.isConnected()) {
                        membershipRequested.setVisibility(View.VISIBLE);
                        btnRequest.setVisibility(View.GONE);
                        // event send
                        sendMixPanelEvent(MixPanelEvents.siteActions, siteName, "request_membership", "private_site");

                        // show popup dialog
                        DialogUtil dialogUtil = new DialogUtil();
                        dialogUtil.memberShipRequest(activityContext, R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description);

                        // api calling
                        SyncServerOperations.getInstance().requestMembership(siteid);
                    } else if (activityContext instanceof NetworkActivity) {
                        ((NetworkActivity) activityContext).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            });
        }

    }

    /**
     * Builds a Latest record from the dashboard result, including a new Category made from the
     * result's category id and name and the 720x480 thumbnail URL, and stores it with
     * insertOrUpdateRecentVisitedSites. data.getCategory() must be non-null, because it is
     * dereferenced three times.
     */
    private void addSiteRecentlyVisited(SiteResultData data) {
        Latest latest = new Latest();
        latest.setDate(new Date());
        latest.setName(data.getName());
        latest.setSiteId(data.getSiteId());
        latest.setMemberCount(data.getMembers());
        latest.setIsOwner(data.getIsOwner());
        latest.setIsFeatured(data.getIsFeatured());
        latest.setIsManager(data.getIsManager());
        latest.setIsMandatory(data.getIsMandatory());
        latest.setIsInMandatorySubscription(data.getIsInMandatorySubscription());
        latest.setIsContentManager(data.getIsContentManager());
        latest.setFollowerCount(data.getFollowerCount());
        latest.setCategoryId(data.getCategory().getId());

        Category category = new Category();
        category.setName(data.getCategory().getName());
        category.setCategoryId(data.getCategory().getId());
        latest.setCategory(category);

        latest.setImg(data.getImgTHUMB720BY480URL());
        latest.setAccess(data.getAccess());
        latest.setFollower(data.isFollower());
        latest.setIsMember(data.getIsMember());
        DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(latest);
    }


    /**
     * This builder puts in only the site id. The redirection flag is then read as false, so
     * onCreateView takes the 3 second delayed path, and with no chatter group id a null site id
     * ends the view setup early.
     */
    public static BaseFragment newInstance(String _siteId){

        SiteDashBoard_Request_Activity myFragment = new SiteDashBoard_Request_Activity();

        Bundle args = new Bundle();
        args.putString(siteids, _siteId);
        myFragment.setArguments(args);

        return myFragment;

    }

    /**
     * Each value goes into the Bundle under the keys read back in onCreateView and
     * getMembershipStatus. site_source and comingFromLink are passed through to
     * SiteDetailBase_Activity when the user is redirected.
     */
    public static BaseFragment newInstance(String _pickedSitesforUserProfile,String _categoryName,String _siteId,String _siteName,boolean isAccessRequested ,boolean is_Featured,boolean redirectionEnabled,String chatterGroupID, String landTo, String site_source, boolean comingFromDeepLinkOrNotificationOrWebUrl){
        SiteDashBoard_Request_Activity myFragment = new SiteDashBoard_Request_Activity();

        Bundle args = new Bundle();
        args.putString(categoryNames, _categoryName);
        args.putString(siteids, _siteId);
        args.putString(sitenames, _siteName);
        args.putBoolean(isredirectionEnabled, redirectionEnabled);
        args.putBoolean(isAccessrequesteds, isAccessRequested);
        args.putBoolean(isFeatureds, is_Featured);
        args.putString(CHATTER_GROUP_ID, chatterGroupID);
        args.putString(LAND_TO, landTo);
        args.putString("site_source", site_source);
        args.putBoolean("comingFromLink", comingFromDeepLinkOrNotificationOrWebUrl);


        myFragment.setArguments(args);

        return myFragment;

    }


    public static final String sitenames = "sitename";


    /**
     * Binds the toolbar, refresh and no-data views first, because the 404 path below returns
     * before the request views are looked up. On that path btnRequest, d_btnFollow and the others
     * stay null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.activityContext=getActivity();
        // The layout is inflated without a parent and held only through a WeakReference; the
        // fragment returns the same view to the framework.
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_sites_dashboard_request_sites, null));
        skeletonLayout = rootView.get().findViewById(R.id.skeletonLayout);

        // The main content stays hidden until a dashboard response decides what to show.
        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);

        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        RelativeLayout relativeLayoutActions = (RelativeLayout) rootView.get().findViewById(R.id.backbutton_action);
        //To Display No Data Text
        noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noresultstextview = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        rLayoutNodataAvailable.setVisibility(View.GONE);
        mRefreshLayout= (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // A pull starts a silent refresh: getMembershipStatus(..., false) skips the skeleton
        // because the pull indicator already shows progress. A pull made while a load is still
        // running only ends the indicator.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(isLoading) {
                    isLoading = false;
                    rLayoutNodataAvailable.setVisibility(View.GONE);
                    getMembershipStatus(getActivity(), false);

                }else if(mRefreshLayout!=null){
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

            }

            @Override
            public void onRefreshDistance(int distance, float percent) {

            }

        });

        relativeLayoutActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        title = (TextView) rootView.get().findViewById(R.id.textviewHeader);

        // When chatterGroupID is present, the block below is skipped and setup continues even with
        // a null siteid.
        siteid = getArguments().getString("siteid");

        landTo = getArguments().getString(LAND_TO);
        chatterGroupID = getArguments().getString(CHATTER_GROUP_ID);

        siteSource = getArguments().getString("site_source");

        // Without a chatter group, a missing or "404" site id ends here; the latter shows the not-found state
        if (chatterGroupID == null) {
            if (siteid == null || siteid.equalsIgnoreCase(getResources().getString(R.string.error_404))) {
                if (siteid != null && siteid.equalsIgnoreCase(getResources().getString(R.string.error_404))) {
                    // something wrong
                    title.setText(getResources().getString(R.string.error_404));
                    rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
                    rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.VISIBLE);
                    TextView noresultsText = (TextView) rootView.get().findViewById(R.id.noresultstextview);
                    TextView noresultstextviewText = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);

                    noresultsText.setText(getResources().getString(R.string.error_404));
                    noresultsText.setVisibility(View.GONE);
                    rootView.get().findViewById(R.id.skeletonLayout).setVisibility(View.GONE);
                    noresultstextviewText.setVisibility(View.VISIBLE);
                    noresultstextviewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                }
                // Leaving here means no dashboard request is sent and the bus is never registered,
                // so onDestroyView finds a null disposable and skips disposing it. For example,
                // siteid "404" shows the not-found message, while a null siteid leaves the main
                // layout hidden and shows no message.
                return rootView.get();
            }
        }

        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.VISIBLE);
        membershipRequested = (TextView) rootView.get().findViewById(R.id.membershipRequested);
        btnRequest = (TextView) rootView.get().findViewById(R.id.btnRequest);

        d_btnFollow = new GradientDrawable();
        d_btnFollow.setGradientType(GradientDrawable.RECTANGLE);

        textViewSiteName = (TextView) rootView.get().findViewById(R.id.textViewSiteName);


        imageViewUserSiteAbtImage = (ImageView) rootView.get().findViewById(R.id.imageViewUserSiteAbtImage);
        MyUtility.darkModeImagePlaceholderGrey(activityContext,R.drawable.site_icon_without_border);
        MyUtility.darkModeImagePlaceholder(activityContext, R.drawable.lock);
        MyUtility.darkModeImagePlaceholder(activityContext,R.drawable.mandatory);


        imageViewFeatured = (ImageView) rootView.get().findViewById(R.id.imageViewFeatured);
        textViewInDepartment = (TextView) rootView.get().findViewById(R.id.textViewInDepartment);
        imageViewUserSiteAbtImage.setImageResource(R.drawable.site_icon_without_border);
        siteName = getArguments().getString(sitenames);

        // Both the content and the no-data panel are hidden again, so that only the skeleton shows
        // while the request is running.
        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
        rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
        // With redirection enabled, the fetch starts at once and reSync shows the skeleton.
        // Otherwise the skeleton is shown and the fetch waits 3000 ms; the isAdded() check skips
        // it if the fragment was removed during the wait.
        if (getArguments().getBoolean(isredirectionEnabled)) {
            getMembershipStatus(activityContext, true);
        } else {
            showSkeletonLayout();
            rootView.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        getMembershipStatus(activityContext, true);
                    }
                }
            }, 3000);
        }


        // The subscription is made only on this path, after the request views have been bound.
        registerPrivateSiteAccessRequestBus();


        return rootView.get();


    }

    ShimmerFrameLayout skeletonLayout;


    /**
     * reSync only controls whether the skeleton is shown. The call is asynchronous, and Retrofit
     * on Android delivers onResponse and onFailure on the main thread, which is why they can touch
     * the views directly.
     */
    public void getMembershipStatus(final Context ctx, boolean reSync) {


        // Show loading on top of the screen until the data loads.
        if (reSync) {
            showSkeletonLayout();
        }

        Call<SiteModel> call = ((BaseActivity) getActivity()).restInterface.getSiteDashboard(this.siteid);
        call.enqueue(new Callback<SiteModel>() {

            @Override
            public void onResponse(Call<SiteModel> call, Response<SiteModel> response) {
                // Indicate that loading has completed.

                isLoading = true;

                // A response that arrives after the fragment has left its activity, or after
                // onDestroyView, is ignored, because the views and getArguments() may no longer be
                // usable.
                if (getActivity() == null || !isAdded() || rootView == null) {
                    return;
                }
                hideSkeletonLayout();

                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(true);
                    mRefreshLayout.completeRefresh();
                }

                // Success needs a 2xx code, no error body and a non-null result. Any other
                // response falls to the status-code branches below.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body().getResult() != null) {
                    boolean hasSiteAccess = MyUtility.hasSiteAccess(response.body().getResult());

                    // System admins and app managers skip the request screen even without site
                    // access.
                    boolean isAdmin = SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager();
                    // No access and not an admin: the server values replace the argument values,
                    // including siteid, which the bus handler then compares against, before the
                    // request screen is drawn.
                    if (!hasSiteAccess && !isAdmin) {
                        rLayoutNodataAvailable.setVisibility(View.GONE);
                        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.VISIBLE);
                        siteName = response.body().getResult().getName();
                        siteid = response.body().getResult().getSiteId();
                        categoryName = response.body().getResult().getCategory().getName();
                        categoryid = response.body().getResult().getCategory().getId();
                        isAccessrequested = response.body().getResult().getIsAccessRequested();
                        isFeatured = response.body().getResult().getIsFeatured();

                        sendMixPanelEvent(MixPanelEvents.siteView, siteName, "private");
                        InitializeUi();

                    } else if (getArguments().getBoolean(isredirectionEnabled)) {
                        String myjsons = new Gson().toJson(response.body().getResult());
                        sendMixPanelEvent(MixPanelEvents.siteView, siteName, response.body().getResult().getAccess().toLowerCase());
                        startActivity(new Intent(ctx, SiteDetailBase_Activity.class)
                                .putExtra("contentType", "SiteDetail")
                                .putExtra("siteId", response.body().getResult().getSiteId())
                                .putExtra("myjsons", myjsons)
                                .putExtra("title", response.body().getResult().getTitle())
                                .putExtra(LAND_TO, landTo)
                                .putExtra("site_source", getArguments().getString("site_source", ""))
                                .putExtra("comingFromLink", getArguments().getBoolean("comingFromLink")));

                        // The host is closed only if its class name contains one of the two detail
                        // activity names, so the user does not return to this intermediate screen.
                        // Any cast or finish exception is logged, and the new activity has already
                        // been started by then.
                        try {
                            if (ctx != null && ctx.getClass().getName().contains("SiteDetailBase_Activity")) {
                                ((SiteDetailBase_Activity) ctx).finish();
                            } else if (ctx != null && ctx.getClass().getName().contains("SearchDetailBase_Activity")) {
                                ((SearchDetailBase_Activity) ctx).finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BugFenderUtil.logErrorModule(e);
                        }
                    }

                } else if(response.code() == 400){
                    try{
                        Gson gson = new Gson();
                        Type type = new TypeToken<Errors>() {}.getType();
                        Errors errors = (Errors) gson.fromJson(response.errorBody().charStream(), type);

                        if(errors != null && errors.getErrors() != null && errors.getErrors().get(0) != null && (errors.getErrors().get(0).getError_code() == SimpplrConstantsKt.NOT_ALLOWED || errors.getErrors().get(0).getError_code() == SimpplrConstantsKt.NO_CHANGE)){
                            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                            noresultstextview.setVisibility(View.VISIBLE);
                            noresultstextviewText.setVisibility(View.VISIBLE);
                            noresultstextview.setText("");
                            noresultstextviewText.setText(errors.getErrors().get(0).getMessage());
                        }else {

                            Throwable error = new Throwable(""+ response.code());
                            setErrorUI(error,0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                        }

                    }catch (Exception e){
                        e.printStackTrace();

                        Throwable error = new Throwable(""+ response.code());
                        setErrorUI(error,0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                    }
                }else {

                    // Every other status reaches setErrorUI as a Throwable whose message is the
                    // code, so a 500 response becomes Throwable("500").
                    Throwable error = new Throwable(""+ response.code());
                    setErrorUI(error,0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);
                }


            }

            @Override
            public void onFailure(Call<SiteModel> call, Throwable t) {
                t.printStackTrace();

                if (isAdded()) {

                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                    isLoading = true;
                    hideSkeletonLayout();
                    if (getActivity() instanceof HttpRequestActivity) {

                        Throwable throwable = ((HttpRequestActivity) getActivity()).getThrowable(t);
                        setErrorUI(throwable, 0, rLayoutNodataAvailable, noresultstextview, noresultstextviewText);

                    }
                    rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
                }

            }


        });

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void onDestroyView() {
        // ClearMemory runs first and the subscription is disposed after it, so a bus event
        // delivered in between would meet null views.
        ClearMemory();
        if (privateSiteAccessRequestDisposable != null) {
            privateSiteAccessRequestDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the site-view event with site_type, site_name and site_source. If a put throws, the
     * error is logged and the event is still sent with the keys added before the failure.
     */
    private void sendMixPanelEvent(MixPanelEvents siteView, String siteName, String accessType) {
        JSONObject json = new JSONObject();
        try {
            json.put("site_type", accessType);
            json.put("site_name", siteName);
            json.put("site_source", siteSource);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }

        MixpanelManager.Companion.getMixpanelManager().sendEventFor(siteView, json);

    }


    /**
     * Sends the site-action event with action, site_name and action_source; failures are handled
     * the same way as in the three-argument overload.
     */
    private void sendMixPanelEvent(MixPanelEvents siteActions, String siteName, String action, String action_source) {

        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("site_name", siteName);
            json.put("action_source", action_source);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);

        }

        MixpanelManager.Companion.getMixpanelManager().sendEventFor(siteActions, json);
    }

    /**
     * The null and isAdded() checks let the Retrofit callbacks call this safely on the
     * early-return path, where skeletonLayout is bound but the fragment may already be detached.
     */
    private void hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    /**
     * Makes the skeleton visible and starts its shimmer animation; hideSkeletonLayout stops both.
     */
    private void showSkeletonLayout() {

        if (skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);

        }


    }

    /**
     * Repeats the UI and analytics steps of the request click and shows the confirmation dialog,
     * but sends no request to the server.
     */
    private void updateUIAfterRequestingAccess() {
        membershipRequested.setVisibility(View.VISIBLE);
        btnRequest.setVisibility(View.GONE);
        sendMixPanelEvent(MixPanelEvents.siteActions, siteName, "request_membership", "private_site");
        new DialogUtil().memberShipRequest(activityContext, R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description);
    }


    // rx reg
    private void registerPrivateSiteAccessRequestBus() {

        // Events for other sites are filtered out by id. If the fragment is not added, an event is
        // dropped without changing the views.
        privateSiteAccessRequestDisposable = PrivateSiteAccessApprovalRejectionEventBus.getBusInstance().toObservable().subscribe(new Consumer<PrivateSiteAccessEvent>() {
            @Override
            public void accept(PrivateSiteAccessEvent aVoid) {

                if (isAdded()) {
                    if (aVoid.getId().equals(siteid)) {
                        // A granted event shows the "requested" label and hides the button. Any
                        // other event brings back the request button with the same styling
                        // InitializeUi applies.
                        if (aVoid.isAccessGranted()) {
                            membershipRequested.setVisibility(View.VISIBLE);
                            btnRequest.setVisibility(View.GONE);
                        } else {
                            membershipRequested.setVisibility(View.GONE);
                            btnRequest.setVisibility(View.VISIBLE);
                            btnRequest.setText(getResources().getString(R.string.site_user_role_request_membership));
                            btnRequest.setEnabled(true);
                            btnRequest.setTextColor(getResources().getColor(R.color.stickwhite));

                            d_btnFollow.setStroke(MyUtility.convertDpToPixel(1.0F, activityContext), getResources().getColor(R.color.systemgrey5));
                            d_btnFollow.setCornerRadius(MyUtility.convertDpToPixel(4.0F));
                            d_btnFollow.setColor(SharedPreferencesManager.getBrandColor());
                            d_btnFollow.setShape(GradientDrawable.RECTANGLE);

                            btnRequest.setBackground(d_btnFollow);
                        }

                    }
                }


            }
        });
    }
}
