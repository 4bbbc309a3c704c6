/*
 * Trims or extends a TextView's text once its layout is known, appends a suffix string that the
 * activity makes clickable, and switches the activity's overlay, app bar, user background and
 * comments layout between a truncated and an expanded look. The listener should be added after the
 * text is set; it removes itself on its first callback, so each instance acts only once.
 */
package com.oblalin.aurora.sfcore.album.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility

/**
 * Implements a [ViewTreeObserver.OnGlobalLayoutListener] to handle the expandable textviews.
 */
class ExpandableTextLayoutListener(
    private val tv: TextView,
    private val MAX_LINES: Int,
    private val activity: AlbumViewerActivity,
    private val text: String,
    private val position: Int) : ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        override fun onGlobalLayout() {
            val obs = tv.viewTreeObserver
            // Removing first keeps the text changes below, which trigger another layout pass, from
            // calling this method again.
            obs.removeOnGlobalLayoutListener(this)
                try {
                    // With MAX_LINES of 0, or a line count already equal to it, nothing is
                    // changed.
                    if (MAX_LINES != 0 && tv.lineCount != MAX_LINES) {
                        if (MAX_LINES > 0 && tv.lineCount > MAX_LINES) {
                            val lineStartIndex = tv.layout.getLineStart(MAX_LINES - 1)
                            val lineEndIndex = tv.layout.getLineEnd(MAX_LINES - 1)
                            // Number of extra characters to trim, depending on the font scale
                            var extra = if (activity.scale > 1 && activity.scale < 2) {
                                ((activity.scale - 1) * 10 - 5).toInt()
                            } else if (activity.scale >= 2) {
                                0
                            } else {
                                5
                            }
                            // At scale 1.75 the formula gives 7.5 - 5 = 2.5, truncated to 2; at
                            // 1.25 it gives -2, which is clamped here to 0.
                            if (extra < 0) {
                                extra = 0
                            }
                            // Room is made on the last kept line for the suffix plus extra
                            // characters: with lineEndIndex 120, a 10-character text and extra 5,
                            // the first 105 characters stay.
                            val startIndex = lineEndIndex - (text.length + extra)
                            // A start index of zero or below keeps nothing, leaving only the
                            // suffix.
                            val s = tv.text
                                .subSequence(0, if (startIndex <= 0) 0 else startIndex)
                                .toString() + text
                            tv.text = s
                            // LinkMovementMethod lets clickable spans in the text receive taps.
                            tv.movementMethod = LinkMovementMethod.getInstance()
                            tv.setText(activity.addClickablePartTextViewResizable(tv.text.toString(), tv,
                                text, position, text), TextView.BufferType.SPANNABLE)
                            tv.scrollTo(0, 0)
                            // Truncated state: the overlay is hidden, the app bar gets a gradient
                            // and 80dp bottom padding, and the comments layout loses its ABOVE
                            // rule and click handler.
                            activity.binding.transparentView.visibility = View.GONE
                            activity.binding.appBarLayout.background = activity.getDrawable(R.drawable.image_viewer_gradient_upper)
                            activity.binding.userLayoutBg.background = null
                            activity.binding.appBarLayout.setPadding(0, 0, 0, MyUtility.convertDpToPixel(80f))
                            (activity.binding.commentsLayout.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ABOVE)
                            activity.binding.commentsLayout.setOnClickListener(null)
                        } else {
                            // Reached when MAX_LINES is negative or the text has fewer lines; the
                            // whole text is kept and the suffix follows a space.
                            val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                            val s = tv.text.subSequence(0, lineEndIndex).toString() + " " + text
                            tv.text = s
                            tv.movementMethod = LinkMovementMethod.getInstance()
                            tv.setText(activity.addClickablePartTextViewResizable(tv.text.toString(), tv,
                                text, position, text), TextView.BufferType.SPANNABLE)
                            // Mirrors the truncated state; a tap on the comments layout calls
                            // viewMore for this position.
                            activity.binding.transparentView.visibility = View.VISIBLE
                            activity.binding.appBarLayout.background = null
                            activity.binding.userLayoutBg.setBackgroundColor(activity.getColor(R.color.stickblack_85))
                            activity.binding.appBarLayout.setPadding(0, 0, 0, 0)
                            (activity.binding.commentsLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ABOVE, R.id.rlayoutDetailAction)
                            activity.binding.commentsLayout.setOnClickListener { _ ->
                                activity.viewMore(tv, position)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is only printed; views changed before it stay changed.
                    e.printStackTrace()
                }
        }

}
