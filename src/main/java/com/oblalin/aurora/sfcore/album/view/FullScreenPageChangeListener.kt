package com.oblalin.aurora.sfcore.album.view

import androidx.viewpager.widget.ViewPager

import com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding

/**
 * Provides the page change listener for the ViewPager. This class listens for when a new image
 * is shown and keeps the adapter and the activity's current item in sync.
 */
internal class FullScreenPageChangeListener(
    private val adapter: AlbumViewerActivity.FullScreenImageAdapter,
    private val activity: AlbumViewerActivity,
    private val adapterBinding: SfLayoutFullscreenImageBinding)
    : ViewPager.OnPageChangeListener {

    /**
     * Marks the position as updated, moves the activity to the newly selected page if it differs
     * from the adapter's stored position, and stores the new position.
     */
    override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        adapter.currentpositionUpdated = true
        // Calls setCurrentItem only when the page differs from the stored position. The position
        // is recorded either way, so selecting the same page again does nothing.
        if (adapter.newPostion != position) {
            activity.setCurrentItem(position)
        }
        adapter.newPostion = position
    }

    /**
     * Once scrolling has come to rest, resets the zoom of the displayed image.
     */
    override fun onPageScrollStateChanged(state: Int) {
        // Zoom is reset only at IDLE, so it is left alone while the user drags or the pager
        // settles.
        if (state == ViewPager.SCROLL_STATE_IDLE){
            adapterBinding.imgDisplay.resetZoom()
        }
    }
}
