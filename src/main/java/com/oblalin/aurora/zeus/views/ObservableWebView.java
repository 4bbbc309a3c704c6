/*
 * A WebView that reports scroll offsets to an optional callback and screens content before loading
 * it. loadDataWithBaseURL and the two-argument loadUrl pass their input through MyUtility.AntiXSS
 * and skip loading when MyUtility.isValidString rejects the result.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.Map;

public class ObservableWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(final Context context) {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The framework update runs first. Then the callback, if set, receives the new horizontal and
     * vertical offsets; the old offsets are not passed on.
     */
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l, t);
    }

    /**
     * JavaScript and DOM storage are switched on before every call here. The filtered string, not
     * the caller's data, is what gets loaded, and a rejected result loads nothing and raises no
     * error.
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        initWebView();
        String xssData = MyUtility.AntiXSS(data);
        if(MyUtility.isValidString(xssData)) {
            super.loadDataWithBaseURL(baseUrl, xssData, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Here the filtered string is used only for the check; the url handed on to WebView is the
     * caller's original one.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        String xssData = MyUtility.AntiXSS(url);
        if(MyUtility.isValidString(xssData)) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    private void initWebView() {

        WebSettings settings  = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Implement in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback {
        public void onScroll(int l, int t);
    }
}
