/*
 * Plays a linked video inside a web view, opened from an intent that carries the link and,
 * optionally, a placeholder image. onCreate first shows the placeholder and a tinted progress bar.
 * It then configures the web view, loads an embed page built by getIframe, and sizes the view to a
 * 16:9 band; onPageFinished later hides the placeholder and the progress bar. A chrome client
 * swaps the web view for the player's own full-screen view and back, and rotation switches between
 * the 16:9 band and full-display sizing. Network changes arrive through a bus subscription held in
 * a disposable set, which onDestroy releases along with the web view.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class LinkVideosViewActivity extends BaseActivity {

    /**
     * Assigned in onCreate and read in onConfigurationChanged to get the current orientation from
     * the activity's resources.
     */
    private Context activityContext;
     Intent intent;
    /**
     * Set to null by destroyWebView, which is why the sizing helpers and stopWebView check it for
     * null first.
     */
    private AdvancedWebView videoview;
    private FrameLayout customViewContainer;
    /**
     * Set together with mCustomView in onShowCustomView and cleared in onHideCustomView; while
     * mCustomView is non-null, the player's full-screen view replaces the web view.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View mCustomView;
    private MyWebChromeclient mWebChromeClient;
    boolean landToHome = false;
    ImageView placeholderImageView;
    /**
     * Each activity instance builds its own Picasso with an OkHttp downloader over
     * MyUtility.imageClient(); onDestroy shuts it down.
     */
    Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();
    /**
     * Holds the network bus subscription so that onDestroy can end it with one dispose call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True when the device was online at creation; onNetworkAvailable calls showOnlineMode only
     * while this is false, and a disconnect clears it so the next connect event is handled.
     */
    private boolean alreadyconnected = false;
    ProgressBar pb;
    private FeedLinkViewModel feedLinkViewModel;


    /**
     * Built by registerLinkObserver; forwards successful responses to feedLinkResponse.
     */
    Observer<NetworkResponse> feedLinkObserver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        activityContext = this;

        setContentView(R.layout.sf_link_fullscreen_video);
        MyUtility.darkModeImagePlaceholderStickWhite(this, R.drawable.close_media);
        // Has to run after setContentView because it looks up the progress bar in this layout, and
        // pb must exist before onPageFinished hides it.
        initProgress();

        activityContext = this;
        intent = getIntent();
        placeholderImageView = (ImageView) findViewById(R.id.placeholderImageView);

        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        videoview = (AdvancedWebView) findViewById(R.id.VideoView);
        // With a valid imageUrl extra, the thumbnail loads into the placeholder and the web view
        // and container are hidden; the web view is set visible again a few steps below, still
        // within onCreate.
        if (MyUtility.isValidString(getIntent().getStringExtra("imageUrl"))) {
            placeholderImageView.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.GONE);
            picasso.load(MyUtility.thumpUrl(getIntent().getStringExtra("imageUrl"))).into(placeholderImageView);
        } else {
            placeholderImageView.setVisibility(View.GONE);
        }
        // Calls WebView.onResume by reflection and resumes timers; any failure is only logged, so
        // creation continues.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", new Class[]{})
                    .invoke(videoview, new Object[]{});
            videoview.resumeTimers();
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
        }

        videoview.setVisibility(View.VISIBLE);
        // Several settings are applied more than once and the last call wins; for example,
        // JavaScript opening windows ends up allowed, because the later call passes true.
        videoview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        videoview.getSettings().setLoadsImagesAutomatically(true);
        videoview.getSettings().setJavaScriptEnabled(true);
        mWebChromeClient = new MyWebChromeclient();
        videoview.setWebChromeClient(mWebChromeClient);
        videoview.getSettings().setAllowFileAccess(true);
        videoview.getSettings().setJavaScriptEnabled(true);
        videoview.getSettings().setLoadWithOverviewMode(true);
        videoview.getSettings().setUseWideViewPort(true);
        videoview.setBackgroundColor(Color.BLACK);
        videoview.getSettings().setAppCacheEnabled(false);
        // With LOAD_NO_CACHE, every load goes to the network instead of the HTTP cache.
        videoview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        videoview.getSettings().setJavaScriptEnabled(true);
        videoview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        videoview.getSettings().setDomStorageEnabled(true);
        videoview.getSettings().setDatabaseEnabled(true);

        videoview.setVerticalScrollBarEnabled(false);
        videoview.setHorizontalScrollBarEnabled(false);
        videoview.getSettings().setAllowFileAccess(true);
        videoview.getSettings().setJavaScriptEnabled(true);
            // The url extra must be non-null, since getIframe calls contains on it; the load
            // starts before the WebViewClient below is attached.
            getIframe(getIntent().getStringExtra("url"));
        videoview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs when any page load finishes, so the progress bar and placeholder stay up
                // only until the first embed page completes.
                pb.setVisibility(View.GONE);
                placeholderImageView.setVisibility(View.GONE);

            }
        });

        // Starts in the 16:9 band whatever the initial orientation; only onConfigurationChanged
        // switches to full-display sizing.
        show16x9Screen();
        videoview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back while the player's full-screen view is showing only leaves that view;
                // otherwise it closes the activity. Back is consumed in both cases, and other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (inCustomView()) {
                        hideCustomView();
                        return true;
                    } else {
                        onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
        // Records the connectivity at start so that a connect event arriving while already online
        // does not call showOnlineMode.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        subscribeNetworkEventObserver();
        // Unspecified orientation leaves rotation to the system, so landscape and portrait both
        // reach onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Ignores null and non-success responses; the success payload is cast to ExternalLink, so any
     * other payload type would throw ClassCastException.
     */
    private void registerLinkObserver() {
        feedLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if(networkResponse!=null && networkResponse.getNetworkResposnse() instanceof APISuccessResponse){
                    feedLinkResponse((ExternalLink) networkResponse.getNetworkResposnse().getResponseData());
                }
            }
        };
    }

    /**
     * Loads the URL from the response directly, with no embed page around it.
     */
    private void feedLinkResponse(ExternalLink data){
        videoview.loadUrl(data.getvBrickVideoUrl());
    }

    /**
     * Pauses and resumes the web view and its timers, then destroys it. It ends on resumeTimers
     * because pauseTimers affects every WebView in the process, not just this one.
     */
    private void stopWebView() {
        if (videoview != null) {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(videoview, (Object[]) null);
                videoview.pauseTimers();
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume", (Class[]) null)
                        .invoke(videoview, (Object[]) null);
                videoview.resumeTimers();
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }
            destroyWebView();
        }
    }

    /**
     * The branch is chosen by plain substring checks on the raw link, in order, so a link that
     * contains two keywords takes the earlier branch. Every branch except the direct-load one
     * wraps the link in a full-viewport iframe page.
     */
    private void getIframe(String xdata) {
        String iframe = "";
        // htmlEncode escapes quotes, ampersands and angle brackets so that the link cannot break
        // out of the src attribute; for example, "a&b" becomes "a&amp;b", which the HTML parser
        // turns back into "a&b".
        String src = TextUtils.htmlEncode(xdata);
        if (xdata.contains("youtube")) {
            iframe = "<!DOCTYPE html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;}iframe{display:block;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head>" +
                    "<body><iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"" + src + "\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>";
            // The base URL from preferences becomes the page origin, and the last argument is only
            // the history URL. The analytics event is sent right after the load is requested.
            videoview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iframe, "text/html", "utf-8", "https://www.youtube.com/");
            sendMixPanelEvent(MixPanelEvents.videoViews, "youtube");


        } else if (xdata.contains("vimeo")) {
            iframe = "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head>" +
                    "<body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"" + src + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>";
            videoview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iframe, "text/html", "utf-8", "https://vimeo.com");
            sendMixPanelEvent(MixPanelEvents.videoViews, "vimeo");

        } else if (xdata.contains("wistia")) {
            // Appends a query to the encoded source and adds an async script tag from the host, so
            // this page loads extra script besides the iframe.
            iframe = "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head>" +
                    "<body>" +
                    "<iframe allowtransparency=\"true\" frameborder=\"0\" scrolling=\"no\" class=\"wistia_embed\" name=\"wistia_embed\"" +
                    " src=\"" + src + "?videoFoam=true\"  allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" width=\"100vw\" height=\"100vh\"></iframe>" +
                    "<script src=\"https://fast.wistia.net/assets/external/E-v1.js\" async></script>" +
                    "</body>" +
                    "</html>";
            videoview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iframe, "text/html", "utf-8", "http://fast.wistia.net");
            sendMixPanelEvent(MixPanelEvents.videoViews, "wistia");

        } else if (xdata.contains("vidyard")) {
            iframe = "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                    "src=\"" + src + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>";
            videoview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iframe, "text/html", "utf-8", "https://play.vidyard.com");
            sendMixPanelEvent(MixPanelEvents.videoViews, "vidyard");

        } else if (xdata.contains("vbrick") ) {
            // This branch loads the raw link as a page of its own, without encoding or an embed
            // wrapper.
            videoview.loadUrl(xdata);
            sendMixPanelEvent(MixPanelEvents.videoViews, "vbrick");

        } else {
            // The fallback quotes src with single quotes, which htmlEncode also escapes, and it
            // sends no analytics event for unrecognised links.
            iframe = "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;}iframe{display:block;border:none;height:100vh;width:100vw}</style></head>" +
                    "<body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"  src='" + src + "' gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>";
            videoview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), iframe, "text/html", "utf-8", SharedPreferencesManager.getBaseUrl());


        }


    }

    /**
     * Shows the bars again but keeps the layout flags, so the content stays laid out behind them
     * without jumping.
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Hides both status and navigation bars; with IMMERSIVE they stay hidden until the user swipes
     * from an edge.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * True only between onShowCustomView and onHideCustomView.
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * The View parameter matches the signature Android requires for click handlers declared in a
     * layout.
     */
    public void finish(View v) {
        finish();
    }

    private class MyWebChromeclient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The orientation argument is dropped, so both overloads go through the same
            // two-argument path.
            onShowCustomView(view, callback);
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {


            if (mCustomView != null) {
                // if a view already exists then immediately terminate the new one
                callback.onCustomViewHidden();
                return;
            }

            // Keeping the view lets onHideCustomView remove it and lets inCustomView report the
            // full-screen state.
            mCustomView = view;

            videoview.setVisibility(View.GONE);

            customViewContainer.setVisibility(View.VISIBLE);
            // The callback is stored so that the page can be told when the view is dismissed.
            customViewContainer.addView(view);
            customViewContainer.setFocusable(true);
            customViewCallback = callback;

            hideSystemUI();
        }

        @Override
        public void onHideCustomView() {

            // Assumes mCustomView and customViewCallback are non-null; calling it while no custom
            // view is shown would throw NullPointerException, which is why the key listener checks
            // inCustomView first.
            super.onHideCustomView();
            videoview.setVisibility(View.VISIBLE);

            mCustomView.setVisibility(View.GONE);
            // Hide the custom view.
            customViewContainer.setVisibility(View.GONE);
            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Clears any child views still left in the container after the custom view is removed.
            customViewContainer.removeAllViewsInLayout();
            customViewCallback.onCustomViewHidden();

            // Resetting this lets the next onShowCustomView be accepted instead of rejected at
            // once.
            mCustomView = null;

            showSystemUI();


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads orientation from the activity's resources, not from newConfig. Landscape gets
        // full-display sizing with hidden bars; any other orientation gets the 16:9 band with
        // visible bars, and failures are only logged.
        if (activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                showFullSceen();
                hideSystemUI();
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
                e.printStackTrace();
            }

        } else {
            try {
                show16x9Screen();
                showSystemUI();
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
                e.printStackTrace();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back never steps through web view history.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first, then image loading and the network subscription are
        // shut down.
        stopWebView();
        picasso.shutdown();
        compositeDisposable.dispose();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Sticky immersive fullscreen is applied each time the activity resumes, so the bars hide
        // again after the user swipes them in.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void initProgress() {
        // The brand color tints the progress, background and indeterminate drawables; the bar
        // spins until onPageFinished hides it.
        pb = findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
        pb.setVisibility(View.VISIBLE);
    }


    /**
     * Has the same precondition as onHideCustomView: a custom view must be showing.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();

    }
    private void show16x9Screen() {
            if (videoview != null) {

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int width = displaymetrics.widthPixels;
                // Integer division truncates; a display 1080 px wide gives 1080 * 9 / 16 = 9720 /
                // 16 = 607 px.
                int finalheight = (width * 9 / 16);
                // The cast requires the web view's parent to be a RelativeLayout; only the height
                // is changed here, and width comes from the existing params.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
                lp.height = finalheight;
                videoview.setMinimumWidth(width);
                videoview.setMinimumHeight(finalheight);
                videoview.setLayoutParams(lp);
                videoview.requestLayout();
            }
    }

    /**
     * Uses the full display height; in a 2340 x 1080 landscape display, the height becomes 1080.
     */
    private void showFullSceen() {
            if (videoview != null) {

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int width = displaymetrics.widthPixels;
                int height = displaymetrics.heightPixels;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
                lp.height = height;
                // This centering rule stays on the params afterwards, since show16x9Screen only
                // changes the height.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoview.setMinimumWidth(width);
                videoview.setMinimumHeight(height);
                videoview.setLayoutParams(lp);
                videoview.requestLayout();
            }
    }

    private void subscribeNetworkEventObserver() {
        // The subscription declares no scheduler, so events are handed to the UI thread before the
        // view-changing handlers run. States other than connected and not-connected are ignored.
        this.compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            public void accept(final NetworkEvent networkEvent) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        switch (networkEvent.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                onNetworkAvailable();
                                return;
                            case NETWORK_STATE_NOT_CONNECTED:
                                onNetworkUnavailable();
                                return;
                            default:
                                return;
                        }
                    }
                });
            }
        }));
    }

    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String type) {
        // Sends an event only when the comingFrom extra is valid. The extras are non-null here,
        // because getIframe has already used the url extra before calling this.
        if (MyUtility.isValidString(this.getIntent().getExtras().getString("comingFrom"))) {
            JSONObject mixPanelProperties = new JSONObject();
            try {
                // The video id is the raw url extra, not the encoded src.
                mixPanelProperties.put("video_id", this.getIntent().getExtras().getString("url"));
                mixPanelProperties.put("video_type", type);
                mixPanelProperties.put("video_source", this.getIntent().getExtras().getString("comingFrom"));
            } catch (Exception e) {
                e.printStackTrace();
                BugFenderUtil.logErrorModule(e);
            }
            // A property that failed to be added is logged, and the event is still sent with
            // whatever properties were set.
            MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, mixPanelProperties);
        }
    }

    public void onNetworkAvailable() {
        // Acts only on a transition back from offline; a connect event while already marked
        // connected does nothing.
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        // Clearing the flag makes the next connect event call showOnlineMode.
        alreadyconnected = false;
    }
    public void destroyWebView(){
        videoview.removeAllViews();
        videoview.clearHistory();
        videoview.clearCache(true);
        // Loading about:blank before destroy stops any playing media and script in the current
        // page.
        videoview.loadUrl("about:blank");
        videoview.onPause();
        videoview.removeAllViews();
        videoview.destroyDrawingCache();
        videoview.pauseTimers();
        // Timers are resumed before destroy, because pauseTimers is process-wide and would
        // otherwise leave other web views paused.
        videoview.resumeTimers();
        videoview.destroy();
        // Nulling the field makes the later null checks in stopWebView and the sizing helpers skip
        // the destroyed view.
        videoview = null;
    }
}
