package com.oblalin.aurora.sfcore.album.view

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding

/**
 * Provides the WebViewClient for the web view in the adapter.
 */
internal class FullScreenWebViewClient (
    private val adapterBinding: SfLayoutFullscreenImageBinding,
    private val activity: AlbumViewerActivity): WebViewClient(){
    /**
     * Called when the WebView has finished loading. Hides the progress bars and shows
     * the frame layout.
     */
    override fun onPageFinished(view: WebView, url: String) {
        // Both this page's spinner and the activity's spinner are hidden before the frame is
        // shown, so the content appears only after loading has finished.
        adapterBinding.progressBar.setVisibility(View.GONE)
        adapterBinding.frameLayou.setVisibility(View.VISIBLE)
        activity.binding.progressBar.setVisibility(View.GONE)
    }
}
