/*
 * A LinearLayoutManager that lays out items beyond the visible area and, when horizontal, sizes
 * each item to a fraction of the list width. The constructor picks ratio from the screen
 * orientation and the tablet check. setPages sets how many extra screen lengths are laid out. All
 * three layout-params factories pass through scaledLayoutParams, so every child gets the scaled
 * width.
 */
package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PreLoadingLinearLayoutManager(
    screenOrientation: Int,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(
    context, orientation, reverseLayout
) {
    private var mOrientationHelper: OrientationHelper? = null
    private var mPages = 0
    var ratio : Float = 0.465f

    fun setPages(pages: Int) {
        mPages = pages
    }

    private fun getVerticalSpace(): Int {
        return width - paddingTop - paddingBottom
    }

    private fun getHorizontalSpace(): Int {
        return width - paddingStart - paddingEnd

    }

    /**
     * The helper is created lazily for the current orientation and cleared in setOrientation. For
     * example, totalSpace 1000 with mPages 2 lays out 2000 extra pixels, while mPages 0 adds none.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if (mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }
        return mOrientationHelper!!.totalSpace * mPages
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(context, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    private fun scaledLayoutParams(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            // Adding 0.5 before truncation rounds to the nearest pixel. With width 1080, no
            // padding and ratio 0.45, 486.0 + 0.5 becomes 486. In vertical orientation the params
            // are returned unchanged.
            val width = (getHorizontalSpace() * ratio + 0.5).toInt()
            params.width = width
            MyUtility.print("width recent ${params.width}")
        }
        return params
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        // The cached helper belongs to the old orientation, so it is cleared and rebuilt on next
        // use.
        mOrientationHelper = null
    }

    /**
     * Landscape is checked first, so tablets in landscape also get 0.48. Portrait tablets get
     * 0.465 and everything else gets 0.45. A later write to ratio affects only params generated
     * after it.
     */
    init {
        if(screenOrientation == Configuration.ORIENTATION_LANDSCAPE){
            ratio = 0.48f
        }else if (MyUtility.isTablet()){
            ratio = 0.465f
        }else {
            ratio = 0.45f
        }
    }
}
