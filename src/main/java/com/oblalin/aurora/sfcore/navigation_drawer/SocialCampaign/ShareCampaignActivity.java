/*
 * Shows one social campaign and shares it to LinkedIn, Twitter and Facebook. The campaign comes
 * either as Gson JSON in the "sharedData" extra or is fetched by id through a view model; without
 * either, an empty state is shown. Once data is ready, init() binds the views and works out which
 * networks are enabled, connected and selected. It also builds a link preview and wires the share
 * button. Twitter and LinkedIn shares are posted directly by campaignShared, while Facebook first
 * goes through ConnectAccountsActivity and returns through onActivityResult. Each share callback
 * sets per-network flags and calls isSelectedNetworkShared, which returns a result, posts a bus
 * event and finishes once every selected network has reported.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.ShareApi;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SingleCamapignInfo.SingleCampaign;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignShared;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SingleSocialCampaignInfoViewModel;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Response;

import java.net.URL;
import java.util.WeakHashMap;

public class ShareCampaignActivity extends BaseActivity {
    /**
     * Campaign being shared. It is set either from the "sharedData" JSON in onCreate or from the
     * fetched result in handleHTTPSuccesscampaign, and every init helper reads it, so it must be
     * non-null before init() runs.
     */
    Campaign campaignData;
    private TextView noresultstextview,noresultstextviewText;
    DialogUtil dialogUtil;
    CustomNestedScrollView parentView;
    ProgressBar shareProgress;

    TextView title;
    TextView linkUrl_campaign,linkTitle_campaign,campaign_no_one_connected;
    RoundedImageView linkImagePreview_campaign;
    RelativeLayout placeholderlinkPreview_campaign;
    LinearLayout link_main_layout;
    LinearLayout connect_accounts_layout;
    LinearLayout connected_accounts_layout;
    RelativeLayout connect_linkedin_layout;
    RelativeLayout connect_twitter_layout;
    RelativeLayout connected_linkedin_layout;
    RelativeLayout connected_twitter_layout;
    RelativeLayout connected_facebook_layout;
    TextView no_one_connected_additional_message;
    TextView facebook_additional_message;
    TextView campaign_description_text;
    TextView shareCampaignButton;
    RelativeLayout editTextLayout;
    CircleImageView selected_Image_linkedin;
    CircleImageView selected_Image_facebook;
    CircleImageView selected_Image_twitter;
    FrameLayout selected_Image_facebook_layout;
    FrameLayout selected_Image_linkedin_layout;
    FrameLayout selected_Image_twitter_layout;
    ImageView campaignPlacehoderImageView;

    private Disposable alertEventDisposable;
    RelativeLayout rLayoutNodataAvailable, linearlayouttitleurl_campaign;
    TextView snackbarTextView;

    /**
     * Name of the intent extra that carries a campaign id to fetch. It is a key, not an id value.
     */
    public static String campaignId= "campaignId";
    /**
     * Value written under the "isSharedSuccessful" extra of the result intent when sharing
     * completes.
     */
    public static int isSharedSuccessful = 200;
    /**
     * Request codes for startActivityForResult. onActivityResult matches on them to tell the
     * connect, Facebook share and edit-text returns apart.
     */
    public static int linkedinConnect = 403;
    public static int twitterConnect = 402;
    public static int facebookShare = 401;
    public static int editCampaign = 301;

    /**
     * True once init() has seen connectivity. onNetworkAvailable shows the "connected" banner only
     * while this is false, and onNetworkUnavailable resets it, so a reconnect after a loss always
     * shows the banner.
     */
    boolean alreadyconnected = false;
    /**
     * Enabled means the campaign offers that network (Facebook also needs a non-empty Facebook app
     * id in preferences). Connected means the preferences record a linked account.
     */
    boolean isLinkedinEnabled = false;
    boolean isLinkedinConnected = false;
    boolean isTwitterEnabled = false;
    boolean isTwitterConnected = false;
    boolean isFacebookEnabled = false;
    /**
     * Selection flags are toggled by the connected-account rows and read by shareButtonClicked and
     * isSelectedNetworkShared.
     */
    boolean isFacebookSelected = false;
    boolean isTwitterSelected = false;
    boolean isLinkedinSelected = false;
    /**
     * Set by campaignShared when a network's request reports back, on success and on failure
     * alike. isSelectedNetworkShared uses them to decide that every selected network is done.
     */
    boolean isFacebookShared = false;
    boolean isTwitterShared = false;
    boolean isLinkedinShared = false;
    /**
     * Set only when a network's share request failed. Result extras and the bus event leave out
     * the flag of any network marked here.
     */
    boolean isFacebookSharedError = false;
    boolean isTwitterSharedError = false;
    boolean isLinkedinSharedError = false;
    /**
     * Holds the network-state subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    TextView textViewOfflineText;

    ShimmerFrameLayout skeletonLayout;

    /**
     * Picasso instance for this screen, downloading through an OkHttp3 client from
     * MyUtility.imageClient(). onDestroy shuts it down.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    //View Variable Declaration
    LinearLayout completeLinkLayout_campaign, linkLayoutCampaignParent, noImageCampaignParent;
    SingleSocialCampaignInfoViewModel singleSocialCampaignInfoViewModel;
    /**
     * Receives the single-campaign response. It is only created on the campaign-id path of
     * onCreate.
     */
    Observer campaignObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the shared chrome first: toolbar, back actions, offline banner and alert snackbar.
        // Then it picks one of three ways to get campaign data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_share_campaign);
        dialogUtil = new DialogUtil();
        parentView=findViewById(R.id.scroll_view_parent);
        snackbarTextView = findViewById(R.id.snackbarTextView);
        skeletonLayout = findViewById(R.id.skeletonLayout);


        MyUtility.darkModeImagePlaceholder(this, R.drawable.arrow_right);
        MyUtility.darkModeImagePlaceholderBlack60(this, R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(this, R.drawable.album_placeholder_content);

        campaignPlacehoderImageView = findViewById(R.id.campaignPlaceholder);
        rLayoutNodataAvailable = findViewById(R.id.rLayoutNodataAvailable);
        noresultstextviewText = findViewById(R.id.noresultstextviewText);
        noresultstextview = findViewById(R.id.noresultstextview);
        rLayoutNodataAvailable.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout backButtonAction = findViewById(R.id.backbutton_action);
        Button back_arrow = findViewById(R.id.back_arrow);
         title = findViewById(R.id.textviewHeader);
        title.setSelected(true);

        backButtonAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The large campaign placeholder icon is tinted white with SRC_ATOP before use as the
        // background.
        Drawable drawable1 = getDrawable(R.drawable.socialcampaign_big);
        drawable1.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        campaignPlacehoderImageView.setBackground(drawable1);

        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        // Subscribes before any content loads, so connectivity changes are reflected while the
        // campaign is still being fetched.
        subscribeNetworkEventObserver();

        // "sharedData" takes priority over campaignId. When present, the JSON is parsed straight
        // into a Campaign and init runs at once, with no network call.
        if(MyUtility.isValidString(getIntent().getExtras().getString("sharedData"))) {
            parentView.setVisibility(View.VISIBLE);
            campaignData = new Gson().fromJson(getIntent().getExtras().getString("sharedData"),Campaign.class);
            init();
        }
        else if(MyUtility.isValidString(getIntent().getExtras().getString(campaignId))) {
            //view gone
            parentView.setVisibility(View.GONE);
            // On the fetch path, content stays hidden and the shimmer skeleton shows until the
            // observer fires.
            showSkeletonLayout();
             singleSocialCampaignInfoViewModel = ViewModelProviders.of(this,
                    new BaseViewModelFactory("singlesocialCampaignRepository")).get(SingleSocialCampaignInfoViewModel.class);


            // The skeleton is hidden on any emission, including null, and only non-null responses
            // are handled.
            campaignObserver = new Observer<NetworkResponse>() {
                @Override
                public void onChanged(NetworkResponse networkResponse) {
                    hideSkeletonLayout();
                    if(networkResponse!= null)
                        campaignApiResponse(networkResponse);
                }
            };
            // The observer is tied to this activity's lifecycle and registered before the request
            // is started with the id from the extras.
            singleSocialCampaignInfoViewModel.fetchValueFromRepository().observe(this,campaignObserver);
            singleSocialCampaignInfoViewModel.getCampaignData(getIntent().getExtras().getString(campaignId));
        }else {
            // Neither extra is valid, so only the no-data layout is shown.
            parentView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }
        registerAlertEvent();
        showSnackBar();
        // At the very top (scrollY 0) the alert snackbar is offered again; any scrolled offset
        // hides it.
        parentView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY>0){
                    hideSnackBar();
                }else{
                    showSnackBar();
                }
            }
        });
    }

    /**
     * Shows the snackbar only when the stored alert count is above zero; a count of zero hides it.
     * Tapping it opens the alert bottom sheet, and the listener is set again on every call.
     */
    public void showSnackBar() {
        if(SharedPreferencesManager.getInstance().getAlertCount()>0){
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertBottomSheet(false);
                }
            });
        }else{
            hideSnackBar();
        }
    }

    /**
     * Handles three alert event kinds. An update shows the snackbar and triggers alert polling, a
     * removal hides it, and a show request shows it. Errors are only printed, and under RxJava an
     * error also ends the subscription.
     */
    private void registerAlertEvent() {
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent event) {
                if (event.isAlertUpdated()) {
                    showSnackBar();
                    SyncServerOperations.getInstance().alertPollingApi();
                } else if (event.isAlertRemoved()){
                    hideSnackBar();
                } else if (event.isShowAlert()){
                    showSnackBar();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);
            }
        });
    }

    /**
     * Compares the end of the gesture with its start. When the finger moves down the screen (e2
     * below e1) the snackbar is shown; otherwise it is hidden. It always returns true to report
     * the scroll as handled.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                //scroll up
                if (e2.getY()>e1.getY())
                    {
                    showSnackBar();
                } else {
                    //scroll down

                    hideSnackBar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public void hideSnackBar() {
     snackbarTextView.setVisibility(View.GONE);
    }

    /**
     * Each network event is handed to runOnUiThread because the handlers change views. States
     * other than connected and not connected are ignored.
     */
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(NetworkEvent event) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (event.getNetworkState()) {
                                    case NETWORK_STATE_CONNECTED:
                                        onNetworkAvailable();
                                        break;
                                    case NETWORK_STATE_NOT_CONNECTED:
                                        onNetworkUnavailable();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }));
    }

    public  void  onNetworkAvailable() {
        if(!alreadyconnected){
            showOnlineMode();
        }
    }

    public  void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    /**
     * Cancels any pending delayed hide first, so a hide scheduled by an earlier reconnect cannot
     * remove this offline banner. It also records the offline state in preferences.
     */
    @Override
    public void showOfflineMode(){
        handler.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    /**
     * Records the online state, shows the "connected" banner, then schedules it to disappear.
     */
    @Override
    public void showOnlineMode(){
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    /**
     * Kept as one field instance so removeCallbacks in showOfflineMode can match the exact
     * runnable that postDelayed queued.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // 2000 ms, so the "connected" banner stays for two seconds unless an offline event cancels
        // the hide first.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    @Override
    public void hideOfflinemode(){
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * The null check lets the skeleton helpers run safely from any state.
     */
    private void hideSkeletonLayout() {
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    //API TO GET SINGLE CAMPAIGN DATA
    private void campaignApiResponse(NetworkResponse networkResposnse) {
        // Sorts the wrapped response into three kinds: API success, API-level error and HTTP or
        // transport error.
        if (networkResposnse.getNetworkResposnse() instanceof APISuccessResponse) {
             parentView.setVisibility(View.VISIBLE);
             title.setText(getString(R.string.social_campaign_title_share));
            // The success payload is cast unchecked to a Retrofit Response of SingleCampaign.
            handleHTTPSuccesscampaign((Response<SingleCampaign>) networkResposnse.getNetworkResposnse().getResponseData());
        } else if (networkResposnse.getNetworkResposnse() instanceof APIErrorResponse) {
            handleAPIErrorcampaign((APIErrorResponse) networkResposnse.getNetworkResposnse());
        } else if (networkResposnse.getNetworkResposnse() instanceof HttpErrorResponse) {
            HttpErrorResponse errorResponse = (HttpErrorResponse) networkResposnse.getNetworkResposnse();
            Throwable t1 = errorResponse.getMessage();
            // Connectivity and timeout failures, compared case-insensitively by message text, show
            // the retry hint. Any other HTTP error shows the plain no-results text and falls
            // through to handleHttpErrorcampaign.
            if(t1.getMessage().equalsIgnoreCase("ERROR_INTERNETCONNECTION") || t1.getMessage().equalsIgnoreCase("ERROR_TIMEOUT")) {
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                noresultstextviewText.setText(getString(R.string.internet_fail_pull_down));
                noresultstextview.setVisibility(View.GONE);
                noresultstextviewText.setVisibility(View.VISIBLE);
            }else {
                noresultstextview.setVisibility(View.VISIBLE);
                noresultstextviewText.setVisibility(View.GONE);
                handleHttpErrorcampaign(errorResponse);
            }
        }
    }

    private void handleHTTPSuccesscampaign(Response<SingleCampaign> response) {
        // Response, body and result must all be non-null. If any is missing, the screen shows the
        // empty state instead of running init.
        if (response != null && response.body()!= null && response.body().getResult() != null) {
        campaignData = response.body().getResult();
        init();
        } else {
            parentView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty state and puts the server message in the toolbar title, or the default share
     * title when the message is empty. The content view keeps the visibility it had from onCreate.
     */
    private void handleAPIErrorcampaign(APIErrorResponse apiError) {
        //Error Occurred
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        if(MyUtility.isValidString(apiError.getMessage())) {
            title.setText(apiError.getMessage());
        }else {
            title.setText(getString(R.string.social_campaign_title_share));
        }
    }

    /**
     * The error details are not read; the content is hidden and the empty state shown.
     */
    private void handleHttpErrorcampaign(HttpErrorResponse response){
        parentView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
    }


    /**
     * Runs only once campaign data exists, from either entry path. It binds the content views,
     * applies brand colours, then runs the state checks in a fixed order.
     */
    private void init(){
        linkUrl_campaign = findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign = findViewById(R.id.linkTitle_campaign);
        campaign_no_one_connected = findViewById(R.id.campaign_no_one_connected);
        linkImagePreview_campaign = findViewById(R.id.linkImagePreview_campaign);
        editTextLayout = findViewById(R.id.editTextLayout);
        placeholderlinkPreview_campaign = findViewById(R.id.placeholderlinkPreview_campaign);
        completeLinkLayout_campaign = findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = findViewById(R.id.linearlayouttitleurl_campaign);
        linkLayoutCampaignParent = findViewById(R.id.linkLayout_campaign_parent);
        noImageCampaignParent = findViewById(R.id.noImageCampaignParent);

        selected_Image_facebook_layout = findViewById(R.id.selected_Image_facebook_layout);
        selected_Image_linkedin_layout = findViewById(R.id.selected_Image_linkedin_layout);
        selected_Image_twitter_layout = findViewById(R.id.selected_Image_twitter_layout);

        link_main_layout = findViewById(R.id.link_main_layout);
        connect_accounts_layout = findViewById(R.id.connect_account_layout);
        connected_accounts_layout = findViewById(R.id.connected_accounts);
        connect_linkedin_layout = findViewById(R.id.connect_linkedin);
        connect_twitter_layout = findViewById(R.id.connect_twitter);
        connected_linkedin_layout = findViewById(R.id.connected_linkedin);
        connected_twitter_layout = findViewById(R.id.connected_twitter);
        connected_facebook_layout = findViewById(R.id.connected_facebook);
        no_one_connected_additional_message = findViewById(R.id.no_one_connected_additional_message);
        facebook_additional_message = findViewById(R.id.facebook_additional_message);

        selected_Image_linkedin = findViewById(R.id.selected_Image_linkedin);
        selected_Image_facebook = findViewById(R.id.selected_Image_facebook);
        selected_Image_twitter = findViewById(R.id.selected_Image_twitter);

        ImageView selected_Image_twitter_layout_check = findViewById(R.id.selected_check_image_twitter);
        ImageView selected_Image_linkedin_layout_check = findViewById(R.id.selected_check_image_linkedin);
        ImageView selected_Image_facebook_layout_check = findViewById(R.id.selected_check_image_facebook);

        // Each selected-network badge gets a brand-coloured circle with a white check mark.
        showSeletedImageBranding(selected_Image_twitter,selected_Image_twitter_layout_check);
        showSeletedImageBranding(selected_Image_facebook,selected_Image_facebook_layout_check);
        showSeletedImageBranding(selected_Image_linkedin,selected_Image_linkedin_layout_check);

        campaign_description_text = findViewById(R.id.campaign_description_text);
        shareCampaignButton = findViewById(R.id.shareCampaignButton);
        TextView campaign_edit_text_button = findViewById(R.id.campaign_edit_message_text);
        campaign_edit_text_button.setTextColor(SharedPreferencesManager.getBrandColor());

        // Opens the text editor with the current description and whether Twitter is selected. The
        // edited text comes back under the editCampaign request code.
        campaign_edit_text_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                i.putExtra("isTwitterSelected",isTwitterSelected);
                startActivityForResult(i, editCampaign);
            }
        });


        AccessibilityManager am = (AccessibilityManager)getSystemService(ACCESSIBILITY_SERVICE);
        // With accessibility on, the edit button gets an identical listener again, replacing the
        // first. Otherwise the whole edit area also opens the editor.
        if (am.isEnabled()) {
            campaign_edit_text_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                    i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                    i.putExtra("isTwitterSelected",isTwitterSelected);
                    startActivityForResult(i, editCampaign);
                }
            });
        }else{
            editTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                    i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                    i.putExtra("isTwitterSelected",isTwitterSelected);
                    startActivityForResult(i, editCampaign);
                }
            });
        }

        setShareButtonBranding();
        // Marks the screen as already online, so the first connected event after init does not
        // show the "connected" banner.
        if(MyUtility.isConnected())
        alreadyconnected = true;
        // Order matters: network enabled, connected and selected state must be settled before
        // checkIfNoOneConnected reads those flags. initProgress binds the progress bar that
        // campaignShared later shows and hides.
        checkWhichSocialMediaEnabled();
        campaignDescriptionText();
        externaLinkPreviewCampaign();
        connectClickListeners();
        clickListeners_connectedLayout();
        initProgress();
        checkIfNoOneConnected();





    }

    /**
     * A network is enabled when the campaign's networks object has an entry for it. Enabled
     * LinkedIn and Twitter then check stored connection state, which may also auto-select them.
     * The section visibility is recomputed last from the rows' final visibility.
     */
    private void checkWhichSocialMediaEnabled() {
            if(campaignData.getNetworks().getLinkedin()!= null) {
                isLinkedinEnabled = true;
                checkIfLinkedinConnected();
            }else {
                isLinkedinEnabled = false;
                connect_linkedin_layout.setVisibility(View.GONE);
                connected_linkedin_layout.setVisibility(View.GONE);
            }

        checkIfFaceBookSeleted();

        if(campaignData.getNetworks().getTwitter()!= null) {
            isTwitterEnabled = true;
            checkIfTwitterConnected();
        }else {
            isTwitterEnabled = false;
            connect_twitter_layout.setVisibility(View.GONE);
            connected_twitter_layout.setVisibility(View.GONE);
        }

        checkIfAccountAnySelected_Connected();
    }

    private void checkIfFaceBookSeleted() {
        // Facebook needs both a campaign entry and a non-empty Facebook app id. When enabled it is
        // selected by default; otherwise its row, badge and note are hidden and it is unselected.
        if(campaignData.getNetworks().getFacebook()!= null && MyUtility.isValidString(SharedPreferencesManager.getInstance().getFacebookAppId())){
            isFacebookEnabled = true;
            connected_facebook_layout.setVisibility(View.VISIBLE);
            facebook_additional_message.setVisibility(View.VISIBLE);
            selected_Image_facebook_layout.setVisibility(View.VISIBLE);
            facebookSeleted();
        }else {
            connected_facebook_layout.setVisibility(View.GONE);
            facebook_additional_message.setVisibility(View.GONE);
            selected_Image_facebook_layout.setVisibility(View.GONE);
            isFacebookEnabled = false;
            facebookUnSeleted();
        }
    }

    /**
     * When at least one network is usable, the campaign, link and connected-account sections are
     * shown on a grey connect background. Otherwise only the not-connected messages show on white,
     * and the skeleton is hidden.
     */
    private void checkIfNoOneConnected() {
        if(checkIfNoOneAccountConnected()){
            findViewById(R.id.campaign_layout).setVisibility(View.VISIBLE);
            link_main_layout.setVisibility(View.VISIBLE);
            connected_accounts_layout.setVisibility(View.VISIBLE);
            campaign_no_one_connected.setVisibility(View.GONE);
            no_one_connected_additional_message.setVisibility(View.GONE);
            connect_accounts_layout.setBackgroundColor(getColor(R.color.systemgrey6));

        }else {
            link_main_layout.setVisibility(View.GONE);
            findViewById(R.id.campaign_layout).setVisibility(View.GONE);
            connected_accounts_layout.setVisibility(View.GONE);
            campaign_no_one_connected.setVisibility(View.VISIBLE);
            no_one_connected_additional_message.setVisibility(View.VISIBLE);
            connect_accounts_layout.setBackgroundColor(getColor(R.color.white));
            hideSkeletonLayout();
        }
    }

    /**
     * Returns true when some network can be used. Facebook only needs to be enabled, while Twitter
     * and LinkedIn must be both enabled and connected. Example: Twitter enabled but not connected
     * and LinkedIn enabled and connected makes the first test false, so the LinkedIn test returns
     * true.
     */
    private boolean checkIfNoOneAccountConnected() {
      if(isFacebookEnabled)
         return true;

      if(isTwitterEnabled || isLinkedinEnabled) {
          if (isTwitterEnabled && isTwitterConnected)
              return true;
          else return isLinkedinEnabled && isLinkedinConnected;
      }
      return false;
    }


    private void checkIfAccountAnySelected_Connected() {
        // The share button is enabled only while at least one connected-account row is visible.
        // The connect section is shown only while a LinkedIn or Twitter connect row is visible.
        if(connected_linkedin_layout.getVisibility() == View.VISIBLE || connected_facebook_layout.getVisibility() == View.VISIBLE || connected_twitter_layout.getVisibility() == View.VISIBLE ){
            connected_accounts_layout.setVisibility(View.VISIBLE);
            shareCampaignButton.setEnabled(true);
        }else {
            connected_accounts_layout.setVisibility(View.GONE);
            shareCampaignButton.setEnabled(false);
        }
        if(connect_linkedin_layout.getVisibility() == View.VISIBLE || connect_twitter_layout.getVisibility()== View.VISIBLE){
            connect_accounts_layout.setVisibility(View.VISIBLE);

        }else
            connect_accounts_layout.setVisibility(View.GONE);
    }

    private void campaignDescriptionText(){
        // Concatenating with "" turns the description into a String, so a null description would
        // be shown as the text null.
        campaign_description_text.setText(""+campaignData.getDefaultDescription());
    }

    private void externaLinkPreviewCampaign() {
        // With oEmbed data a link card is built; without it a brand-coloured box stands in for the
        // preview.
        ExternalLink externalLinkResult = campaignData.getOembed();
        if (externalLinkResult != null) {
            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                URL url = new URL(campaignData.getUrl());
                linkUrl_campaign.setText((url.getHost()).replaceFirst("(?i)^www\\.", ""));
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }

            // The tag carries the oEmbed URL that the browser fallback opens on tap.
            linkLayoutCampaignParent.setTag(externalLinkResult.getUrl());
            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Links whose oEmbed type is "video", in any letter case, open in the in-app
                    // video screen; every other type opens in the browser.
                    if (externalLinkResult.getType().equalsIgnoreCase("video")) {
                        sendToVideoActivity(externalLinkResult);
                    }else {
                        MyUtility.sendToBroswer(linkLayoutCampaignParent.getTag().toString(), ShareCampaignActivity.this);
                    }
                }
            });


            if (MyUtility.isValidString(externalLinkResult.getTitle())) {
                linkTitle_campaign.setText(externalLinkResult.getTitle());
            }


            // When neither a thumbnail nor a title is present, an image load is attempted only if
            // the link has a URL. Both callbacks switch between the image and its placeholder.
            if (!MyUtility.isValidString(externalLinkResult.getThumbnailUrl()) && !MyUtility.isValidString(externalLinkResult.getTitle())) {

                if (MyUtility.isValidString(externalLinkResult.getUrl())) {
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).into(linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            placeholderlinkPreview_campaign.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) { // Error Case
                            linkImagePreview_campaign.setVisibility(View.GONE);
                            placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);

                        }
                    });
                } else { // Invalid Thumbnail Case
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            } else { // Linkview View Case
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                if (MyUtility.isValidString(externalLinkResult.getThumbnailUrl())) {
                    // The thumbnail is scaled to fill the view with centre cropping. A failed load
                    // falls back to the placeholder.
                    picasso.load(MyUtility.thumpUrl(externalLinkResult.getThumbnailUrl())).fit().centerCrop().into(linkImagePreview_campaign, new Callback() {
                        @Override
                        public void onSuccess() {
                            linkImagePreview_campaign.setVisibility(View.VISIBLE);
                            placeholderlinkPreview_campaign.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError(Exception e) { // Error Case
                            linkImagePreview_campaign.setVisibility(View.GONE);
                            placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);

                        }
                    });
                } else {
                    // Invalid Thumbnail Case
                    linkImagePreview_campaign.setVisibility(View.GONE);
                    placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
                }
            }

        }else {
            linkLayoutCampaignParent.setVisibility(View.GONE);
            noImageCampaignParent.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            // The fallback box has 4 dp rounded corners and a 1 dp brand stroke on a brand fill.
            // The eight radii are x/y pairs for the four corners.
            int roundeCorner = MyUtility.convertDpToPixel(4f,this);
            gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, this), SharedPreferencesManager.getBrandColor());
            gradientDrawable.setCornerRadii(new float[]{roundeCorner, roundeCorner, roundeCorner, roundeCorner,roundeCorner, roundeCorner, roundeCorner, roundeCorner});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
            noImageCampaignParent.setBackground(gradientDrawable);
        }
    }

    private void sendToVideoActivity(ExternalLink externalLinkResult) {
        // Picks the video URL in priority order: a URL parsed from the embed HTML iframe, then the
        // vBrick video URL for provider "vbrick", then the plain link URL.
        if (MyUtility.isValidString(externalLinkResult.getHtml())) {
            startActivity(new Intent(this, LinkVideosViewActivity.class).putExtra("url", MyUtility.parseVideoUrlFromIframe(externalLinkResult.getHtml())));
        }else if("vbrick".equalsIgnoreCase(externalLinkResult.getProviderName())){ //its only vbrick video
            startActivity(new Intent(this, LinkVideosViewActivity.class).putExtra("url", externalLinkResult.getvBrickVideoUrl()));
        }else
            startActivity(new Intent(this, LinkVideosViewActivity.class).putExtra("url", externalLinkResult.getUrl()));
    }

    /**
     * Both connect rows open ConnectAccountsActivity with the network name under "shareTo", and
     * only while online. Otherwise the internet-connection error is shown. Results return under
     * linkedinConnect or twitterConnect.
     */
    private void connectClickListeners() {
        connect_linkedin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyUtility.isConnected()) {
                    Intent i = new Intent(ShareCampaignActivity.this, ConnectAccountsActivity.class);
                    i.putExtra("shareTo", "linkedin");
                    startActivityForResult(i, linkedinConnect);
                }else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });

        connect_twitter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyUtility.isConnected()) {
                    Intent i = new Intent(ShareCampaignActivity.this, ConnectAccountsActivity.class);
                    i.putExtra("shareTo", "twitter");
                    startActivityForResult(i, twitterConnect);
                }else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });
    }

    /**
     * Each connected row toggles its network's selection. Selecting Twitter can be refused by the
     * length check in twitterSeleted.
     */
    private void clickListeners_connectedLayout() {
        connected_linkedin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isLinkedinSelected)
                    linkedinSeleted();
                else
                    linkedinUnSeleted();
            }
        });

        connected_twitter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isTwitterSelected)
                    twitterSeleted();
                else
                    twitterUnSeleted();
            }
        });

        connected_facebook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFacebookSelected)
                    facebookSeleted();
                else
                    facebookUnSeleted();
            }
        });

    }

    /**
     * Builds a 17 dp brand-coloured oval as the badge image and tints the check drawable white
     * with SRC_ATOP on top of it.
     */
    private void showSeletedImageBranding(CircleImageView selected_image_layout, ImageView slected_layout_check){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setSize(MyUtility.convertDpToPixel(17f), MyUtility.convertDpToPixel(17f));
        gradientDrawable.setStroke(0, SharedPreferencesManager.getBrandColor());
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
        gradientDrawable.setCornerRadius(10f);
        selected_image_layout.setImageDrawable(gradientDrawable);
        Drawable background = getDrawable(R.drawable.check_social_selected);
        background.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        slected_layout_check.setBackground(background);
    }

    /**
     * Gives the share button a rounded brand fill, white text, and the click handler that starts
     * sharing.
     */
    private void setShareButtonBranding(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int roundeCorner = MyUtility.convertDpToPixel(4f,this);
        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, this), SharedPreferencesManager.getBrandColor());
        gradientDrawable.setCornerRadii(new float[]{roundeCorner, roundeCorner, roundeCorner, roundeCorner,roundeCorner, roundeCorner, roundeCorner, roundeCorner});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
        shareCampaignButton.setBackground(gradientDrawable);
        shareCampaignButton.setTextColor(Color.WHITE);

        shareCampaignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButtonClicked();
            }
        });
    }

    /**
     * A selected row gets a 1 dp brand-coloured stroke, an unselected one a grey stroke; both keep
     * a white fill and 4 dp corners.
     */
    private void layoutSeleted(RelativeLayout relativeLayout){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int roundeCorner = MyUtility.convertDpToPixel(4f,this);
        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, this), SharedPreferencesManager.getBrandColor());
        gradientDrawable.setCornerRadii(new float[]{roundeCorner, roundeCorner, roundeCorner, roundeCorner,roundeCorner, roundeCorner, roundeCorner, roundeCorner});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.white));
        relativeLayout.setBackground(gradientDrawable);
    }

    private void layoutUnSeleted(RelativeLayout relativeLayout){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int roundeCorner = MyUtility.convertDpToPixel(4f,this);
        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1f, this), getColor(R.color.systemgrey4));
        gradientDrawable.setCornerRadii(new float[]{roundeCorner, roundeCorner, roundeCorner, roundeCorner,roundeCorner, roundeCorner, roundeCorner, roundeCorner});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.white));
        relativeLayout.setBackground(gradientDrawable);
    }

    private void shareButtonClicked() {
        // The Twitter length check runs before the connectivity check, so a description that is
        // too long for Twitter blocks every share, not just Twitter's.
        if(isTwitterSelected && campaign_description_text.getText().toString().length() > MyUtility.twitterMaxTextCount()) {
            twitterMaxCharacterErrorDialog();
            return;
        }

        if(!MyUtility.isConnected()) {
            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            return;
        }

        // Facebook is shared through ConnectAccountsActivity and reported only after its result.
        // Twitter and LinkedIn are posted at once. A network whose shared flag is already set is
        // skipped, which covers networks that reported earlier, including failed ones. Example:
        // with Facebook and LinkedIn selected, the Facebook screen opens and the LinkedIn request
        // is enqueued immediately.
        if(isFacebookSelected){
           shareToFacebbook();
           if(isTwitterSelected && !isTwitterShared)
            campaignShared(campaignData.getCampaignId(), "twitter", campaign_description_text.getText().toString());
           if(isLinkedinSelected && !isLinkedinShared)
            campaignShared(campaignData.getCampaignId(), "linkedin", campaign_description_text.getText().toString());
        }

        else if(isTwitterSelected && isLinkedinSelected){
            if(!isLinkedinShared)
             campaignShared(campaignData.getCampaignId(),"linkedin",campaign_description_text.getText().toString());

            if(!isTwitterShared)
             campaignShared(campaignData.getCampaignId(),"twitter",campaign_description_text.getText().toString());
        }

        else if(isLinkedinSelected){
                if(!isLinkedinShared)
                campaignShared(campaignData.getCampaignId(),"linkedin",campaign_description_text.getText().toString());

        }else if(isTwitterSelected){
                if(!isTwitterShared)
                campaignShared(campaignData.getCampaignId(),"twitter",campaign_description_text.getText().toString());
        }

    }

    private void shareToFacebbook(){
                Intent i = new Intent(this, ConnectAccountsActivity.class);
                i.putExtra("shareTo", "facebook");
                // Builds a query-style string from the campaign. For example, URL u and
                // description d give "href=u&quote=d". Neither value is encoded here.
                i.putExtra("shareUrl", "href=" + campaignData.getUrl() + "&quote=" + campaignData.getDefaultDescription());
                // Returns under facebookShare. RESULT_OK records the share through campaignShared,
                // and RESULT_CANCELED leads to showAlreadySharedDialog.
                startActivityForResult(i, facebookShare);
        }

    /**
     * The bar is tinted with the brand colour and set indeterminate. It starts hidden or shown as
     * the layout defines, and campaignShared toggles it around each request.
     */
    public void initProgress() {
        shareProgress = findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        shareProgress.setProgressTintList(colorStateList);
        shareProgress.setBackgroundTintList(colorStateList);
        shareProgress.setIndeterminateTintList(colorStateList);
        shareProgress.setIndeterminate(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled Facebook share only checks Twitter and LinkedIn for networks already shared.
        if(requestCode == facebookShare && resultCode == RESULT_CANCELED) {
            showAlreadySharedDialog();
        }
        else if (requestCode == editCampaign && resultCode == RESULT_OK) {
            // The edited text replaces the description both in the model and on screen, so a later
            // Facebook share quote also uses it.
            String changedEditText = data.getStringExtra("key");
            campaignData.setDefaultDescription(changedEditText);
            campaign_description_text.setText(changedEditText);
        }else if(requestCode == facebookShare && resultCode == RESULT_OK){
            campaignShared(campaignData.getCampaignId(),"facebook",campaign_description_text.getText().toString());

        }
        else if(requestCode == linkedinConnect && resultCode == RESULT_OK){
            // After a successful connect, the choice is saved to preferences. The checks then
            // rerun in order: swap the connect row for the connected row (auto-selecting it),
            // refresh the section visibility, and refresh the share button state.
            SharedPreferencesManager.getInstance().setHasConnectedLinkedinAccount(true);
            isLinkedinConnected =true;
            checkIfLinkedinConnected();
            checkIfNoOneConnected();
            checkIfAccountAnySelected_Connected();
        }else if(requestCode == twitterConnect && resultCode == RESULT_OK){
            SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(true);
            isTwitterConnected = true;
            checkIfTwitterConnected();
            checkIfNoOneConnected();
            checkIfAccountAnySelected_Connected();
        }
    }

    /**
     * Logs the campaign's share status as "error" to analytics.
     */
    private void errorEvent() {
        FireBaseAnalytics.getInstance().setEvent_socialcapmaign_shared_status(campaignData.getCampaignId(),"error");
    }


    /**
     * With a stored Twitter connection, the connected row replaces the connect row and Twitter is
     * auto-selected. Without one, only the connect row shows; a disabled network hides both.
     */
    private void checkIfTwitterConnected() {
        if(!isTwitterEnabled){
            connected_twitter_layout.setVisibility(View.GONE);
            connect_twitter_layout.setVisibility(View.GONE);
        }else
            if(SharedPreferencesManager.getInstance().geHasConnectedTwitterAccount()) {
                isTwitterConnected = true;
                connected_twitter_layout.setVisibility(View.VISIBLE);
                connect_twitter_layout.setVisibility(View.GONE);
                twitterSeleted();
            }
            else {
                connect_twitter_layout.setVisibility(View.VISIBLE);
                connected_twitter_layout.setVisibility(View.GONE);
            }
    }

    /**
     * Same rules as for Twitter: a stored LinkedIn connection shows the connected row and selects
     * it, otherwise the connect row shows.
     */
    private void checkIfLinkedinConnected() {
        if(!isLinkedinEnabled){
            connected_linkedin_layout.setVisibility(View.GONE);
            connect_linkedin_layout.setVisibility(View.GONE);
        }else
            if(SharedPreferencesManager.getInstance().getHasConnectedLinkedinAccount()) {
                isLinkedinConnected = true;
                connected_linkedin_layout.setVisibility(View.VISIBLE);
                connect_linkedin_layout.setVisibility(View.GONE);
                linkedinSeleted();
            }
            else {
                connect_linkedin_layout.setVisibility(View.VISIBLE);
                connected_linkedin_layout.setVisibility(View.GONE);
            }
    }

    private void twitterSeleted() {

        // The selected content description is set before the length check. If the text is over the
        // Twitter limit, a dialog appears and the selection flag, badge and outline stay
        // unchanged.
        connected_twitter_layout.setContentDescription(getString(R.string.accessibility_twitter_selected_social_campaign));
        if(campaign_description_text.getText().toString().length() > MyUtility.twitterMaxTextCount()) {
            twitterMaxCharacterErrorDialog();
            return;
        }
        isTwitterSelected =true;
        selected_Image_twitter_layout.setVisibility(View.VISIBLE);
        layoutSeleted(connected_twitter_layout);
    }

    private void twitterUnSeleted() {
        connected_twitter_layout.setContentDescription(getString(R.string.accessibility_twitter_unselected_social_campaign));
        isTwitterSelected =false;
        selected_Image_twitter_layout.setVisibility(View.GONE);
        layoutUnSeleted(connected_twitter_layout);
    }

    /**
     * Selecting Facebook also shows its extra note; unselecting hides both the note and the badge.
     */
    private void facebookSeleted() {
        connected_facebook_layout.setContentDescription(getString(R.string.accessibility_facebook_selected_social_campaign));
        isFacebookSelected =true;
        selected_Image_facebook_layout.setVisibility(View.VISIBLE);
        facebook_additional_message.setVisibility(View.VISIBLE);
        layoutSeleted(connected_facebook_layout);
    }

    private void facebookUnSeleted() {
        connected_facebook_layout.setContentDescription(getString(R.string.accessibility_facebook_unselected_social_campaign));
        isFacebookSelected =false;
        selected_Image_facebook_layout.setVisibility(View.GONE);
        facebook_additional_message.setVisibility(View.GONE);
        layoutUnSeleted(connected_facebook_layout);
    }

    private void linkedinSeleted() {
        connected_linkedin_layout.setContentDescription(getString(R.string.accessibility_linkedin_selected_social_campaign));
        isLinkedinSelected =true;
        selected_Image_linkedin_layout.setVisibility(View.VISIBLE);
        layoutSeleted(connected_linkedin_layout);
    }

    private void linkedinUnSeleted() {
        connected_linkedin_layout.setContentDescription(getString(R.string.accessibility_linkedin_unselected_social_campaign));
        isLinkedinSelected =false;
        selected_Image_linkedin_layout.setVisibility(View.GONE);
        layoutUnSeleted(connected_linkedin_layout);
    }

    private void isSelectedNetworkShared(){
        // Runs after every share callback and checks each mix of selected networks. It finishes
        // only when every selected network's shared flag is set. Failures set that flag too, so
        // completion comes once each selected network has reported. Example: with Twitter and
        // LinkedIn selected, a first LinkedIn callback leaves Twitter unshared and logs the error
        // event; the Twitter callback then calls sharedSuccessful. The Twitter-only case has no
        // error branch, and nothing happens when no network is selected.
        if(isFacebookSelected && isTwitterSelected && isLinkedinSelected){
            if(isFacebookShared && isTwitterShared && isLinkedinShared ){
                sharedSuccessful();
            }else
                errorEvent();
        }
        else if(isLinkedinSelected && isTwitterSelected && !isFacebookSelected){
            if(isLinkedinShared && isTwitterShared )
                sharedSuccessful();
            else
                errorEvent();

        }else if(isLinkedinSelected && isFacebookSelected && !isTwitterSelected){
            if(isLinkedinShared && isFacebookShared )
                sharedSuccessful();
            else
                errorEvent();

        }
        else if (isTwitterSelected && isFacebookSelected && !isLinkedinSelected) {
            if(isTwitterShared && isFacebookShared )
                sharedSuccessful();
            else
                errorEvent();

        }
        else if(isFacebookSelected && !isTwitterSelected && !isLinkedinSelected){
            if(isFacebookShared )
                sharedSuccessful();
            else
                errorEvent();
        }

        else if(!isFacebookSelected && isTwitterSelected && !isLinkedinSelected){
            if(isTwitterShared )
                sharedSuccessful();
        }
        else if(!isFacebookSelected && !isTwitterSelected && isLinkedinSelected){
            if(isLinkedinShared )
                sharedSuccessful();
            else
                errorEvent();

        }
    }

    private void sharedSuccessful() {
     sharedSuccessfulActivityResult();

    }

    private void sharedSuccessfulActivityResult(){
        // Logs success, hides the progress bar, and returns the launching intent with its original
        // extras plus the campaign id, success code and item position (default 0).
        FireBaseAnalytics.getInstance().setEvent_socialcapmaign_shared_status(campaignData.getCampaignId(),"success");
        if(shareProgress!=null)
            shareProgress.setVisibility(View.GONE);
        Intent intent = getIntent();
        intent.putExtra("key", campaignData.getCampaignId());
        intent.putExtra("isSharedSuccessful",isSharedSuccessful);
        // A network that failed has no shared_to extra at all. An unselected network is sent as
        // false.
        if(!isTwitterSharedError) {
            intent.putExtra("shared_to_twitter", isTwitterShared);
        }
        if(!isLinkedinSharedError) {
            intent.putExtra("shared_to_linkedin", isLinkedinShared);
        }
        if(!isFacebookSharedError) {
            intent.putExtra("shared_to_facebook", isFacebookShared);
        }
        intent.putExtra("itemPosition", getIntent().getIntExtra("itemPosition",0));
        setResult(RESULT_OK, intent);
        // The bus event is posted before finish, so other screens learn of the share with the same
        // per-network values as the result intent.
        sharedSuccessfulEvent();
        finish();
    }

    private void sharedSuccessfulEvent() {
        CampaignSharedEvent sharedEvent  = new CampaignSharedEvent();
        sharedEvent.setCampaignId(campaignData.getCampaignId());
        sharedEvent.setItemPosition(getIntent().getIntExtra("itemPosition",0));
        if(!isTwitterSharedError) {
            sharedEvent.setShared_to_twitter(isTwitterShared);
        }
        if(!isLinkedinSharedError) {
            sharedEvent.setShared_to_linkedin(isLinkedinShared);
        }
        if(!isFacebookSharedError) {
            sharedEvent.setShared_to_facebook(isFacebookShared);
        }
        // Posts to the campaign-shared bus for any screen that subscribes to it.
        SocialCampaignShared.getBusInstance().sendEvent(sharedEvent);
    }

    private void showAlreadySharedDialog() {
        // Only when every selected network among Twitter and LinkedIn is already shared are they
        // unselected and the matching "already shared" message shown. With both selected, both
        // must be shared.
        if(isTwitterSelected && isLinkedinSelected) {
          if(isLinkedinShared && isTwitterShared){
                linkedinUnSeleted();
                twitterUnSeleted();
              String message = getString(R.string.social_camapign_already_shared_message_both);
              dialogUtil.somethingWentWrongDialog(this,
                      message);
          }
        }else if(isLinkedinSelected){
            if(isLinkedinShared) {
                linkedinUnSeleted();
                String message = getString(R.string.social_camapign_already_shared_message_linkedin);
                dialogUtil.somethingWentWrongDialog(this,
                        message);
            }



        }else if(isTwitterSelected){
            if(isTwitterShared) {
                twitterUnSeleted();
                String message = getString(R.string.social_camapign_already_shared_message_twitter);
                dialogUtil.somethingWentWrongDialog(this,
                        message);
            }

        }

    }

    private void twitterMaxCharacterErrorDialog() {
        // The dialog cannot be cancelled by touching outside. The OK button is coloured after
        // show() because AlertDialog only creates its buttons once shown.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.social_camapign_twitter_max_count_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.common_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        }).show().getButton(Dialog.BUTTON_POSITIVE).setTextColor(this.getColor(R.color.bluecolor));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void campaignShared(String id, final String netWork, String message){

        if(shareProgress!=null)
            shareProgress.setVisibility(View.VISIBLE);

        // The message is sent wrapped in double quotes, so hi becomes "hi" in the request.
        message = "\"" + message + "\"";
        WeakHashMap<String, String> params= new WeakHashMap<>();
        params.put("campaignId", id);
        params.put("network", netWork);
        params.put("message", message);
        // The campaign id, network and quoted message go as JSON to the share endpoint through the
        // inherited restInterface. The request runs asynchronously through enqueue.
        Call<ShareApi> call = restInterface.campaignSharedApi(MyUtility.getJson(params));
        call.enqueue(new retrofit2.Callback<ShareApi>() {
            @Override
            public void onResponse(Call<ShareApi> call, Response<ShareApi> response) {
                // Success needs a non-null response with a 2xx code, no error body, and a status
                // other than "error" in any letter case. Only then is the network marked shared
                // without an error flag.
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    MyUtility.print("network response 0 " + netWork);
                    if(netWork.equalsIgnoreCase("twitter"))
                        isTwitterShared = true;
                    else if(netWork.equalsIgnoreCase("linkedin"))
                        isLinkedinShared = true;
                    else if(netWork.equalsIgnoreCase("facebook"))
                        isFacebookShared = true;

                    if(shareProgress!=null)
                        shareProgress.setVisibility(View.GONE);

                    isSelectedNetworkShared();
                } else {
                    // On a rejected response the network is still marked shared, plus its error
                    // flag, so isSelectedNetworkShared can finish. A network name other than the
                    // three known ones changes no flag.
                    if(netWork.equalsIgnoreCase("twitter")) {
                        isTwitterShared = true;
                        isTwitterSharedError = true;
                    }else if(netWork.equalsIgnoreCase("linkedin")) {
                        isLinkedinShared = true;
                        isLinkedinSharedError = true;
                    }else if(netWork.equalsIgnoreCase("facebook")) {
                        isFacebookShared = true;
                        isFacebookSharedError = true;
                    }

                    MyUtility.print("network response 1 " + netWork);
                    if(shareProgress!=null)
                        shareProgress.setVisibility(View.GONE);
                    isSelectedNetworkShared();
                }
            }

            @Override
            public void onFailure(Call<ShareApi> call, Throwable t) {
                 MyUtility.print("network response 2 " + netWork);
                 t.printStackTrace();
                // Transport failures follow the same path as rejected responses: mark shared and
                // errored, hide the progress bar, then run the completion check.
                if(netWork.equalsIgnoreCase("twitter")) {
                         isTwitterShared = true;
                         isTwitterSharedError = true;
                }else if(netWork.equalsIgnoreCase("linkedin")) {
                        isLinkedinShared = true;
                        isLinkedinSharedError = true;
                }else if(netWork.equalsIgnoreCase("facebook")) {
                        isFacebookShared = true;
                        isFacebookSharedError = true;
                }

                if(shareProgress!=null)
                    shareProgress.setVisibility(View.GONE);
                isSelectedNetworkShared();
            }
        });
    }

    /**
     * Ends both bus subscriptions and shuts down this screen's Picasso instance before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (alertEventDisposable!=null){
            alertEventDisposable.dispose();
        }
        if (picasso != null) {
            picasso.shutdown();
        }
            super.onDestroy();
    }

}
