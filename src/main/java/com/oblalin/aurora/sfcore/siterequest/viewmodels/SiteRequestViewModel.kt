/*
 * Loads the latest site status for a screen and publishes it through a StateFlow.
 * getSiteStatusData builds a query map from a Bundle and turns it into JSON. It collects the
 * repository flow on the IO dispatcher and writes each emitted Resource into response. isLoading
 * is raised before the request and cleared when a value arrives.
 */
package com.oblalin.aurora.sfcore.siterequest.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Result
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.siterequest.constants.Constants
import com.oblalin.aurora.sfcore.siterequest.repository.SiteRequestRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class SiteRequestViewModel(
    private val siteRepository: SiteRequestRepository,
    val scheduler: BaseSchedulerProvider) : BaseViewModel()   {

    var isLoading: Boolean = false
    val networkRequest: NetworkRequest = NetworkRequest()
    var siteSkeletonVisible = MutableLiveData<Int>()
    var contentType = MutableLiveData<Pair<String, Map<String, String>>>()
    var titleMessage = MutableLiveData<String>()
    val uiScope = CoroutineScope(Dispatchers.Main)

    var siteListing: ArrayList<Latest> = arrayListOf()
    var siteListingLiveData = MutableLiveData<ArrayList<Latest>>()

    /**
     * Starts as Loading(true) so observers see a loading state before the first result is emitted.
     */
    var response: MutableStateFlow<Resource<BaseResponse<Result>>> = MutableStateFlow(Resource.Loading(true))
    fun getSiteStatusData(arguments: Bundle) {
        val map: WeakHashMap<String, String> = WeakHashMap()
        map["filter"] = "latest"
        map["term"] = ""
        // Query by chatter group when one is given, otherwise by site
        if (arguments.getString(Constants.CHATTER_GROUP_ID) != null && arguments.getString(Constants.CHATTER_GROUP_ID) != "")
            // For example, a chatterGroupId of "g1" sends only chatterGroupId, while a missing or
            // empty one falls back to siteId, which is itself null if the Bundle lacks that key.
            map["chatterGroupId"] = arguments.getString(Constants.CHATTER_GROUP_ID)
        else
            map["siteId"] = arguments.getString("siteId")

        isLoading = true
        // The map and its JSON form both go to the repository, and the request runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val params = MyUtility.getJson(map)
            siteRepository.getSiteStatus(map, params).collect {
                // The repository flow emits once, either the parsed result or an Error, so either
                // outcome ends loading.
                isLoading = false
                response.value = it
            }
        }
    }
}
