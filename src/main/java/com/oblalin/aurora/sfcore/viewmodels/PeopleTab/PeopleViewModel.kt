/*
 * Builds the People tab list request. getPeopleListData turns the selected filters into quoted ids
 * or JSON literals, prepends any Custom_Field entries, assembles the body in createJson, tags the
 * shared request PEOPLE_FETCH and posts it. fetchValueFromRepository maps each posted request to a
 * PeopleTabRepository call through getData.
 */
package com.oblalin.aurora.sfcore.viewmodels.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.ListOfItem
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.PeopleTab.PeopleTabRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class PeopleViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    private val networkRequest = NetworkRequest()
    private val loadListInput = MutableLiveData<NetworkRequest>()
    var department = "department"
    var location = "location"
    var category = "category"

    fun getPeopleListData(
        isComingFromSearch: Boolean,
        selectedFilter: HashMap<String, ListOfItem>,
        nextPageToken: String?,
        query: String?,
        pageSize: Int
    ) {
        // The map holds only the search term and the search flag; the filter values travel in the
        // JSON body.
        val hProp = WeakHashMap<String, Any?>()
        hProp["term"] = query
        hProp["isComingFromSearch"] = isComingFromSearch

        val departmentValue = getFilterId(selectedFilter, "department")
        val locationValue = getFilterId(
            selectedFilter,
            "location",
        )
        // The category filter feeds userCategory, and the segment key feeds the subsegment value
        // checked in createJson.
        val segment = getFilterId(
            selectedFilter,
            "category",
        )
        val expertiseValue = getFilterId(
            selectedFilter,
            "expertise",
        )
        val subsegmentValue = getFilterId(
            selectedFilter,
            "segment",
        )

        // Custom fields come back as ready-made key-value pairs that end in commas, placed right
        // after the opening brace.
        val customFiledsToMapAtIndex1 = addCustomFieldsToRequestParams(selectedFilter)

        networkRequest.hashMap = hProp
        // segment is never null because getFilterId returns the literal all for an absent
        // category, so the !! cannot throw here.
        networkRequest.json = createJson(
            customFiledsToMapAtIndex1,
            nextPageToken,
            query,
            departmentValue,
            expertiseValue,
            locationValue, segment!!,
            subsegmentValue,
            pageSize
        )
        networkRequest.requestType = APICallType.PeopleTabAPI.PEOPLE_FETCH
        loadListInput.setValue(networkRequest)
    }

    fun addCustomFieldsToRequestParams(selectedFilter: HashMap<String, ListOfItem>): String {
        var customField = ""
        // Example: key Custom_Field_3 with id 7 adds "Custom_Field_3":"7", to the string. Keys
        // without the prefix are skipped, and HashMap order sets the order of these entries. An
        // empty result leaves the body starting with term.
        for (value in selectedFilter.keys) {
            if (value.startsWith("Custom_Field")) {
                val hashmapData = selectedFilter[value] as ListOfItem
                customField = customField + "\"" + value + "\":" + "\"" + hashmapData.id + "\","
            }
        }
        return customField
    }

    /**
     * Returns a JSON value, not a bare id: id 12 gives "12" with quotes, a missing category gives
     * "all", and any other missing key gives null, which createJson writes as the JSON literal
     * null.
     */
    fun getFilterId(
        selectedFilter: HashMap<String, ListOfItem>, searchFor: String
    ): String? {
        val idArray: String

        if (selectedFilter[searchFor] != null) {
            val filterId = selectedFilter[searchFor]!!.id
            idArray = "\"" + filterId + "\""
        } else if (searchFor == "category") {
            return "\"all\""
        } else {
            return null
        }

        return idArray
    }

    fun createJson(
        customFiledsToMapAtIndex: String?,
        nextPageToken: String?,
        query: String?, department: String?, expertiseId: String?, location: String?,
        userCategory: String,
        subseMend: String?,
        pageSize: Int
    ): String {
        // Results are limited to the subsegment only when no subsegment id is given
        val isEmployeesCheck = if (!MyUtility.isValidString(subseMend)) {
            "\"true\""
        } else {
            "\"false\""

        }
        // Filter values arrive already quoted, while nextPageToken is wrapped in quotes here, so a
        // null token becomes the string "null". limitToSubsegment is sent as a quoted string, not
        // a boolean.
        return "{${customFiledsToMapAtIndex}" + "\"term\":\"" + escapeJson(query) + "\",\"department\":" + department + ",\"expertiseId\":" + expertiseId + ",\"location\":" + location + ",\"userCategory\":" + userCategory + ",\"size\":" + pageSize + ",\"limitToSubsegment\":" + isEmployeesCheck + ",\"sortBy\":\"alphabetical\",\"includeTotal\":true,\"nextPageToken\":\"" + nextPageToken + "\"}"
    }

    private fun escapeJson(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) {
            getData(it)
        }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // Left uninitialized for unknown request types, which then fails on access
        lateinit var baseRepository: BaseRepository
        if (input.requestType == APICallType.PeopleTabAPI.PEOPLE_FETCH) {
            baseRepository = PeopleTabRepository.instance
        }
        return baseRepository.fectchValueFromRepository(
            input.json, input.hashMap as Map<String, Any>?, input.multiPart
        )

    }
}
