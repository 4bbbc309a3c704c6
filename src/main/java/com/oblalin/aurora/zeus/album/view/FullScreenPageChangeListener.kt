/*
 * Reacts to page changes in the full-screen pager. Each selection marks the adapter's position as
 * updated and calls the activity's setCurrentItem only for a new page. When scrolling settles, the
 * image zoom is reset.
 */
package com.oblalin.aurora.zeus.album.view

import androidx.viewpager.widget.ViewPager
import com.oblalin.aurora.zeus.databinding.LayoutFullscreenImageBinding

internal class FullScreenPageChangeListener(private val adapter: AlbumViewerActivity.FullScreenImageAdapter,
                                   private val activity: AlbumViewerActivity,
                                   private val adapterBinding: LayoutFullscreenImageBinding) : ViewPager.OnPageChangeListener {


    override fun onPageScrolled(position: Int, positionOffset: Float,
                                positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        adapter.currentpositionUpdated = true

        // This compares against the position stored on the last selection before it is overwritten
        // below, so reselecting the same page skips setCurrentItem.
        if (adapter.newPostion != position) {
            activity.setCurrentItem(position)
        }
        adapter.newPostion = position


    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            adapterBinding.imgDisplay.resetZoom()
        }
    }
}
