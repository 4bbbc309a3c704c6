/*
 * A WebView that runs loaded HTML and URLs through MyUtility.AntiXSS before loading and reports
 * scroll offsets to one optional listener. A load is dropped without notice when its filtered text
 * fails MyUtility.isValidString.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.Map;

public class ObservableWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(final Context context)
    {
        super(context);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    /*
    Loads the XSS filtered data only if it is still valid after filtering
     */
    @Override
    public void loadDataWithBaseURL(String baseURL, String data, String mimeType, String encoding, String historyUrl) {
        // The filtered text, not the caller's data, is what gets rendered.
        String filteredData = MyUtility.AntiXSS(data);
        if(MyUtility.isValidString(filteredData)) {
            super.loadDataWithBaseURL(baseURL, filteredData, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Here the filtered URL only decides whether the load happens; the unfiltered url is what
        // gets passed on.
        if(MyUtility.isValidString(MyUtility.AntiXSS(url))) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    protected void onScrollChanged(final int l, final int t,
                                   final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the view's own scroll handling; only the new offsets are passed, and the old
        // ones are discarded.
        if (mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l, t);
    }

    public void setOnScrollChangedCallback(
            final OnScrollChangedCallback onScrollChangedCallback) {
        // Holds one listener; a later call replaces the previous one, and null turns reporting
        // off.
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback {
        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels.
         */
        public void onScroll(int l, int t);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
