/*
 * On each text change, styles the rejection dialog's confirm button as active or inactive,
 * depending on whether the EditText holds anything beyond whitespace; the before and after
 * callbacks do nothing.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

//Class for monitoring the changes in edittext
class RejectionTextWatcher(private val editRejectMsg: EditText, private val rightButtonPositive: TextView
,private val rightButton : GradientDrawable,private val rightButtonInactive : GradientDrawable) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        // Reads the EditText itself rather than the callback's charSequence.
        val val1 = editRejectMsg.text.toString()
        val length = val1.length

        // Trim leading and trailing whitespace
        var startIndex = 0
        var endIndex = length - 1
        var startFlag = false

        while (startIndex <= endIndex) {
            // Characters at or below the space code point, such as tabs and newlines, count as
            // whitespace. The scan moves startIndex forward to the first non-whitespace character,
            // then moves endIndex back to the last one.
            val isWhitespace = val1[if (startFlag) endIndex else startIndex] <= ' '
            if (!startFlag) {
                if (!isWhitespace) {
                    startFlag = true
                } else {
                    startIndex++
                }
            } else {
                if (!isWhitespace) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        // For "  ab " the range is 2..3, giving "ab", so the button is active. Empty or all-blank
        // text leaves an empty range and selects the inactive drawable.
        if(val1.subSequence(startIndex, endIndex + 1).toString().length >= 1){
            rightButtonPositive.background = rightButton
        }else{
            rightButtonPositive.background = rightButtonInactive
        }

    }

    override fun afterTextChanged(editable: Editable) {

    }

}
