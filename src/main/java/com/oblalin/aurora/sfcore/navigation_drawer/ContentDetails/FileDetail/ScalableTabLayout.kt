/*
 * A TabLayout that spreads its measured width evenly across its tabs. Before the normal measure,
 * it sets each tab view's minimum width to the width divided by the tab count. The first (width
 * mod count) tabs get one extra pixel each, so the remainder is shared out.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Treats the first child as the ViewGroup holding the tab views.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val childCount = slidingTabStrip.childCount
        if (childCount > 0) {
            val widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            // For example, a width of 1000 with 3 tabs gives 333 each and a remainder of 1, so the
            // tabs get minimum widths of 334, 333 and 333.
            val childWidth = widthMeasureSpecSize / childCount
            var leftPixels = widthMeasureSpecSize % childCount
            var i = 0
            // The post-increment makes i - 1 the current tab index.
            while (i++ < (slidingTabStrip.childCount)) {
                val child = slidingTabStrip.getChildAt(i-1)
                if (leftPixels > 0) {
                    child.minimumWidth = (childWidth + 1)
                } else {
                    child.minimumWidth = (childWidth)
                }
                leftPixels--
            }
        }
        // Measure as usual with the adjusted minimum tab widths
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
