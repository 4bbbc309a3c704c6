package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.AdvancedWebView

/**
 * One Picasso shared by all image bindings, downloading through MyUtility.imageClient(). It is
 * built from the application instance.
 */
var picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient()))
        .build()


/**
 * The value is ignored. The color always comes from the stored brand color.
 */
fun setBrandColor(view: TextView, value: Int?) {
    view.setTextColor(SharedPreferencesManager.getBrandColor())
}

fun setRsvpBackground(view: TextView, drawable: GradientDrawable?) {
    view.background = drawable
}

fun setImageUrl(view: ImageView, url: String?) {
    // A null or empty URL falls back to the placeholder URL.
    if (url == null || url.length == 0) {
        MyUtility.setProfilePlaceHolder("https://placeholder.example", view.context, view, picasso)
    } else {
        MyUtility.setProfilePlaceHolder(url, view.context, view, picasso)
    }

}

fun setImageUrlCover(view: ImageView, url: String?) {
    picasso.load(url).into(view)
}

fun setWebviewBody(webView: AdvancedWebView, body: String?) {
    // An invalid body hides the WebView instead of loading it.
    if (MyUtility.isValidString(body)) {
        webView.visibility = View.VISIBLE
        // The base URL serves as both base and history URL, so relative links in the body resolve
        // against it.
        webView.loadDataWithBaseURL(
                SharedPreferencesManager.getBaseUrl(), MyUtility.getWebviewContentToLoad(body, SharedPreferencesManager.getBaseUrl()), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl()
        )
    } else {
        webView.visibility = View.GONE
    }
}
