/*
 * Image view that reports itself to accessibility services as a button and adds a labelled click
 * action, both based on the value of its view tag. getAccessibilityClassName returns Button for
 * the tags "enabled", "disabled", "likedAdded", "likedempty" or the R.string.accessibility text,
 * and the platform class name otherwise. onInitializeAccessibilityNodeInfo adds a click action
 * with a spoken label for the first four tags only. The tag has to be set before accessibility
 * services query the view for the change to take effect.
 */
package com.oblalin.aurora.zeus.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.oblalin.aurora.zeus.R

class SimpplrImageView:AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAccessibilityClassName(): CharSequence {
        var className: CharSequence
        // The tag is an Any?, and the comparisons below use equals, so only a String tag with
        // exactly matching text is treated as a button.
        if (tag == null) {
            className = super.getAccessibilityClassName()
        } else if (tag == "enabled" || tag == "disabled" || tag == "likedAdded" || tag == "likedempty" || tag == context.getString(
                R.string.accessibility
            )
        ) {
            // A tag equal to the R.string.accessibility text also reaches this branch, but
            // onInitializeAccessibilityNodeInfo adds no click label for it.
            className = Button::class.java.name
        } else {
            className = super.getAccessibilityClassName()
        }
        return className
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        // The super call fills the node first, so the action below is added to the platform
        // defaults.
        super.onInitializeAccessibilityNodeInfo(info)
        if (tag != null) {
            // Mapping used here: "enabled" gets the accessibility_unfavorite label, "disabled"
            // gets accessibility_favorite, "likedAdded" gets accessibility_unlike, and
            // "likedempty" gets accessibility_like.
            if (tag == "enabled") {
                // Supplying ACTION_CLICK with a label changes only how the click is announced. The
                // click itself is still handled by the view's own listener.
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.accessibility_unfavorite)
                    )
                )
            } else if (tag == "disabled") {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.accessibility_favorite)
                    )
                )
            } else if (tag == "likedAdded") {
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
