/*
 * Data-binding adapters for the content detail screens. Generated binding code calls each one when
 * its layout attribute is set. They style text, load profile and cover images through the one
 * Picasso instance declared here, set an RSVP background and fill an AdvancedWebView with HTML.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.AdvancedWebView

/**
 * Built once, when this file's top-level members are first used. Its OkHttp3 downloader wraps
 * MyUtility.imageClient(), so both image adapters fetch through that client.
 */
var picasso: Picasso = Picasso.Builder(simpplr.getInstance())
    .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

@BindingAdapter("brand_color")
fun TextView.setBrandColor(color: Int?) {
    this.setTextColor(SharedPreferencesManager.getBrandColor())
}



@BindingAdapter("app:profilePic")
fun ImageView.setImageUrl(imageUrl: String?) {
    // Null and empty URLs both fall back to the fixed string, so setProfilePlaceHolder never
    // receives a blank address.
    if (imageUrl == null || imageUrl.isEmpty()) {
        MyUtility.setProfilePlaceHolder("https://company.example", this.context, this, picasso)
    } else
        MyUtility.setProfilePlaceHolder(imageUrl, this.context, this, picasso)

}

@BindingAdapter("app:coverImage")
fun ImageView.setImageUrlCover(imageUrl: String?) {
    picasso.load(imageUrl).into(this )
}

@BindingAdapter("smpl_rsvp_background")
fun TextView.setRsvpBackground(backgroundDrawable: GradientDrawable?) {
    this.background = backgroundDrawable
}

@BindingAdapter("android:htmlBody")
fun AdvancedWebView.setWebviewBody(body: String?) {
    if (MyUtility.isValidString(body)) {
        visibility = View.VISIBLE
        val summary = MyUtility.getWebviewContentToLoad(body, SharedPreferencesManager.getBaseUrl())
        // The base URL is passed as both the base and the history URL, so relative links in the
        // prepared HTML resolve against it.
        loadDataWithBaseURL(
            SharedPreferencesManager.getBaseUrl(), summary, "text/html", "utf-8",
            SharedPreferencesManager.getBaseUrl()
        )
    } else {
        // GONE rather than INVISIBLE, so an invalid or missing body takes no layout space.
        visibility = View.GONE
    }
}
