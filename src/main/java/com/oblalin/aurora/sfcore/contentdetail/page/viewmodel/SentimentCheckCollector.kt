/*
 * Turns each sentiment-check result into UI state on the view model. An enabled check shows either
 * the already-rated view or the add-your-rating view, and anything else hides both sentiment
 * sections. Each emission launches a main-thread coroutine in viewModelScope, so LiveData values
 * can be set directly, and emit returns without waiting for it.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SentimentCheckCollector(private val viewModel: PageViewModel) : FlowCollector<Resource<SentimentCheck>> {
          override suspend fun emit(result: Resource<SentimentCheck>) {
              viewModel.viewModelScope.launch(Dispatchers.Main) {
              if (result is Resource.Success<SentimentCheck>) {
      val checkEnabled = result.data
      // Comparing with == true treats a null enabled flag as disabled.
      if (checkEnabled != null && checkEnabled.enabled == true) {
          viewModel.sentimentCheckEnabled.value = true
          if (MyUtility.isValidString(checkEnabled.ratedAt)) {
             viewModel.showAlreadyRatedView(checkEnabled)
          } else {
              viewModel.showAddYourView(checkEnabled)
          }
      } else {
          viewModel.sentimentParentUI.value = View.GONE
          viewModel.sentimentFeedbackResultPageUI.value = View.GONE
      }

  } else {
      // Any non-Success resource also hides both sections.
      viewModel.sentimentParentUI.value = View.GONE
      viewModel.sentimentFeedbackResultPageUI.value = View.GONE
  }
}
}

}
