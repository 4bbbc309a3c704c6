/*
 * A tab layout that, before the usual measuring, gives each tab a minimum width equal to its share
 * of the available width, so the tabs fill it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the first child as the ViewGroup that holds the tab views.
        val layout = getChildAt(0) as ViewGroup
        val tabCount = layout.childCount
        if (tabCount > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Leftover pixels go one each to the first tabs: a width of 1003 over 4 tabs gives
            // 251, 251, 251, 250.
            var mod = width % tabCount
            val everyone = width / tabCount
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                var newWidth = everyone
                if (mod > 0) {
                    newWidth++
                    mod--
                }
                child.minimumWidth = newWidth
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
