package com.oblalin.aurora.sfcore.contentdetail.page

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only an explicit false hides the page's sentiment block. Null and true leave it as it is.
 */
class SentimentCheckEnabledCollector(private val fragment: PageDetailFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == false) {
            fragment.viewModel.sentimentParentUI.postValue(View.GONE)
        }
    }
}
