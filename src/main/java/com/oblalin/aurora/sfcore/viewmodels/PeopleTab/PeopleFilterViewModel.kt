/*
 * Requests one page of values for a People tab filter. getFilterListData builds the JSON body and
 * a parameter map on a shared request, tags it PEOPLE_FILTER_FETCH and posts it, and
 * fetchValueFromRepository turns each posted request into a repository call. getData picks the
 * repository from the request type, so the tag set here decides which repository answers.
 */
package com.oblalin.aurora.sfcore.viewmodels.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.FilterModel
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.PeopleTab.PeopleFilterRepository
import com.oblalin.aurora.sfcore.repository.PeopleTab.PeopleTabRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class PeopleFilterViewModel(baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    private val networkRequest = NetworkRequest()
    private val loadListInput = MutableLiveData<NetworkRequest>()

    fun getFilterListData(
        query: String?,
        nextPageToken: Int?,
        filterData: FilterModel,
        pageSize: Int
    ) {
        // The map carries the filter's action, target, type (under title), the whole FilterModel
        // and the search term alongside the JSON body.
        val hProp = WeakHashMap<String, Any?>()
        hProp["action"] = filterData.action
        hProp["target"] = filterData.target
        hProp["title"] = filterData.type
        hProp["filterData"] = filterData
        hProp["term"] = query

        networkRequest.hashMap = hProp
        networkRequest.json = createJsonFilters(query, nextPageToken, filterData, pageSize)
        networkRequest.requestType = APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH
        loadListInput.value = networkRequest
    }

    fun createJsonFilters(
        query: String?, nextPageToken: Int?, filterData: FilterModel, pageSize: Int
    ): String {
        // Example: action getFieldValues, type city, query a"b, pageSize 20 and nextPageToken null
        // give {"columnName":"city","term":"a\"b","size":20,"nextPageToken":null}; other actions
        // omit columnName. Only term is escaped, and a null query becomes the text null inside the
        // quotes.
        return if (filterData.action.equals("getFieldValues")) {
            "{\"columnName\":\"" + filterData.type + "\",\"term\":\"" + escapeJson(query) + "\",\"size\":" + pageSize + ",\"nextPageToken\":" + nextPageToken + "}"
        } else {
            "{\"term\":\"" + escapeJson(query) + "\",\"size\":" + pageSize + ",\"nextPageToken\":" + nextPageToken + "}"
        }

    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes are not doubled again.
     */
    private fun escapeJson(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) {
            getData(it)
        }
    }

    /**
     * PEOPLE_FETCH is also accepted and is routed to PeopleTabRepository.
     */
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // Left uninitialized for unknown request types, which then fails on access
        lateinit var baseRepository: BaseRepository
        if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FETCH) {
            baseRepository = PeopleTabRepository.instance
        } else if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH) {
            baseRepository = PeopleFilterRepository.instance
        }
        return baseRepository.fectchValueFromRepository(
            input.json, input.hashMap as Map<String, Any>?, input.multiPart
        )

    }
}
