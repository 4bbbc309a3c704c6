/*
 * Handles the send button of the RSVP note dialog. When online and the text is not blank, it hides
 * the keyboard, stores the text in rsvpAnswerText and shows a note-updated success dialog. It then
 * resubmits a yes RSVP through rsvpApi, which adds the stored text as the note, and dismisses the
 * dialog. Offline, the network error is shown only when context is a NetworkActivity.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.MyUtility

class RsvpQuestionDialogClickListener(private val context: Context,
                                      private val editRejectMsg: EditText,
                                      private val model: PageViewModel,
                                      private val dialogUtil: DialogUtil, private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (MyUtility.isConnected()) {
            // Empty or whitespace-only text does not submit.
            if (editRejectMsg.text.toString().isNotBlank()) {
                MyUtility.hideKeyBoard(editRejectMsg)
                model.rsvpAnswerText.setValue(editRejectMsg.text.toString())
                dialogUtil.sucessErrorDialog(context, false, R.string.event_rsvp_note_updated)
                model.rsvpApi("y", context)
                alertDialog.dismiss()
            }
        } else {
            if (context is NetworkActivity) {
                (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }
}
