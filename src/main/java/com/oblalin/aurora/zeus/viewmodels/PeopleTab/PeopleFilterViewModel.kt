/*
 * Turns a people-filter selection into a request and exposes the network response for it.
 * getFilterListData fills the shared networkRequest with form params, a JSON body and the
 * PEOPLE_FILTER_FETCH type, then posts it to loadListInput. The LiveData from
 * fetchValueFromRepository then switches to whichever repository call getData picks for that
 * request type.
 */
package com.oblalin.aurora.zeus.viewmodels.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.PeopleTab.PeopleFilterRepository
import com.oblalin.aurora.zeus.repository.PeopleTab.PeopleTabRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class PeopleFilterViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Each value set here starts a new repository call through the switchMap in
     * fetchValueFromRepository.
     */
    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * One instance is reused and changed for every request; setting it again still emits, because
     * LiveData counts every setValue.
     */
    private val networkRequest = NetworkRequest()


    fun createJsonFilters(
        search: String?,
        size: Int?,
        filterData: FilterModel,
        filterId: Int
    ): String {
        val dummyData =
            "{\"term\":\"${escapeJson(search)}\",\"size\":$filterId,\"nextPageToken\":$size}"

        return dummyData
    }

    /**
     * Backslashes are escaped before quotes so that the backslashes added for quotes are not
     * doubled, e.g. a"b becomes a\"b; null stays null, which the template in createJsonFilters
     * prints as the text null.
     */
    private fun escapeJson(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")


    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        // Each call builds a new LiveData; when loadListInput changes, the previous repository
        // LiveData is dropped and the one from getData is followed instead.
        return Transformations.switchMap(loadListInput) { input -> getData(input) }

    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // Stays unassigned for an unknown request type, so the call below throws
        lateinit var baseRepository: BaseRepository
        // Each request type maps to its singleton repository, and the !! throws if getInstance
        // returns null.
        if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FETCH) {
            baseRepository = PeopleTabRepository.getInstance()!!
        } else if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH) {
            baseRepository = PeopleFilterRepository.getInstance()!!
        }
        return baseRepository.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String, Any>?,
            input.multiPart
        )
    }

    fun getFilterListData(
        search: String?,
        size: Int?,
        filterData: FilterModel,
        filterNumber: Int
    ) {
        val formParams: WeakHashMap<String, Any?> = WeakHashMap()
        formParams["action"] = filterData.action
        formParams["target"] = filterData.target
        formParams["title"] = filterData.type
        formParams["filterData"] = filterData
        formParams["term"] = search
        networkRequest.hashMap = formParams
        networkRequest.json = createJsonFilters(search, size, filterData, filterNumber)
        networkRequest.requestType = APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH
        // setValue must run on the main thread; it hands the request to the switchMap.
        loadListInput.value = networkRequest
    }
}
