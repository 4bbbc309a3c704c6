/*
 * Bridges JavaScript in a WebView to the app: a clicked internal link goes to
 * InternalLinkHandlerUtility with the stored target offset and context, and an image link goes out
 * as an event on the shared OpenImageEventBus.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.oblalin.aurora.commons.eventbus.OpenImageEventBus;
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility;

public class WebViewJavaScriptInterface {
    private Context context;

    /**
     * Passed with every link click so the handler can use the target offset.
     */
    InternalLinkHandlerUtility.WebViewTragetOffset webViewTragetOffset;

    public WebViewJavaScriptInterface(InternalLinkHandlerUtility.WebViewTragetOffset webViewTragetOffset, Context context) {
        this.context = context;
        this.webViewTragetOffset = webViewTragetOffset;
    }

    /*
     * Called from JavaScript in the web view when an internal link is clicked.
     */
    @JavascriptInterface
    public void internalLinkClickedCallBack(String link) {
        // Methods marked @JavascriptInterface are invoked on a WebView background thread, not the
        // UI thread.
        InternalLinkHandlerUtility.internalLinkClickHandling(webViewTragetOffset, link, context, false);
    }

    @JavascriptInterface
    public void openImage(String link) {
        // Posts the link to the shared event bus instance instead of opening the image here.
        OpenImageEventBus.Companion.getBusInstance().sendEvent(link);
    }
}
