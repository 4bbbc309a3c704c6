/*
 * Reacts to each sentiment check result by closing the fragment's progress dialog. For a non-error
 * result it records the submitted rating on the fragment and swaps the sentiment prompt for the
 * feedback result view. When final results are flagged, it also opens the results sheet, logs a
 * submit event and then closes any open feedback sheet.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.os.Bundle
import android.view.View

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck

import kotlinx.coroutines.flow.FlowCollector

class PageDetailSentimentCollector(private val fragment: PageDetailFragment):FlowCollector<SentimentCheck?> {
    override suspend fun emit(value: SentimentCheck?) {
        fragment.progressDialog?.dismiss()
        if (value != null){
            // A null error also passes this check, because Kotlin's nullable equals returns false,
            // so only the exact text "error" skips the update.
            if (value.error.equals("error").not()){
                fragment.alreadySubmittedSentimentFeedback(value.rating, value.ratedAtConverted)
                fragment.viewModel.sentimentParentUI.value = View.GONE
                fragment.viewModel.sentimentFeedbackResultPageUI.value = View.VISIBLE
                if (value.showFinalResults == true){
                    // The option label comes from sentiment_options at the fragment's
                    // selectedPosition, so that position must index within the array.
                    fragment.sentimentResultsBottomsheet(fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition], value)
                    fragment.sendMixPanelEventSentimentSubmit(Bundle().apply {
                        this.putString("content_id", fragment.requireArguments().getString("contentId"))
                        this.putString("content_type", fragment.contentType.lowercase())
                        // A null or blank feedback is reported as "no"; any other text is reported
                        // as "yes".
                        this.putString("sentiment_feedback", if (value.feedback.isNullOrBlank()) "no" else "yes")
                        this.putString("sentiment_response", fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition])
                    })
                }
                // The feedback sheet is only touched once the fragment reports it initialized.
                if (fragment.isFeedbackDialogInitialized()){
                    fragment.sentimentFeebackBottomSheet?.dismiss()
                }
            }
        }
    }
}
