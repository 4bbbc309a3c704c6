/*
 * Makes a tappable link inside the RSVP answer that expands it. A tap sets the fragment's
 * isExpanded flag, lifts the line limit of rsvpAnswerTextView to 1000 and replaces its text with
 * the full text given to the constructor. The link is drawn in the brand color without an
 * underline.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular

internal class ExpandTextSpan constructor(
    private val fragment: EventDetailFragment,
    private val text: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.isExpanded = true
        fragment.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).maxLines = 1000
        fragment.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text = text
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = SharedPreferencesManager.getBrandColor()
    }
}
