/*
 * Glide listener for a full-screen image page: when a load ends, whether it failed or succeeded,
 * it hides the page's progress bar and re-enables the image view.
 */
package com.oblalin.aurora.zeus.album.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.oblalin.aurora.zeus.databinding.LayoutFullscreenImageBinding

class FullScreenImageLoadListener(private val adapterBinding: LayoutFullscreenImageBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        adapterBinding.imgDisplay.isEnabled = true
        adapterBinding.progressBar.visibility = View.GONE
        // Returning false lets Glide handle the outcome itself, so the target still receives its
        // error drawable or the loaded image as usual.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        adapterBinding.progressBar.visibility = View.GONE
        adapterBinding.imgDisplay.isEnabled = true
        return false
    }
}
