/*
 * Switches a dialog button between the active and the inactive drawable using a hand-written trim:
 * the button is active only when something other than leading and trailing characters with codes
 * up to the space remains.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class RsvpQuestionDialogTextWatcher(private val editRejectMsg: EditText,
                                    private val rightButtonPositive: TextView,
                                    private val rightButton: GradientDrawable,
                                    private val rightButtonInactive: GradientDrawable) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        val text = editRejectMsg.text.toString()
        var start = 0
        var end = text.length - 1
        var matchFound = false

        // start moves past leading spaces, then end moves back past trailing ones. For "  ab "
        // this gives start 2 and end 3, so "ab" remains; for "   " start reaches 3 with end 2,
        // leaving an empty slice.
        while (start <= end) {
            val actualValue = if (!matchFound) start else end
            val lastChar = text[actualValue]
            val spaceFound = lastChar.toInt() <= ' '.toInt()
            if (!matchFound) {
                if (!spaceFound) {
                    matchFound = true // when no longer match space
                } else {
                    start++
                }
            } else {
                if (!spaceFound) {
                    break
                } else {
                    end--
                }
            }
        }

        val newText = text.subSequence(start, end + 1)

        if (newText.toString().length >= 1) {
            rightButtonPositive.background = rightButton
        } else {
            rightButtonPositive.background = rightButtonInactive
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }
}
