/*
 * Global-layout listener that waits until the TextView has lines, then rewrites its text with a
 * clickable expand label and restyles the activity's surrounding views to match. When the text is
 * longer than maxLine lines, the last allowed line is cut to fit the label and the collapsed look
 * is applied. Otherwise the whole text gets the label appended and the expanded look is applied.
 */
package com.oblalin.aurora.zeus.album.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.MyUtility

class TextViewResizeListener(private val tv: TextView, private val maxLine: Int, private val activity: AlbumViewerActivity,
                             private val expandText: String, private val position: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // It is removed before any work, so the text changes below, which cause another layout
        // pass, do not call this listener again.
        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        try {
            if (maxLine != 0) {
                val lineCount = tv.lineCount
                // Nothing changes when the text fills exactly maxLine lines. A negative maxLine
                // falls through to the else branch.
                if (lineCount != maxLine) {
                    if (maxLine > 0 && tv.lineCount > maxLine) {
                        val lineStart = tv.layout.getLineStart(maxLine - 1)
                        val lineEnd = tv.layout.getLineEnd(maxLine - 1)
                        // Extra characters trimmed to make room for the expand text, depending on scale
                        var extra = 5
                        if (activity.scale > 1f && activity.scale < 2f) {
                            // For a scale of 1.75, 0.75 * 10 - 5 = 2.5, which truncates to 2. Any
                            // scale above 1 up to 1.5 gives zero or less, which is clamped to 0.
                            extra = ((activity.scale - 1) * 10 - 5).toInt()
                            if (extra < 0)
                                extra = 0
                        } else if (activity.scale >= 2f) {
                            extra = 0
                        }
                        // cutEnd is clamped to lineStart when the expand text plus extra exceeds the
                        // line length.
                        val cutEnd = lineEnd - (expandText.length + extra)
                        // With the last allowed line spanning 40 to 90, a 10-character label and
                        // extra of 5, characters 40 to 75 are kept and the label is appended.
                        val text = tv.text.subSequence(lineStart, if (cutEnd > lineStart) cutEnd else lineStart).toString() + expandText
                        tv.text = text
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        // The activity makes the label clickable in a spannable copy. The
                        // LinkMovementMethod set above is what lets those spans receive taps.
                        tv.setText(activity.addClickablePartTextViewResizable(tv.text.toString(), tv, expandText, position, expandText), TextView.BufferType.SPANNABLE)
                        tv.scrollTo(0, 0)

                        // Collapsed look: the overlay is hidden, the app bar gets a gradient with
                        // 80dp bottom padding, and the comments layout is no longer pinned above
                        // the action row or clickable.
                        activity.binding.transparentView.visibility = View.GONE
                        activity.binding.appBarLayout.background = activity.getDrawable(R.drawable.image_viewer_gradient_upper)
                        activity.binding.userLayoutBg.background = null
                        activity.binding.appBarLayout.setPadding(0,0,0, MyUtility.convertDpToPixel(80F))
                        val params = activity.binding.commentsLayout.layoutParams as RelativeLayout.LayoutParams
                        params.removeRule(RelativeLayout.ABOVE)
                        activity.binding.commentsLayout.setOnClickListener(null)
                    } else {
                        // The text fits within maxLine lines, so all laid-out text is kept and the
                        // label is appended after a space.
                        val lastLineEnd = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                        val text = "${tv.text.subSequence(0, lastLineEnd)} $expandText"
                        tv.text = text
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        tv.setText(activity.addClickablePartTextViewResizable(tv.text.toString(), tv, expandText, position, expandText), TextView.BufferType.SPANNABLE)

                        // The expanded look mirrors the branch above: the overlay is shown, the
                        // background is dark, the comments layout sits above rlayoutDetailAction,
                        // and tapping it calls viewMore.
                        activity.binding.transparentView.visibility = View.VISIBLE
                        activity.binding.appBarLayout.background = null
                        activity.binding.userLayoutBg.setBackgroundColor(activity.getColor(R.color.stickblack_85))
                        activity.binding.appBarLayout.setPadding(0,0,0,0)
                        val params = activity.binding.commentsLayout.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ABOVE, R.id.rlayoutDetailAction)
                        activity.binding.commentsLayout.setOnClickListener { view -> activity.viewMore(tv, position) }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
