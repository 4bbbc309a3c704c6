/*
 * Takes a sentiment token response, publishes the token on the view model, stores it in shared
 * preferences and then starts the sentiment check for the current contentId. A non-Success
 * response, a null body or a null result does nothing and leaves the sentiment UI as it was.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentToken
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the other sentiment collectors, this one works in the collecting coroutine's context
 * (a background thread, so the token is posted) and launches nothing.
 */
internal class SentimentTokenCollector(private val viewModel: PageViewModel) :
    FlowCollector<Resource<BaseResponse<SentimentToken>>> {
    override suspend fun emit(result: Resource<BaseResponse<SentimentToken>>) {
        if (result is Resource.Success<BaseResponse<SentimentToken>>) {
            val sentimentData = result.data

            if (sentimentData != null) {
                val sentimentTokenResultData = sentimentData.result

                if (sentimentTokenResultData != null) {
                    viewModel.sentimentTokenData.postValue(Resource.Success(sentimentTokenResultData))
                    // The token is saved before checkIfSentimentEnabled is called, so the check
                    // starts only once the token is stored.
                    SharedPreferencesManager.getInstance().saveListenerSuiteToken(sentimentTokenResultData.token)
                    viewModel.checkIfSentimentEnabled(viewModel.contentId)
                }
            }
        }
    }


}
