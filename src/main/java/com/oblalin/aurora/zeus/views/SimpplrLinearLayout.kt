/*
 * Layout version of the same accessibility rule for like toggles. getAccessibilityClassName
 * returns Button when the tag is "likedAdded", "likedempty" or the R.string.accessibility text,
 * and the platform class otherwise. onInitializeAccessibilityNodeInfo adds a labelled click action
 * for the two like tags only. The "enabled" and "disabled" tags that the image view handles are
 * not treated as buttons here.
 */
package com.oblalin.aurora.zeus.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout

import com.oblalin.aurora.zeus.R

class SimpplrLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAccessibilityClassName(): CharSequence {
        var className: CharSequence
        // The tag is compared with equals, so a tag that is not a String never matches and the
        // platform class name is kept.
        if (tag == null) {
            className = super.getAccessibilityClassName()
        } else if (tag == "likedAdded" || tag == "likedempty" || tag == context.getString(R.string.accessibility)) {
            // A tag equal to the R.string.accessibility text is reported as a button but receives
            // no click label.
            className = Button::class.java.getName()
        } else {
            className = super.getAccessibilityClassName()
        }
        return className
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        // The platform node is filled first, and the labelled action is then added to it.
        super.onInitializeAccessibilityNodeInfo(info)
        if (tag != null) {
            // "likedAdded" gets the accessibility_unlike label and "likedempty" gets
            // accessibility_like, the same mapping the image view uses for these two tags.
            if (tag == "likedAdded") {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.accessibility_unlike)
                    )
                )
            } else if (tag == "likedempty") {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.accessibility_like)
                    )
                )
            }
        }
    }
}
