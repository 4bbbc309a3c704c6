/*
 * On each text change, switches the RSVP dialog's confirm button between its active and inactive
 * drawables. A manual trim makes whitespace-only notes leave the button inactive, with the same
 * logic as RejectionTextWatcher.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

//Class for monitoring the changes in edittext
class RsvpTextWatcher(private val editRejectMsg: EditText, private val rightButtonPositive: TextView,
                   private val rightButton : GradientDrawable, private val rightButtonInactive : GradientDrawable) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        // The current text comes from the EditText, not from the charSequence argument.
        val val1 = editRejectMsg.text.toString()
        val length = val1.length

        // Trim leading and trailing whitespace
        var startIndex = 0
        var endIndex = length - 1
        var startFlag = false

        while (startIndex <= endIndex) {
            // Anything at or below ' ' counts as whitespace. startIndex advances first, and once a
            // visible character is found, endIndex walks back from the end.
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

       // For " hi\n" the range is 1..2, giving "hi", so the button turns active. For "" or "   "
       // the range is empty and the inactive drawable is used.
       if(val1.subSequence(startIndex, endIndex + 1).toString().length >= 1){
            rightButtonPositive.background = rightButton
        }else{
           rightButtonPositive.background = rightButtonInactive
        }

    }

    override fun afterTextChanged(editable: Editable) {

    }

}
