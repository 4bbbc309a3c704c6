/*
 * A clickable span that draws its text without an underline and does nothing when tapped.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class EndorsementClickableSpan(): ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(view: View) {
        // Clicking the span does nothing.
    }
}
