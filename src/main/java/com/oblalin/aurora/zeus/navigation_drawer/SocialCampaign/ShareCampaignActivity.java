/*
 * Shares a social campaign to Facebook, LinkedIn and Twitter from one screen. onCreate builds the
 * campaign from JSON passed in the intent, or fetches it by id through a view model, and then init
 * binds the views and works out which networks the campaign enables and which accounts are
 * connected. The isXSelected flags set by tapping the connected rows decide what the share button
 * sends. Facebook goes first through ConnectAccountsActivity, and its result in onActivityResult
 * then posts the other networks through campaignShared. The server's list of shared networks sets
 * the isXShared flags, and isSelectedNetworkShared turns the selected and shared flags into a
 * success result, an already-shared message or an error, while network and alert event buses drive
 * the offline banner and the snackbar.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.app.AlertDialog;
import android.content.Context;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignShared;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ShareApi;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ShareApiRespnse;
import com.oblalin.aurora.zeus.model.feed.campaign.CampaignInfo;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SingleCampaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SingleSocialCampaignInfoViewModel;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.zeus.views.CustomNestedScrollView;

import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Response;

public class ShareCampaignActivity extends BaseActivity {

    /**
     * Value of the intent extra key under which a campaign id is passed; onCreate reads the same
     * key as a literal string.
     */
    public static String campaignId = "campaignId";
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult.
     * isSharedSuccessful is not a request code: its value 200 is written into the result intent as
     * the "isSharedSuccessful" extra.
     */
    public static int editCampaign = 301;
    public static int facebookShare = 401;
    public static int isSharedSuccessful = 200;
    public static int twitterConnect = 402;
    public static int linkedinConnect = 403;

    private Disposable alertEventDisposable;
    /**
     * Set either from the intent JSON in onCreate or from the fetched response in
     * handleHTTPSuccesscampaign, and in both cases before init runs; nearly every method below
     * reads it, so none of them may run while it is null.
     */
    Campaign campaignData;
    LinearLayout linkLayoutCampaignParent, noImageCampaignParent, connect_accounts_layout, connected_accounts_layout, link_main_layout, completeLinkLayout_campaign;
    CustomNestedScrollView parentView;
    FrameLayout selected_Image_facebook_layout,selected_Image_linkedin_layout,selected_Image_twitter_layout;
    RoundedImageView linkImagePreview_campaign ;
    ProgressBar shareProgress;

    TextView linkTitle_campaign, linkUrl_campaign, campaign_no_one_connected,no_one_connected_additional_message,facebook_additional_message,
            campaign_description_text,shareCampaignButton;
    RelativeLayout editTextLayout, placeholderlinkPreview_campaign ,linearlayouttitleurl_campaign,connect_linkedin_layout,connect_twitter_layout,
            connected_linkedin_layout, connected_twitter_layout,connected_facebook_layout;
    CircleImageView selected_Image_facebook,selected_Image_linkedin,selected_Image_twitter;


    Observer campaignObserver;
    SingleSocialCampaignInfoViewModel singleSocialCampaignInfoViewModel;
    DialogUtil dialogUtil;
    TextView textViewOfflineText;
    /**
     * Set true in init when the device is online and cleared in onNetworkUnavailable;
     * onNetworkAvailable shows the "connected" banner only while it is false, so a screen that
     * opened online shows no banner on its first connected event.
     */
    boolean alreadyconnected = false;
    ShimmerFrameLayout skeletonLayout;
    TextView snackbarTextView;
    ImageView campaignPlacehoderImageView;


    /**
     * Enabled means the campaign's networks object carries an entry for that network (Facebook
     * also needs a stored app id); connected means the user has linked an account, read from
     * SharedPreferencesManager.
     */
    boolean isLinkedinEnabled=false;
    boolean isLinkedinConnected=false;
    boolean isTwitterEnabled=false;
    boolean isTwitterConnected=false;
    boolean isFacebookEnabled=false;
    /**
     * Set when the Facebook share screen comes back cancelled, so that in multi-network
     * combinations isSelectedNetworkShared can treat Facebook as finished even though it was not
     * shared.
     */
    boolean isFacebookCancelled = false;

    /**
     * Toggle state of each connected row; only selected networks are sent by shareSocialCampaign
     * and considered by isSelectedNetworkShared.
     */
    boolean isFacebookSelected=false;
    boolean isTwitterSelected=false;
    boolean isLinkedinSelected=false;

    /**
     * Overwritten from the server's shared-network list each time campaignShared gets a successful
     * body with a result; shareSocialCampaign skips LinkedIn and Twitter once they are true.
     */
    boolean isFacebookShared=false;
    boolean isTwitterShared=false;
    boolean isLinkedinShared=false;

    /**
     * Set when a share request that included that network fails; while true the matching
     * shared_to_ extra and event field are left out of the result.
     */
    boolean isFacebookSharedError=false;
    boolean isTwitterSharedError=false;
    boolean isLinkedinSharedError=false;

    RelativeLayout rLayoutNodataAvailable;
    private TextView noresultstextview,noresultstextviewText;


    TextView title;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Image loader built on the OkHttp client from MyUtility.imageClient; it belongs to this
     * activity and is shut down in onDestroy.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    /**
     * Posted by activateOnlineMode and removed again by showOfflineMode, so a hide still pending
     * from an earlier reconnect cannot clear a newer offline banner.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // The "connected" banner stays up for 2000 ms before this runnable hides it.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    /**
     * Handles the fetch-by-id result by checking the wrapped response type: success shows the
     * content and hands the body to handleHTTPSuccesscampaign, an API error shows the no-data
     * view, and an HTTP error picks between a pull-to-retry message and the generic no-result
     * text.
     */
    private void campaignApiResponse(NetworkResponse response) {
        if (response.getNetworkResposnse() instanceof APISuccessResponse) {
            parentView.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.social_campaign_title_share));
            handleHTTPSuccesscampaign((Response<SingleCampaign>) response.getNetworkResposnse().getResponseData());
        } else if (response.getNetworkResposnse() instanceof APIErrorResponse) {
            handleAPIErrorcampaign((APIErrorResponse) response.getNetworkResposnse());
        } else if (response.getNetworkResposnse() instanceof HttpErrorResponse) {
            HttpErrorResponse errorResponse = ((HttpErrorResponse) response.getNetworkResposnse());
            Throwable throwable = errorResponse.getMessage();
            // The throwable's message carries a marker string; no connection and timeout both get
            // the internet-failure text instead of the generic no-result text.
            if (throwable.getMessage().equalsIgnoreCase("ERROR_INTERNETCONNECTION") || throwable.getMessage().equalsIgnoreCase("ERROR_TIMEOUT")) {
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                noresultstextviewText.setText(getString(R.string.internet_fail_pull_down));
                noresultstextview.setVisibility(View.GONE);
                noresultstextviewText.setVisibility(View.VISIBLE);
            } else {
                noresultstextview.setVisibility(View.VISIBLE);
                noresultstextviewText.setVisibility(View.GONE);
                handleHttpErrorcampaign(errorResponse);
            }

        }
    }

    private void campaignDescriptionText() {
        // Concatenating with an empty string turns the message into a String before it is shown.
        campaign_description_text.setText(campaignData.getMessage()+"");
    }

    /**
     * Works only from the visibility of the child rows, so it must run after the per-network
     * checks have set them; the share button is enabled whenever any connected row is visible,
     * whether or not it is selected.
     */
    private void checkIfAccountAnySelected_Connected() {

       if(connected_linkedin_layout.getVisibility()==View.VISIBLE||connected_facebook_layout.getVisibility()==View.VISIBLE||connected_twitter_layout.getVisibility()==View.VISIBLE){

                connected_accounts_layout.setVisibility(View.VISIBLE);
            shareCampaignButton.setEnabled(true);


        } else {
           shareCampaignButton.setEnabled(false);
           connected_accounts_layout.setVisibility(View.GONE);
        }
        // Only LinkedIn and Twitter have connect rows; Facebook needs no account link here, so it
        // never makes this section visible.
        if(connect_linkedin_layout.getVisibility()==View.VISIBLE||connect_twitter_layout.getVisibility()==View.VISIBLE){
            connect_accounts_layout.setVisibility(View.VISIBLE);

        }else{

            connect_accounts_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Facebook is enabled when the campaign lists it and a valid Facebook app id is stored; when
     * enabled it starts out selected, and otherwise it is deselected and hidden.
     */
    private void checkIfFaceBookSeleted() {
        if (campaignData.getNetworks().getFacebook() != null
                && MyUtility.isValidString(SharedPreferencesManager.getInstance().getFacebookAppId())) {
            isFacebookEnabled = true;
            connected_facebook_layout.setVisibility(View.VISIBLE);
            facebook_additional_message.setVisibility(View.VISIBLE);
            selected_Image_facebook_layout.setVisibility(View.VISIBLE);
            facebookSeleted();
        } else {
            connected_facebook_layout.setVisibility(View.GONE);
            facebook_additional_message.setVisibility(View.GONE);
            selected_Image_facebook_layout.setVisibility(View.GONE);
            isFacebookEnabled = false;
            facebookUnSeleted();
        }
    }

    /**
     * A connected account starts out selected; the local variable shadows the field, and the field
     * is only ever set true here, never cleared.
     */
    private void checkIfLinkedinConnected() {
        if(isLinkedinEnabled) {
            boolean isLinkedinConnected = SharedPreferencesManager.getInstance().getHasConnectedLinkedinAccount();
            if (isLinkedinConnected) {
                this.isLinkedinConnected=true;
             connected_linkedin_layout.setVisibility(View.VISIBLE);
             connect_linkedin_layout.setVisibility(View.GONE);
                linkedinSeleted();
            } else {
             connect_linkedin_layout.setVisibility(View.VISIBLE);
             connected_linkedin_layout.setVisibility(View.GONE);
            }
        }else{

              connected_linkedin_layout.setVisibility(View.GONE);
              connect_linkedin_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when Facebook is enabled, or when Twitter or LinkedIn is both enabled and
     * connected. For example, a campaign with only a Twitter entry and no linked Twitter account
     * returns false.
     */
    private boolean checkIfNoOneAccountConnected() {
        if(isFacebookEnabled){
            return true;
        }else if(isTwitterEnabled||isLinkedinEnabled){
            if(isTwitterEnabled==true&&isTwitterConnected==true){
               return true;
            }
            if(isLinkedinEnabled==true&&isLinkedinConnected==true){
                return true;
            }
            return false;
        }
        return false;

    }
    /**
     * A true result shows the campaign content and connected section; false hides them, shows the
     * no-one-connected messages and hides the skeleton, and the connect section background
     * switches to match.
     */
    private void checkIfNoOneConnected() {
        boolean isAllDisconnected = checkIfNoOneAccountConnected();
        if (isAllDisconnected) {
            // The campaign layout is looked up by id on each call instead of being kept in a
            // field.
            findViewById(R.id.campaign_layout).setVisibility(View.VISIBLE);
            link_main_layout.setVisibility(View.VISIBLE);
            connected_accounts_layout.setVisibility(View.VISIBLE);
            campaign_no_one_connected.setVisibility(View.GONE);
            no_one_connected_additional_message.setVisibility(View.GONE);
            connect_accounts_layout.setBackgroundColor(getColor(R.color.systemgrey6));
        } else {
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
     * Mirrors the LinkedIn check, except that twitterSeleted refuses selection when the text is
     * too long, so a connected Twitter row can stay unselected.
     */
    private void checkIfTwitterConnected() {
        if(isTwitterEnabled) {
           boolean isTwitterConnected=SharedPreferencesManager.getInstance().geHasConnectedTwitterAccount();
           if(isTwitterConnected){
                this.isTwitterConnected=true;
                connected_twitter_layout.setVisibility(View.VISIBLE);
                connect_twitter_layout.setVisibility(View.GONE);
                twitterSeleted();
           }else{
            connect_twitter_layout.setVisibility(View.VISIBLE);
            connected_twitter_layout.setVisibility(View.GONE);
           }
        }else{

            connected_twitter_layout.setVisibility(View.GONE);
            connect_twitter_layout.setVisibility(View.GONE);
        }
    }

    /**
     * LinkedIn, then Facebook, then Twitter set their rows and flags, and the container check runs
     * last because it reads the visibilities those three steps just set.
     */
    private void checkWhichSocialMediaEnabled() {


        if (campaignData.getNetworks().getLinkedin() != null) {
            isLinkedinEnabled=true;
            checkIfLinkedinConnected();
        } else {
            isLinkedinEnabled=false;
            connect_linkedin_layout.setVisibility(View.GONE);
            connected_linkedin_layout.setVisibility(View.GONE);

        }

        checkIfFaceBookSeleted();

        if (campaignData.getNetworks().getTwitter() != null) {
            isTwitterEnabled=true;
            checkIfTwitterConnected();
        } else {
            isTwitterEnabled=false;
            connect_twitter_layout.setVisibility(View.GONE);
            connected_twitter_layout.setVisibility(View.GONE);
        }

        checkIfAccountAnySelected_Connected();
    }

    /**
     * Each connected row flips its own network between selected and unselected; the flag changed
     * here is what the share path later reads.
     */
    private void clickListeners_connectedLayout() {
        connected_linkedin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLinkedinSelected) {
                    linkedinSeleted();
                } else {
                    linkedinUnSeleted();
                }
            }


        });

        connected_twitter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isTwitterSelected) {
                    twitterSeleted();

                } else {
                    twitterUnSeleted();

                }

            }


        });


        connected_facebook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFacebookSelected) {
                    facebookSeleted();
                } else {
                 facebookUnSeleted();

                }

            }


        });
    }

    /**
     * Connect rows open ConnectAccountsActivity with a "shareTo" value naming the network, and
     * only while online; the outcome comes back to onActivityResult under linkedinConnect or
     * twitterConnect.
     */
    private void connectClickListeners() {
        connect_linkedin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.isConnected()) {
                    Intent i = new Intent(ShareCampaignActivity.this, ConnectAccountsActivity.class);
                    i.putExtra("shareTo", "linkedin");
                    startActivityForResult(i, linkedinConnect);

                } else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });

        connect_twitter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtility.isConnected()) {
                    Intent i = new Intent(ShareCampaignActivity.this, ConnectAccountsActivity.class);
                    i.putExtra("shareTo", "twitter");
                    startActivityForResult(i, twitterConnect);

                } else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });
    }

    /**
     * Final step for a failed share: shows the generic dialog and records an "error" status for
     * this campaign in analytics.
     */
    private void errorEvent() {
        final String errorMessage = getString(R.string.error_something_went_wrong_try_later);
        dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, errorMessage);
        FireBaseAnalytics.getInstance().setEvent_socialcapmaign_shared_status(campaignData.getCampaignId(),"error");
    }

    /**
     * With a preview URL the link card is filled in and made clickable; without one the card is
     * hidden and a brand-coloured panel with no image is shown instead.
     */
    private void externaLinkPreviewCampaign() {
        UrlPreview urlPreview = campaignData.getUrlPreview();
        if (urlPreview != null && urlPreview.getUrl() != null) {
            try {
                noImageCampaignParent.setVisibility(View.GONE);
                linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                URL url = new URL(urlPreview.getUrl());
                linkUrl_campaign.setText(url.getHost().replaceFirst("(?i)^www\\.", ""));
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }

            // The tag holds the URL so the browser branch of the click handler can read it back
            // from the view.
            linkLayoutCampaignParent.setTag(urlPreview.getUrl());
            linkLayoutCampaignParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video previews open the in-app player through sendToVideoActivity; every
                    // other type opens in the browser.
                    if (urlPreview.getType().equalsIgnoreCase("video")) {
                        sendToVideoActivity(urlPreview);

                    } else {
                        MyUtility.sendToBroswer(linkLayoutCampaignParent.getTag().toString(), ShareCampaignActivity.this);
                    }

                }
            });

            if (MyUtility.isValidString(urlPreview.getTitle())) {
                linkTitle_campaign.setText(urlPreview.getTitle());
            }
