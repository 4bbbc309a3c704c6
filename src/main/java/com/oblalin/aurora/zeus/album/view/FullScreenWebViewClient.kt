/*
 * WebView client for a full-screen page: when a page finishes loading, it hides both the page's
 * and the activity's progress bars and shows the page's frame layout.
 */
package com.oblalin.aurora.zeus.album.view

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.oblalin.aurora.zeus.databinding.LayoutFullscreenImageBinding

public class FullScreenWebViewClient(private val adapterBinding: LayoutFullscreenImageBinding,
                                     private val activity: AlbumViewerActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        adapterBinding.progressBar.visibility = View.GONE
        adapterBinding.frameLayou.visibility = View.VISIBLE
        activity.binding.progressBar.visibility = View.GONE

    }
}
