/*
 * A linear layout manager that, when horizontal, sizes each child so that a screen-width-based
 * count of items fits across the width. All three layout-params factories go through
 * scaledLayoutParams. setPages sets how many extra screen lengths getExtraLayoutSpace lays out,
 * and the cached orientation helper is cleared whenever the orientation changes.
 */
package com.oblalin.aurora.sfcore.sitelisting.handlers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.utils.MyUtility

class PreLoadingLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    private var mOrientationHelper: OrientationHelper? = null
    private var mPages = 0

    private var itemsToShow = 2
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd

    private val verticalSpace: Int
        get() = width - paddingTop - paddingBottom

    /**
     * Picks the item count from screenWidthDp: under 600 gives 2, under 800 gives 3, and anything
     * wider gives 5. context must not be null, or the !! throws.
     */
    init {
        val resources = context?.resources!!
        val configuration = resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        itemsToShow = if (screenWidthDp < 600) {
            2
        } else if (screenWidthDp < 800) {
            3
        } else {
            5
        }
    }

    private fun scaledLayoutParams(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (this.orientation == 0) {
            var margin = itemsToShow * MyUtility.pxToDp(10)
            margin = if (itemsToShow > 2) MyUtility.pxToDp(20) * itemsToShow else margin
            // Ten percent is trimmed using integer division before the margin is added back. For
            // example, with 1050 px of space and 2 items, 1050/100*10 = 100, so width = (950 +
            // margin) / 2.
            lp.width = (horizontalSpace - horizontalSpace / 100 * 10 + margin) / itemsToShow
            MyUtility.print("each cell width " + lp.width)
        }

        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return scaledLayoutParams(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val llp = super.generateLayoutParams(lp)
        return scaledLayoutParams(llp)
    }


    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {

        if (mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }

        // With the default of 0 pages no extra space is added; 1 page lays out one more full
        // screen length.
        return mOrientationHelper!!.totalSpace * mPages
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        mOrientationHelper = null
    }

    fun setPages(pages: Int) {
        mPages = pages
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {

        val lp = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(lp)
    }
}
