/*
 * Loads site images and author avatars into an ImageView through the shared Picasso instance.
 * setImage builds its own request with a site-icon placeholder, while setAvatar passes the URL and
 * view to a shared placeholder helper.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.MyUtility

// The app's one shared Picasso instance, backed by the shared image client.
private val picasso: Picasso
    get() = PicassoUtility.getPicasso()

fun setImage(imageView: ImageView, url: String?) {
    MyUtility.darkModeImagePlaceholderGrey(imageView.context, R.drawable.site_icon_without_border)
    // Skipping the memory cache for both reads and writes means every bind loads the image again,
    // and RGB_565 drops alpha to use two bytes per pixel.
    picasso.load(url)
        .fit()
        .centerCrop()
        .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.site_icon_without_border)!!)
        .transform(MyUtility.getTransformation(imageView.context))
        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        .config(Bitmap.Config.RGB_565)
        .into(imageView)
}

fun setAvatar(imageView: ImageView, mAuthorPicUrl: String?) {
    MyUtility.setProfilePlaceHolder(
        mAuthorPicUrl, imageView.context,
        imageView, picasso
    )
}
