/*
 * Defines a span that does nothing when tapped and draws its text without an underline, applying
 * no other paint change.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ProfileFragmentNewSetEndorseMentResultClickableSpan internal constructor() : ClickableSpan() {

    override fun onClick(view: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
