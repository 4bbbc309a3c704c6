/*
 * Switches a dialog button between the active and the inactive drawable on each text change. trim
 * { it <= ' ' } removes leading and trailing characters with codes up to the space, so any other
 * character makes the button active, while text such as "  " leaves it inactive. The check reads
 * the EditText itself rather than the sequence passed in.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class RejectionDialogTextWatcher(private val editRejectMsg: EditText,
                                 private val rightButtonPositive: TextView,
                                 private val rightButton: GradientDrawable,
                                 private val rightButtonInactive: GradientDrawable) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //validation on empty text
        val rejectMsg = editRejectMsg.text.toString()
        if (rejectMsg.trim { it <= ' ' }.length >= 1) {
            rightButtonPositive.background = rightButton
        } else {
            rightButtonPositive.background = rightButtonInactive
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }
}
