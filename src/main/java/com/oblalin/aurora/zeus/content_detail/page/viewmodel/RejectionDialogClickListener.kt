/*
 * Handles the send button of a reject dialog. When online and the reason has non-whitespace text,
 * it hides the keyboard, sets the model's title, dismisses the dialog, and fills the rejection
 * banner's date, reason and title. It then calls rejectPressed, which shows the banner and sends
 * the reject request. The title upper-cases the first character of model.contentType, which must
 * not be empty, and context must be an Activity. Offline, the network error is shown only when
 * context is a NetworkActivity.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyUtility

class RejectionDialogClickListener(private val context: Context,
                                   private val editRejectMsg: EditText,
                                   private val model: PageViewModel,
                                   private val title: String, private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (MyUtility.isConnected()) {
            // Whitespace-only text counts as empty and is not submitted.
            if (editRejectMsg.text.toString().trim().length > 0) {
                MyUtility.hideKeyBoard(editRejectMsg)
                model.titleMessage.setValue(title)
                alertDialog.dismiss()
                model.approverejectTopUserdate.setValue(EventStandardUtility().getContentPublisedEvent("", "", context, false))
                model.approverejectTopdescription.setValue(editRejectMsg.text.toString())
                model.approverejectTopTitle.setValue((context as Activity).resources.getString(R.string.content_rejected_title, model.contentType.substring(0, 1).uppercase() + model.contentType.substring(1)))
                model.rejectPressed(editRejectMsg.text.toString())
            }
        } else {
            if (context is NetworkActivity) {
                (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }
}
