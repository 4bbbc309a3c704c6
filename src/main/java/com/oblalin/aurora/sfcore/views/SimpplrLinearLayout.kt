/*
 * A LinearLayout that reports itself as a button to accessibility services for the two like tags
 * or the accessibility resource text. The two like tags also get a labeled click action. The tag
 * is read at query time, so updating it changes the next announcement.
 */
package com.oblalin.aurora.sfcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import com.oblalin.aurora.sfcore.R

class SimpplrLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)


    override fun getAccessibilityClassName(): CharSequence {
        return when {

            tag == null -> {
                super.getAccessibilityClassName()
            }
            // Unlike the image view, "enabled" and "disabled" are not recognized here and keep the
            // layout's own class name.
            tag == "likedAdded" || tag == "likedempty" || tag == context.getString(R.string.accessibility) -> {
                Button::class.java.name
            }
            else -> {
                super.getAccessibilityClassName()
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // "likedAdded" labels the click with the unlike string and "likedempty" with like. A tag
        // equal to the accessibility resource text is announced as a button but has no custom
        // label.
        when (tag) {
            null -> {
            }
            "likedAdded" -> {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.accessibility_unlike))
                )
            }
            "likedempty" -> {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.accessibility_like))
                )
            }

            else -> {
            }
        }
    }

    /**
     * Inflation from XML uses this constructor, so layouts that declare this view depend on it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
