/*
 * Hosts a WebView that links a Facebook, Twitter or LinkedIn account, chosen by the
 * case-insensitive "shareTo" extra, and reports the outcome to the caller through setResult before
 * finishing. For Facebook a share URL is built from preferences and the "shareUrl" extra, and the
 * screen finishes with RESULT_OK once a finished page contains the completion URL. For Twitter and
 * LinkedIn a fresh timestamp is sent to ConnectAppViewModel. The redirect URL it returns is loaded
 * in the WebView, and when a page on the matching callback path finishes, its query is inspected.
 * A matching "state" gives RESULT_OK; an error or a mismatch gives RESULT_CANCELED with
 * "error_code" and "error_desc" extras. registerViewModel must run before connectTwitter or
 * connectLinkedin, because both call connectAppViewModel.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ConnectApp;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.ConnectAppViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.LinkedinAccessTokenGetViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SaveTokenAppViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.TwitterAccessTokenGetViewModel;

import retrofit2.Response;

public class ConnectAccountsActivity extends BaseActivity {

    /**
     * Progress layouts for each network; the connect and login methods switch visibility so that
     * at most one of them, or the WebView, is shown.
     */
    RelativeLayout facebook_layout, twitter_layout, linkedin_layout;
    WebView webview;

    /**
     * init sets at most one flag, and onPageFinished tests them in the order Facebook, Twitter,
     * LinkedIn.
     */
    boolean isFacebookLogin = false, isTwitterLogin = false, isLinkedinLogin = false;

    ConnectAppViewModel connectAppViewModel;
    Observer<NetworkResponse> connectAppObserver;

    TwitterAccessTokenGetViewModel twitterAccessTokenGetViewModel;
    Observer<NetworkResponse> twitterTokenObserver;

    LinkedinAccessTokenGetViewModel linkedinAccessTokenGetViewModel;
    Observer<NetworkResponse> linkedinTokenObserver;

    SaveTokenAppViewModel saveTokenAppViewModel;
    Observer<NetworkResponse> saveAppTokenObserver;

    /**
     * Set by connectTwitter or connectLinkedin and sent with connectApp;
     * handleSocialConnectionResponse accepts a callback only if its "state" parameter equals this
     * value written as a decimal string.
     */
    private long timeStamp;

    String clientId, clientSecret;

    /**
     * Matched with contains against each finished page URL, so a callback URL only needs to
     * include this path; its query parameters then carry the state or the error.
     */
    private String linkedinRedirectUrl = "/v1/account/oauth/callback/mobile/linkedin";
    private String twitterRedirectUrl = "/v1/account/oauth/callback/mobile/twitter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_webview);

        init();

    }

    private void init() {
        if (MyUtility.isTablet()) {
            View topPaddingTablet = findViewById(R.id.top_padding_tablet);
            MyUtility.addTopPadding(this, topPaddingTablet);
        }

        facebook_layout = findViewById(R.id.facebook_layout);
        twitter_layout = findViewById(R.id.twitter_layout);
        linkedin_layout = findViewById(R.id.linkedin_layout);
        webview = findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                if (isFacebookLogin) {
                    // The login page reveals the WebView in place of the Facebook layout; the
                    // completion page returns the launching intent unchanged with RESULT_OK.
                    if (url.contains(AppConstants.facebookLoginUrl)) {

                        facebook_layout.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);
                    } else if (url.contains(AppConstants.facebookcompleteUrl)) {
                        Intent i = getIntent();
                        setResult(RESULT_OK, i);
                        finish();
                    }
                } else if (isTwitterLogin) {
                    MyUtility.print("url here twitter " + url);

                    // Every finished page is logged, but only the Twitter callback path is handed
                    // to handleSocialConnectionResponse.
                    if (url.contains(twitterRedirectUrl)) {

                        handleSocialConnectionResponse(url);
                    }


                } else if (isLinkedinLogin) {
                    if (url.contains(linkedinRedirectUrl)) {
                        handleSocialConnectionResponse(url);
                    }
                    MyUtility.print("url here linkedin " + url);
                }


                super.onPageFinished(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The escaped form is used only for the validity check: when it is not a valid
                // string, false lets the WebView load the URL itself; otherwise the original url
                // is loaded here and true is returned.
                final String escapedUrl = MyUtility.AntiXSS(url);
                if (!MyUtility.isValidString(escapedUrl)) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });


        // The launching intent must carry extras with a "shareTo" string, or this throws
        // NullPointerException. A value other than the three names sets no flag, so onPageFinished
        // does nothing.
        if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("facebook")) {

            isFacebookLogin = true;

            connectFacebook();
            facebookLogin();
        } else if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("twitter")) {
            // JavaScript is enabled only for the Twitter flow.
            webview.getSettings().setJavaScriptEnabled(true);
            // Registering first creates connectAppViewModel, which connectTwitter then uses; the
            // reverse order would dereference a null field.
            registerViewModel();
            isTwitterLogin = true;
            connectTwitter();
        } else if (getIntent().getExtras().getString("shareTo").equalsIgnoreCase("linkedin")) {
            registerViewModel();
            isLinkedinLogin = true;
            connectLinkedin();
            registerLinkedinAccessTokenViewModel();
        }

        // Registered for every branch, so any SaveTokenAppViewModel result can finish the screen
        // with RESULT_OK.
        registerSaveAppTokenViewModel();
    }

    private void registerSaveAppTokenViewModel() {

        saveTokenAppViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("saveAppTokenRepository")).get(SaveTokenAppViewModel.class);
        // Null values and non-success responses are ignored. On success the response data is cast
        // to Response<ConnectApp>, so the repository must emit that type.
        saveAppTokenObserver = networkResponse -> {

            if (networkResponse == null) {
                return;
            }

            if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                handleHTTPSuccessSaveToken((Response<ConnectApp>) networkResponse.getNetworkResposnse().getResponseData());
            }

        };

        saveTokenAppViewModel.fetchValueFromRepository().observe(this, saveAppTokenObserver);
    }

    private void registerLinkedinAccessTokenViewModel() {

        linkedinAccessTokenGetViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("linkedinAccessTokenGetRepository")).get(LinkedinAccessTokenGetViewModel.class);
        linkedinTokenObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {

            }
        };
        linkedinAccessTokenGetViewModel.fetchValueFromRepository().observe(this, linkedinTokenObserver);

    }

    /**
     * Error parameters are checked before "state". For example, with timeStamp 12345 and LinkedIn
     * chosen, "...linkedin?state=12345" finishes with RESULT_OK, "...?state=999" finishes
     * cancelled with empty error fields, and "...?error_code=401&error_desc=denied" finishes
     * cancelled with "401" and "denied".
     */
    private void handleSocialConnectionResponse(String url) {
        if (url.contains("error_code") || url.contains("error_desc")) {
            String code = getErrorCode(url, "error_code");
            String desc = getErrorCode(url, "error_desc");

            // Both helpers run, so the WebView is stopped and blanked and the Twitter layout ends
            // up visible, whichever network failed.
            linkedinCodeRecieved();
            twitterCodeRecieved();

            finishScreenWithErrorIntent(code, desc);

        } else if (url.contains("state")) {
            String state = getErrorCode(url, "state");
            // Converting timeStamp with "" + timeStamp yields its decimal digits, which is the
            // form a returned "state" parameter is compared against.
            if (state.equals("" + timeStamp)) {
                if (isLinkedinLogin) {
                    linkedinCodeRecieved();
                } else if (isTwitterLogin) {
                    twitterCodeRecieved();
                }
                finishScreenWithIntent();
            } else {
                finishScreenWithErrorIntent("", "");
            }
        } else {
            finishScreenWithErrorIntent("", "");
        }
    }

    private void finishScreenWithIntent() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reuses the launching intent, so its original extras go back to the caller together with the
     * two error extras; empty strings are passed when the URL gives no error detail.
     */
    private void finishScreenWithErrorIntent(String errorCode, String errorDesc) {
        Intent intent = getIntent();
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_desc", errorDesc);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void registerViewModel() {
        // The factory picks the repository by the name string, which must match what
        // BaseViewModelFactory expects.
        connectAppViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("connectAppRepository")).get(ConnectAppViewModel.class);
        connectAppObserver = networkResponse -> {

            if (networkResponse == null) {
                return;
            }

            if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                handleHTTPSuccessConnectedApp((Response<ConnectApp>) networkResponse.getNetworkResposnse().getResponseData());
            }

        };

        // Observing with this activity as owner ties delivery to its lifecycle, so
        // handleHTTPSuccessConnectedApp only runs while the activity is alive.
        connectAppViewModel.fetchValueFromRepository().observe(this, connectAppObserver);


    }


    private void linkedinCodeRecieved() {
        // Stopping and loading an empty URL clears the page so no further onPageFinished callbacks
        // come from the callback page.
        webview.stopLoading();
        webview.loadUrl("");
        webview.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.VISIBLE);
    }

    private void twitterCodeRecieved() {
        webview.stopLoading();
        webview.loadUrl("");
        webview.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.VISIBLE);
        linkedin_layout.setVisibility(View.GONE);
    }

    /**
     * start connect facebook
     */

    private void connectFacebook() {
        facebook_layout.setVisibility(View.VISIBLE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
    }

    /**
     * Builds the URL by plain concatenation: base share URL, Facebook app id from preferences,
     * fixed popup parameters, then the "shareUrl" extra. The whole string is passed through
     * AntiXSS before loading.
     */
    private void facebookLogin() {
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.GONE);
        facebook_layout.setVisibility(View.VISIBLE);
        StringBuilder url = new StringBuilder();
        url.append(AppConstants.facebookUrltoShare);
        url.append(SharedPreferencesManager.getInstance().getFacebookAppId());
        url.append("&display=popup&redirect_uri=&");
        url.append(getIntent().getExtras().getString("shareUrl"));

        webview.loadUrl(MyUtility.AntiXSS(url.toString()));
    }

    /**
     * connect to twitter
     */

    private void connectTwitter() {

        // A new timestamp per connection attempt, so a state value from an earlier attempt no
        // longer matches.
        timeStamp = System.currentTimeMillis();

        facebook_layout.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.VISIBLE);
        linkedin_layout.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);

        // The reply arrives later through connectAppObserver, which calls
        // handleHTTPSuccessConnectedApp.
        connectAppViewModel.connectApp("twitter", timeStamp);

    }

    /**
     * linked in
     */

    private void connectLinkedin() {

        timeStamp = System.currentTimeMillis();

        facebook_layout.setVisibility(View.GONE);
        twitter_layout.setVisibility(View.GONE);
        linkedin_layout.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);

        connectAppViewModel.connectApp("linkedin", timeStamp);
    }

    private void registerTwitterAccessTokenViewModel() {
        // Same pattern as registerViewModel: null or non-success values are dropped, and success
        // data is cast to Response<String> for handleHTTPSuccessTwitterToken.
        twitterAccessTokenGetViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("twitterAccessTokenGetRepository")).get(TwitterAccessTokenGetViewModel.class);
        twitterTokenObserver = networkResponse -> {

            if (networkResponse == null) {
                return;
            }

            if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                handleHTTPSuccessTwitterToken((Response<String>) networkResponse.getNetworkResposnse().getResponseData());
            }

        };

        twitterAccessTokenGetViewModel.fetchValueFromRepository().observe(this, twitterTokenObserver);
    }


    /**
     * Handle connect to app success HTTP response
     */


    private void handleHTTPSuccessConnectedApp(Response<ConnectApp> response) {

        if (response.body() == null) {
            return;
        }

        // Only a valid redirect URL swaps the progress layouts for the WebView; otherwise the
        // Twitter or LinkedIn layout stays visible and the screen waits.
        if (MyUtility.isValidString(response.body().getRedirectUrl())) {

            webview.setVisibility(View.VISIBLE);
            webview.loadUrl(MyUtility.AntiXSS(response.body().getRedirectUrl()));

            twitter_layout.setVisibility(View.GONE);
            linkedin_layout.setVisibility(View.GONE);
        }

    }


    private void handleHTTPSuccessLinkedInToken(String response) {


        saveTokenAppViewModel.saveAppTokenLinkedin(response);


    }

    private void handleHTTPSuccessTwitterToken(Response<String> response) {

        String queryString = response.body();

        // The body is a bare query string such as "oauth_token=a&user_id=7". Putting it after an
        // absolute URL and "?" lets getQueryParameter read each field; absent fields come back
        // null.
        Uri uri = Uri.parse("http://abc.com?" + queryString);

        String oauth_token = uri.getQueryParameter("oauth_token");
        String oauth_token_Secret = uri.getQueryParameter("oauth_token_secret");
        String userId = uri.getQueryParameter("user_id");
        String screenName = uri.getQueryParameter("screen_name");

        saveTokenAppViewModel.saveAppTokenTwitter(oauth_token, oauth_token_Secret, userId, screenName);
    }

    private void handleHTTPSuccessSaveToken(Response<ConnectApp> response) {

        // The screen finishes only when both the body and its result are present; otherwise it
        // stays open.
        if (response.body() == null || response.body().getResult() == null) {
            return;
        }


        setResult(RESULT_OK, getIntent());
        finish();

    }

    /**
     * get value from url
     */
    private String getErrorCode(String urlString, String code) {
        String errorCodeStr = "";
        try {
            Uri uri = Uri.parse(urlString);
            errorCodeStr = uri.getQueryParameter(code);
        } catch (RuntimeException e) {
        }
        return errorCodeStr;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
