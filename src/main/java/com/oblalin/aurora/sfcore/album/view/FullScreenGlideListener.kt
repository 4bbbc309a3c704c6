/*
 * Hides the progress bar and re-enables the image view of a full-screen image binding when a Glide
 * request ends, whether it succeeded or failed.
 */
package com.oblalin.aurora.sfcore.album.view

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding

/**
 * Provides the RequestListener for Glide. Invoked when the image has been loaded or
 * loading has failed.
 */
internal class FullScreenGlideListener(
    private val adapterBinding: SfLayoutFullscreenImageBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?, model:
        Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // The exception may be null, so its trace is printed only when present.
        e?.printStackTrace()
        adapterBinding.imgDisplay.setEnabled(true)
        adapterBinding.progressBar.setVisibility(View.GONE)
        // Returning false lets Glide go on with its default handling of the target, such as
        // showing an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?,
        dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        adapterBinding.progressBar.setVisibility(View.GONE)
        adapterBinding.imgDisplay.setEnabled(true)
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false
    }
}