// When a thumbnail or title exists the card is shown and the thumbnail loaded fitted and
// centre-cropped; the Picasso callback picks the image on success or the placeholder on error, and
// a missing thumbnail goes straight to the placeholder.
if(MyUtility.isValidString(urlPreview.getThumbnail_url())||MyUtility.isValidString(urlPreview.getTitle())) {
    linkLayoutCampaignParent.setVisibility(View.VISIBLE);
    if (MyUtility.isValidString(urlPreview.getThumbnail_url())) {
        picasso.load(MyUtility.thumpUrl(urlPreview.getThumbnail_url())).fit().centerCrop().into(linkImagePreview_campaign, new Callback() {
            @Override
            public void onSuccess() {
                linkImagePreview_campaign.setVisibility(View.VISIBLE);
                placeholderlinkPreview_campaign.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                linkImagePreview_campaign.setVisibility(View.GONE);
                placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
            }
        });
    }else{
        linkImagePreview_campaign.setVisibility(View.GONE);
        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
    }
}else{
    // With neither thumbnail nor title, a load is tried only when the URL itself is a valid
    // string; otherwise the placeholder is shown.
    if (MyUtility.isValidString(urlPreview.getUrl())) {
        picasso.load(MyUtility.thumpUrl(urlPreview.getThumbnail_url())).into(linkImagePreview_campaign, new Callback() {
            @Override
            public void onSuccess() {
                linkImagePreview_campaign.setVisibility(View.VISIBLE);
                placeholderlinkPreview_campaign.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                linkImagePreview_campaign.setVisibility(View.GONE);
                placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
            }
        });
    }else{
        linkImagePreview_campaign.setVisibility(View.GONE);
        placeholderlinkPreview_campaign.setVisibility(View.VISIBLE);
    }

}


        } else {
            linkLayoutCampaignParent.setVisibility(View.GONE);
            noImageCampaignParent.setVisibility(View.VISIBLE);

            // Same 4 dp rounded rectangle with a 1 dp stroke as the other branded backgrounds,
            // here with brand-coloured stroke and fill; the eight radii are the x and y radius for
            // each of the four corners.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            int cornerRadius = MyUtility.convertDpToPixel(4, ShareCampaignActivity.this);
            drawable.setStroke(MyUtility.convertDpToPixel(1, ShareCampaignActivity.this), SharedPreferencesManager.getBrandColor());
            drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(SharedPreferencesManager.getBrandColor());
            noImageCampaignParent.setBackground(drawable);
        }
    }

    /**
     * Marks Facebook selected: updates the accessibility description, sets the flag, shows the
     * check badge and the extra Facebook message, and gives the row the brand-coloured border.
     */
    private void facebookSeleted() {
        connected_facebook_layout.setContentDescription(getString(R.string.accessibility_facebook_selected_social_campaign));
         isFacebookSelected=true;
         selected_Image_facebook_layout.setVisibility(View.VISIBLE);
         facebook_additional_message.setVisibility(View.VISIBLE);

        layoutSeleted(connected_facebook_layout);
    }

    /**
     * Reverses facebookSeleted: clears the flag, hides badge and message, and restores the grey
     * border.
     */
    private void facebookUnSeleted() {
        connected_facebook_layout.setContentDescription(getString(R.string.accessibility_facebook_unselected_social_campaign));
         isFacebookSelected=false;
         selected_Image_facebook_layout.setVisibility(View.GONE);
         facebook_additional_message.setVisibility(View.GONE);

        layoutUnSeleted(connected_facebook_layout);
    }

    /**
     * Shows the no-data view and puts the server's error message in the toolbar title, or falls
     * back to the share title when the message is empty.
     */
    private void handleAPIErrorcampaign(APIErrorResponse errorResponse) {
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);

        if (MyUtility.isValidString(errorResponse.getMessage())) {
            title.setText(errorResponse.getMessage());
        } else {
            title.setText(getString(R.string.social_campaign_title_share));
        }
    }

    private void handleErrorForLinkedinConnect(Intent data) {
      showErrorDialogForConnect(data);
    }

    private void handleErrorForTwitterConnect(Intent data) {
        showErrorDialogForConnect(data);

    }

    /**
     * A missing response, body or result counts as no data; otherwise the result becomes
     * campaignData and init builds the screen from it.
     */
    private void handleHTTPSuccesscampaign(Response<SingleCampaign> response) {
        if (response != null && response.body() != null && response.body().getResult() != null) {
            campaignData =response.body().getResult();
            init();
        } else {
            parentView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void handleHttpErrorcampaign(HttpErrorResponse httpErrorResponse) {
        parentView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe because the skeleton is looked up in onCreate and may be absent from the layout.
     */
    private void hideSkeletonLayout() {
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(View.GONE);
            skeletonLayout.hideShimmer();
        }
    }

    /**
     * Must run only after campaignData is set. It binds the views (each call looks them up again),
     * applies brand colours, sets up the editor link, and then runs the network checks, preview
     * and listeners.
     */
    private void init() {

        linkUrl_campaign = findViewById(R.id.linkUrl_campaign);
        linkTitle_campaign = findViewById(R.id.linkTitle_campaign);
        campaign_no_one_connected = findViewById(R.id.campaign_no_one_connected);
        linkImagePreview_campaign = findViewById(R.id.linkImagePreview_campaign);
        editTextLayout=findViewById(R.id.editTextLayout);
        placeholderlinkPreview_campaign = findViewById(R.id.placeholderlinkPreview_campaign);
        completeLinkLayout_campaign = findViewById(R.id.linkLayout_campaign_parent);
        linearlayouttitleurl_campaign = findViewById(R.id.linearlayouttitleurl_campaign);
        linkLayoutCampaignParent = findViewById(R.id.linkLayout_campaign_parent);
        noImageCampaignParent = findViewById(R.id.noImageCampaignParent);
        selected_Image_facebook_layout= findViewById(R.id.selected_Image_facebook_layout);
        selected_Image_linkedin_layout= findViewById(R.id.selected_Image_linkedin_layout);
        selected_Image_twitter_layout= findViewById(R.id.selected_Image_twitter_layout);
        link_main_layout=findViewById(R.id.link_main_layout);

        connect_accounts_layout=findViewById(R.id.connect_account_layout);
        connected_accounts_layout=findViewById(R.id.connected_accounts);
        connect_linkedin_layout=findViewById(R.id.connect_linkedin);
        connect_twitter_layout=findViewById(R.id.connect_twitter);
        connected_linkedin_layout=findViewById(R.id.connected_linkedin);
        connected_twitter_layout=findViewById(R.id.connected_twitter);
        connected_facebook_layout=findViewById(R.id.connected_facebook);

        no_one_connected_additional_message=findViewById(R.id.no_one_connected_additional_message);
        facebook_additional_message=findViewById(R.id.facebook_additional_message);

        selected_Image_linkedin=findViewById(R.id.selected_Image_linkedin);
        selected_Image_facebook=findViewById(R.id.selected_Image_facebook);
        selected_Image_twitter=findViewById(R.id.selected_Image_twitter);

        ImageView selected_Image_twitter_check=findViewById(R.id.selected_check_image_twitter);
        ImageView selected_Image_linkedin_check=findViewById(R.id.selected_check_image_linkedin);
        ImageView selected_Image_facebook_check=findViewById(R.id.selected_check_image_facebook);

        // Each selected badge gets a brand-coloured circle with a white check drawn on top.
        showSeletedImageBranding(selected_Image_twitter, selected_Image_twitter_check);
        showSeletedImageBranding(selected_Image_facebook, selected_Image_facebook_check);
        showSeletedImageBranding(selected_Image_linkedin, selected_Image_linkedin_check);

        campaign_description_text = findViewById(R.id.campaign_description_text);
        shareCampaignButton=findViewById(R.id.shareCampaignButton);
         TextView campaign_edit_message_text=findViewById(R.id.campaign_edit_message_text);
        campaign_edit_message_text.setTextColor(SharedPreferencesManager.getBrandColor());
        // The editor gets the current text and whether Twitter is selected; its result returns
        // under editCampaign and replaces the message.
        campaign_edit_message_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                i.putExtra("isTwitterSelected",isTwitterSelected);
                startActivityForResult(i,editCampaign);
            }
        });

        // With accessibility on, only the "edit" label opens the editor; otherwise the whole text
        // area does as well, and the label keeps the listener set above in both cases.
        AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        if (isAccessibilityEnabled) {
            campaign_edit_message_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                    i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                    i.putExtra("isTwitterSelected",isTwitterSelected);
                    startActivityForResult(i,editCampaign);
                }
            });
        }else{
          editTextLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Intent i=new Intent(ShareCampaignActivity.this, ShareCampaignEditTextActivity.class);
                  i.putExtra("descriptiontext",campaign_description_text.getText().toString());
                  i.putExtra("isTwitterSelected",isTwitterSelected);
                  startActivityForResult(i,editCampaign);
              }
          });
        }
