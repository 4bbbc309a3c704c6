/*
 * Handles the result of a sentiment feedback submit for an EventDetailFragment by first closing
 * the progress dialog. On success it records the rating and switches the view model's sentiment
 * views. When final results should be shown, it also opens the results sheet and sends an
 * analytics event.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.os.Bundle
import android.view.View
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class SentimentSubmitCollector(val fragment:EventDetailFragment):FlowCollector<SentimentCheck?>{
    override suspend fun emit(value: SentimentCheck?) {
        fragment.progressDialog?.dismiss()
        // The dialog is dismissed before the null check, so a null result still closes it and
        // otherwise does nothing.
        if(value == null)return
        val error = value.error!!
        // A non-null error string is required. The submit counts as successful whenever that
        // string does not contain "error", matched case-sensitively.
        if(!error.contains("error")){
            fragment.alreadySubmittedSentimentFeedback(value.rating, value.ratedAtConverted)
            fragment.viewModel.sentimentParentUI.value = 8
            fragment.viewModel.sentimentFeedbackResultPageUI.value = View.VISIBLE

            if (value.showFinalResults == true) {
                // selectedPosition must be a valid index into the sentiment_options array.
                val sentimentText = fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                fragment.sentimentResultsBottomsheet(sentimentText, value)

                //event data
                val bundle = Bundle()
                bundle.putString("content_id",fragment.requireArguments().getString("contentId"))
                bundle.putString("content_type",fragment.contentType.lowercase(Locale.ROOT))

                // Null, empty or whitespace-only feedback is reported as "no".
                val selectedEmoji = if(value.feedback.isNullOrBlank()) "no" else {"yes"}
                bundle.putString("sentiment_feedback", selectedEmoji)
                val selectedText = fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                bundle.putString("sentiment_response", selectedText)

                fragment.sendMixPanelEventSentimentSubmit(bundle)
            }
            // The feedback sheet is dismissed only after a success, and only if it was created.
            if (fragment.isFeedbackDialogInitialized()) {
                fragment.sentimentFeebackBottomSheet?.dismiss()
            }
        }
    }

}
