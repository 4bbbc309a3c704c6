package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.animation.ObjectAnimator
import android.widget.TextView

/**
 * Expands and collapses a text block of the profile screen by animating its line limit.
 */
object UIBlocksUtil {

    // Grows the text to all of its lines over the given time in milliseconds.
    fun expandTextView(textView: TextView?, duration: Long) {
        if (textView == null) return
        val animation = ObjectAnimator.ofInt(textView, "maxLines", textView.lineCount)
        animation.setDuration(duration).start()
    }

    // Shrinks the text back to the given number of lines over the given time in milliseconds.
    fun collapseTextView(textView: TextView?, numLines: Int, duration: Long) {
        if (textView == null) return
        val animation = ObjectAnimator.ofInt(textView, "maxLines", numLines)
        animation.setDuration(duration).start()
    }
}