setShareButtonBranding();



        // Records the starting connectivity so the first connected network event does not show the
        // banner.
        if(MyUtility.isConnected()){

            alreadyconnected=true;
        }

      // checkWhichSocialMediaEnabled must run before checkIfNoOneConnected, which reads the
      // enabled and connected flags it sets; initProgress must run before any share, since
      // campaignShared uses shareProgress.
      checkWhichSocialMediaEnabled();
      campaignDescriptionText();
      externaLinkPreviewCampaign();
      connectClickListeners();
      clickListeners_connectedLayout();
      initProgress();
      checkIfNoOneConnected();
       }

    /**
     * Branches go from three networks to two to one, so the most specific combination of selected
     * flags wins. Example: Facebook and Twitter selected, Facebook cancelled, server returns
     * ["tw"]; the first two-network test passes and the share succeeds. With nothing selected no
     * branch runs.
     */
    private void isSelectedNetworkShared() {
        if(isFacebookSelected&&isTwitterSelected&&isLinkedinSelected){
            // With all three selected, a result where only Facebook was shared still counts as
            // success, while any of Twitter or LinkedIn shared without the full set gives the
            // already-shared message.
            if((isFacebookShared||isFacebookCancelled)&&isTwitterShared&&isLinkedinShared){
                sharedSuccessful();
            }else if(isTwitterShared||isLinkedinShared){
                showMessageForAlreadyShared();
            }else if(isFacebookShared){
                sharedSuccessful();
            }
                else{
                    errorEvent();
                }



        }else if(isFacebookSelected&&isTwitterSelected){
            if((isFacebookShared||isFacebookCancelled)&&isTwitterShared){
                sharedSuccessful();
            }else if(isFacebookShared||isTwitterShared){
                showMessageForAlreadyShared();
            } else{
            errorEvent();
            }
        }else if(isFacebookSelected&&isLinkedinSelected){
            if((isFacebookShared||isFacebookCancelled)&&isLinkedinShared){
                sharedSuccessful();
            }else if(isFacebookShared||isLinkedinShared){
                showMessageForAlreadyShared();
            } else{
                errorEvent();
            }
        }
        else if(isTwitterSelected&&isLinkedinSelected){
            if(isLinkedinShared&&isTwitterShared){
                sharedSuccessful();
            }else if(isTwitterShared||isLinkedinShared){
                showMessageForAlreadyShared();
            } else{
                errorEvent();
            }
        }else if(isTwitterSelected){
            if(isTwitterShared){
                sharedSuccessful();
            }else{
                errorEvent();
            }
        }else if(isLinkedinSelected){
            if(isLinkedinShared){
                sharedSuccessful();
            }else{
                errorEvent();
            }
        }else if(isFacebookSelected){
            if(isFacebookShared){
                sharedSuccessful();
            }else{
                errorEvent();
            }
        }

    }

    /**
     * Selected rows get a white fill with a brand-coloured border; layoutUnSeleted keeps the white
     * fill but uses a grey border.
     */
    private void layoutSeleted(RelativeLayout layout) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        int cornerRadius = MyUtility.convertDpToPixel(4, ShareCampaignActivity.this);
        drawable.setStroke(MyUtility.convertDpToPixel(1, ShareCampaignActivity.this), SharedPreferencesManager.getBrandColor());
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        layout.setBackground(drawable);
    }
    private void layoutUnSeleted(RelativeLayout layout) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        int cornerRadius = MyUtility.convertDpToPixel(4, ShareCampaignActivity.this);
        drawable.setStroke(MyUtility.convertDpToPixel(1, ShareCampaignActivity.this),  getColor(R.color.systemgrey4));
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        layout.setBackground(drawable);
    }

    /**
     * Sets the LinkedIn flag, shows its check badge and branded border, and updates the
     * accessibility text.
     */
    private void linkedinSeleted() {


        connected_linkedin_layout.setContentDescription(getString(R.string.accessibility_linkedin_selected_social_campaign));
        isLinkedinSelected=true;
        selected_Image_linkedin_layout.setVisibility(View.VISIBLE);
         layoutSeleted(connected_linkedin_layout);

    }

    private void linkedinUnSeleted() {

        connected_linkedin_layout.setContentDescription(getString(R.string.accessibility_linkedin_unselected_social_campaign));
        isLinkedinSelected=false;
        selected_Image_linkedin_layout.setVisibility(View.GONE);
        layoutUnSeleted(connected_linkedin_layout);
    }


    /**
     * Alert updates show the snackbar and trigger a server poll, removals hide it, and a plain
     * show request shows it; the disposable is kept so onDestroy can end the subscription.
     */
    private void registerAlertEvent() {
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(final AlertEvent alertEvent) {

                if (alertEvent.isAlertUpdated()) {
                    showSnackBar();
                    SyncServerOperations.getInstance().alertPollingApi();

                } else if (alertEvent.isAlertRemoved()) {
                    hideSnackBar();
                } else if (alertEvent.isShowAlert()) {
                    showSnackBar();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                MyUtility.print("error " + throwable);
            }
        });
    }

    /**
     * Embedded HTML is parsed for the iframe's video URL; without it the plain URL is played,
     * except for the "vbrick" provider, for which nothing is opened.
     */
    private void sendToVideoActivity(UrlPreview urlPreview) {
        if (MyUtility.isValidString(urlPreview.getHtml())) {
            Intent in = new Intent(ShareCampaignActivity.this, LinkVideosViewActivity.class).putExtra("url", MyUtility.parseVideoUrlFromIframe(urlPreview.getHtml()));
            startActivity(in);

        } else if(!"vbrick".equalsIgnoreCase(urlPreview.getProvider_name())) {
            startActivity(new Intent(ShareCampaignActivity.this, LinkVideosViewActivity.class).putExtra("url", urlPreview.getUrl()));

        }
    }

    /**
     * Brand-coloured rounded background with white text; the click goes to shareButtonClicked.
     */
    private void setShareButtonBranding() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        int cornerRadius = MyUtility.convertDpToPixel(4, ShareCampaignActivity.this);
        drawable.setStroke(MyUtility.convertDpToPixel(1, ShareCampaignActivity.this), SharedPreferencesManager.getBrandColor());
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(SharedPreferencesManager.getBrandColor());

        shareCampaignButton.setBackground(drawable);
        shareCampaignButton.setTextColor(Color.WHITE);
        shareCampaignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButtonClicked();

            }
        });
    }

    /**
     * Checks run in order: Twitter text length, then connectivity, then the Facebook path, and
     * only then a direct post. Facebook goes through its own share screen first, and the other
     * networks are posted after its result.
     */
    private void shareButtonClicked() {
        if(isTwitterSelected&&(campaign_description_text.getText().toString().length()>MyUtility.twitterMaxTextCount())){
            twitterMaxCharacterErrorDialog();
        }else if(!MyUtility.isConnected()){
            showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }else if(isFacebookSelected){
        shareToFacebbook();
        }else{
         shareSocialCampaign(false);

        }
    }

    /**
     * Builds the server codes "fb", "ln" and "tw". "fb" is added only when the caller passes true
     * after a Facebook share, and LinkedIn or Twitter already marked shared are skipped, so a
     * retry does not resend them. The list can be empty, for example after a cancelled
     * Facebook-only share.
     */
    private void shareSocialCampaign(boolean isFacebookSelectedThenAfterConnected) {
        ArrayList<String> listNetwork=new ArrayList<>();
        if(isFacebookSelectedThenAfterConnected){
            listNetwork.add("fb");
        }
        if(isLinkedinSelected) {
            if (!isLinkedinShared) {
                listNetwork.add("ln");
            }
        }

        if(isTwitterSelected){
            if (!isTwitterShared) {
            listNetwork.add("tw");
            }
        }



        campaignShared(campaignData.getCampaignId(),listNetwork, campaign_description_text.getText().toString());
    }

    /**
     * Hands the Facebook share to ConnectAccountsActivity with "shareTo" and a "shareUrl" extra;
     * it reads the preview URL, so the campaign must have a URL preview here.
     */
    private void shareToFacebbook() {

        Intent i = new Intent(ShareCampaignActivity.this, ConnectAccountsActivity.class);
        i.putExtra("shareTo", "facebook");
        // The share string is built as "href=" + URL + "&quote=" + message, with no encoding. For
        // URL U and message M it becomes "href=U&quote=M".
        String shareUrlForFacebook = "href=" + campaignData.getUrlPreview().getUrl() + "&quote=" + campaignData.getMessage();
        i.putExtra("shareUrl", shareUrlForFacebook);
        startActivityForResult(i, facebookShare);

    }

    private void sharedSuccessful() {

        sharedSuccessfulActivityResult();

    }


    /**
     * Reuses the launching intent as the result: adds the campaign id under "key", the status 200,
     * the per-network shared flags for networks without a request error, and the caller's item
     * position (0 when absent). Then it broadcasts the same data and finishes.
     */
    private void sharedSuccessfulActivityResult() {
        FireBaseAnalytics.getInstance().setEvent_socialcapmaign_shared_status(campaignData.getCampaignId(),"success");
        if (shareProgress != null) {
            shareProgress.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        intent.putExtra("key", campaignData.getCampaignId());
        intent.putExtra("isSharedSuccessful", isSharedSuccessful);
        if(!isTwitterSharedError){
            intent.putExtra("shared_to_twitter", isTwitterShared);

        }if(!isLinkedinSharedError){
            intent.putExtra("shared_to_linkedin", isLinkedinShared);
        }if(!isFacebookSharedError){
            intent.putExtra("shared_to_facebook", isFacebookShared);
        }
        intent.putExtra("itemPosition", getIntent().getIntExtra("itemPosition", 0));
        setResult(RESULT_OK, intent);
        sharedSuccessfulEvent();

        finish();
    }

    /**
     * Sends the same outcome on the SocialCampaignShared bus, carrying the same id, position and
     * per-network flags as the result intent.
     */
    private void sharedSuccessfulEvent() {
        CampaignSharedEvent campaignSharedEvent=new CampaignSharedEvent();
        campaignSharedEvent.setCampaignId(campaignData.getCampaignId());
        campaignSharedEvent.setItemPosition(getIntent().getIntExtra("itemPosition", 0));
        if(!isTwitterSharedError){
            campaignSharedEvent.setShared_to_twitter(isTwitterShared);

        }if(!isLinkedinSharedError){
            campaignSharedEvent.setShared_to_linkedin(isLinkedinShared);
        }if(!isFacebookSharedError){
            campaignSharedEvent.setShared_to_facebook(isFacebookShared);
        }
        SocialCampaignShared.getBusInstance().sendEvent(campaignSharedEvent);

    }

    /**
     * Deselects networks the server already reports as shared and tells the user; with Twitter and
     * LinkedIn both selected this happens only when both are shared. A true argument then posts
     * the remaining selection without Facebook, which is how a cancelled Facebook share continues.
     */
    private void showAlreadySharedDialog(boolean isDialogToBeShown) {
        if(isTwitterSelected&&isLinkedinSelected) {
            if (isLinkedinShared && isTwitterShared) {
                linkedinUnSeleted();
                twitterUnSeleted();
                final String errorMessage = getString(R.string.social_camapign_already_shared_message_both);
                dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, errorMessage);
            }
        }else if(isLinkedinSelected){
            if (isLinkedinShared) {
                linkedinUnSeleted();

                final String errorMessage = getString(R.string.social_camapign_already_shared_message_linkedin);
                dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, errorMessage);
            }
        }else if(isTwitterSelected) {
            if (isTwitterShared) {
                twitterUnSeleted();
                final String errorMessage = getString(R.string.social_camapign_already_shared_message_twitter);
                dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, errorMessage);

            }
        }
        if(isDialogToBeShown){
          shareSocialCampaign(false);

        }
    }

    /**
     * Shows the error description from the connect screen, and only when both "error_code" and
     * "error_desc" extras are present.
     */
    private void showErrorDialogForConnect(Intent data) {
        if (data != null && data.hasExtra("error_code") && data.hasExtra("error_desc")) {
            String error_code = data.getStringExtra("error_code");
            String error_desc = data.getStringExtra("error_desc");
            dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, error_desc);

        }


    }

    /**
     * Chooses the already-shared message by which networks are shared; when only Facebook is
     * shared the share counts as successful instead, and the empty message then shows no dialog.
     */
    private void showMessageForAlreadyShared() {
        String errorMessage="";
        if(isTwitterShared&&isLinkedinShared) {

            errorMessage = getString(R.string.social_camapign_already_shared_message_both);


        }else if(isTwitterShared){
            errorMessage = getString(R.string.social_camapign_already_shared_message_twitter);

        }else if(isLinkedinShared) {
            errorMessage = getString(R.string.social_camapign_already_shared_message_linkedin);
        }else if(isFacebookShared){
            sharedSuccessful();
        }
        if(MyUtility.isValidString(errorMessage)) {
            dialogUtil.somethingWentWrongDialog(ShareCampaignActivity.this, errorMessage);
        }

    }

    /**
     * Draws a 17 dp brand-coloured oval as the avatar image and sets a white-tinted check drawable
     * as the overlay's background.
     */
    private void showSeletedImageBranding(CircleImageView circleImageView,ImageView imageView) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setGradientType(GradientDrawable.RECTANGLE);
        int dimensionInDp = 17;
        shape.setSize(MyUtility.convertDpToPixel(dimensionInDp), MyUtility.convertDpToPixel(dimensionInDp));
        shape.setStroke(0, SharedPreferencesManager.getBrandColor());
        shape.setColor(SharedPreferencesManager.getBrandColor());
        shape.setCornerRadius((float) 10);
        circleImageView.setImageDrawable(shape);
        Drawable checkDrawable= getDrawable(R.drawable.check_social_selected);
        checkDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        imageView.setBackground(checkDrawable);
    }

    private void showSkeletonLayout() {
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.showShimmer(true);
        }
    }

    /**
     * Network events may arrive off the main thread, so they are moved onto it before touching
     * views; the subscription sits in compositeDisposable, which onDestroy disposes.
     */
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent networkEvent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (networkEvent.getNetworkState()) {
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

    /**
     * Non-cancelable notice with a single OK button; the button colour can be set only after
     * show() has created it.
     */
    private void twitterMaxCharacterErrorDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(ShareCampaignActivity.this)
                .setMessage(getResources().getString(R.string.social_camapign_twitter_max_count_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
    }

    /**
     * When the text is longer than the Twitter limit a dialog is shown and the flag and border
     * stay as they were; otherwise Twitter becomes selected.
     */
    private void twitterSeleted() {

        connected_twitter_layout.setContentDescription(getString(R.string.accessibility_twitter_selected_social_campaign));

        if(campaign_description_text.getText().toString().length()>MyUtility.twitterMaxTextCount()){
            twitterMaxCharacterErrorDialog();
        }else{

        isTwitterSelected=true;
        selected_Image_twitter_layout.setVisibility(View.VISIBLE);
         layoutSeleted(connected_twitter_layout);
        }

    }

    /**
     * Clears the Twitter flag, hides its badge and restores the grey border.
     */
    private void twitterUnSeleted() {

        connected_twitter_layout.setContentDescription(getString(R.string.accessibility_twitter_unselected_social_campaign));
        isTwitterSelected=false;
        selected_Image_twitter_layout.setVisibility(View.GONE);
        layoutUnSeleted(connected_twitter_layout);
    }

    /**
     * Posts the share for the given network codes and shows the progress bar. The message is
     * wrapped in double quotes, so Hello is sent as "Hello". When "fb" is included, fbPostDetails
     * is sent as a JSON object whose "response" is an empty array.
     */
    public void campaignShared(String campaignId,List<String> network, String message) {
        if (shareProgress != null) {
            shareProgress.setVisibility(View.VISIBLE);
        }
        String completeUrl = "\"" + message +"\"" ;

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("networks", network);
        map.put("message", completeUrl);
        if(network.contains("fb"))
        {
            JSONObject personIdentity = new JSONObject();
            try {
                personIdentity.put("response",new JSONArray());
            }
            catch(JSONException e){
                e.printStackTrace();
            }
            map.put("fbPostDetails",personIdentity);
        }


        Call<ShareApi> campaignSharedApiCall = restInterface.campaignSharedApi(campaignId,map);

        campaignSharedApiCall.enqueue(new retrofit2.Callback<ShareApi>() {
            @Override
            public void onResponse(Call<ShareApi> call, Response<ShareApi> response) {

                // A usable answer needs a body, an HTTP success and the body's own success flag;
                // only then are the shared flags read.
                if (response.body() != null && (response.isSuccessful()) && response.body().isSuccess()) {
                    MyUtility.print("network response 0 " + network);
                    ShareApiRespnse result = response.body().getResult();

                    if(result!=null){
                        List<String> sharedNetworksList = result.getSharedNetworksList();
                            // The server list replaces all three shared flags, so a network
                            // missing from this list is treated as not shared.
                            isTwitterShared=sharedNetworksList.contains("tw");
                            isLinkedinShared=sharedNetworksList.contains("ln");
                            isFacebookShared=sharedNetworksList.contains("fb");
                            if (shareProgress != null) {
                                shareProgress.setVisibility(View.GONE);
                            }

                    }
                    isSelectedNetworkShared();

                } else  {
                    // On any other response, every network in this request is marked as errored
                    // before the outcome is evaluated, so the result extras leave those networks
                    // out.
                    if(network.contains("tw")){
                       isTwitterSharedError=true;
                    }
                    if(network.contains("ln")){
                        isLinkedinSharedError=true;
                    }if(network.contains("fb")){
                       isFacebookSharedError=true;
                    }

                    MyUtility.print("network response 1 " + network);
                    if (shareProgress != null) {
                        shareProgress.setVisibility(View.GONE);
                    }
                 isSelectedNetworkShared();

                }
            }

            @Override
            public void onFailure(Call<ShareApi> campaignShared, Throwable t) {
                MyUtility.print("network response 2 " + network);
                t.printStackTrace();

                if(network.contains("tw")){
                    isTwitterSharedError=true;
                }
                if(network.contains("ln")){
                    isLinkedinSharedError=true;
                }
                if(network.contains("fb")){
                    isFacebookSharedError=true;
                }
                if (shareProgress != null) {
                    shareProgress.setVisibility(View.GONE);
                }
                isSelectedNetworkShared();

            }
        });
    }


    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * Indeterminate bar tinted with the brand colour; campaignShared shows it while a request is
     * in flight.
     */
    public void initProgress() {
        shareProgress = findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        shareProgress.setProgressTintList(colorStateList);
        shareProgress.setBackgroundTintList(colorStateList);
        shareProgress.setIndeterminateTintList(colorStateList);
        shareProgress.setIndeterminate(true);
    }
    /**
     * A facebookShare result of RESULT_CANCELED marks Facebook as cancelled and
     * continues with the remaining networks. RESULT_OK instead shares with "fb" included.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==facebookShare&&resultCode==RESULT_CANCELED){
            isFacebookCancelled=true;
         showAlreadySharedDialog(true);
        }
        else if(requestCode==editCampaign&&resultCode==RESULT_OK){
           String edittext_description= data.getStringExtra("key");
           campaignData.setMessage(edittext_description);
            campaign_description_text.setText(edittext_description);
        }else if(requestCode==facebookShare&&resultCode==RESULT_OK){
           shareSocialCampaign(true);
        }else if(requestCode==linkedinConnect){
            if(resultCode==RESULT_OK){
                SharedPreferencesManager.getInstance().setHasConnectedLinkedinAccount(true);
                isLinkedinConnected=true;
                checkIfLinkedinConnected();
                checkIfNoOneConnected();
                checkIfAccountAnySelected_Connected();
            }else if(resultCode==RESULT_CANCELED){
                if (data != null) {
                    handleErrorForLinkedinConnect(data);
                }
            }
        }else if(requestCode==twitterConnect){

            if(resultCode==RESULT_OK){
                SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(true);
                isTwitterConnected=true;
                checkIfTwitterConnected();
                checkIfNoOneConnected();
                checkIfAccountAnySelected_Connected();
            }else if(resultCode==RESULT_CANCELED){
                if (data != null) {
                    handleErrorForTwitterConnect(data);
                }
            }

        }


    }

    /**
     * Leaves without setting a result, so the caller gets no share outcome.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the toolbar, back buttons and placeholders, then loads the campaign from one of
     * three extras in priority order: "sharedData", "sharedData1", then "campaignId". When none of
     * them holds a valid string, the no-data view is shown instead; the extras bundle must be
     * present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_campaign);
        Toolbar toolbar = findViewById(R.id.toolbar);
        dialogUtil = new DialogUtil();
        parentView = findViewById(R.id.scroll_view_parent);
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
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        RelativeLayout buttonActionBar = findViewById(R.id.backbutton_action);
        Button back_arrow = findViewById(R.id.back_arrow);

        title= findViewById(R.id.textviewHeader);
        title.setSelected(true);

        buttonActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCampaignActivity.this.onBackPressed();
            }
        });
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCampaignActivity.this.onBackPressed();
            }
        });
        Drawable drawableDefault = getDrawable(R.drawable.socialcampaign_big);
        drawableDefault.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        campaignPlacehoderImageView.setBackground(drawableDefault);

        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        subscribeNetworkEventObserver();
        // Load the campaign from the intent extras, or fetch it by id
        if (MyUtility.isValidString(getIntent().getExtras().getString("sharedData"))) {
            parentView.setVisibility(View.VISIBLE);
            com.oblalin.aurora.zeus.model.feed.campaign.Campaign campaignTemp = new Gson().fromJson(getIntent().getExtras().getString("sharedData"), com.oblalin.aurora.zeus.model.feed.campaign.Campaign.class);
            campaignData = new Campaign(campaignTemp.getCampaignId(), campaignTemp.getRecipient(), campaignTemp.getAudienceId(),campaignTemp.getStatus(),campaignTemp.getMessage(), campaignTemp.getCampaignUrl(), campaignTemp.getUrlPreview(), campaignTemp.getPopularityIndex(), campaignTemp.getExpiredBy(), campaignTemp.getExpireReason(), campaignTemp.getCreatedBy(), campaignTemp.getCreatedAt(), campaignTemp.getModifiedAt(), campaignTemp.getAddedToCarousel(), campaignTemp.getAudience(), campaignTemp.getAuthor(),campaignTemp.getNetworks());
            init();
        } else if (MyUtility.isValidString(getIntent().getExtras().getString("sharedData1"))) {
            parentView.setVisibility(View.VISIBLE);
            CampaignInfo campaignInfo = new Gson().fromJson(getIntent().getExtras().getString("sharedData1"), CampaignInfo.class);
            // "sharedData1" must carry status, message, campaign URL and creation time, otherwise
            // the screen closes. A missing networks object is replaced by an empty Networks so the
            // later getNetworks() checks do not fail.
            if (campaignInfo != null && campaignInfo.getStatus() != null && campaignInfo.getMessage() != null && campaignInfo.getCampaignUrl() != null && campaignInfo.getCreatedAt() != null) {
                Networks networks = campaignInfo.getNetworks();
                if (networks == null) {
                    networks = new Networks();
                }

                campaignData = new Campaign(campaignInfo.getCampaignId(), campaignInfo.getRecipient(), campaignInfo.getAudienceId(),campaignInfo.getStatus(),campaignInfo.getMessage(), campaignInfo.getCampaignUrl(), campaignInfo.getUrlPreview(), campaignInfo.getPopularityIndex(), campaignInfo.getExpiredBy(), campaignInfo.getExpiredReason(), campaignInfo.getCreatedBy(), campaignInfo.getCreatedAt(), campaignInfo.getModifiedOn(), campaignInfo.getAddedToCarousel(), null, campaignInfo.getAuthor(),networks);
                init();
            } else {
                finish();
            }

        } else if (MyUtility.isValidString(getIntent().getExtras().getString("campaignId"))) {
            // Fetch path: content stays hidden behind the skeleton until the observer gets a
            // response.
            parentView.setVisibility(View.GONE);
            showSkeletonLayout();
            singleSocialCampaignInfoViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("singlesocialCampaignRepository")).get(SingleSocialCampaignInfoViewModel.class);
            campaignObserver = new Observer<NetworkResponse>() {
                @Override
                public void onChanged(NetworkResponse campaignResponse) {
                    hideSkeletonLayout();
                    if (campaignResponse != null) {
                        campaignApiResponse(campaignResponse);
                    }
                }
            };
            // Observing starts before the fetch is requested, so the response posted by
            // getCampaignData reaches campaignObserver.
            singleSocialCampaignInfoViewModel.fetchValueFromRepository().observe(ShareCampaignActivity.this, campaignObserver);
            singleSocialCampaignInfoViewModel.getCampaignData(getIntent().getExtras().getString("campaignId"));
        }else{
            parentView.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        }
        // The alert snackbar is set up after the content; scrolling down from the top hides it and
        // returning to the top shows it again.
        registerAlertEvent();
        showSnackBar();
        parentView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    hideSnackBar();
                } else {
                    showSnackBar();
                }
            }
        });
    }

    /**
     * Ends both event-bus subscriptions and shuts down this screen's Picasso instance before the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (alertEventDisposable != null) {
            alertEventDisposable.dispose();
        }
        if (picasso != null) {
            picasso.shutdown();
        }
        super.onDestroy();
    }

    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    /**
     * Shows the offline banner and clears alreadyconnected, so the next connected event shows the
     * "connected" banner.
     */
    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    /**
     * Cancels any pending auto-hide first, then records offline in preferences and shows the
     * offline banner.
     */
    @Override
    public void showOfflineMode() {
        handler.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    /**
     * Records online in preferences and shows the "connected" banner, which hides itself after two
     * seconds.
     */
    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    /**
     * The snackbar is shown and its click action set only while alerts exist.
     */
    public void showSnackBar() {
        // Shows the snackbar only while the stored alert count is above zero, and tapping it opens
        // the alerts sheet; with no alerts it is hidden.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }

    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);

    }

    /**
     * Dragging down (the current point below the start point) shows the snackbar, dragging up
     * hides it, and the gesture is always reported as handled.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                if (e2.getY() > e1.getY()) {
                    showSnackBar();
                } else {
                    hideSnackBar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
