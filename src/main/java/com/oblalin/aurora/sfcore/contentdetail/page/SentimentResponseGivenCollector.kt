package com.oblalin.aurora.sfcore.contentdetail.page

import android.view.View
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drives the page's sentiment block. A null value hides it. Any other value shows it, fills in the
 * user's earlier answer unless final results are to be shown, and shows the result area.
 */
class SentimentResponseGivenCollector(private val fragment: PageDetailFragment) :
    FlowCollector<SentimentCheck?> {
    override suspend fun emit(value: SentimentCheck?) {
        if (value == null) {
            fragment.viewModel.sentimentParentUI.postValue(View.GONE)
            return
        }
        fragment.viewModel.sentimentParentUI.postValue(View.VISIBLE)
        if (value.showFinalResults != true) {
            fragment.alreadySubmittedSentimentFeedback(value.rating, value.ratedAtConverted)
        }
        fragment.viewModel.sentimentFeedbackResultPageUI.postValue(View.VISIBLE)
    }
}
