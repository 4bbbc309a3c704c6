/*
 * Applies the sentiment configuration to the view model. When it is enabled and has a valid custom
 * question, that question becomes sentimentQuestion; otherwise both sentiment sections are hidden.
 * As in the check collector, the work runs in a main-thread coroutine launched in viewModelScope,
 * so emit returns before the values are set.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentConfiguration
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SentimentConfigCollector(private val viewModel: PageViewModel) : FlowCollector<Resource<SentimentConfiguration>> {
    override suspend fun emit(result: Resource<SentimentConfiguration>) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (result is Resource.Success<SentimentConfiguration>) {
                val sentimentConfig = result.data
                // A null enabled flag counts as disabled, and the question must also pass
                // isValidString.
                if (sentimentConfig != null && sentimentConfig.enabled == true && MyUtility.isValidString(sentimentConfig.customQuestion)) {
                    viewModel.sentimentQuestion.value = sentimentConfig.customQuestion.toString()

                } else {
                    viewModel.sentimentParentUI.value = View.GONE
                    viewModel.sentimentFeedbackResultPageUI.value = View.GONE
                }

            } else {
                viewModel.sentimentParentUI.value = View.GONE
                viewModel.sentimentFeedbackResultPageUI.value = View.GONE
            }
        }
    }
}
