/*
 * Handles the confirm button of the rejection dialog. When online and a reason has been typed, it
 * fills the view model's approve/reject header fields, closes the dialog and submits the reason
 * through rejectPressed. When offline it shows a network error instead. RejectionTextWatcher only
 * restyles this same button and does not block taps.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.Locale

//Class for handling the click events for Rejection
class RejectionClickListener(private val context: Context, 
                             private val editRejectMsg: EditText, 
                             private val viewModel: PageViewModel, 
                             private val title:String,
                             private val alertDialog: AlertDialog) : View.OnClickListener {
    
    override fun onClick(view: View) {
        if (MyUtility.isConnected()) {
            // Any non-empty text passes, including whitespace only; with no text the tap does
            // nothing and the dialog stays open.
            if(editRejectMsg.text.toString().length>0){
                MyUtility.hideKeyBoard(editRejectMsg)
                viewModel.titleMessage.value = title
                alertDialog.dismiss()
                viewModel.approverejectTopUserdate.value =EventStandardUtility().getContentPublisedEvent("","",context, false)
                viewModel.approverejectTopdescription.value = editRejectMsg.text.toString()
                // Capitalises the first letter of contentType, so "event" becomes "Event". This
                // requires a non-empty contentType and a context that is an Activity.
                viewModel.approverejectTopTitle.value =(context as Activity).resources.getString(R.string.content_rejected_title,viewModel.contentType.substring(0,1).uppercase(Locale.getDefault()) + viewModel.contentType.substring(1))
                viewModel.rejectPressed(editRejectMsg.text.toString())
            }

        } else {
            // A context that is not a NetworkActivity gets no feedback while offline.
            if (context is NetworkActivity) {
                val networkActivity = context
                networkActivity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }
    
}
