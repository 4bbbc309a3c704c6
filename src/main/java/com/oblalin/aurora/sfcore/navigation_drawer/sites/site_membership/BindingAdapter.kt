/*
 * Binds images into ImageViews with the shared Picasso instance: avatars through MyUtility, and
 * site icons loaded uncached behind the site icon drawable.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * The shared Picasso instance of PicassoUtility, using the client from MyUtility.imageClient().
 */
private fun getPicasso(): Picasso {
    return PicassoUtility.getPicasso()
}

fun setAvatar(imageView: ImageView, url: String?) {
    // MyUtility handles avatar loading and any placeholder, using the view's context.
    MyUtility.setProfilePlaceHolder(url, imageView.context, imageView, getPicasso())
}

fun setImage(imageView: ImageView, url: String?) {
    val obj = R.drawable.site_icon_without_border
    MyUtility.darkModeImagePlaceholderGrey(imageView.context, obj)

    // fit() waits until the view is measured and resizes to its bounds; centerCrop() then fills
    // them and trims the overflow.
    val creator: RequestCreator = getPicasso().load(url).fit()
        .centerCrop()

    // Throws NullPointerException if the drawable cannot be resolved.
    val img_error = ContextCompat.getDrawable(imageView.context, obj)!!


    // NO_CACHE and NO_STORE skip Picasso's memory cache on lookup and after decode; RGB_565 uses
    // two bytes per pixel and has no alpha.
    creator.placeholder(img_error).transform(
            MyUtility.getTransformation(
                imageView.context
            )
        ).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        .config(Bitmap.Config.RGB_565).into(imageView)
}
