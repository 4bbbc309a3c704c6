/*
 * Acts as a "see more" link inside the fragment's RSVP answer text. A click marks the fragment as
 * expanded and replaces the text view's contents with the full content. The link is drawn in the
 * brand color without an underline.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

class ResizableClickableSpan(private val fragment: EventDetailFragment, private val content: String): ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.seeMoreClicked = true
        fragment.isExpanded = true
        val rsvpAnswerTextView = fragment.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
        // A 1000-line limit stands in for removing the truncation.
        rsvpAnswerTextView.maxLines = 1000
        rsvpAnswerTextView.text = content
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = SharedPreferencesManager.getBrandColor()
    }
}
