/*
 * Runs an in-app web sign-in that links a social account, chosen by the "shareTo" intent extra,
 * and closes with RESULT_OK once the account is linked. For Facebook it loads a share URL directly
 * and finishes when a page reaches the completion address. For Twitter and LinkedIn it first asks
 * the server, through ConnectAppViewModel, for a redirect URL and client credentials, loads that
 * URL, and watches each finished page in onPageFinished for the returned code or verifier. That
 * value is exchanged for an access token through a token view model. The token is then stored
 * through SaveTokenAppViewModel, and a successful save reply ends the screen.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.ConnectApp;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.ConnectAppViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.LinkedinAccessTokenGetViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SaveTokenAppViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.TwitterAccessTokenGetViewModel;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public
class ConnectAccountsActivity extends BaseActivity {
    WebView webview;
    /**
     * Exactly one of these is set in init, from the "shareTo" extra, and it picks which branch of
     * onPageFinished reads the loaded URLs; if the extra matches none of the three names, all stay
     * false and finished pages are ignored.
     */
    boolean isFacebookLogin = false, isTwitterLogin = false, isLinkedinLogin = false;
    RelativeLayout facebook_layout,twitter_layout,linkedin_layout;
    ConnectAppViewModel connectAppViewModel;
    Observer connectAppObserver,twitterTokenObserver,linkedinTokenObserver,saveAppTokenObserver;
    /**
     * Filled from the connect-app response and used later to exchange the Twitter verifier or the
     * LinkedIn code for an access token; both stay null until that response arrives.
     */
    String clientId,clientSecret;
    TwitterAccessTokenGetViewModel twitterAccessTokenGetViewModel;
    LinkedinAccessTokenGetViewModel linkedinAccessTokenGetViewModel;
    SaveTokenAppViewModel saveTokenAppViewModel;
    @Override
    public
    void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_share_webview);
        init();

    }

    private void init() {
        if (MyUtility.isTablet())
            MyUtility.addTopPadding(this, findViewById(R.id.top_padding_tablet));

        facebook_layout=findViewById(R.id.facebook_layout);
        twitter_layout=findViewById(R.id.twitter_layout);
        linkedin_layout=findViewById(R.id.linkedin_layout);
        webview=findViewById(R.id.webview);

        webview.setWebViewClient(new WebViewClient() {


            // Each finished page is matched by substrings of its URL for the active provider; for
            // Facebook the login page brings the web view forward, and the completion page hands
            // the starting intent back with RESULT_OK.
            public
            void onPageFinished(WebView view, String url) {
                if (isFacebookLogin) {
                    if (url.contains(AppConstants.facebookLoginUrl)) {
                        facebook_layout.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);
                    } else if (url.contains(AppConstants.facebookcompleteUrl)) {
                        Intent inputintent=getIntent();
                        setResult(RESULT_OK, inputintent);
                        finish();
                    }
                }else if (isTwitterLogin){

                    MyUtility.print("url here twitter " + url);
                    // Example: a page ending in ?oauth_token=a&oauth_verifier=b yields "a" and "b"
                    // and starts the token exchange; if either value is missing, nothing happens
                    // and the page stays. A URL containing denied= instead closes the screen
                    // without setting a result.
                    if (url.contains("oauth_token=")) {
                        Uri uri = Uri.parse(url);
                        String oauthToken = uri.getQueryParameter("oauth_token");
                        String oauthVerifier = uri.getQueryParameter("oauth_verifier");
                        if (MyUtility.isValidString(oauthToken) && MyUtility.isValidString(oauthVerifier)) {
                            twitterCodeRecieved(oauthToken, oauthVerifier);
                        }
                    } else if (url.contains("denied=")) {
                        finish();
                    }
                }else if (isLinkedinLogin){


                    // The code query value must pass isValidString before the exchange starts; the
                    // exchange then hides the web view and shows the LinkedIn panel.
                    if (url.contains("code=")) {
                        Uri uri = Uri.parse(url);
                        String code = uri.getQueryParameter("code");
                        MyUtility.print("url here linkedin code " + code);
                        if (MyUtility.isValidString(code)) {
                            linkedinCodeRecieved(code);
                        }
                    }

                    if (url.contains("/login-cancel?app_id=")){

                        // Close the screen a few seconds after the user cancels the login
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The timer fires on its own thread after 5000 ms; this check
                                // skips finish when the activity is already gone, for example
                                // after a save reply has closed it.
                                if (!isDestroyed()) {
                                    finish();
                                }
                            }
                        }, 5000);

                    }

                    MyUtility.print("url here linkedin " + url);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String safeUrl = MyUtility.AntiXSS(url);
                if (MyUtility.isValidString(safeUrl)) {
                    view.loadUrl(url);
                    return true;
                }

                return false;
            }

        });


        // getExtras() and the "shareTo" string must both be present, or this line throws. Twitter
        // and LinkedIn register the connect-app view model first because connectTwitter and
        // connectLinkedin call connectAppViewModel straight away.
        if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("facebook")) {
            isFacebookLogin=true;
            connectFacebook();
            // Facebook needs no server round trip, so no view model is registered before the share
            // page loads.
            facebookLogin();
        }else if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("twitter")) {
            registerViewModel();
            isTwitterLogin=true;
            connectTwitter();
        }else if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("linkedin")) {
            registerViewModel();
            isLinkedinLogin=true;
            connectLinkedin();
            // LinkedIn's token view model is registered up front because linkedinCodeRecieved
            // calls it directly; Twitter's is registered later, inside twitterCodeRecieved.
            registerLinkedinAccessTokenViewModel();
        }
        // Registered for every provider; the token save that follows a Twitter or LinkedIn
        // exchange reports through this observer, which ends the screen.
        registerSaveAppTokenViewModel();
    }
    private
    void connectFacebook() {
        facebook_layout.setVisibility(View.VISIBLE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
    }
    /**
     * Only the Twitter panel shows while the server prepares the sign-in URL; the web view stays
     * hidden until handleHTTPSuccessConnectedApp loads it.
     */
    private
    void connectTwitter() {
        facebook_layout.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.VISIBLE);
        linkedin_layout.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        connectAppViewModel.connectApp("twitter");
    }
    private
    void connectLinkedin() {
        facebook_layout.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
        connectAppViewModel.connectApp("linkedin");
    }
    private
    void facebookLogin() {
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.GONE);
        facebook_layout.setVisibility(View.VISIBLE);
        // The URL is built as facebookUrltoShare, then the stored Facebook app id, then
        // "&display=popup&redirect_uri=&", then the shareUrl extra, and the whole string passes
        // through AntiXSS before it is loaded.
        String url = AppConstants.facebookUrltoShare;
        url = url + SharedPreferencesManager.getInstance().getFacebookAppId();
        url = url + "&display=popup&redirect_uri="+"&";
        String shareUrl = getIntent().getExtras().getString("shareUrl");

        url =MyUtility.AntiXSS(url+shareUrl);
        webview.loadUrl(url);
    }



    private
    void registerViewModel(){
        // The factory is keyed by a repository name; ViewModelProviders returns the same instance
        // for this activity across configuration changes.
        connectAppViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("connectAppRepository")).get(ConnectAppViewModel.class);
        connectAppObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                // Only success responses are acted on; a null or failed response leaves the screen
                // as it is, with the provider panel still showing.
                if (networkResponse != null){
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse){
                        handleHTTPSuccessConnectedApp((Response<ConnectApp>) networkResponse.getNetworkResposnse().getResponseData());
                    }
                }
            }

        };
        connectAppViewModel.fetchValueFromRepository().observe(this,connectAppObserver);
    }

    private
    void registerTwitterAccessTokenViewModel(){
        twitterAccessTokenGetViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("twitterAccessTokenGetRepository")).get(TwitterAccessTokenGetViewModel.class);
        twitterTokenObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                if (networkResponse != null){
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse){
                        handleHTTPSuccessTwitterToken((Response<String>) networkResponse.getNetworkResposnse().getResponseData());
                    }
                }
            }

        };
        twitterAccessTokenGetViewModel.fetchValueFromRepository().observe(this,twitterTokenObserver);
    }
    private
    void registerLinkedinAccessTokenViewModel(){
        linkedinAccessTokenGetViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("linkedinAccessTokenGetRepository")).get(LinkedinAccessTokenGetViewModel.class);
        linkedinTokenObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                if (networkResponse != null){
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse){
                        handleHTTPSuccessLinkedInToken((Response<LinkedinAccessTokenApi>) networkResponse.getNetworkResposnse().getResponseData());
                    }
                }
            }

        };
        linkedinAccessTokenGetViewModel.fetchValueFromRepository().observe(this,linkedinTokenObserver);
    }

    private
    void registerSaveAppTokenViewModel(){
        saveTokenAppViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("saveAppTokenRepository")).get(SaveTokenAppViewModel.class);
        saveAppTokenObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(@Nullable NetworkResponse networkResponse) {
                if (networkResponse != null){
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse){
                        handleHTTPSuccessSaveToken((Response<ConnectApp>) networkResponse.getNetworkResposnse().getResponseData());
                    }
                }
            }

        };
        saveTokenAppViewModel.fetchValueFromRepository().observe(this,saveAppTokenObserver);
    }

    private
    void handleHTTPSuccessConnectedApp(Response<ConnectApp> connectAppResponse) {
        // The body, its result and a valid redirect URL must all be present before anything
        // changes. The client id and secret are then kept for the later exchange, and the redirect
        // URL is loaded into the now visible web view.
        if (connectAppResponse.body()!=null && connectAppResponse.body().getResult()!= null && MyUtility.isValidString(connectAppResponse.body().getRedirectUrl())){
             webview.setVisibility(View.VISIBLE);
           clientId = connectAppResponse.body().getResult().getClientId();
           clientSecret=connectAppResponse.body().getResult().getClientSecret();
           String url =MyUtility.AntiXSS(connectAppResponse.body().getResult().getRedirectUrl());
        webview.loadUrl(url);
    twitter_layout.setVisibility(View.GONE);
    linkedin_layout.setVisibility(View.GONE);

        }
    }
    private
    void handleHTTPSuccessTwitterToken(Response<String> twitterTokenResponse) {
        // The response is a query string; a dummy host makes it parseable as a Uri
        String token = "http://abc.com?"+twitterTokenResponse.body();
        // Example: a body of oauth_token=t&oauth_token_secret=s&user_id=7&screen_name=n gives t,
        // s, 7 and n; the secret travels in the variable oauthVerifier as the second argument to
        // saveAppTokenTwitter. Any key that is absent comes back as null.
        Uri uri = Uri.parse(token);
        String oauthToken = uri.getQueryParameter("oauth_token");
        String oauthVerifier = uri.getQueryParameter("oauth_token_secret");
        String userId = uri.getQueryParameter("user_id");
        String screenName = uri.getQueryParameter("screen_name");

        saveTokenAppViewModel.saveAppTokenTwitter(oauthToken, oauthVerifier,userId,screenName);

    }
    private
    void handleHTTPSuccessLinkedInToken(Response<LinkedinAccessTokenApi> twitterTokenResponse) {
        // The access token and its expiry are passed to the save call as returned; a missing or
        // empty token stops the flow here, leaving the LinkedIn panel on screen.
        if (twitterTokenResponse != null && twitterTokenResponse.body() !=null && MyUtility.isValidString(twitterTokenResponse.body().getAccessToken())  ){
            String twitterAccessToken = twitterTokenResponse.body().getAccessToken();
            int expiresIn = twitterTokenResponse.body().getExpiresIn();
            saveTokenAppViewModel.saveAppTokenLinkedin(twitterAccessToken,expiresIn);

        }

    }
    private
    void handleHTTPSuccessSaveToken(Response<ConnectApp> saveAppTokenResponse) {
        // A save reply that carries a result is the final step of both the Twitter and the
        // LinkedIn flows: the starting intent is returned with RESULT_OK.
        if (saveAppTokenResponse.body()!=null && saveAppTokenResponse.body().getResult()!= null ){
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    private
    void twitterCodeRecieved(String oauthToken, String oauthVerifier) {
        MyUtility.print(" parsed from web oauth_token "+oauthToken+" oauth_verifier "+oauthVerifier+" client id "+ clientId);


        // The web view is stopped and hidden, and the Twitter panel is shown while the verifier is
        // exchanged.
        webview.stopLoading();
        webview.loadUrl("");
        webview.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.VISIBLE);
        linkedin_layout.setVisibility(View.GONE);
        // The token view model is registered only here, so this must come before the call on the
        // next line; clientId comes from the earlier connect-app response.
        registerTwitterAccessTokenViewModel();
        twitterAccessTokenGetViewModel.getTwitterAccessToken(oauthToken, oauthVerifier,clientId);

    }
    private
    void linkedinCodeRecieved(String code) {
        webview.stopLoading();
        webview.loadUrl("");
        webview.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.VISIBLE);

        // The exchange sends the stored client id and secret, a fixed redirect address and the
        // received code; the reply reaches handleHTTPSuccessLinkedInToken through the observer
        // registered in init.
        linkedinAccessTokenGetViewModel.getLinkedinAccessToken(clientId, clientSecret,"https://services.intranet.example/oauth/redirect/code_passthrough.php",code);
    }




}
