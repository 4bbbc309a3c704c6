/*
 * Builds the people-list search request from the selected filters and exposes the network response
 * for it. getPeopleListData resolves each filter through getFilterId, puts the form params on the
 * reused networkRequest, builds the JSON body with createJson and posts the request to
 * loadListInput. fetchValueFromRepository switches that stream to getData, which handles only
 * PEOPLE_FETCH, through PeopleTabRepository.
 */
package com.oblalin.aurora.zeus.viewmodels.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.PeopleTab.PeopleTabRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import org.json.JSONObject

import java.util.HashMap
import java.util.WeakHashMap

class PeopleViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()

    var department = "department"
    var location = "location"
    var category = "category"


    fun createJson(
        pageToken: String?,
        search: String?,
        department: String?,
        expertise: String?,
        location: String?,
        userCategory: String,
        subsegment: String?,
        size: Int
    ): String {
        var json: String = ""
        // When isValidString rejects subsegment, limitToSubsegment is sent as the quoted string
        // "true"; otherwise it is sent as "false".
        val limitSubsegment = if (!MyUtility.isValidString(subsegment)) {
            "\"true\""
        } else {
            "\"false\""
        }

        // Filter values are inserted raw, so getFilterId must already have quoted them, and a null
        // value prints as JSON null, e.g. "department":null. Only the term goes through
        // JSONObject.quote, so a null search is sent as the string "null"; pageToken is wrapped in
        // quotes, so null becomes "null" as well.
        json = "{\"term\":" +
                "${JSONObject.quote(search.toString())},\"department\":" +
                "$department,\"expertise\":" +
                "$expertise,\"location\":" +
                "$location,\"userCategory\":" +
                "$userCategory,\"size\":$size," +
                "\"limitToSubsegment\":" +
                "$limitSubsegment,\"sortBy\":" +
                "\"first_name\",\"includeTotal\":true," +
                "\"nextPageToken\":\"$pageToken\"}"

        return json
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input -> getData(input) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // Stays unassigned for an unknown request type, so the call below throws
        lateinit var baseRepository: BaseRepository
        if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FETCH) {
            baseRepository = PeopleTabRepository.getInstance()!!
        }
        return baseRepository.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String, Any>?,
            input.multiPart
        )
    }

    fun getFilterId(
        selectedFilter: HashMap<String, ListOfItem>,
        searchFor: String
    ): String? {
        // A key that is present yields its id wrapped in quotes, e.g. id 12 gives "12"; a missing
        // category falls back to the quoted All, and any other missing key returns null.
        if (selectedFilter[searchFor] != null) {
            val id = selectedFilter.get(searchFor)!!.id
            return "\"${id}\""
        } else {
            if (searchFor == "category")
                return "\"All\""
        }
        return null
    }

    fun getPeopleListData(
        isComingFromSearch: Boolean,
        selectedFilter: HashMap<String, ListOfItem>,
        pageToken: String?,
        search: String?,
        size: Int
    ) {
        val formParams: WeakHashMap<String, Any?> = WeakHashMap()

        formParams["term"] = search
        formParams["isComingFromSearch"] = isComingFromSearch
        val department = getFilterId(selectedFilter, "department")
        val location = getFilterId(selectedFilter, "location")
        val category = getFilterId(selectedFilter, "category")
        val expertise = getFilterId(selectedFilter, "expertise")
        val subSegment = getFilterId(selectedFilter, "segment")
        formParams["includeTotal"] = true
        // Here limitToSubsegment is a boolean, while createJson sends the same flag as a quoted
        // string.
        formParams["limitToSubsegment"] = !MyUtility.isValidString(subSegment)
        formParams["sortBy"] = "first_name"
        formParams["size"] = size
        // toInt throws NumberFormatException when pageToken is not a decimal integer; a null token
        // stays null.
        formParams["nextPageToken"] = pageToken?.toInt()

        // Department and location go into the form params as raw ids, unlike the quoted forms
        // passed to createJson.
        if (department != null) {
            formParams["department"] = selectedFilter["department"]!!.id
        }

        if (location != null) {
            formParams["location"] = selectedFilter["location"]!!.id
        }

        networkRequest.hashMap = formParams

        // category is never null here, because getFilterId falls back to All for that key, so the
        // !! cannot throw.
        networkRequest.json = createJson(
            pageToken, search, department, expertise, location, category!!,
            subSegment, size
        )

        networkRequest.requestType = APICallType.PeopleTabAPI.PEOPLE_FETCH
        // Must run on the main thread; emitting the shared request makes getData run again.
        loadListInput.value = networkRequest
    }

}
