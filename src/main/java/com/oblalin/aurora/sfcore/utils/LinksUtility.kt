/*
 * Resolves clicked links by running a JavaScript helper inside an off-screen ObservableWebView and
 * handing the result to InternalLinkHandlerUtility. The constructor creates the WebView on the
 * application object and enables JavaScript. It then loads the script from
 * MyUtility.getCommentsJStoLoad() as HTML against the saved base URL. evaluateJavaScript later
 * calls window.simpplrConvertHrefToJson on that loaded page.
 */
package com.oblalin.aurora.sfcore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ObservableWebView

class LinksUtility{

    /**
     * Each LinksUtility instance owns its own WebView, created once in init.
     */
    private var wbPlaceHolderForJavaScriptEvaluation: ObservableWebView? = null

    init {
        initializeWebViewForJavaScriptEvaluation()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebViewForJavaScriptEvaluation() {
        wbPlaceHolderForJavaScriptEvaluation = ObservableWebView(simpplr.getInstance())
        wbPlaceHolderForJavaScriptEvaluation?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

            }
        }


        wbPlaceHolderForJavaScriptEvaluation?.settings?.javaScriptEnabled = true
        wbPlaceHolderForJavaScriptEvaluation?.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.getCommentsJStoLoad(), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
    }

    fun evaluateJavaScript(clickedLink: String, context: Context){
       val baseUrl = SharedPreferencesManager.getBaseUrl().replace("(^https?://)".toRegex(), "").replace("/$".toRegex(), "")
        // Escape the link so it cannot break out of the JavaScript string literal
        val escapedLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        // The callback gets the script's return value as a string and forwards it, with false, to
        // the internal link handler.
        wbPlaceHolderForJavaScriptEvaluation?.evaluateJavascript("window.simpplrConvertHrefToJson('$escapedLink', ' ', '$baseUrl');") {
            InternalLinkHandlerUtility.internalLinkClickHandling(it, context, false)
        }
    }

}
