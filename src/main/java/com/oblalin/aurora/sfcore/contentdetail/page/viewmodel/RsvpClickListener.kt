/*
 * Handles the confirm button of the RSVP note dialog. When online with text entered, it stores the
 * note in rsvpAnswerText, shows a note-updated dialog, calls rsvpApi with "yes" and closes the
 * dialog. When offline it shows a network error if the context is a NetworkActivity.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility

//Class for handling the click events for Rsvp
class RsvpClickListener(private val context: Context, private val editRejectMsg: EditText
                        , private val viewModel: PageViewModel, private val dialogUtil: DialogUtil, private val alertDialog: AlertDialog) : View.OnClickListener {
    
    override fun onClick(view: View) {
        if (MyUtility.isConnected()) {
            if(editRejectMsg.text.toString().length>0) {
                MyUtility.hideKeyBoard(editRejectMsg)
                viewModel.rsvpAnswerText.value =
                    (editRejectMsg.text.toString())
                // The success dialog is shown before rsvpApi is called, so it does not wait on
                // that call's outcome.
                dialogUtil.sucessErrorDialog(context,false , R.string.event_rsvp_note_updated)
                viewModel.rsvpApi("yes",context)
                alertDialog.dismiss()
            }

        } else {
            if (context is NetworkActivity) {
                val networkActivity = context as NetworkActivity
                networkActivity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }
    
}
