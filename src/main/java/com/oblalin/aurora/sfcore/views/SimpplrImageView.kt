/*
 * An image view that reports itself to accessibility services as a button when its tag matches one
 * of several state strings, and adds a labeled click action for some of them. Both overrides read
 * tag each time the framework asks. Changing the tag therefore changes what is announced the next
 * time node info is built. The three constructors simply forward to the superclass.
 */
package com.oblalin.aurora.sfcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.oblalin.aurora.sfcore.R

class SimpplrImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    override fun getAccessibilityClassName(): CharSequence {
        return when {

            tag == null -> {
                super.getAccessibilityClassName()
            }
            // Tags are compared with equals, so a tag must be a String holding exactly one of
            // these values. A tag equal to the R.string.accessibility text makes the view a button
            // without any action label.
            tag == "enabled" || tag == "disabled" || tag == "likedAdded" || tag == "likedempty" || tag == context.getString(
                R.string.accessibility
            ) -> {
                Button::class.java.name
            }
            else -> {
                super.getAccessibilityClassName()
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Maps each state tag to a click label: "enabled" to the unfavorite string, "disabled" to
        // favorite, "likedAdded" to unlike and "likedempty" to like.
        when (tag) {
            // Null, and any other tag including the accessibility resource text, add no action
            // beyond what the superclass set.
            null -> {
            }
            "enabled" -> {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.accessibility_unfavorite))
                )
            }
            "disabled" -> {
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.accessibility_favorite))
                )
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

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
