/*
 * Exposes two calls to JavaScript running in a WebView. Internal link clicks go to
 * InternalLinkHandlerUtility along with the stored target offset and context, and image open
 * requests are published on OpenImageEventBus as the image URL. Page script can call only the
 * @JavascriptInterface methods.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.oblalin.aurora.commons.eventbus.OpenImageEventBus;
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility;

public class WebViewJavaScriptInterface {
    private Context context;
    InternalLinkHandlerUtility.WebViewTragetOffset webViewTragetOffset;

    public WebViewJavaScriptInterface(InternalLinkHandlerUtility.WebViewTragetOffset webViewTragetOffset, Context context) {
        this.context = context;
        this.webViewTragetOffset = webViewTragetOffset;
    }
    /**
     * With this constructor webViewTragetOffset stays null and reaches the link handler as null.
     */
    public WebViewJavaScriptInterface(Context context) {
        this.context = context;
    }
    /*
     * Called from JavaScript in the web view when an internal link is clicked.
     * */
    @JavascriptInterface
    public void internalLinkClickedCallBack(String messageToToast){
        // Forwards the page's string unchanged, with false as the final flag.
        InternalLinkHandlerUtility.internalLinkClickHandling(webViewTragetOffset,messageToToast,context,false);
    }

    @JavascriptInterface
    public void openImage(String imageUrl) {
        // The WebView calls this off the main thread, so the URL is posted to the bus and
        // subscribers handle the opening.
        OpenImageEventBus.Companion.getBusInstance().sendEvent(imageUrl);
    }



}
