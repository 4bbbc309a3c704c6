/*
 * Lays out a list whose horizontal cells are sized so that itemsToShow of them share the width. It
 * can also lay out extra screens of items past the visible area, so they are ready before
 * scrolling reaches them. itemsToShow is fixed by screen width in the constructor, and every
 * layout-params factory passes through scaledLayoutParams. setPages controls how much extra space
 * getExtraLayoutSpace asks for.
 */
package com.oblalin.aurora.zeus.sitelisting.handlers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.utils.MyUtility

class PreLoadingLinearLayoutManager : LinearLayoutManager {
    private var mOrientationHelper: OrientationHelper? = null
    private var mPages = 0
    private var itemsToShow = 2

    /**
     * context must be non-null despite its type. Below 600dp gives 2 cells, 600 to 799dp gives 3,
     * and 800dp or more gives 5.
     */
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        val widthDp = context?.resources!!.configuration.screenWidthDp // screen width in dp
        //dynamically changing visible cells based on screen size (width)
        itemsToShow = when {
            widthDp < 600 -> {
                2
            }
            widthDp < 800 -> {
                3
            }
            else -> {
                5
            }
        }
    }

    private fun getHorizontalSpace(): Int {
        return width - paddingStart - paddingEnd
    }

    private fun getVerticalSpace(): Int {
        return width - paddingTop - paddingBottom
    }

    private fun scaledLayoutParams(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            var cellWidth = itemsToShow * MyUtility.pxToDp(10)
            if (itemsToShow > 2) {
                cellWidth = itemsToShow * MyUtility.pxToDp(20)
            }
            // Takes a tenth off the space, adds cellWidth back and splits the rest evenly. The
            // division by 100 happens first, so a space of 1050 loses 100. With a cellWidth of 40,
            // two cells each get (1050 - 100 + 40) / 2 = 495.
            lp.width = (getHorizontalSpace() - getHorizontalSpace() / 100 * 10 + cellWidth) / itemsToShow
            MyUtility.print("each cell width " + lp.width)

        }
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return scaledLayoutParams(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val recyclerViewLp = super.generateLayoutParams(lp)
        return scaledLayoutParams(recyclerViewLp)
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val recyclerViewLp = super.generateLayoutParams(context, attrs)
        return scaledLayoutParams(recyclerViewLp)
    }

    /**
     * Asks for totalSpace times mPages of extra layout, so zero pages adds none. The helper is
     * made lazily for the current orientation.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if (mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }
        return mOrientationHelper!!.totalSpace * mPages
    }

    /**
     * Dropping the helper makes the next getExtraLayoutSpace build one for the new orientation.
     */
    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        mOrientationHelper = null
    }

    fun setPages(pages: Int) {
        mPages = pages
    }
}
