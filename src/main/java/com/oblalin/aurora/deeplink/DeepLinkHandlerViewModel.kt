/*
 * Publishes deep-link lookup results to observers through a state flow: the base URL and endpoint
 * are chosen by App.appType, the repository flow is collected on the IO dispatcher in
 * viewModelScope, and chosen results are written into response.
 */
package com.oblalin.aurora.deeplink

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.utils.ServerSetting
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeepLinkHandlerViewModel(val repository: DeepLinkHandlerRepository) : ViewModel() {

    /**
     * Starts as NoData so observers have a value before any request, and a dropped error leaves
     * the previous value in place.
     */
    var response = MutableStateFlow<Resource<out BaseResponse<LinkJson>?>>(Resource.NoData())

    private fun getDeepLinkDataDomainUrl(): String {
        // The core app builds its URL through ServerSetting.url, while every other app type reads
        // the base URL from shared preferences.
        return if (App.appType == App.CORE_APP) {
            ServerSetting.url("https://deeplink-services.example/deeplinking/")
        }else{
            SharedPreferencesManager.getBaseUrl()
        }
    }

    private fun getEndPoint(): String {
        return if (App.appType == App.CORE_APP) {
            "mobile-deeplink.php"
        }else{
            "v1/deeplink"
        }
    }


    /**
     * The returned Job lets callers cancel the request, and it is also cancelled when the
     * ViewModel's scope ends.
     */
    fun getDeepLinkDataFromServer(
        requestBody: DeepLinkUrlBody,
        context: Context
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.getDeepLinkData(
            getDeepLinkDataDomainUrl(),
            getEndPoint(),
            requestBody,
            context
        ).collect {

            // Only generic errors with response code 200 and connectivity errors are published
            if (it is Resource.Error) {

                // For example, a "Genric" error with response code 500 is dropped, while an
                // "ERROR_INTERNETCONNECTION" error is published whatever its code.
                if (it.throwable?.message == "Genric" && it.responseCode == "200".toInt()
                ) {
                    response.value = it
                } else if (it.throwable?.message == "ERROR_INTERNETCONNECTION"
                ) {
                    response.value = it
                }

            }else{
                response.value = it
            }

        }
    }

}
