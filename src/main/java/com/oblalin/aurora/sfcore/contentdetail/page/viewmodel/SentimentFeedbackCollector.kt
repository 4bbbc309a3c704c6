/*
 * Collects the result of a sentiment request and publishes it to
 * PageViewModel.sentimentResponseGiven. On Success the returned SentimentCheck is enriched with a
 * converted rated-at time, an average-response position and the feedback text from the options
 * this collector was built with. On Error a placeholder is published and an error report is
 * launched. Any other Resource state is ignored.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SentimentFeedbackCollector(private val sentimentOptions: SentimentCheck, private val pageViewModel: PageViewModel) :
    FlowCollector<Resource<SentimentCheck>> {
    override suspend fun emit(data: Resource<SentimentCheck>) {
        if (data is Resource.Success) {
            // Stays null when the response has no data, and getRatedAtTime is then called with
            // null.
            var timeStamp: String? = null
            data.data?.let {
                timeStamp = it.ratedAt
            }
            run {
                data.data?.ratedAtConverted = pageViewModel.getRatedAtTime(timeStamp)
            }
            // checkIfAverageResponse runs only when weightedAverage is non-null; otherwise
            // averageResponsePosition is left unchanged.
            data.data?.weightedAverage?.also {
                data.data?.averageResponsePosition = pageViewModel.checkIfAverageResponse(data.data)
            }
            // Replaces whatever feedback the response carried with the option text supplied by the
            // caller.
            data.data?.feedback = sentimentOptions.feedback
            pageViewModel.sentimentResponseGiven.value = data.data
        } else if (data is Resource.Error) {
            // The "error" feedback marks the failure to observers of sentimentResponseGiven.
            pageViewModel.sentimentResponseGiven.value =
                SentimentCheck(feedback = "error")
            // Report the failure on the main thread
            pageViewModel.viewModelScope.launch(Dispatchers.Main) {
                pageViewModel.setErrorUIObservable(
                    Throwable("ERROR_SERVICE_NOT_AVAILABLE"),
                    1
                )
            }
        }
    }
}
